package org.kp.tpmg.ttg.model;

import java.io.Serializable;

import o8.a_2;

/**
 * No serialVersionUID is declared, so one is computed from the class shape. Adding or renaming
 * members changes it, and older serialized copies then fail to load.
 */
public class RxShippingDetails implements Serializable {
    @a_2
    private String rxShipCarrier;
    @a_2
    private String rxTrackingNumber;
    @a_2
    private String rxTrackingURL;

    public String getRxShipCarrier() {
        return this.rxShipCarrier;
    }

    public String getRxTrackingNumber() {
        return this.rxTrackingNumber;
    }

    public String getRxTrackingURL() {
        return this.rxTrackingURL;
    }

    public void setRxShipCarrier(String rxShipCarrier) {
        this.rxShipCarrier = rxShipCarrier;
    }

    public void setRxTrackingNumber(String rxTrackingNumber) {
        this.rxTrackingNumber = rxTrackingNumber;
    }

    public void setRxTrackingURL(String rxTrackingURL) {
        this.rxTrackingURL = rxTrackingURL;
    }
}
