/*
 * Splits a phone number into the JSON parts area, exchange and subscriber. It also holds two
 * unannotated strings, contactNo and number, which nothing here derives from those parts.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumbers {

    /**
     * The three parts are kept as strings, so leading zeros survive, and no length or digit check
     * is made.
     */
    @Expose
    @SerializedName("area")
    public String area;
    @Expose
    @SerializedName("exchange")
    public String exchange;
    @Expose
    @SerializedName("subscriber")
    public String subscriber;

    public String contactNo;
    public String number;

    public String getArea() {
        return area;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getExchange() {
        return exchange;
    }

    public String getNumber() {
        return number;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }
}
