/*
 * Holds one prescription's details as mostly unparsed strings, plus the flags isChecked and
 * isAddedToCart and an int listItemType. It implements Serializable, so Java serialization can
 * write it, and that process also walks into rxShippingDetails. canOrderRx and mailable are boxed
 * Booleans that may be null, while firstFill, isChecked and isAddedToCart are primitives that
 * default to false. No field carries a Gson annotation.
 */
package org.kp.tpmg.ttg.model;

import java.io.Serializable;

public class PrescriptionData implements Serializable {
    /**
     * Boxed, so null means unset; code that writes if (getCanOrderRx()) unboxes it and throws a
     * NullPointerException when it is null.
     */
    private Boolean canOrderRx;
    private String consumerInstructions;
    private String consumerName;
    private String consumerResponseCode;
    private String consumerResponseCodeMessage;
    private String prescribedOn;
    private String dispenseLocationCode;
    private String dosage;
    private String fdbCode;
    /**
     * Primitive, so a record never given this value reads false, and a false from getFirstFill
     * cannot be told apart from unset.
     */
    private boolean firstFill;
    private String lastRefillDate;
    private String lastSoldDate;
    /**
     * Same null rule as canOrderRx: test for null before unboxing.
     */
    private Boolean mailable;
    private String medicineName;
    private String mrnForTrialClaim;
    private String ndcCode;
    private String prescriptionName;
    private String prescriptionNumber;
    private String prescriptionValidationStatus;
    /**
     * quantity and refillsRemaining are strings; turning them into numbers with Integer.parseInt
     * throws a NumberFormatException on null, empty or non-numeric text.
     */
    private String quantity;
    private String refillsRemaining;
    private String rxNumber;
    private String rxDetailResponseCode;
    private String rxTrackingFilterApplied;
    private String shortName;
    /**
     * Dates here are plain strings with no format enforced. Comparing two sortingDate values as
     * strings gives date order only when every value uses one fixed-width, year-first format.
     */
    private String sortingDate;
    private String startDate;
    /**
     * The field is named isChecked, but its accessors are isChecked() and setChecked();
     * isAddedToCart follows the same pattern.
     */
    private boolean isChecked;
    private boolean isAddedToCart;
    /**
     * An int, so it reads 0 until set; this class does not define what each value means.
     */
    private int listItemType;
    private String nHinId;
    /**
     * Java serialization of this object fails with a NotSerializableException unless this field is
     * null, or the RxShippingDetails it points to and everything that object references are
     * serializable.
     */
    private RxShippingDetails rxShippingDetails;
    /**
     * Kept apart from mrnForTrialClaim; the two are set independently, and nothing here keeps them
     * equal.
     */
    private String mMrn;
    /**
     * userId is separate from both record-number fields and is not derived from them here.
     */
    private String userId;


    public Boolean getCanOrderRx() {
        return canOrderRx;
    }


    public String getConsumerInstructions() {
        return consumerInstructions;
    }


    public String getConsumerName() {
        return consumerName;
    }

    public String getConsumerResponseCode() {
        return consumerResponseCode;
    }

    public String getConsumerResponseCodeMessage() {
        return consumerResponseCodeMessage;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public String getDosage() {
        return dosage;
    }

    public String getFdbCode() {
        return fdbCode;
    }

    public boolean getFirstFill() {
        return firstFill;
    }

    public String getLastRefillDate() {
        return lastRefillDate;
    }

    public String getLastSoldDate() {
        return lastSoldDate;
    }

    public int getListItemType() {
        return listItemType;
    }

    public Boolean getMailable() {
        return mailable;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMrnForTrialClaim() {
        return mrnForTrialClaim;
    }

    public String getNdcCode() {
        return ndcCode;
    }

    public String getPrescribedOn() {
        return prescribedOn;
    }

    public String getPrescriptionName() {
        return prescriptionName;
    }

    public String getPrescriptionNumber() {
        return prescriptionNumber;
    }

    public String getPrescriptionValidationStatus() {
        return prescriptionValidationStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRefillsRemaining() {
        return refillsRemaining;
    }

    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public String getRxTrackingFilterApplied() {
        return rxTrackingFilterApplied;
    }

    public String getShortName() {
        return shortName;
    }

    public String getSortingDate() {
        return sortingDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isAddedToCart() {
        return isAddedToCart;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Writes the field without this., which works because the parameter name addedToCart differs
     * from the field name isAddedToCart.
     */
    public void setAddedToCart(boolean addedToCart) {
        isAddedToCart = addedToCart;
    }

    public void setCanOrderRx(Boolean canOrderRx) {
        this.canOrderRx = canOrderRx;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setConsumerInstructions(String consumerInstructions) {
        this.consumerInstructions = consumerInstructions;
    }


    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setConsumerResponseCode(String consumerResponseCode) {
        this.consumerResponseCode = consumerResponseCode;
    }

    public void setConsumerResponseCodeMessage(String consumerResponseCodeMessage) {
        this.consumerResponseCodeMessage = consumerResponseCodeMessage;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setFdbCode(String fdbCode) {
        this.fdbCode = fdbCode;
    }

    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    public void setLastRefillDate(String lastRefillDate) {
        this.lastRefillDate = lastRefillDate;
    }

    public void setLastSoldDate(String lastSoldDate) {
        this.lastSoldDate = lastSoldDate;
    }

    public void setListItemType(int listItemType) {
        this.listItemType = listItemType;
    }

    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setMrnForTrialClaim(String mrnForTrialClaim) {
        this.mrnForTrialClaim = mrnForTrialClaim;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setPrescribedOn(String prescribedOn) {
        this.prescribedOn = prescribedOn;
    }

    public void setPrescriptionName(String prescriptionName) {
        this.prescriptionName = prescriptionName;
    }

    public void setPrescriptionNumber(String prescriptionNumber) {
        this.prescriptionNumber = prescriptionNumber;
    }

    public void setPrescriptionValidationStatus(String prescriptionValidationStatus) {
        this.prescriptionValidationStatus = prescriptionValidationStatus;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRefillsRemaining(String refillsRemaining) {
        this.refillsRemaining = refillsRemaining;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setRxTrackingFilterApplied(String rxTrackingFilterApplied) {
        this.rxTrackingFilterApplied = rxTrackingFilterApplied;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSortingDate(String sortingDate) {
        this.sortingDate = sortingDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    /**
     * These accessors keep the field's lowercase first letter after get or set, so callers must
     * use getnHinId, getrxShippingDetails and getmMrn exactly as spelled.
     */
    public String getnHinId() {
        return nHinId;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }

    /**
     * Returns the stored reference, so changes made through it alter this prescription's shipping
     * details.
     */
    public RxShippingDetails getrxShippingDetails() {
        return rxShippingDetails;
    }

    public void setrxShippingDetails(RxShippingDetails rxShippingDetails) {
        this.rxShippingDetails = rxShippingDetails;
    }

    public String getmMrn() {
        return mMrn;
    }

    public void setmMrn(String mMrn) {
        this.mMrn = mMrn;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
