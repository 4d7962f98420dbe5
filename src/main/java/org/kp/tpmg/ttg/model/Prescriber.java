/*
 * Names a prescriber by clinical and consumer name plus a list of Id objects, all exposed to Gson.
 * getIds returns the stored list reference, so edits through it change this prescriber.
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Prescriber {
    @Expose
    private String clinicalName;
    @Expose
    private String consumerName;
    @Expose
    private List<Id> ids;

    public String getClinicalName() {
        return clinicalName;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public List<Id> getIds() {
        return ids;
    }

    public void setClinicalName(String clinicalName) {
        this.clinicalName = clinicalName;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setIds(List<Id> ids) {
        this.ids = ids;
    }
}
