/*
 * Holds a member's record number and a list of refill line items. Gson maps them to the JSON keys
 * "mrn" and "refillSubOrderLineItems", so the m-prefixed field names never appear on the wire.
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MasterOrder {
    @SerializedName(value = "mrn")
    private String mMrn;
    @SerializedName(value = "refillSubOrderLineItems")
    private List<RefillSubOrderLineItem> mRefillSubOrderLineItems;

    public String getMrn() {
        return mMrn;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this order's
     * items; it is null when the key was absent.
     */
    public List<RefillSubOrderLineItem> getRefillSubOrderLineItems() {
        return mRefillSubOrderLineItems;
    }

    public void setMrn(String mMrn) {
        this.mMrn = mMrn;
    }

    public void setRefillSubOrderLineItems(List<RefillSubOrderLineItem> mRefillSubOrderLineItems) {
        this.mRefillSubOrderLineItems = mRefillSubOrderLineItems;
    }
}
