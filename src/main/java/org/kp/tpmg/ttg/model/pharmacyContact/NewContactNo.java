/*
 * Holds one contact number with its label. The field contactNO keeps its capital O in the accessor
 * names getContactNO and setContactNO.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

public class NewContactNo {

    private String contactNO;
    private String label;

    public String getContactNO() {
        return contactNO;
    }

    public String getLabel() {
        return label;
    }

    public void setContactNO(String contactNO) {
        this.contactNO = contactNO;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
