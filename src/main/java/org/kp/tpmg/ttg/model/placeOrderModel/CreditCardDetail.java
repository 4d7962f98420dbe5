/*
 * Holds the card used for an order: holder name, expiry, default flag, last four digits, sequence,
 * type, usage and a payment token. Every String starts as the empty string, and the holder name
 * starts as a new CreditCardHolderName, the nested type imported from PlaceOrderResponseModel. A
 * fresh instance therefore has no null fields.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;

public class CreditCardDetail {

    private CreditCardHolderName cardHolderName = new CreditCardHolderName();
    private String expirationDate = "";
    /**
     * Primitive boolean, false by default. Its accessors, getIsDefaultCard and setIsDefaultCard,
     * keep the is prefix in their names.
     */
    private boolean isDefaultCard;
    private String lastFourDigits = "";
    private String sequence = "";
    private String type = "";
    private String usage = "";
    private String paymentToken = "";

    public CreditCardHolderName getCardHolderName() {
        return cardHolderName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public boolean getIsDefaultCard() {
        return isDefaultCard;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getPaymentToken() {
        return paymentToken;
    }

    public String getSequence() {
        return sequence;
    }

    public String getType() {
        return type;
    }

    public String getUsage() {
        return usage;
    }

    /**
     * Setters accept null, which replaces the non-null defaults, so getters can return null after
     * a setter is called with null.
     */
    public void setCardHolderName(CreditCardHolderName cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setIsDefaultCard(boolean isDefaultCard) {
        this.isDefaultCard = isDefaultCard;
    }

    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }

    public void setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
