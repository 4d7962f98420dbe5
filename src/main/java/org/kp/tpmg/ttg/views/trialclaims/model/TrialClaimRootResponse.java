/*
 * Top-level Gson target whose only field reads the "TrialClaimsResponse" JSON object; parsing a
 * body into this class and calling getTrialClaimsResponse reaches the nested result.
 */
package org.kp.tpmg.ttg.views.trialclaims.model;

import com.google.gson.annotations.SerializedName;

public class TrialClaimRootResponse {

    @SerializedName("TrialClaimsResponse")
    private TrialClaimsResponse mTrialClaimsResponse;

    public TrialClaimRootResponse() {

    }

    
    public TrialClaimsResponse getTrialClaimsResponse() {
        return mTrialClaimsResponse;
    }

    
    public void setTrialClaimsResponse(TrialClaimsResponse mTrialClaimsResponse) {
        this.mTrialClaimsResponse = mTrialClaimsResponse;
    }

}
