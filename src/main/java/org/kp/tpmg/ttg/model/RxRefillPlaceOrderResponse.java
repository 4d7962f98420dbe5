package org.kp.tpmg.ttg.model;

import o8.c_2;

/**
 * Response JSON for the Place Order call of RxRefill
 */
public class RxRefillPlaceOrderResponse {

    /**
     * Null until set, so callers should check it before reading the order.
     */
    @c_2("PlaceOrder")
    private PlaceOrder mPlaceOrder;

    public PlaceOrder getPlaceOrder() {
        return mPlaceOrder;
    }

    public void setPlaceOrder(PlaceOrder placeOrder) {
        mPlaceOrder = placeOrder;
    }
}
