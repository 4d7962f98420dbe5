/*
 * Holds one medication order: dose, route, frequency, volume and unit, ordering and change-order
 * identifiers, flags given as strings, a diagnosis and an id object. All values are kept as the
 * strings Gson reads, so no dates or numbers are parsed here. Every field except dEACode is
 * @Expose; dEACode instead uses @SerializedName to map the JSON key "DEACode".
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Order {
    @Expose
    private Diagnosis diagnosis;
    @Expose
    private Id id;
    /**
     * Stored as a String rather than a boolean, so the value is whatever text the JSON carried,
     * and a missing key leaves it null.
     */
    @Expose
    private String controlledMeds;
    @SerializedName(value = "DEACode")
    private String dEACode;
    @Expose
    private String dispenseAsWritten;
    /**
     * Dose and its unit sit in separate fields, and nothing here checks one against the other.
     */
    @Expose
    private String dose;
    @Expose
    private String doseUnit;
    @Expose
    private String frequency;
    @Expose
    private String frequencyCID;
    @Expose
    private String medicationChangeOrderCID;
    @Expose
    private String medicationChangeOrderID;
    @Expose
    private String medicationChangeOrderUCI;
    @Expose
    private String medicationComments;
    @Expose
    private String nonFormularyMeds;
    @Expose
    private String orderClass;
    /**
     * Kept as raw text with no format check, so a caller that compares or sorts orders by time
     * must parse it first.
     */
    @Expose
    private String orderDateTime;
    @Expose
    private String orderID;
    @Expose
    private String orderMode;
    @Expose
    private String orderUCI;
    @Expose
    private String owner;
    @Expose
    private String route;
    @Expose
    private String routeCID;
    @Expose
    private String unit;
    @Expose
    private String volume;

    public String getControlledMeds() {
        return controlledMeds;
    }

    /**
     * The getter and setter are named for DEACode while the field is dEACode. The JSON key comes
     * from the annotation and Gson works on fields, so renaming the methods does not change what
     * Gson reads.
     */
    public String getDEACode() {
        return dEACode;
    }

    public Diagnosis getDiagnosis() {
        return diagnosis;
    }

    public String getDispenseAsWritten() {
        return dispenseAsWritten;
    }

    public String getDose() {
        return dose;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFrequencyCID() {
        return frequencyCID;
    }

    /**
     * Returns the Id object by reference, so changes made through it show up in this order.
     */
    public Id getId() {
        return id;
    }

    public String getMedicationChangeOrderCID() {
        return medicationChangeOrderCID;
    }

    public String getMedicationChangeOrderID() {
        return medicationChangeOrderID;
    }

    public String getMedicationChangeOrderUCI() {
        return medicationChangeOrderUCI;
    }

    public String getMedicationComments() {
        return medicationComments;
    }

    public String getNonFormularyMeds() {
        return nonFormularyMeds;
    }

    public String getOrderClass() {
        return orderClass;
    }

    public String getOrderDateTime() {
        return orderDateTime;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public String getOrderUCI() {
        return orderUCI;
    }

    public String getOwner() {
        return owner;
    }

    public String getRoute() {
        return route;
    }

    public String getRouteCID() {
        return routeCID;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Like dose and unit, this is returned as stored text; doing arithmetic on it needs a parse
     * that can fail on null or non-numeric values.
     */
    public String getVolume() {
        return volume;
    }

    public void setControlledMeds(String controlledMeds) {
        this.controlledMeds = controlledMeds;
    }

    public void setDEACode(String dEACode) {
        this.dEACode = dEACode;
    }

    public void setDiagnosis(Diagnosis diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setDispenseAsWritten(String dispenseAsWritten) {
        this.dispenseAsWritten = dispenseAsWritten;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFrequencyCID(String frequencyCID) {
        this.frequencyCID = frequencyCID;
    }

    public void setId(Id id) {
        this.id = id;
    }

    public void setMedicationChangeOrderCID(String medicationChangeOrderCID) {
        this.medicationChangeOrderCID = medicationChangeOrderCID;
    }

    public void setMedicationChangeOrderID(String medicationChangeOrderID) {
        this.medicationChangeOrderID = medicationChangeOrderID;
    }

    public void setMedicationChangeOrderUCI(String medicationChangeOrderUCI) {
        this.medicationChangeOrderUCI = medicationChangeOrderUCI;
    }

    public void setMedicationComments(String medicationComments) {
        this.medicationComments = medicationComments;
    }

    public void setNonFormularyMeds(String nonFormularyMeds) {
        this.nonFormularyMeds = nonFormularyMeds;
    }

    public void setOrderClass(String orderClass) {
        this.orderClass = orderClass;
    }

    public void setOrderDateTime(String orderDateTime) {
        this.orderDateTime = orderDateTime;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public void setOrderUCI(String orderUCI) {
        this.orderUCI = orderUCI;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setRouteCID(String routeCID) {
        this.routeCID = routeCID;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
