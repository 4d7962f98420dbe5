/*
 * Holds a single reference to another PlaceOrder, which is null until set.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

public class PlaceOrder {

    private PlaceOrder placeOrder;

    public PlaceOrder getPlaceOrder() {
        return placeOrder;
    }

    public void setPlaceOrder(PlaceOrder placeOrder) {
        this.placeOrder = placeOrder;
    }
}
