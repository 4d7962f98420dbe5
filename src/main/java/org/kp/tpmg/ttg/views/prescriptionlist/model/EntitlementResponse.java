/*
 * Wraps a single Entitlements object read by Gson from the JSON key "Entitlements";
 * getEntitlements returns null when that key is absent from the parsed response.
 */
package org.kp.tpmg.ttg.views.prescriptionlist.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntitlementResponse {

    @Expose
    @SerializedName("Entitlements")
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
