/*
 * Holds one instruction text and an object path as strings, both @Expose; Prescriptions collects
 * these under the "VisualSecurityInstructions" key.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class VisualSecurityInstruction {
    @Expose
    private String instruction;
    @Expose
    private String objectPath;

    public String getInstruction() {
        return this.instruction;
    }

    public String getObjectPath() {
        return this.objectPath;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setObjectPath(String objectPath) {
        this.objectPath = objectPath;
    }
}
