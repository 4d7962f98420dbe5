/*
 * Decodes the place-order reply. Each m-prefixed field is bound through @SerializedName to the
 * JSON key without the prefix, and the accessors also use the names without the prefix.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

/**
 * PlaceOrder Response JSON
 */
public class RefillOrderResponse {
    /**
     * Without these annotations Gson would look for keys such as "mDeliveryMethod" and leave the
     * fields null. A field can be renamed freely as long as its annotation value stays the same.
     */
    @SerializedName("deliveryMethod")
    private String mDeliveryMethod;

    /**
     * A nested object decoded by MasterOrder; it is null when the key is absent.
     */
    @SerializedName("masterOrder")
    private MasterOrder mMasterOrder;

    @SerializedName("orderNumber")
    private String mOrderNumber;

    /**
     * Kept as text in the format sent; nothing here parses or validates it.
     */
    @SerializedName("orderPlacedDate")
    private String mOrderPlacedDate;

    @SerializedName("region")
    private String mRegion;

    @SerializedName("sourceApplication")
    private String mSourceApplication;

    @SerializedName("transactionControlReference")
    private String mTransactionControlReference;

    /**
     * The getters return the stored values as they are, and null for any key the reply left out.
     */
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
