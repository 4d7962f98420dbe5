/*
 * Top-level order payload holding the card, delivery method, email, master order, region, regional
 * host, source application, sub-orders and talkingBottlel, plus two flags. Most fields start
 * non-null, so a new instance can be filled in through its getters. The card and master-order
 * chains lead to CreditCardDetail and MasterOrder, whose own defaults are also non-null.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderData {

    private PlaceOrderCreditCard creditCard = new PlaceOrderCreditCard();
    /**
     * Defaults to true, so an order counts as having a card unless setCreditCardAdded(false) is
     * called. isMaster defaults to false.
     */
    private boolean isCreditCardAdded = true;
    private String deliveryMethod = "";
    private String emailAddress = "";
    private boolean isMaster;
    private MasterOrder masterOrder = new MasterOrder();
    private String region = "";
    private String regionalHost = "";
    private String sourceApplication = "";
    /**
     * getSubOrders returns this list without copying, so callers add SubOrderList entries to it
     * directly.
     */
    private List<SubOrderList> subOrders = new ArrayList<SubOrderList>();
    /**
     * The only String here with no initializer, so getTalkingBottlel returns null rather than the
     * empty string until it is set.
     */
    private String talkingBottlel;

    public PlaceOrderCreditCard getCreditCard() {
        return creditCard;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public MasterOrder getMasterOrder() {
        return masterOrder;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionalHost() {
        return regionalHost;
    }

    public String getSourceApplication() {
        return sourceApplication;
    }

    public List<SubOrderList> getSubOrders() {
        return subOrders;
    }

    public String getTalkingBottlel() {
        return talkingBottlel;
    }

    /**
     * The field isCreditCardAdded pairs with isCreditCardAdded() and setCreditCardAdded. A
     * bean-style serializer therefore names the property creditCardAdded, while a field-based one
     * uses isCreditCardAdded. The same holds for isMaster.
     */
    public boolean isCreditCardAdded() {
        return isCreditCardAdded;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setCreditCard(PlaceOrderCreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setCreditCardAdded(boolean isCreditCardAdded) {
        this.isCreditCardAdded = isCreditCardAdded;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMaster(boolean isMaster) {
        this.isMaster = isMaster;
    }

    public void setMasterOrder(MasterOrder masterOrder) {
        this.masterOrder = masterOrder;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionalHost(String regionalHost) {
        this.regionalHost = regionalHost;
    }

    public void setSourceApplication(String sourceApplication) {
        this.sourceApplication = sourceApplication;
    }

    public void setSubOrders(List<SubOrderList> subOrders) {
        this.subOrders = subOrders;
    }

    public void setTalkingBottlel(String talkingBottlel) {
        this.talkingBottlel = talkingBottlel;
    }
}
