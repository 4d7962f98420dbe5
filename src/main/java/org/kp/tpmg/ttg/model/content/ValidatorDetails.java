/*
 * Has the same shape and JSON key as PharmacyConfigurationsRootResponse, so one payload can be
 * parsed into either class. The inner object is null when the key is absent.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidatorDetails {

    @Expose
    @SerializedName("pharmacyConfigurations")
    private PharmacyConfigurations pharmacyConfigurations;


    public PharmacyConfigurations getPharmacyConfigurations() {
        return pharmacyConfigurations;
    }

    public void setPharmacyConfigurations(PharmacyConfigurations pharmacyConfigurations) {
        this.pharmacyConfigurations = pharmacyConfigurations;
    }
}
