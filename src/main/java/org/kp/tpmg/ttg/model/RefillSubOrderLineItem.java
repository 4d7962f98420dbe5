package org.kp.tpmg.ttg.model;

import o8.c_2;

/**
 * Sub Order Line items
 */
public class RefillSubOrderLineItem {
    @c_2("approxRxReadyDate")
    private String mApproxRxReadyDate;
    /**
     * mailable is a boxed Boolean and may be null.
     */
    @c_2("mailable")
    private Boolean mMailable;
    /**
     * pharmacyId and rxNumber are boxed Long values and may be null. Other models here keep
     * rxNumber as a String, so moving between them needs parsing and a null check.
     */
    @c_2("pharmacyId")
    private Long mPharmacyId;
    @c_2("responseCode")
    private String mResponseCode;
    @c_2("rxNumber")
    private Long mRxNumber;
    @c_2("subOrderNumber")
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
