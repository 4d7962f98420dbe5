package org.kp.tpmg.ttg.model;

import o8.c_2;

/**
 * PlaceOrder Response JSON
 */
public class RefillOrderResponse {
    /**
     * Fields carry an m prefix that the accessors drop. The strings in the annotations match the
     * accessor names, not the field names.
     */
    @c_2("deliveryMethod")
    private String mDeliveryMethod;

    /**
     * masterOrder stays null until set.
     */
    @c_2("masterOrder")
    private MasterOrder mMasterOrder;

    @c_2("orderNumber")
    private String mOrderNumber;

    /**
     * orderPlacedDate is kept as a string and is not parsed here.
     */
    @c_2("orderPlacedDate")
    private String mOrderPlacedDate;

    @c_2("region")
    private String mRegion;

    @c_2("sourceApplication")
    private String mSourceApplication;

    @c_2("transactionControlReference")
    private String mTransactionControlReference;

    public String getDeliveryMethod() {
        return mDeliveryMethod;
    }

    public MasterOrder getMasterOrder() {
        return mMasterOrder;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public String getOrderPlacedDate() {
        return mOrderPlacedDate;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getSourceApplication() {
        return mSourceApplication;
    }

    public String getTransactionControlReference() {
        return mTransactionControlReference;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        mDeliveryMethod = deliveryMethod;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        mMasterOrder = masterOrder;
    }

    public void setOrderNumber(String orderNumber) {
        mOrderNumber = orderNumber;
    }

    public void setOrderPlacedDate(String orderPlacedDate) {
        mOrderPlacedDate = orderPlacedDate;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    public void setSourceApplication(String sourceApplication) {
        mSourceApplication = sourceApplication;
    }

    public void setTransactionControlReference(String transactionControlReference) {
        mTransactionControlReference = transactionControlReference;
    }
}
