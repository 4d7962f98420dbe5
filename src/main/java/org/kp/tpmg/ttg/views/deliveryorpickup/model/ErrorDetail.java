/*
 * Holds one error item read by Gson from the code, description, severity and type keys; the fields
 * carry an m prefix that the accessors and JSON keys do not, and none has @Expose, so a Gson that
 * requires it fills nothing here.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {
    /**
     * A Long, so a code up to 9223372036854775807 is read without overflow; it is null when the
     * key is absent.
     */
    @SerializedName("code")
    private Long mCode;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("severity")
    private String mSeverity;

    @SerializedName("type")
    private String mType;

    public Long getCode() {
        return mCode;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getSeverity() {
        return mSeverity;
    }

    public String getType() {
        return mType;
    }

    public void setCode(Long code) {
        this.mCode = code;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setSeverity(String severity) {
        this.mSeverity = severity;
    }

    public void setType(String type) {
        this.mType = type;
    }
}
