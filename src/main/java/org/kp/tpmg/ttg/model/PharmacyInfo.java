/*
 * Wraps a single exposed Detail object, which is null when the JSON has no "detail" key.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

public class PharmacyInfo {
    @Expose
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }
}
