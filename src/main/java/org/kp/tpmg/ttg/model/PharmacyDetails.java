/*
 * Combines three parts read from JSON under "members", "out" and "executionContext" with four
 * plain fields: a record number, a first and last name, and a last-searched timestamp.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetails {
    @SerializedName(value = "members")
    @Expose
    private Members members;
    @SerializedName(value = "out")
    @Expose
    private Out out;
    @SerializedName(value = "executionContext")
    @Expose
    private ExecutionContext executionContext;
    /**
     * These four fields have no Gson annotations. A Gson instance limited to exposed fields skips
     * them, while a default one reads and writes them under their field names.
     */
    private String mrn;
    /**
     * A primitive long, so it reads as 0 until set; this class does not fix its unit.
     */
    private long lastSearchedTimeStamp;
    private String firstName;
    private String lastName;

    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public long getLastSearchedTimeStamp() {
        return lastSearchedTimeStamp;
    }

    public Members getMembers() {
        return members;
    }

    public String getMrn() {
        return mrn;
    }

    public Out getOut() {
        return out;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastSearchedTimeStamp(long lastSearchedTimeStamp) {
        this.lastSearchedTimeStamp = lastSearchedTimeStamp;
    }

    public void setMembers(Members members) {
        this.members = members;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setOut(Out out) {
        this.out = out;
    }
}
