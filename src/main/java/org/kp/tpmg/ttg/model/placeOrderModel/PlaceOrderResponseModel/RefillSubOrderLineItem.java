/*
 * Describes one refill line item: its pharmacy, response code, rxNumber, sub-order number and
 * whether it can be mailed. Gson maps each field from the camel-case key in its annotation.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class RefillSubOrderLineItem {

    @SerializedName("mailable")
    private Boolean mMailable;

    @SerializedName("pharmacyId")
    private String mPharmacyId;

    @SerializedName("responseCode")
    private String mResponseCode;

    /**
     * This is a Long, while RxRefillShoppingCartItem keeps rxNumber as a String, so matching the
     * two needs a conversion.
     */
    @SerializedName("rxNumber")
    private Long mRxNumber;

    @SerializedName("subOrderNumber")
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
