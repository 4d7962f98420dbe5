/*
 * Reads an order-placement reply. Here "executionContext" must be a JSON array, unlike in
 * PharmacyDetails, and Gson throws a JsonSyntaxException if it arrives as a single object.
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PlaceOrder {
    @SerializedName(value = "executionContext")
    private List<ExecutionContext> mExecutionContext;

    @SerializedName(value = "out")
    private Out mOut;

    public List<ExecutionContext> getExecutionContext() {
        return mExecutionContext;
    }

    public Out getOut() {
        return mOut;
    }

    public void setExecutionContext(List<ExecutionContext> mExecutionContext) {
        this.mExecutionContext = mExecutionContext;
    }

    public void setOut(Out mOut) {
        this.mOut = mOut;
    }
}
