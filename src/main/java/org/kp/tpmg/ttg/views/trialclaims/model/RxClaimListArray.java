/*
 * Wraps a single RxPrimaryClaim read from the "rxPrimaryClaim" JSON key, left null when that key
 * is absent.
 */
package org.kp.tpmg.ttg.views.trialclaims.model;

import com.google.gson.annotations.SerializedName;

public class RxClaimListArray {

    @SerializedName("rxPrimaryClaim")
    private RxPrimaryClaim mRxPrimaryClaim;

    
    public RxPrimaryClaim getRxPrimaryClaim() {
        return mRxPrimaryClaim;
    }

    
    public void setRxPrimaryClaim(RxPrimaryClaim mRxPrimaryClaim) {
        this.mRxPrimaryClaim = mRxPrimaryClaim;
    }

}
