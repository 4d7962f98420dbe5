/*
 * Holds the details for one prescription number as plain fields with public accessors and no Gson
 * annotations, so any JSON mapping goes by the raw field names. The boolean flags and the
 * timestamp are primitives and stay false and 0 until they are set or decoded, while mailable is
 * boxed and can be null. Several accessor names differ from their field names, so a JSON key is
 * the field name, not what the getter suggests.
 */
package org.kp.tpmg.ttg.model;

/**
 * Data object model, represents the JSON containing the RX details for the given RX number
 */
public class PrescriptionsByRxNumberData {

    /**
     * Response codes are kept as raw strings, and nothing here maps them to meanings.
     */
    private String consumerResponseCode;
    private String dispenseLocationCode;
    /**
     * Primitive, unlike the Boolean firstFill in PrescriptionDetail: a missing key reads as false,
     * not null.
     */
    private boolean firstFill;
    /**
     * The field name keeps the is prefix, so its JSON key is "isAddedToCart", while the accessors
     * are isAddedToCart() and setAddedToCart().
     */
    private boolean isAddedToCart;
    /**
     * Despite the is prefix this is a String, and isRxTrackingFilterApplied() returns that String,
     * not a boolean; setRxTrackingFilterApplied writes it.
     */
    private String isRxTrackingFilterApplied;
    /**
     * A primitive long, so an unset timestamp reads as 0, not null; no unit is fixed here.
     */
    private long lastSearchedTimeStamp;
    private String lastSoldDate;
    /**
     * Boxed, so null stays distinct from false, and getMailable() may return null.
     */
    private Boolean mailable;
    private String memberFirstName;
    private String memberLastName;
    private String memberMiddleName;
    private String mrn;
    private String mrnForTrialClaim;
    /**
     * The key is "nHinId" with a lowercase n, and the accessors getnHinId and setnHinId keep that
     * spelling.
     */
    private String nHinId;
    private String quantity;
    private String refillStatus;
    private String registerUserFirstName;
    private String registerUserLastName;
    private String rxDetailResponseCode;
    private String rxName;
    /**
     * Held as text, so leading zeros are kept, unlike the Long rxNumber in RefillSubOrderLineItem.
     */
    private String rxNumber;
    private String trackingURL;
    /**
     * Primitive and false until set; isCanOrderByRx() reads it.
     */
    private boolean canOrderByRx;

    public String getConsumerResponseCode ()
    {
        return consumerResponseCode;
    }

    public String getDispenseLocationCode ()
    {
        return dispenseLocationCode;
    }

    public long getLastSearchedTimeStamp() {
        return lastSearchedTimeStamp;
    }

    public String getLastSoldDate ()
    {
        return lastSoldDate;
    }

    public Boolean getMailable ()
    {
        return mailable;
    }

    public String getMemberFirstName ()
    {
        return memberFirstName;
    }

    public String getMemberLastName ()
    {
        return memberLastName;
    }

    public String getMemberMiddleName ()
    {
        return memberMiddleName;
    }

    public String getMrn ()
    {
        return mrn;
    }

    public String getMrnForTrialClaim ()
    {
        return mrnForTrialClaim;
    }

    public String getQuantity ()
    {
        return quantity;
    }

    public String getRefillStatus() {
        return refillStatus;
    }

    public String getRegisterUserFirstName() {
        return registerUserFirstName;
    }

    public String getRegisterUserLastName() {
        return registerUserLastName;
    }

    public String getRxDetailResponseCode ()
    {
        return rxDetailResponseCode;
    }

    public String getRxName ()
    {
        return rxName;
    }

    public String getRxNumber ()
    {
        return rxNumber;
    }

    public String getTrackingURL() {
        return trackingURL;
    }

    public String getnHinId() {
        return nHinId;
    }

    public boolean isAddedToCart() {
        return isAddedToCart;
    }

    public boolean isCanOrderByRx() {
        return canOrderByRx;
    }

    public boolean isFirstFill() {
        return firstFill;
    }

    /**
     * Returns text, not a boolean, and the value may be null, so a check for a set flag has to
     * compare the string itself.
     */
    public String isRxTrackingFilterApplied() {
        return isRxTrackingFilterApplied;
    }

    public void setAddedToCart(boolean addedToCart) {
        isAddedToCart = addedToCart;
    }

    public void setCanOrderByRx(boolean canOrderByRx) {
        this.canOrderByRx = canOrderByRx;
    }

    public void setConsumerResponseCode (String consumerResponseCode)
    {
        this.consumerResponseCode = consumerResponseCode;
    }

    public void setDispenseLocationCode (String dispenseLocationCode)
    {
        this.dispenseLocationCode = dispenseLocationCode;
    }

    public void setFirstFill(boolean firstFill) {
        this.firstFill = firstFill;
    }

    /**
     * Stores the value unchecked, so zero or a negative value is kept as given.
     */
    public void setLastSearchedTimeStamp(long lastSearchedTimeStamp) {
        this.lastSearchedTimeStamp = lastSearchedTimeStamp;
    }

    public void setLastSoldDate (String lastSoldDate)
    {
        this.lastSoldDate = lastSoldDate;
    }

    public void setMailable(Boolean mailable) {
        this.mailable = mailable;
    }

    public void setMemberFirstName (String memberFirstName)
    {
        this.memberFirstName = memberFirstName;
    }

    public void setMemberLastName (String memberLastName)
    {
        this.memberLastName = memberLastName;
    }

    public void setMemberMiddleName (String memberMiddleName)
    {
        this.memberMiddleName = memberMiddleName;
    }

    public void setMrn (String mrn)
    {
        this.mrn = mrn;
    }

    public void setMrnForTrialClaim (String mrnForTrialClaim)
    {
        this.mrnForTrialClaim = mrnForTrialClaim;
    }

    public void setQuantity (String quantity)
    {
        this.quantity = quantity;
    }

    public void setRefillStatus(String refillStatus) {
        this.refillStatus = refillStatus;
    }

    public void setRegisterUserFirstName(String registerUserFirstName) {
        this.registerUserFirstName = registerUserFirstName;
    }

    public void setRegisterUserLastName(String registerUserLastName) {
        this.registerUserLastName = registerUserLastName;
    }

    public void setRxDetailResponseCode (String rxDetailResponseCode)
    {
        this.rxDetailResponseCode = rxDetailResponseCode;
    }

    public void setRxName (String rxName)
    {
        this.rxName = rxName;
    }

    public void setRxNumber (String rxNumber)
    {
        this.rxNumber = rxNumber;
    }

    public void setRxTrackingFilterApplied (String rxTrackingFilterApplied) {
        isRxTrackingFilterApplied = rxTrackingFilterApplied;
    }

    public void setTrackingURL(String trackingURL) {
        this.trackingURL = trackingURL;
    }

    public void setnHinId(String nHinId) {
        this.nHinId = nHinId;
    }

}
