/*
 * Holds the phone numbers from a contact lookup plus an untyped executionContext. Both fields are
 * public, so callers can bypass the accessors.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListPhoneNumbersResponse {

    /**
     * Declared as Object, so Gson fills it with generic maps, lists, strings, numbers or booleans
     * rather than a typed class.
     */
    @Expose
    @SerializedName("executionContext")
    public Object executionContext;
    /**
     * Null, not empty, when the JSON has no phoneNumbers key, so check for null before iterating.
     */
    @Expose
    @SerializedName("phoneNumbers")
    public List<PhoneNumber> phoneNumbers = null;

    public Object getExecutionContext() {
        return executionContext;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setExecutionContext(Object executionContext) {
        this.executionContext = executionContext;
    }

    public void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

}
