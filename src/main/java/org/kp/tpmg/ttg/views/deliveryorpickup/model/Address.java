/*
 * Models one address from the member-addresses response, read and written by Gson under the JSON
 * keys in each @SerializedName, plus three unannotated fields (header, isSelectedForOrder,
 * shippableType) that code sets to hold list and selection state. It is Serializable, and every
 * field is a primitive, String, Integer or Boolean, so an Address can go through Java
 * serialization whole.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Serializable{

    private boolean header;
    private boolean isSelectedForOrder;
    /**
     * A primitive int, so it reads 0 until setShippableType is called and is never null.
     */
    private int shippableType;

    @SerializedName("addressType")
    @Expose
    private String addressType;
    @SerializedName("careOfFirstName")
    @Expose
    private String careOfFirstName;
    @SerializedName("careOfLastName")
    @Expose
    private String careOfLastName;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * Boxed Boolean that is null when the JSON has no prefferedIn key, so unboxing getPrefferedIn
     * into a boolean throws NullPointerException unless null is checked first.
     */
    @SerializedName("prefferedIn")
    @Expose
    private Boolean prefferedIn;
    @SerializedName("sourceSystem")
    @Expose
    private String sourceSystem;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("streetAddress1")
    @Expose
    private String streetAddress1;
    /**
     * An Integer, so it is null when the key is missing, and Gson throws when reading a value
     * outside the int range.
     */
    @SerializedName("zipCode")
    @Expose
    private Integer zipCode;

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getCareOfFirstName() {
        return careOfFirstName;
    }

    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }

    public String getCareOfLastName() {
        return careOfLastName;
    }

    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getPrefferedIn() {
        return prefferedIn;
    }

    public void setPrefferedIn(Boolean prefferedIn) {
        this.prefferedIn = prefferedIn;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStreetAddress1() {
        return streetAddress1;
    }

    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }

    public Integer getZipCode() {
        return zipCode;
    }

    public void setZipCode(Integer zipCode) {
        this.zipCode = zipCode;
    }


    public boolean isHeader() {
        return header;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public boolean isSelectedForOrder() {
        return isSelectedForOrder;
    }

    public void setSelectedForOrder(boolean selectedForOrder) {
        isSelectedForOrder = selectedForOrder;
    }

    public int getShippableType() {
        return shippableType;
    }

    public void setShippableType(int shippableType) {
        this.shippableType = shippableType;
    }
}
