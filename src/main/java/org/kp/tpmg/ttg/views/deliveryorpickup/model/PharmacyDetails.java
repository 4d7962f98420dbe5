/*
 * Holds the body under the PharmacyDetails key: an ExecutionContext, the Members wrapper that
 * leads to the member and its addresses, and an untyped out value. It also implements Android
 * Parcelable through CREATOR, describeContents, writeToParcel and the Parcel constructor.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetails implements Parcelable {

    @SerializedName("executionContext")
    @Expose
    private ExecutionContext executionContext;
    @SerializedName("members")
    @Expose
    private Members members;
    /**
     * Typed Object, so Gson fills it with a map, list, String, Double or Boolean matching the JSON
     * shape; every JSON number arrives as a Double.
     */
    @SerializedName("out")
    @Expose
    private Object out;


    public ExecutionContext getExecutionContext() {
        return executionContext;
    }

    public void setExecutionContext(ExecutionContext executionContext) {
        this.executionContext = executionContext;
    }

    public Members getMembers() {
        return members;
    }

    public void setMembers(Members members) {
        this.members = members;
    }

    public Object getOut() {
        return out;
    }

    public void setOut(Object out) {
        this.out = out;
    }


    protected PharmacyDetails(Parcel in) {
    }

    public static final Creator<PharmacyDetails> CREATOR = new Creator<PharmacyDetails>() {
        @Override
        public PharmacyDetails createFromParcel(Parcel in) {
            return new PharmacyDetails(in);
        }

        @Override
        public PharmacyDetails[] newArray(int size) {
            return new PharmacyDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 states that the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
