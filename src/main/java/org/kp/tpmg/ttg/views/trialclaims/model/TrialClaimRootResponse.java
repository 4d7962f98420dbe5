package org.kp.tpmg.ttg.views.trialclaims.model;

import o8.c_2;

/**
 * Outer wrapper; its one child is null until set.
 */
public class TrialClaimRootResponse {

    @c_2("TrialClaimsResponse")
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
