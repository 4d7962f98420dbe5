/*
 * Models a refill order result: order identity and metadata as plain strings, plus a MasterOrder
 * and a SubOrders tree that lead down to the line items. Gson maps each field from the JSON key
 * named in its annotation. Every field carries @Expose, so the class reads the same whether or not
 * the Gson instance filters on that annotation.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefillOrderResponse {

    @SerializedName("deliveryMethod")
    @Expose
    private String deliveryMethod;

    /**
     * Master-level view of the order; its line items may arrive as one object or as an array.
     */
    @SerializedName("masterOrder")
    @Expose
    private MasterOrder masterOrder;

    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;

    /**
     * Kept as the raw response string; no date parsing happens here, so any format checks fall to
     * the caller.
     */
    @SerializedName("orderPlacedDate")
    @Expose
    private String orderPlacedDate;

    @SerializedName("region")
    @Expose
    private String region;

    @SerializedName("sourceApplication")
    @Expose
    private String sourceApplication;

    /**
     * Expects one JSON object under subOrders, not an array. A JSON array in that place makes
     * Gson's parse fail.
     */
    @SerializedName("subOrders")
    @Expose
    private SubOrders subOrders;

    @SerializedName("transactionControlReference")
    @Expose
    private String transactionControlReference;

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public MasterOrder getMasterOrder() {
        return masterOrder;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public String getRegion() {
        return region;
    }

    public String getSourceApplication() {
        return sourceApplication;
    }

    public SubOrders getSubOrders() {
        return subOrders;
    }

    public String getTransactionControlReference() {
        return transactionControlReference;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderPlacedDate(String orderPlacedDate) {
        this.orderPlacedDate = orderPlacedDate;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSourceApplication(String sourceApplication) {
        this.sourceApplication = sourceApplication;
    }

    public void setSubOrders(SubOrders subOrders) {
        this.subOrders = subOrders;
    }

    public void setTransactionControlReference(String transactionControlReference) {
        this.transactionControlReference = transactionControlReference;
    }
}
