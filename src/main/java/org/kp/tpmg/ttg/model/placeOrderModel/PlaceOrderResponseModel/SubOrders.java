package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import o8.c_2;

/**
 * Wraps exactly one RefillSubOrderResponse, not a list. The getter returns null until it is set.
 */
public class SubOrders {

    @c_2("RefillSubOrderResponse")
    private RefillSubOrderResponse mRefillSubOrderResponse;

    public RefillSubOrderResponse getRefillSubOrderResponse() {
        return mRefillSubOrderResponse;
    }

    public void setRefillSubOrderResponse(RefillSubOrderResponse refillSubOrderResponse) {
        this.mRefillSubOrderResponse = refillSubOrderResponse;
    }

}
