/*
 * Top-level reply holding PharmacyDetails under "PharmacyDetails", a Fault under "Fault" and an
 * execution context. Gson leaves any of the three null when its key is absent from the reply.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetailsResponse {
    @SerializedName(value = "PharmacyDetails")
    private PharmacyDetails pharmacyDetails;
    @SerializedName(value = "Fault")
    private Fault fault;
    @Expose
    @SerializedName(value = "executionContext")
    private ExecutionContext executionContext;

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public Fault getFault() {
        return fault;
    }

    public PharmacyDetails getPharmacyDetails() {
        return pharmacyDetails;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public void setPharmacyDetails(PharmacyDetails pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }
}
