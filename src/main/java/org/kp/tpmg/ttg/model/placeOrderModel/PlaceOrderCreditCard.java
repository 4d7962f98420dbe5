/*
 * Wraps one CreditCardDetail, created empty at construction, so getCreditCard returns non-null
 * until a setter stores null.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

public class PlaceOrderCreditCard {

    private CreditCardDetail creditCard = new CreditCardDetail();

    public CreditCardDetail getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardDetail creditCard) {
        this.creditCard = creditCard;
    }
}
