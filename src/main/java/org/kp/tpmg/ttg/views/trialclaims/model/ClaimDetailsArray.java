/*
 * Gson target for one claim detail: member liability and status as strings, the prescription
 * number as a Long, and a nested RxClaimListArray that holds the primary claim. Each field is
 * matched by the JSON key in its @SerializedName, so the m-prefixed Java names play no part in
 * parsing.
 */
package org.kp.tpmg.ttg.views.trialclaims.model;

import com.google.gson.annotations.SerializedName;

public class ClaimDetailsArray {

    @SerializedName("memberLiability")
    private String mMemberLiability;

    @SerializedName("rxClaimListArray")
    private RxClaimListArray mRxClaimListArray;

    @SerializedName("rxClaimStatus")
    private String mRxClaimStatus;

    /**
     * Boxed Long, so a missing rxNumber reads as null rather than 0.
     */
    @SerializedName("rxNumber")
    private Long mRxNumber;

    public ClaimDetailsArray() {
    }

    
    public String getMemberLiability() {
        return mMemberLiability;
    }

    
    public RxClaimListArray getRxClaimListArray() {
        return mRxClaimListArray;
    }

    
    public String getRxClaimStatus() {
        return mRxClaimStatus;
    }

    
    public Long getRxNumber() {
        return mRxNumber;
    }

    
    public void setMemberLiability(String mMemberLiability) {
        this.mMemberLiability = mMemberLiability;
    }

    
    public void setRxClaimListArray(RxClaimListArray mRxClaimListArray) {
        this.mRxClaimListArray = mRxClaimListArray;
    }

    
    public void setRxClaimStatus(String mRxClaimStatus) {
        this.mRxClaimStatus = mRxClaimStatus;
    }

    
    public void setRxNumber(Long mRxNumber) {
        this.mRxNumber = mRxNumber;
    }

}
