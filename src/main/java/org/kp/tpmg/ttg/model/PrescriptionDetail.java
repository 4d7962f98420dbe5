/*
 * Carries one prescription's details as Gson decodes them from JSON. No field carries
 * @SerializedName, so each is filled from the key that has exactly its own name, and the nested
 * objects are built by their own model classes. Every field is marked @Expose, so all of them
 * still take part when the Gson in use is built to skip unexposed fields. Dates, counts,
 * quantities and codes are kept as raw text, and any parsing or comparison falls to the caller. A
 * key missing from the JSON leaves its field null, and the getter hands that null straight back.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class PrescriptionDetail {
    /**
     * callBackNumber is a String, so any formatting or leading zeros in the JSON are kept as they
     * arrive.
     */
    @Expose
    private String callBackNumber;
    @Expose
    private String clinicalInstructions;
    @Expose
    private String consumerInstructions;
    /**
     * Held as text, not a number: an empty or non-numeric value is stored as given and only fails
     * when a caller parses it.
     */
    @Expose
    private String daysOfSupply;
    /**
     * The JSON key is the field name itself, with a lowercase e first. The getter and setter spell
     * it with a capital E, which does not affect Gson, since Gson reads and writes fields, not
     * accessors.
     */
    @Expose
    private String eRefillApprovalRxName;
    @Expose
    private String eRefillDenyReason;
    @Expose
    private String eRefillPharmLocCID;
    /**
     * earliestFillDate, endDate, lastRefillDate and startDate are plain strings in whatever format
     * the JSON carries, and nothing here checks or orders them.
     */
    @Expose
    private String earliestFillDate;
    @Expose
    private String endDate;
    /**
     * Boxed, so three states survive decoding: true, false, and null when the key is absent.
     */
    @Expose
    private Boolean firstFill;
    @Expose
    private String lastRefillDate;
    @Expose
    private String lastRefillPharmLocCID;
    @Expose
    private String lastRxQtyDispensed;
    /**
     * medicine, order, pharmacyInfo and prescriber are nested JSON objects. Each stays null when
     * its key is missing, so callers must check before reading into them.
     */
    @Expose
    private Medicine medicine;
    @Expose
    private Order order;
    @Expose
    private String orderDesc;
    @Expose
    private String origFillPharmLocCID;
    /**
     * origMedOrderQty and lastRxQtyDispensed are also text, so they cannot be subtracted from each
     * other without parsing first.
     */
    @Expose
    private String origMedOrderQty;
    @Expose
    private PharmacyInfo pharmacyInfo;
    @Expose
    private Prescriber prescriber;
    @Expose
    private String prescriptionNumber;
    @Expose
    private String prescriptionValidationStatus;
    @Expose
    private String reasonForDiscontinuation;
    /**
     * refillsRemaining and totalRefills are both text, so they must be parsed before they are
     * compared: a string compare ranks "10" below "9".
     */
    @Expose
    private String refillsRemaining;
    @Expose
    private String startDate;
    @Expose
    private String totalRefills;

    public String getCallBackNumber() {
        return this.callBackNumber;
    }

    public String getClinicalInstructions() {
        return this.clinicalInstructions;
    }

    public String getConsumerInstructions() {
        return this.consumerInstructions;
    }

    public String getDaysOfSupply() {
        return this.daysOfSupply;
    }

    public String getERefillApprovalRxName() {
        return this.eRefillApprovalRxName;
    }

    public String getERefillDenyReason() {
        return this.eRefillDenyReason;
    }

    public String getERefillPharmLocCID() {
        return this.eRefillPharmLocCID;
    }

    public String getEarliestFillDate() {
        return this.earliestFillDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    /**
     * May return null, and assigning the result straight to a boolean then unboxes it and throws
     * NullPointerException.
     */
    public Boolean getFirstFill() {
        return this.firstFill;
    }

    public String getLastRefillDate() {
        return this.lastRefillDate;
    }

    public String getLastRefillPharmLocCID() {
        return this.lastRefillPharmLocCID;
    }

    public String getLastRxQtyDispensed() {
        return this.lastRxQtyDispensed;
    }

    public Medicine getMedicine() {
        return this.medicine;
    }

    public Order getOrder() {
        return this.order;
    }

    public String getOrderDesc() {
        return this.orderDesc;
    }

    public String getOrigFillPharmLocCID() {
        return this.origFillPharmLocCID;
    }

    public String getOrigMedOrderQty() {
        return this.origMedOrderQty;
    }

    public PharmacyInfo getPharmacyInfo() {
        return this.pharmacyInfo;
    }

    public Prescriber getPrescriber() {
        return this.prescriber;
    }

    public String getPrescriptionNumber() {
        return this.prescriptionNumber;
    }

    public String getPrescriptionValidationStatus() {
        return this.prescriptionValidationStatus;
    }

    public String getReasonForDiscontinuation() {
        return this.reasonForDiscontinuation;
    }

    public String getRefillsRemaining() {
        return this.refillsRemaining;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getTotalRefills() {
        return this.totalRefills;
    }

    /**
     * The setters store each argument as given, null included, with no checks, so a value set here
     * is exactly what Gson writes back out.
     */
    public void setCallBackNumber(String callBackNumber) {
        this.callBackNumber = callBackNumber;
    }

    public void setClinicalInstructions(String clinicalInstructions) {
        this.clinicalInstructions = clinicalInstructions;
    }

    public void setConsumerInstructions(String consumerInstructions) {
        this.consumerInstructions = consumerInstructions;
    }

    public void setDaysOfSupply(String daysOfSupply) {
        this.daysOfSupply = daysOfSupply;
    }

    public void setERefillApprovalRxName(String eRefillApprovalRxName) {
        this.eRefillApprovalRxName = eRefillApprovalRxName;
    }

    public void setERefillDenyReason(String eRefillDenyReason) {
        this.eRefillDenyReason = eRefillDenyReason;
    }

    public void setERefillPharmLocCID(String eRefillPharmLocCID) {
        this.eRefillPharmLocCID = eRefillPharmLocCID;
    }

    public void setEarliestFillDate(String earliestFillDate) {
        this.earliestFillDate = earliestFillDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFirstFill(Boolean firstFill) {
        this.firstFill = firstFill;
    }

    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    public void setLastRefillPharmLocCID(String lastRefillPharmLocCID) {
        this.lastRefillPharmLocCID = lastRefillPharmLocCID;
    }

    public void setLastRxQtyDispensed(String lastRxQtyDispensed) {
        this.lastRxQtyDispensed = lastRxQtyDispensed;
    }

    public void setMedicine(Medicine medicine) {
        this.medicine = medicine;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrigFillPharmLocCID(String origFillPharmLocCID) {
        this.origFillPharmLocCID = origFillPharmLocCID;
    }

    public void setOrigMedOrderQty(String origMedOrderQty) {
        this.origMedOrderQty = origMedOrderQty;
    }

    public void setPharmacyInfo(PharmacyInfo pharmacyInfo) {
        this.pharmacyInfo = pharmacyInfo;
    }

    public void setPrescriber(Prescriber prescriber) {
        this.prescriber = prescriber;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public void setPrescriptionValidationStatus(String prescriptionValidationStatus) {
        this.prescriptionValidationStatus = prescriptionValidationStatus;
    }

    public void setReasonForDiscontinuation(String reasonForDiscontinuation) {
        this.reasonForDiscontinuation = reasonForDiscontinuation;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTotalRefills(String totalRefills) {
        this.totalRefills = totalRefills;
    }
}
