/*
 * Holds one postal address as a plain bean for Gson. Every field is marked @Expose, so a Gson
 * built with excludeFieldsWithoutExposeAnnotation still reads and writes all of them. Since none
 * is renamed, each JSON key must match the Java field name exactly. Getters and setters only
 * return or assign their field, with no checks and no copying.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class Address {

    @Expose
    private String addressType;

    @Expose
    private String careOfFirstName;

    @Expose
    private String careOfLastName;

    @Expose
    private String city;

    @Expose
    private String label;

    /**
     * Boxed Boolean, so a missing JSON value stays null rather than false. The JSON key must be
     * spelled exactly as this field name.
     */
    @Expose
    private Boolean prefferedIn;

    @Expose
    private String sourceSystem;

    @Expose
    private String state;

    @Expose
    private String streetAddress1;

    @Expose
    private String zipCode;


    public String getAddressType() {
        return addressType;
    }


    public String getCareOfFirstName() {
        return careOfFirstName;
    }


    public String getCareOfLastName() {
        return careOfLastName;
    }


    public String getCity() {
        return city;
    }


    public String getLabel() {
        return label;
    }


    /**
     * Returns null when the value was absent; unboxing it straight into a condition would throw
     * NullPointerException.
     */
    public Boolean getPrefferedIn() {
        return prefferedIn;
    }


    public String getSourceSystem() {
        return sourceSystem;
    }


    public String getState() {
        return state;
    }


    public String getStreetAddress1() {
        return streetAddress1;
    }


    public String getZipCode() {
        return zipCode;
    }


    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }


    public void setCareOfFirstName(String careOfFirstName) {
        this.careOfFirstName = careOfFirstName;
    }


    public void setCareOfLastName(String careOfLastName) {
        this.careOfLastName = careOfLastName;
    }


    public void setCity(String city) {
        this.city = city;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public void setPrefferedIn(Boolean prefferedIn) {
        this.prefferedIn = prefferedIn;
    }


    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }


    public void setState(String state) {
        this.state = state;
    }


    public void setStreetAddress1(String streetAddress1) {
        this.streetAddress1 = streetAddress1;
    }


    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }


}
