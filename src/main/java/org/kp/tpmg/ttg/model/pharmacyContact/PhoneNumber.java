/*
 * Describes one phone entry read from JSON: its type, label, source system, primary flag and a
 * structured PhoneNumbers value. Two more fields, email and priority, have no Gson annotations.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

    /**
     * Boxed Boolean, so a missing key leaves it null, and using it directly in an if test throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("primaryIndicator")
    public Boolean primaryIndicator;
    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("sourceSystem")
    public String sourceSystem;
    /**
     * Holds a PhoneNumbers object, not a string, so the JSON value must be an object with area,
     * exchange and subscriber keys. A plain string here fails to parse.
     */
    @Expose
    @SerializedName("phoneNumber")
    public PhoneNumbers phoneNumber;

    public String email;
    public String priority;

    public String getEmail() {
        return email;
    }

    public String getLabel() {
        return label;
    }

    public PhoneNumbers getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getPrimaryIndicator() {
        return primaryIndicator;
    }

    public String getPriority() {
        return priority;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPhoneNumber(PhoneNumbers phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPrimaryIndicator(Boolean primaryIndicator) {
        this.primaryIndicator = primaryIndicator;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setType(String type) {
        this.type = type;
    }
}
