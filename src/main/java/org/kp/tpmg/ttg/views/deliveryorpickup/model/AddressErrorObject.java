/*
 * Wraps an AddressErrorExecutionContext read from the executionContext JSON key; the field has no
 * @Expose, so a Gson that requires @Expose skips it.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.SerializedName;

public class AddressErrorObject {

    @SerializedName("executionContext")
    private AddressErrorExecutionContext executionContext;

    public AddressErrorExecutionContext getExecutionContext() {
        return executionContext;
    }

    public void setExecutionContext(AddressErrorExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

}
