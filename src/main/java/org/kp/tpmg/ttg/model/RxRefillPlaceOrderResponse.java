package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response JSON for the Place Order call of RxRefill
 */
public class RxRefillPlaceOrderResponse {

    /**
     * Null until set, so callers should check it before reading the order.
     */
    @SerializedName("PlaceOrder")
    private PlaceOrder mPlaceOrder;

    public PlaceOrder getPlaceOrder() {
        return mPlaceOrder;
    }

    public void setPlaceOrder(PlaceOrder placeOrder) {
        mPlaceOrder = placeOrder;
    }
}
