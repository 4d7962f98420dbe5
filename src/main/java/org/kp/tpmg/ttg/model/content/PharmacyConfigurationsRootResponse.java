/*
 * Top-level wrapper whose single key, pharmacyConfigurations, lets Gson parse a whole response
 * into PharmacyConfigurations. The getter returns null if that key is missing.
 */
package org.kp.tpmg.ttg.model.content;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyConfigurationsRootResponse {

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
