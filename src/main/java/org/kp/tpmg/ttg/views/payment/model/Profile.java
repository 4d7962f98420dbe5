/*
 * Holds a payment profile: lists of Check and Card entries, a defaultToken and a profileId, each
 * read by Gson from its @SerializedName key. Both lists start null and stay null when their keys
 * are absent, so check before iterating; an empty JSON array yields an empty list.
 */
package org.kp.tpmg.ttg.views.payment.model;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile implements Serializable {
    @SerializedName("check")
    @Expose
    private List<Check> check = null;

    @SerializedName("card")
    @Expose
    private List<Card> card = null;
    /**
     * Only a String here; nothing in this class links it to any Card.
     */
    @SerializedName("defaultToken")
    @Expose
    private String defaultToken;
    @SerializedName("profileId")
    @Expose
    private String profileId;

    public List<Card> getCard() {
        return card;
    }

    public void setCard(List<Card> card) {
        this.card = card;
    }

    public List<Check> getCheck() {
        return check;
    }

    public void setCheck(List<Check> check) {
        this.check = check;
    }

    public String getDefaultToken() {
        return defaultToken;
    }

    public void setDefaultToken(String defaultToken) {
        this.defaultToken = defaultToken;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
