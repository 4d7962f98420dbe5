/*
 * Holds two string lists, cnValues and orgValues, as public fields with plain accessors; the
 * setters store the passed list itself, so later changes to it show here.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.util.ArrayList;

public class CertificateValidaterObj {


    public ArrayList<String> cnValues;
    public ArrayList<String> orgValues;

    public ArrayList<String> getCnValues() {
        return cnValues;
    }

    public ArrayList<String> getOrgValues() {
        return orgValues;
    }

    public void setCnValues(ArrayList<String> cnValues) {
        this.cnValues = cnValues;
    }

    public void setOrgValues(ArrayList<String> orgValues) {
        this.orgValues = orgValues;
    }



}
