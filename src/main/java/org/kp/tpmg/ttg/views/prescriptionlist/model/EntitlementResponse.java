package org.kp.tpmg.ttg.views.prescriptionlist.model;

import o8.a_2;
import o8.c_2;

/**
 * Wraps one Entitlements object, which stays null until set.
 */
public class EntitlementResponse {

    @a_2
    @c_2("Entitlements")
    private Entitlements entitlements;

    public EntitlementResponse(){}
    /**
     *
     * @return
     * The entitlements
     */
    public Entitlements getEntitlements() {
        return entitlements;
    }

    /**
     *
     * @param entitlements
     * The Entitlements
     */
    public void setEntitlements(Entitlements entitlements) {
        this.entitlements = entitlements;
    }

}
