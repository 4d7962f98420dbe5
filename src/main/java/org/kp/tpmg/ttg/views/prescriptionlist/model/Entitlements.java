/*
 * Gson target for the "Entitlements" object: an array of AuthDecisions read from "AuthDecisions"
 * and a plain executionContext string. Its fields carry @Expose, which only takes effect if the
 * Gson instance is built to skip unexposed fields.
 */
package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entitlements {

    /**
     * Stays null, not empty, when the JSON has no AuthDecisions key, so iterating it without a
     * null check would throw.
     */
    @Expose
    @SerializedName("AuthDecisions")
    private AuthDecisions[] authDecisions;
    @Expose
    @SerializedName("executionContext")
    private String executionContext;


    public Entitlements() {
    }

    /**
     *
     * @return
     * The authDecisions
     */
    public AuthDecisions[] getAuthDecisions() {
        return authDecisions;
    }

    /**
     *
     * @param authDecisions
     * The AuthDecisions
     */
    public void setAuthDecisions(AuthDecisions[] authDecisions) {
        this.authDecisions = authDecisions;
    }

    /**
     *
     * @return
     * The executionContext
     */
    public String getExecutionContext() {
        return executionContext;
    }

    /**
     *
     * @param executionContext
     * The executionContext
     */
    public void setExecutionContext(String executionContext) {
        this.executionContext = executionContext;
    }

}
