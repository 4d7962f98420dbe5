/*
 * Groups a response's execution context with its list of prescription details and its list of
 * visual security instructions; PrescriptionResponse holds it under the JSON key "Prescriptions".
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prescriptions {
    @Expose
    private ExecutionContext executionContext;
    @SerializedName("PrescriptionDetails")
    private List<PrescriptionDetail> prescriptionDetails;
    @SerializedName("VisualSecurityInstructions")
    private List<VisualSecurityInstruction> visualSecurityInstructions;

    public ExecutionContext getExecutionContext() {
        return this.executionContext;
    }

    public List<PrescriptionDetail> getPrescriptionDetails() {
        return this.prescriptionDetails;
    }

    public List<VisualSecurityInstruction> getVisualSecurityInstructions() {
        return this.visualSecurityInstructions;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setPrescriptionDetails(List<PrescriptionDetail> prescriptionDetails) {
        this.prescriptionDetails = prescriptionDetails;
    }

    public void setVisualSecurityInstructions(List<VisualSecurityInstruction> visualSecurityInstructions) {
        this.visualSecurityInstructions = visualSecurityInstructions;
    }
}
