package org.kp.tpmg.ttg.model;

import o8.a_2;

/**
 * Both fields are plain strings and may be null. objectPath is neither checked nor resolved here.
 */
public class VisualSecurityInstruction {
    @a_2
    private String instruction;
    @a_2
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
