package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain holder of four strings. Each getter returns null until its setter or the annotated
 * population fills it.
 */
public class AuthDecisions {

    @Expose
    @SerializedName("Decision")
    private String decision;
    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("shortId")
    private String shortId;
    @Expose
    @SerializedName("Status")
    private String status;

    public AuthDecisions(){}

    /**
     *
     * @return
     * The decision
     */
    public String getDecision() {
        return decision;
    }

    /**
     *
     * @param decision
     * The Decision
     */
    public void setDecision(String decision) {
        this.decision = decision;
    }

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The shortId
     */
    public String getShortId() {
        return shortId;
    }

    /**
     *
     * @param shortId
     * The shortId
     */
    public void setShortId(String shortId) {
        this.shortId = shortId;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
