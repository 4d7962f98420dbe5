/*
 * Carries a user's userId, relId, name, last name, type and mrn between Android components through
 * a Parcel. writeToParcel writes the six strings in a fixed order, and the Parcel constructor,
 * which CREATOR calls when the system rebuilds the object, reads them back in that same order.
 */
package org.kp.tpmg.ttg.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * RxRefill user data object model, parcelable so it can be passed between screens
 */
public class RxRefillUserData implements Parcelable {

    private String mrn;
    private String relId;
    private String userId;
    private String userLastName;
    private String userName;
    private String userType;

    public RxRefillUserData() {
    }

    /**
     * The parameter order is userId, relId, userName, userType, userLastName, mrn, the same as the
     * parcel order. All six are String, so a call with two arguments swapped still compiles.
     */
    public RxRefillUserData(String userId, String relId, String userName, String userType, String userLastName, String mrn) {
        this.userId = userId;
        this.relId = relId;
        this.userName = userName;
        this.userType = userType;
        this.userLastName = userLastName;
        this.mrn = mrn;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the MRN
     *
     * @return MRN
     */
    public String getMrn() {
        return mrn;
    }

    /**
     * Returns the RELID
     *
     * @return RELID
     */
    public String getRelId() {
        return relId;
    }

    /**
     * Returns the User ID
     *
     * @return User ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Returns the User's Last name
     *
     * @return User Last name
     */
    public String getUserLastName() {
        return userLastName;
    }

    /**
     * Returns the User's name
     *
     * @return User name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the User Type
     *
     * @return User Type
     */
    public String getUserType() {
        return userType;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLastName(String userLastName) {
        this.userLastName = userLastName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The order here must match the Parcel constructor read for read. A new field has to go at the
     * same position in both, or every later field reads a shifted value. writeString accepts null,
     * and flags are not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(userId);
        out.writeString(relId);
        out.writeString(userName);
        out.writeString(userType);
        out.writeString(userLastName);
        out.writeString(mrn);
    }

    public RxRefillUserData(Parcel in) {
        userId = in.readString();
        relId = in.readString();
        userName = in.readString();
        userType = in.readString();
        userLastName = in.readString();
        mrn = in.readString();
    }

    /**
     * Android finds this public static final field by the name CREATOR to rebuild instances;
     * newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<RxRefillUserData> CREATOR = new Parcelable.Creator<RxRefillUserData>() {
        public RxRefillUserData createFromParcel(Parcel in) {
            return new RxRefillUserData(in);
        }

        public RxRefillUserData[] newArray(int size) {
            return new RxRefillUserData[size];
        }
    };
}
