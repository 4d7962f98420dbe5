/*
 * Carries one postal address for an order: id, type, care-of name parts, street, city, state, zip
 * code, label, source system and the prefferedIn flag. The class has no Gson annotations and no
 * defaults, so every field starts null and the accessors pass values through unchanged.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

public class AddressData {

    private String addressId;
    private String addressType;
    /**
     * The three care-of name parts are separate and independent; none is required here, and any of
     * them may be null.
     */
    private String careOfFirstName;
    private String careOfLastName;
    private String careOfMiddleName;
    private String city;
    private String label;
    /**
     * Boxed Boolean whose accessors, getPrefferedIn and setPrefferedIn, follow the field's
     * spelling. Unboxing a null value throws NullPointerException.
     */
    private Boolean prefferedIn;
    private String sourceSystem;
    private String state;
    /**
     * Only one street line is stored.
     */
    private String streetAddress1;
    /**
     * zipCode is a String, so a leading zero or a hyphenated format keeps its text unchanged.
     */
    private String zipCode;

    public String getAddressId() {
        return addressId;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getCareOfFirstName() {
        return careOfFirstName;
    }

    public String getCareOfLastName() {
        return careOfLastName;
    }

    public String getCareOfMiddleName() {
        return careOfMiddleName;
    }

    public String getCity() {
        return city;
    }

    public String getLabel() {
        return label;
    }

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

    public void setAddressId(String addressId) {
        this.addressId = addressId;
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

    public void setCareOfMiddleName(String careOfMiddleName) {
        this.careOfMiddleName = careOfMiddleName;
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
