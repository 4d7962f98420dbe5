package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import o8.a_2;
import o8.c_2;

/**
 * Holds one PlaceOrderValue. Its annotation string starts with a capital P, unlike most in these
 * classes.
 */
public class PlaceOrderResponseData {

    @c_2("PlaceOrder")
    @a_2
    private PlaceOrderValue placeOrder;

    public PlaceOrderValue getPlaceOrder() {
        return placeOrder;
    }

    public void setPlaceOrder(PlaceOrderValue placeOrder) {
        this.placeOrder = placeOrder;
    }
}
