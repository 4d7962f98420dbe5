package org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel;

import o8.c_2;

/**
 * Middle name is typed Object, unlike first and last name, so it may hold a non-String value or
 * null.
 */
public class MemberName {
    @c_2("firstName")
    private String mFirstName;

    @c_2("lastName")
    private String mLastName;

    @c_2("middleName")
    private Object mMiddleName;

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    /**
     * Check the runtime type before treating this as text.
     */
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
