/*
 * Groups the status codes for a prescription as raw strings: two consumer response codes, their
 * type, a warning code and an rx detail code.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Generated class object model, represents the JSON containing the Status Codes for Prescription
 */
public class StatusCodes {

    @SerializedName("consumerResponseCode1")
    @Expose
    private String consumerResponseCode1;
    @SerializedName("consumerResponseCode2")
    @Expose
    private String consumerResponseCode2;
    @Expose
    private String consumerResponseCodeType;
    @Expose
    private String consumerWarningResponseCode;
    @Expose
    private String rxDetailResponseCode;

    /**
     * The getters return the stored text, or null, and no code is interpreted here.
     */
    public String getConsumerResponseCode1() {
        return this.consumerResponseCode1;
    }

    public String getConsumerResponseCode2() {
        return this.consumerResponseCode2;
    }

    public String getConsumerResponseCodeType() {
        return this.consumerResponseCodeType;
    }

    public String getConsumerWarningResponseCode() {
        return this.consumerWarningResponseCode;
    }

    public String getRxDetailResponseCode() {
        return this.rxDetailResponseCode;
    }

    public void setConsumerResponseCode1(String consumerResponseCode1) {
        this.consumerResponseCode1 = consumerResponseCode1;
    }

    public void setConsumerResponseCode2(String consumerResponseCode2) {
        this.consumerResponseCode2 = consumerResponseCode2;
    }

    public void setConsumerResponseCodeType(String consumerResponseCodeType) {
        this.consumerResponseCodeType = consumerResponseCodeType;
    }

    public void setConsumerWarningResponseCode(String consumerWarningResponseCode) {
        this.consumerWarningResponseCode = consumerWarningResponseCode;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }
}
