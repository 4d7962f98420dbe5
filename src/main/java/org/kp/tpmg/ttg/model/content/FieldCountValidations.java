/*
 * Holds limits and helper texts for pharmacy form fields. Gson reads them from JSON through the
 * serialized name on each field, and the object sits nested under PharmacyConfigurations. Getters
 * and setters pass values through unchanged, and nothing here checks or combines them.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldCountValidations {

    /**
     * Each helper-text string pairs with the count or limit fields for the same form field. Any
     * key missing from the JSON leaves its field null.
     */
    @Expose
    @SerializedName("addressHelperText")
    private String addressHelperText;
    /**
     * Counts and limits are boxed Integers, so an absent key gives null, and unboxing that to int
     * throws NullPointerException. Check for null before doing arithmetic or comparisons.
     */
    @Expose
    @SerializedName("addressLineCount")
    private Integer addressLineCount;
    @Expose
    @SerializedName("cityFieldCount")
    private Integer cityFieldCount;
    @Expose
    @SerializedName("cityHelperText")
    private String cityHelperText;
    @Expose
    @SerializedName("mrnHelperText")
    private String mrnHelperText;
    @Expose
    @SerializedName("mrnMax")
    private Integer mrnMax;
    /**
     * mrnMin and mrnMax are stored as given and never compared here, so a payload whose min is
     * above its max is kept as is.
     */
    @Expose
    @SerializedName("mrnMin")
    private Integer mrnMin;
    @Expose
    @SerializedName("phoneNumberHelperText")
    private String phoneNumberHelperText;
    @Expose
    @SerializedName("rxMax")
    private Integer rxMax;
    /**
     * rxMin and rxMax follow the same rules as the mrn pair: two independent nullable values with
     * no ordering check.
     */
    @Expose
    @SerializedName("rxMin")
    private Integer rxMin;
    @Expose
    @SerializedName("rxNumberHelperText")
    private String rxNumberHelperText;
    /**
     * specialInstruction is an Integer, so a JSON value that cannot be read as a number makes Gson
     * throw JsonSyntaxException during parsing.
     */
    @Expose
    @SerializedName("specialInstruction")
    private Integer specialInstruction;
    @Expose
    @SerializedName("zipcodeFieldCount")
    private Integer zipcodeFieldCount;
    @Expose
    @SerializedName("zipcodeHelperText")
    private String zipcodeHelperText;

    /**
     * Getters return the stored value or null, with no defaults substituted.
     */
    public String getAddressHelperText() {
        return addressHelperText;
    }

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

    /**
     * Setters overwrite without validation. Passing null clears a value the same way an absent
     * JSON key would.
     */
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
