package org.kp.tpmg.ttg.model;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class PrescriptionResponse {

    @SerializedName("Prescriptions")
    private Prescriptions prescriptions;

    public Prescriptions getPrescriptions() {
        return this.prescriptions;
    }

    public void setPrescriptions(Prescriptions prescriptions) {
        this.prescriptions = prescriptions;
    }

    /**
     * A fresh Gson is created on every call and nothing is cached between calls.
     */
    public String toString() {
        return new Gson().toJson(this);
    }
}
