/*
 * Top-level wrapper for a place-order response: Gson maps the capitalised "PlaceOrder" key onto
 * one PlaceOrderValue, which holds everything else.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceOrderResponseData {

    @SerializedName("PlaceOrder")
    @Expose
    private PlaceOrderValue placeOrder;

    public PlaceOrderValue getPlaceOrder() {
        return placeOrder;
    }

    public void setPlaceOrder(PlaceOrderValue placeOrder) {
        this.placeOrder = placeOrder;
    }
}
