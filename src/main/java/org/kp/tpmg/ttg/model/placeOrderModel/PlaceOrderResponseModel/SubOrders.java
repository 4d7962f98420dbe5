/*
 * Wraps a single RefillSubOrderResponse under the capitalised "RefillSubOrderResponse" key. The
 * field has no @Expose, so a Gson built to exclude unexposed fields skips it.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class SubOrders {

    @SerializedName("RefillSubOrderResponse")
    private RefillSubOrderResponse mRefillSubOrderResponse;

    public RefillSubOrderResponse getRefillSubOrderResponse() {
        return mRefillSubOrderResponse;
    }

    public void setRefillSubOrderResponse(RefillSubOrderResponse refillSubOrderResponse) {
        this.mRefillSubOrderResponse = refillSubOrderResponse;
    }

}
