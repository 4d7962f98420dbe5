/*
 * Holds a shipment's carrier, tracking number and tracking URL as strings. All three are @Expose,
 * so a Gson that filters on @Expose still maps them, and the class is Serializable so instances
 * can go through Java serialization.
 */
package org.kp.tpmg.ttg.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;

public class RxShippingDetails implements Serializable {
    @Expose
    private String rxShipCarrier;
    @Expose
    private String rxTrackingNumber;
    /**
     * Stored as given; nothing checks that it is a well-formed URL.
     */
    @Expose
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
