/*
 * Carries a member's first, middle and last name, mapped by Gson from the firstName, middleName
 * and lastName keys. The m-prefixed fields match those keys only through @SerializedName.
 */
package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import com.google.gson.annotations.SerializedName;

public class MemberName {
    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    /**
     * Object rather than String, so Gson stores whatever JSON value arrives: a string comes back
     * as a String and a JSON null stays null.
     */
    @SerializedName("middleName")
    private Object mMiddleName;

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Object getMiddleName() {
        return mMiddleName;
    }

    public void setFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setMiddleName(Object mMiddleName) {
        this.mMiddleName = mMiddleName;
    }
}
