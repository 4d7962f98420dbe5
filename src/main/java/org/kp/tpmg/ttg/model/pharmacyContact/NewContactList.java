/*
 * Pairs an email id with a list of NewContactNo entries. It carries no Gson annotations, and the
 * list starts null rather than empty.
 */
package org.kp.tpmg.ttg.model.pharmacyContact;

import java.util.List;

public class NewContactList {

    private String emailId;
    private List<NewContactNo> contactNo = null;

    public List<NewContactNo> getContactNo() {
        return contactNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setContactNo(List<NewContactNo> contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
