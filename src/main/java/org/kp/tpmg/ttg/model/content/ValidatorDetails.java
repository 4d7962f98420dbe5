package org.kp.tpmg.ttg.model.content;

import o8.Exposed;
import o8.JsonName;

/**
 * This uses the same "pharmacyConfigurations" key as PharmacyConfigurationsRootResponse, so one
 * payload shape fits both classes.
 */
public class ValidatorDetails {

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
