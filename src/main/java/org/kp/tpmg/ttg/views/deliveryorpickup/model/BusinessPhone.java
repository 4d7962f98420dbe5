/*
 * Holds a business phone as two Integers read from areaCode and number; each is null when its key
 * is missing, a value such as 5551234 fits, and one above 2147483647 makes Gson throw.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessPhone {

    @SerializedName("areaCode")
    @Expose
    private Integer areaCode;
    @SerializedName("number")
    @Expose
    private Integer number;

    public Integer getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

}
