package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import o8.c_2;

/**
 * Wrapper types let mailable and rxNumber be null. Unboxing either into a primitive then throws
 * NullPointerException.
 */
public class RefillSubOrderLineItem {

    @c_2("mailable")
    private Boolean mMailable;

    @c_2("pharmacyId")
    private String mPharmacyId;

    @c_2("responseCode")
    private String mResponseCode;

    /**
     * This is a Long, while the cart item stores rxNumber as a String, so comparing the two needs
     * a conversion.
     */
    @c_2("rxNumber")
    private Long mRxNumber;

    @c_2("subOrderNumber")
    private String mSubOrderNumber;

    public Boolean getMailable() {
        return mMailable;
    }

    public String getPharmacyId() {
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

    public void setMailable(Boolean mailable) {
        this.mMailable = mailable;
    }

    public void setPharmacyId(String pharmacyId) {
        this.mPharmacyId = pharmacyId;
    }

    public void setResponseCode(String responseCode) {
        this.mResponseCode = responseCode;
    }

    public void setRxNumber(Long rxNumber) {
        this.mRxNumber = rxNumber;
    }

    public void setSubOrderNumber(String subOrderNumber) {
        this.mSubOrderNumber = subOrderNumber;
    }
}
