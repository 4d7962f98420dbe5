/*
 * Holds a sub-order for one member: a MemberName, an mrn and refill line items whose JSON shape
 * may be one object or an array. Gson fills the three annotated fields. The typed single item, the
 * typed list and the isSubOrderList flag sit beside the raw value for code that works out its
 * shape.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RefillSubOrderResponse {

    @SerializedName("memberName")
    private MemberName mMemberName;

    @SerializedName("mrn")
    private String mMrn;

    /**
     * Object so that either JSON shape parses: an object arrives as a map and an array as a list.
     */
    @SerializedName("refillSubOrderLineItems")
    private Object refillSuborderLineItems;

    private RefillSubOrderLineItem refillSubOrderLineItemData;

    private List<RefillSubOrderLineItem> mRefillSubOrderLineItemsList;

    private boolean isSubOrderList;

    public MemberName getMemberName() {
        return mMemberName;
    }

    public String getMrn() {
        return mMrn;
    }

    public RefillSubOrderLineItem getRefillSubOrderLineItemData() {
        return refillSubOrderLineItemData;
    }

    public List<RefillSubOrderLineItem> getRefillSubOrderLineItemsList() {
        return mRefillSubOrderLineItemsList;
    }

    public Object getRefillSuborderLineItems() {
        return refillSuborderLineItems;
    }

    /**
     * Second getter for mMemberName, returning the same field as getMemberName. The other
     * m-prefixed getters and setters below pair with their plain-named twins in the same way.
     */
    public MemberName getmMemberName() {
        return mMemberName;
    }

    public String getmMrn() {
        return mMrn;
    }

    public List<RefillSubOrderLineItem> getmRefillSubOrderLineItemsList() {
        return mRefillSubOrderLineItemsList;
    }

    public boolean isSubOrderList() {
        return isSubOrderList;
    }

    public void setMemberName(MemberName memberName) {
        this.mMemberName = memberName;
    }

    public void setMrn(String mrn) {
        this.mMrn = mrn;
    }

    public void setRefillSubOrderLineItemData(RefillSubOrderLineItem refillSubOrderLineItemData) {
        this.refillSubOrderLineItemData = refillSubOrderLineItemData;
    }

    public void setRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> refillSubOrderLineItemsList) {
        this.mRefillSubOrderLineItemsList = refillSubOrderLineItemsList;
    }

    public void setRefillSuborderLineItems(Object refillSuborderLineItems) {
        this.refillSuborderLineItems = refillSuborderLineItems;
    }

    /**
     * Writes only the flag; it neither checks nor changes the item or list fields.
     */
    public void setSubOrderList(boolean subOrderList) {
        isSubOrderList = subOrderList;
    }

    public void setmMemberName(MemberName mMemberName) {
        this.mMemberName = mMemberName;
    }

    public void setmMrn(String mMrn) {
        this.mMrn = mMrn;
    }

    public void setmRefillSubOrderLineItemsList(List<RefillSubOrderLineItem> mRefillSubOrderLineItemsList) {
        this.mRefillSubOrderLineItemsList = mRefillSubOrderLineItemsList;
    }
}
