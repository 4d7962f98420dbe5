/*
 * Holds the display details of a stored payment card for Gson, with all four fields marked
 * @Expose. Only the last four digits are kept, and the expiry is a raw string with no parsing or
 * format check.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class CreditCard {

    @Expose
    private CardHolderName cardHolderName;

    @Expose
    private String expirationDate;

    @Expose
    private String lastFourDigits;

    @Expose
    private String type;


    /**
     * Returns the nested holder-name object, or null when the JSON had none.
     */
    public CardHolderName getCardHolderName() {
        return cardHolderName;
    }


    public String getExpirationDate() {
        return expirationDate;
    }


    public String getLastFourDigits() {
        return lastFourDigits;
    }


    public String getType() {
        return type;
    }


    public void setCardHolderName(CardHolderName cardHolderName) {
        this.cardHolderName = cardHolderName;
    }


    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }


    public void setLastFourDigits(String lastFourDigits) {
        this.lastFourDigits = lastFourDigits;
    }


    public void setType(String type) {
        this.type = type;
    }


}
