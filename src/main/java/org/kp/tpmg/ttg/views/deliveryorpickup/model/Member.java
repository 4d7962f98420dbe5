/*
 * Holds one member's data from UserInfoResponse: a list of Address entries plus phones, name, mrn
 * and region, each mapped by Gson from the key in its @SerializedName. Nested objects stay null
 * when their keys are absent, so callers walking from addresses or phones must null-check each
 * step.
 */
package org.kp.tpmg.ttg.views.deliveryorpickup.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    /**
     * Starts null and stays null if the JSON lacks addresses, so iterate only after a null check;
     * an empty JSON array gives an empty list instead.
     */
    @SerializedName("addresses")
    @Expose
    private List<Address> addresses = null;
    @SerializedName("businessPhone")
    @Expose
    private BusinessPhone businessPhone;
    @SerializedName("homePhone")
    @Expose
    private HomePhone homePhone;
    @SerializedName("memberName")
    @Expose
    private MemberName memberName;
    @SerializedName("mrn")
    @Expose
    private String mrn;
    @SerializedName("region")
    @Expose
    private String region;

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    public BusinessPhone getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(BusinessPhone businessPhone) {
        this.businessPhone = businessPhone;
    }

    public HomePhone getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }

    public MemberName getMemberName() {
        return memberName;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public String getMrn() {
        return mrn;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
