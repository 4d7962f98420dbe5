/*
 * Top level of the member-addresses response: Gson maps the PharmacyDetails key here, and the data
 * continues down through members, UserInfoResponse and member to the addresses list.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyDetailsMemberAddressesResponse {

    @SerializedName("PharmacyDetails")
    @Expose
    private PharmacyDetails pharmacyDetails;

    public PharmacyDetails getPharmacyDetails() {
        return pharmacyDetails;
    }

    public void setPharmacyDetails(PharmacyDetails pharmacyDetails) {
        this.pharmacyDetails = pharmacyDetails;
    }

}
