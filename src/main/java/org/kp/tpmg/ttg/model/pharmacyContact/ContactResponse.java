/*
 * Wraps the phone-number listing. The serialized name keeps the capitalised JSON key
 * ListPhoneNumbersResponse, which Gson matches case-sensitively, so the lower-case field name
 * alone would not bind.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactResponse {

    @Expose
    @SerializedName("ListPhoneNumbersResponse")
    public ListPhoneNumbersResponse listPhoneNumbersResponse;

    public ListPhoneNumbersResponse getListPhoneNumbersResponse() {
        return listPhoneNumbersResponse;
    }

    public void setListPhoneNumbersResponse(ListPhoneNumbersResponse listPhoneNumbersResponse) {
        this.listPhoneNumbersResponse = listPhoneNumbersResponse;
    }
}
