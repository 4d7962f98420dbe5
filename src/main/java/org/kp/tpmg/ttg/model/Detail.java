/*
 * Maps one detail record for Gson, mixing error values with prescription values; Fault embeds one
 * of these. Each of its 28 fields is marked @Expose and read from the JSON key of the same name.
 * Getters and setters only return or assign, so every conversion is left to callers. Amounts,
 * quantities and dates arrive as strings, and all flags but one are boxed, so most values can be
 * null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class Detail {

    /**
     * Nested object that stays null when the payload has no such key, so check it before reaching
     * into it.
     */
    @Expose
    private BusinessException businessException;

    /**
     * Boxed, like the other flags except firstFill, so an absent key leaves null rather than
     * false, and unboxing it in a condition would throw.
     */
    @Expose
    private Boolean canOrderRx;

    /**
     * Kept as the text received; nothing here parses currency or numbers, so any arithmetic needs
     * a parse that copes with null and empty values.
     */
    @Expose
    private String coPayAmount;

    @Expose
    private String code;

    @Expose
    private Boolean compound;

    @Expose
    private String deaCode;

    @Expose
    private String description;

    @Expose
    private String dispenseLocationCode;

    /**
     * The only primitive flag: a missing key leaves it false, so absent and false cannot be told
     * apart, and its getter is isFirstFill rather than getFirstFill.
     */
    @Expose
    private boolean firstFill;

    @Expose
    private String lastDispensedNDC;

    /**
     * Dates in this class are raw strings with no parsing or format check; their format is
     * whatever the payload sent.
     */
    @Expose
    private String lastSoldDate;

    @Expose
    private Boolean mailable;

    @Expose
    private MemberName memberName;

    @Expose
    private String mrn;

    @Expose
    private String nhinId;

    @Expose
    private String previousMailOrPickup;

    /**
     * Text rather than a number, so a value such as "30" must be parsed before it can be compared
     * or summed.
     */
    @Expose
    private String quantity;

    @Expose
    private String region;

    @Expose
    private String rxName;

    @Expose
    private String rxNumber;

    @Expose
    private String rxReadyDate;

    @Expose
    private RxShippingDetails rxShippingDetails;

    @Expose
    private Boolean rxTrackingFilterApplied;

    /**
     * A day count held as text and not tied to rxTrackingFilterApplied; either one can be set
     * without the other.
     */
    @Expose
    private String rxTrackingFilterAppliedDays;

    @Expose
    private String sendingApplication;

    @Expose
    private String severity;

    @Expose
    private StatusCodes statusCodes;

    @Expose
    private String type;


    public BusinessException getBusinessException() {
        return businessException;
    }


    public Boolean getCanOrderRx() {
        return canOrderRx;
    }


    public String getCoPayAmount() {
        return coPayAmount;
    }


    public String getCode() {
        return code;
    }


    public Boolean getCompound() {
        return compound;
    }


    public String getDeaCode() {
        return deaCode;
    }


    public String getDescription() {
        return description;
    }


    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }


    public String getLastDispensedNDC() {
        return lastDispensedNDC;
    }


    public String getLastSoldDate() {
        return lastSoldDate;
    }


    public Boolean getMailable() {
        return mailable;
    }


    public MemberName getMemberName() {
        return memberName;
    }


    public String getMrn() {
        return mrn;
    }


    public String getNhinId() {
        return nhinId;
    }


    public String getPreviousMailOrPickup() {
        return previousMailOrPickup;
    }


    public String getQuantity() {
        return quantity;
    }


    public String getRegion() {
        return region;
    }


    public String getRxName() {
        return rxName;
    }


    public String getRxNumber() {
        return rxNumber;
    }


    public String getRxReadyDate() {
        return rxReadyDate;
    }


    public RxShippingDetails getRxShippingDetails() {
        return rxShippingDetails;
    }


    public Boolean getRxTrackingFilterApplied() {
        return rxTrackingFilterApplied;
    }


    public String getRxTrackingFilterAppliedDays() {
        return rxTrackingFilterAppliedDays;
    }


    public String getSendingApplication() {
        return sendingApplication;
    }


    public String getSeverity() {
        return severity;
    }


    public StatusCodes getStatusCodes() {
        return statusCodes;
    }


    public String getType() {
        return type;
    }


    /**
     * Returns false both when the payload said false and when it left the key out.
     */
    public boolean isFirstFill() {
        return firstFill;
    }


    public void setBusinessException(BusinessException businessException) {
        this.businessException = businessException;
    }


    public void setCanOrderRx(Boolean canOrderRx) {
        this.canOrderRx = canOrderRx;
    }


    public void setCoPayAmount(String coPayAmount) {
        this.coPayAmount = coPayAmount;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setCompound(Boolean compound) {
        this.compound = compound;
    }


    public void setDeaCode(String deaCode) {
        this.deaCode = deaCode;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }


    /**
     * Takes a primitive, so callers holding a null Boolean must choose a value before calling.
     */
    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }


    public void setLastDispensedNDC(String lastDispensedNDC) {
        this.lastDispensedNDC = lastDispensedNDC;
    }


    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }


    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }


    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }


    public void setMrn(String mrn) {
        this.mrn = mrn;
    }


    public void setNhinId(String nhinId) {
        this.nhinId = nhinId;
    }


    public void setPreviousMailOrPickup(String previousMailOrPickup) {
        this.previousMailOrPickup = previousMailOrPickup;
    }


    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


    public void setRegion(String region) {
        this.region = region;
    }


    public void setRxName(String rxName) {
        this.rxName = rxName;
    }


    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setRxReadyDate(String rxReadyDate) {
        this.rxReadyDate = rxReadyDate;
    }

    public void setRxShippingDetails(RxShippingDetails rxShippingDetails) {
        this.rxShippingDetails = rxShippingDetails;
    }

    public void setRxTrackingFilterApplied(Boolean rxTrackingFilterApplied) {
        this.rxTrackingFilterApplied = rxTrackingFilterApplied;
    }


    public void setRxTrackingFilterAppliedDays(String rxTrackingFilterAppliedDays) {
        this.rxTrackingFilterAppliedDays = rxTrackingFilterAppliedDays;
    }


    public void setSendingApplication(String sendingApplication) {
        this.sendingApplication = sendingApplication;
    }


    public void setSeverity(String severity) {
        this.severity = severity;
    }


    public void setStatusCodes(StatusCodes statusCodes) {
        this.statusCodes = statusCodes;
    }


    public void setType(String type) {
        this.type = type;
    }


}
