package org.kp.tpmg.ttg.model;

import n8.e_2;

import o8.c_2;

public class PrescriptionResponse {

    @c_2("Prescriptions")
    private Prescriptions prescriptions;

    public Prescriptions getPrescriptions() {
        return this.prescriptions;
    }

    public void setPrescriptions(Prescriptions prescriptions) {
        this.prescriptions = prescriptions;
    }

    /**
     * A fresh e_2 is created on every call and nothing is cached between calls.
     */
    public String toString() {
        return new e_2().s(this);
    }
}
