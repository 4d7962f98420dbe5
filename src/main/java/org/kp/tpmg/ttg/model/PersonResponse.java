/*
 * Reads a JSON reply made of a "success" flag and an "executionContext" whose type comes from the
 * delivery-or-pickup address views.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.AddressErrorExecutionContext;

public class PersonResponse {
    @SerializedName(value = "executionContext")
    private AddressErrorExecutionContext executionContext;
    /**
     * A boxed Boolean, so it is null when the key is missing; unboxing it into a boolean then
     * throws a NullPointerException.
     */
    @SerializedName(value = "success")
    private Boolean success;

    public AddressErrorExecutionContext getExecutionContext() {
        return executionContext;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setExecutionContext(AddressErrorExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
