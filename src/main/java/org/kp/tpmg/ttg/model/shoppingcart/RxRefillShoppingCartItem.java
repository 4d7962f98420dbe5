/*
 * Holds one refill item in the shopping cart: drug, dosage, quantity and price as strings, the
 * member it belongs to, and flags for mailing, first fill and shipping. Its only behaviour is
 * userTypeComparator, which ranks items by whether their userType is primary, so a cart sorted
 * with it lists those items first.
 */
package org.kp.tpmg.ttg.model.shoppingcart;

import java.util.Comparator;

public class RxRefillShoppingCartItem {
    /**
     * Kept as a String; ShoppingCartItemsViewModel.removeCartItem matches it case-insensitively to
     * find the item to drop.
     */
    private String rxNumber;
    private String drugName;
    private String rxDetailResponseCode;
    private String consumerResponseCode;
    private String dosage;
    /**
     * Quantity and price are strings, so no arithmetic happens here; any totals must parse them
     * first.
     */
    private String quantity;
    private String price;
    private String mrn;
    private String dispenseLocationCode;
    /**
     * memberName is separate from the first, middle and last parts, and no setter keeps it in step
     * with them.
     */
    private String memberName;
    private String memberFirstName;
    private String memberMiddleName;
    private String memberLastName;
    /**
     * Starts at 1 rather than 0 unless setMemberPosition changes it.
     */
    private int memberPosition = 1;
    private String userType;
    /**
     * The three boolean flags default to false until set.
     */
    private boolean mailable;
    private boolean firstFill;
    private boolean canBeShipped;
    private String status;
    private String nHinId;
    private String mrnForTrialClaim;
    private String ndcCode;

    // Items of the "primary" user type sort before all others
    public static Comparator<RxRefillShoppingCartItem> userTypeComparator = (object1, object2) -> {
        String object1_UserTypeString = object1.getUserType();
        String object2_UserTypeString = object2.getUserType();

        // The match ignores case, and a null userType counts as non-primary, so every non-primary
        // value maps to 1. For example, "PRIMARY" against null gives 0 - 1 = -1, which puts the
        // primary item first.
        int object1UserType = (object1.getUserType() != null && object1.getUserType().equalsIgnoreCase("primary") ? 0 : 1);
        int object2UserType = (object2.getUserType() != null && object2.getUserType().equalsIgnoreCase("primary") ? 0 : 1);
        // The result is the difference of two 0/1 ranks, so it is only -1, 0 or 1. Two primaries,
        // or two non-primaries, compare equal, and a stable sort such as List.sort keeps their
        // existing order.
        return object1UserType - object2UserType;
    };

    public String getConsumerResponseCode() {
        return consumerResponseCode;
    }

    public String getDispenseLocationCode() {
        return dispenseLocationCode;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getMemberFirstName() {
        return memberFirstName;
    }

    public String getMemberLastName() {
        return memberLastName;
    }

    public String getMemberMiddleName() {
        return memberMiddleName;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberPosition() {
        return memberPosition;
    }

    public String getMrn() {
        return mrn;
    }

    public String getMrnForTrialClaim() {
        return mrnForTrialClaim;
    }

    public String getNdcCode() {
        return ndcCode;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRxDetailResponseCode() {
        return rxDetailResponseCode;
    }

    public String getRxNumber() {
        return rxNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * May be null; the comparator treats that like any non-primary type.
     */
    public String getUserType() {
        return userType;
    }

    public String getnHinId() {
        return nHinId;
    }

    public boolean isCanBeShipped() {
        return canBeShipped;
    }

    public boolean isFirstFill() {
        return firstFill;
    }

    public boolean isMailable() {
        return mailable;
    }

    public void setCanBeShipped(boolean canBeShipped) {
        this.canBeShipped = canBeShipped;
    }

    public void setConsumerResponseCode(String consumerResponseCode) {
        this.consumerResponseCode = consumerResponseCode;
    }

    public void setDispenseLocationCode(String dispenseLocationCode) {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    public void setMailable(boolean mailable) {
        this.mailable = mailable;
    }

    public void setMemberFirstName(String memberFirstName) {
        this.memberFirstName = memberFirstName;
    }

    public void setMemberLastName(String memberLastName) {
        this.memberLastName = memberLastName;
    }

    public void setMemberMiddleName(String memberMiddleName) {
        this.memberMiddleName = memberMiddleName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * No range check, so any int is stored, including 0 or negative values.
     */
    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setMrnForTrialClaim(String mrnForTrialClaim) {
        this.mrnForTrialClaim = mrnForTrialClaim;
    }

    public void setNdcCode(String ndcCode) {
        this.ndcCode = ndcCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRxDetailResponseCode(String rxDetailResponseCode) {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    /**
     * Changing this affects which item removeCartItem finds, because that lookup compares rxNumber
     * values.
     */
    public void setRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }
}
