/*
 * Describes a member as a record number, region, name, credit card and a list of addresses. Every
 * field is @Expose, so all of them survive a Gson instance limited to exposed fields.
 */
package org.kp.tpmg.ttg.model;

import java.util.List;

import com.google.gson.annotations.Expose;

public class Member {
    @Expose
    private List<Address> addresses;
    @Expose
    private CreditCard creditCard;
    @Expose
    private MemberName memberName;
    @Expose
    private String mrn;
    @Expose
    private String region;

    /**
     * Hands back the stored list reference, so edits through it change this member; it returns
     * null when no addresses were set or present in the JSON.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public MemberName getMemberName() {
        return memberName;
    }

    public String getMrn() {
        return mrn;
    }

    public String getRegion() {
        return region;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
