package org.kp.tpmg.ttg.model.content;

import o8.Exposed;
import o8.JsonName;

/**
 * Wrapper whose only field is pharmacyConfigurations, and that field stays null until it is set.
 */
public class PharmacyConfigurationsRootResponse {

    @Exposed
    @JsonName("pharmacyConfigurations")
    private PharmacyConfigurations pharmacyConfigurations;

    public PharmacyConfigurations getPharmacyConfigurations() {
        return pharmacyConfigurations;
    }

    public void setPharmacyConfigurations(PharmacyConfigurations pharmacyConfigurations) {
        this.pharmacyConfigurations = pharmacyConfigurations;
    }
}
