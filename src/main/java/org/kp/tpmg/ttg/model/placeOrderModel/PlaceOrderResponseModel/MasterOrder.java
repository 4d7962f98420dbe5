/*
 * Holds a master-order record from a place-order response: the mrn string plus refill line items
 * whose JSON shape may be either a single object or an array. Gson stores the raw value in an
 * Object field. A typed single-item field, a typed list field and a flag sit beside it for code
 * that works out which shape arrived.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterOrder {
    @SerializedName("mrn")
    @Expose
    private String mrn;

    @SerializedName("refillSubOrderLineItems")
    @Expose
    private Object refillSubOrderLineItems = null;

    private RefillSubOrderLineItem refillSubOrderLineItemsData;

    private List<RefillSubOrderLineItem> refillSubOrderLineItemsList = null;

    /**
     * The flag, the item and the list are not tied together here, because each setter writes only
     * its own field. The flag therefore means something only when it is set alongside them.
     */
    private boolean isSubOrderList;

    public String getMrn() {
        return mrn;
    }

    public Object getRefillSubOrderLineItems() {
        return refillSubOrderLineItems;
    }

    public RefillSubOrderLineItem getRefillSubOrderLineItemsData() {
        return refillSubOrderLineItemsData;
    }

    public List<RefillSubOrderLineItem> getRefillSubOrderLineItemsList() {
        return refillSubOrderLineItemsList;
    }

    public boolean isSubOrderList() {
        return isSubOrderList;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRefillSubOrderLineItems(Object refillSubOrderLineItems) {
        this.refillSubOrderLineItems = refillSubOrderLineItems;
    }

    public void setRefillSubOrderLineItemsData(RefillSubOrderLineItem refillSubOrderLineItemsData) {
        this.refillSubOrderLineItemsData = refillSubOrderLineItemsData;
    }

    public void setRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> refillSubOrderLineItemsList) {
        this.refillSubOrderLineItemsList = refillSubOrderLineItemsList;
    }

    public void setSubOrderList(boolean isSubOrderList) {
        this.isSubOrderList = isSubOrderList;
    }
}
