package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import o8.a_2;
import o8.c_2;

/**
 * Order result made up of the master order, its sub-orders and plain string fields. Setters assign
 * without validation, so any field may be null.
 */
public class RefillOrderResponse {

    @c_2("deliveryMethod")
    @a_2
    private String deliveryMethod;

    @c_2("masterOrder")
    @a_2
    private MasterOrder masterOrder;

    @c_2("orderNumber")
    @a_2
    private String orderNumber;

    /**
     * Kept as a String. No date parsing happens here, so the format is whatever was supplied.
     */
    @c_2("orderPlacedDate")
    @a_2
    private String orderPlacedDate;

    @c_2("region")
    @a_2
    private String region;

    @c_2("sourceApplication")
    @a_2
    private String sourceApplication;

    /**
     * A single SubOrders object, which itself wraps one RefillSubOrderResponse rather than a list.
     */
    @c_2("subOrders")
    @a_2
    private SubOrders subOrders;

    @c_2("transactionControlReference")
    @a_2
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
