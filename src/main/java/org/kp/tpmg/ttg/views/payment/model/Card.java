/*
 * Models one saved payment card read by Gson from the keys in its @SerializedName annotations,
 * together with three unannotated fields, isDefaultCard, isSelectedCard and formatedCardExpDate,
 * that code sets for display and selection. It is Serializable and every field is a String or
 * boolean, so a Card can be passed whole through Java serialization, for example in a Bundle.
 */
package org.kp.tpmg.ttg.views.payment.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Card implements Serializable {

    @SerializedName("accountType")
    @Expose
    private String accountType;

    private boolean isDefaultCard;

    public boolean isSelectedCard() {
        return isSelectedCard;
    }

    public void setSelectedCard(boolean selectedCard) {
        isSelectedCard = selectedCard;
    }

    /**
     * Same rule as isDefaultCard: false until setSelectedCard is called, unless a default Gson
     * finds an isSelectedCard key.
     */
    private boolean isSelectedCard;

    @SerializedName("cardType")
    @Expose
    private String cardType;
    @SerializedName("ccName")
    @Expose
    private String ccName;
    /**
     * Kept as a String, so leading zeros and digits beyond the long range survive exactly as
     * received.
     */
    @SerializedName("ccNumber")
    @Expose
    private String ccNumber;
    /**
     * Raw text as received; this class neither parses nor checks it.
     */
    @SerializedName("expDate")
    @Expose
    private String expDate;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    /**
     * Nothing in this class derives it from expDate; it holds only what setFormatedCardExpDate
     * last stored and is null before that.
     */
    private String formatedCardExpDate;
    @SerializedName("healthCapability")
    @Expose
    private String healthCapability;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("middleInitial")
    @Expose
    private String middleInitial;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("paymentToken")
    @Expose
    private String paymentToken;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCcName() {
        return ccName;
    }

    public void setCcName(String ccName) {
        this.ccName = ccName;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getHealthCapability() {
        return healthCapability;
    }

    public void setHealthCapability(String healthCapability) {
        this.healthCapability = healthCapability;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public String getFormatedCardExpDate() {
        return formatedCardExpDate;
    }

    public void setFormatedCardExpDate(String formatedCardExpDate) {
        this.formatedCardExpDate = formatedCardExpDate;
    }

    public boolean isDefaultCard() {
        return isDefaultCard;
    }

    public void setDefaultCard(boolean defaultCard) {
        isDefaultCard = defaultCard;
    }
}
