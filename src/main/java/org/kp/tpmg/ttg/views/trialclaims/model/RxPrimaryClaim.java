/*
 * Gson target holding a claim's liability and status as raw strings from "claimLiability" and
 * "claimStatus"; nothing here parses or checks them, so callers get the values exactly as
 * received.
 */
package org.kp.tpmg.ttg.views.trialclaims.model;

import com.google.gson.annotations.SerializedName;

public class RxPrimaryClaim {

    @SerializedName("claimLiability")
    private String mClaimLiability;

    @SerializedName("claimStatus")
    private String mClaimStatus;

    
    public String getClaimLiability() {
        return mClaimLiability;
    }

    
    public String getClaimStatus() {
        return mClaimStatus;
    }

    
    public void setClaimLiability(String mClaimLiability) {
        this.mClaimLiability = mClaimLiability;
    }

    
    public void setClaimStatus(String mClaimStatus) {
        this.mClaimStatus = mClaimStatus;
    }

}
