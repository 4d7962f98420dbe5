package org.kp.tpmg.ttg.model.pharmacyContact;

import o8.Exposed;
import o8.JsonName;

public class ContactResponse {

    @Exposed
    @JsonName("ListPhoneNumbersResponse")
    public ListPhoneNumbersResponse listPhoneNumbersResponse;

    public ListPhoneNumbersResponse getListPhoneNumbersResponse() {
        return listPhoneNumbersResponse;
    }

    public void setListPhoneNumbersResponse(ListPhoneNumbersResponse listPhoneNumbersResponse) {
        this.listPhoneNumbersResponse = listPhoneNumbersResponse;
    }
}
