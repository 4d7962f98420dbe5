package org.kp.tpmg.ttg.model.content;

import o8.Exposed;
import o8.JsonName;

/**
 * Holds the limits and helper text for the address, city, MRN, phone, Rx and zipcode inputs. Every
 * field starts null and no setter rejects null, so check the Integer values for null before
 * unboxing them to int.
 */
public class FieldCountValidations {

    @Exposed
    @JsonName("addressHelperText")
    private String addressHelperText;
    @Exposed
    @JsonName("addressLineCount")
    private Integer addressLineCount;
    @Exposed
    @JsonName("cityFieldCount")
    private Integer cityFieldCount;
    @Exposed
    @JsonName("cityHelperText")
    private String cityHelperText;
    @Exposed
    @JsonName("mrnHelperText")
    private String mrnHelperText;
    /**
     * mrnMin and mrnMax are stored separately and nothing here enforces mrnMin <= mrnMax, so a
     * range check built on them must handle a missing or inverted bound.
     */
    @Exposed
    @JsonName("mrnMax")
    private Integer mrnMax;
    @Exposed
    @JsonName("mrnMin")
    private Integer mrnMin;
    @Exposed
    @JsonName("phoneNumberHelperText")
    private String phoneNumberHelperText;
    /**
     * rxMin and rxMax work the same way: each may be null and they are not checked against each
     * other.
     */
    @Exposed
    @JsonName("rxMax")
    private Integer rxMax;
    @Exposed
    @JsonName("rxMin")
    private Integer rxMin;
    @Exposed
    @JsonName("rxNumberHelperText")
    private String rxNumberHelperText;
    /**
     * This holds an Integer, not text, even though the neighbouring fields include helper strings.
     */
    @Exposed
    @JsonName("specialInstruction")
    private Integer specialInstruction;
    @Exposed
    @JsonName("zipcodeFieldCount")
    private Integer zipcodeFieldCount;
    @Exposed
    @JsonName("zipcodeHelperText")
    private String zipcodeHelperText;

    public String getAddressHelperText() {
        return addressHelperText;
    }

    /**
     * This returns the boxed value, and unboxing a null here throws NullPointerException.
     */
    public Integer getAddressLineCount() {
        return addressLineCount;
    }

    public Integer getCityFieldCount() {
        return cityFieldCount;
    }

    public String getCityHelperText() {
        return cityHelperText;
    }

    public String getMrnHelperText() {
        return mrnHelperText;
    }

    public Integer getMrnMax() {
        return mrnMax;
    }

    public Integer getMrnMin() {
        return mrnMin;
    }

    public String getPhoneNumberHelperText() {
        return phoneNumberHelperText;
    }

    public Integer getRxMax() {
        return rxMax;
    }

    public Integer getRxMin() {
        return rxMin;
    }

    public String getRxNumberHelperText() {
        return rxNumberHelperText;
    }

    public Integer getSpecialInstruction() {
        return specialInstruction;
    }

    public Integer getZipcodeFieldCount() {
        return zipcodeFieldCount;
    }

    public String getZipcodeHelperText() {
        return zipcodeHelperText;
    }

    public void setAddressHelperText(String addressHelperText) {
        this.addressHelperText = addressHelperText;
    }

    public void setAddressLineCount(Integer addressLineCount) {
        this.addressLineCount = addressLineCount;
    }

    public void setCityFieldCount(Integer cityFieldCount) {
        this.cityFieldCount = cityFieldCount;
    }

    public void setCityHelperText(String cityHelperText) {
        this.cityHelperText = cityHelperText;
    }

    public void setMrnHelperText(String mrnHelperText) {
        this.mrnHelperText = mrnHelperText;
    }

    public void setMrnMax(Integer mrnMax) {
        this.mrnMax = mrnMax;
    }

    public void setMrnMin(Integer mrnMin) {
        this.mrnMin = mrnMin;
    }

    public void setPhoneNumberHelperText(String phoneNumberHelperText) {
        this.phoneNumberHelperText = phoneNumberHelperText;
    }

    public void setRxMax(Integer rxMax) {
        this.rxMax = rxMax;
    }

    public void setRxMin(Integer rxMin) {
        this.rxMin = rxMin;
    }

    public void setRxNumberHelperText(String rxNumberHelperText) {
        this.rxNumberHelperText = rxNumberHelperText;
    }

    public void setSpecialInstruction(Integer specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public void setZipcodeFieldCount(Integer zipcodeFieldCount) {
        this.zipcodeFieldCount = zipcodeFieldCount;
    }

    public void setZipcodeHelperText(String zipcodeHelperText) {
        this.zipcodeHelperText = zipcodeHelperText;
    }
}
