package org.kp.tpmg.ttg.views.trialclaims.model;

import o8.c_2;

/**
 * Holds a single RxPrimaryClaim, not a collection.
 */
public class RxClaimListArray {

    @c_2("rxPrimaryClaim")
    private RxPrimaryClaim mRxPrimaryClaim;

    
    public RxPrimaryClaim getRxPrimaryClaim() {
        return mRxPrimaryClaim;
    }

    
    public void setRxPrimaryClaim(RxPrimaryClaim mRxPrimaryClaim) {
        this.mRxPrimaryClaim = mRxPrimaryClaim;
    }

}
