package org.kp.tpmg.ttg.views.trialclaims.model;

import o8.c_2;

/**
 * Both values are kept as strings and nothing here converts or checks them.
 */
public class RxPrimaryClaim {

    @c_2("claimLiability")
    private String mClaimLiability;

    @c_2("claimStatus")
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
