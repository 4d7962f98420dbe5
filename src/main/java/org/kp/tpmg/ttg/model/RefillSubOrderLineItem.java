/*
 * Describes one line of a refill sub-order. M-prefixed fields are bound to JSON keys without the
 * prefix through @SerializedName, identifiers are held as numbers and the flag is boxed.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

/**
 * Sub Order Line items
 */
public class RefillSubOrderLineItem {
    @SerializedName("approxRxReadyDate")
    private String mApproxRxReadyDate;
    /**
     * Boxed, so an absent key gives null rather than false.
     */
    @SerializedName("mailable")
    private Boolean mMailable;
    /**
     * pharmacyId and rxNumber are Long. Gson accepts a JSON number or a numeric string here, and a
     * fraction or an out-of-range value makes decoding fail.
     */
    @SerializedName("pharmacyId")
    private Long mPharmacyId;
    @SerializedName("responseCode")
    private String mResponseCode;
    /**
     * As a Long, an rxNumber loses any leading zeros, unlike the String rxNumber in the other
     * models.
     */
    @SerializedName("rxNumber")
    private Long mRxNumber;
    @SerializedName("subOrderNumber")
    private String mSubOrderNumber;

    public String getApproxRxReadyDate() {
        return mApproxRxReadyDate;
    }

    public Boolean getMailable() {
        return mMailable;
    }

    public Long getPharmacyId() {
        return mPharmacyId;
    }

    public String getResponseCode() {
        return mResponseCode;
    }

    public Long getRxNumber() {
        return mRxNumber;
    }

    public String getSubOrderNumber() {
        return mSubOrderNumber;
    }

    public void setApproxRxReadyDate(String approxRxReadyDate) {
        mApproxRxReadyDate = approxRxReadyDate;
    }

    public void setMailable(Boolean mailable) {
        mMailable = mailable;
    }

    public void setPharmacyId(Long pharmacyId) {
        mPharmacyId = pharmacyId;
    }

    public void setResponseCode(String responseCode) {
        mResponseCode = responseCode;
    }

    public void setRxNumber(Long rxNumber) {
        mRxNumber = rxNumber;
    }

    public void setSubOrderNumber(String subOrderNumber) {
        mSubOrderNumber = subOrderNumber;
    }
}
