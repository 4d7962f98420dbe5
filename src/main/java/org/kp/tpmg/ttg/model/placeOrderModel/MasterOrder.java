/*
 * Collects the member-level part of an order: address, three phone objects, member name, MRN and a
 * list of RxNumber entries. Every field starts non-null, as a new empty object, an empty string or
 * an empty ArrayList.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

import java.util.ArrayList;
import java.util.List;

public class MasterOrder {

    /**
     * Getters return these live objects, so callers can fill them in place without calling a
     * setter.
     */
    private AddressData address = new AddressData();
    private BusinessPhoneNumber businessPhone = new BusinessPhoneNumber();
    private CellPhone cellPhone = new CellPhone();
    private HomePhone homePhone = new HomePhone();
    private MemberName memberName = new MemberName();
    private String mrn = "";
    /**
     * getRxNumbers returns this same list, not a copy, so adding to the returned list changes the
     * order directly.
     */
    private List<RxNumber> rxNumbers = new ArrayList<RxNumber>();

    public AddressData getAddress() {
        return address;
    }

    public BusinessPhoneNumber getBusinessPhone() {
        return businessPhone;
    }

    public CellPhone getCellPhone() {
        return cellPhone;
    }

    public HomePhone getHomePhone() {
        return homePhone;
    }

    public MemberName getMemberName() {
        return memberName;
    }

    public String getMrn() {
        return mrn;
    }

    public List<RxNumber> getRxNumbers() {
        return rxNumbers;
    }

    /**
     * Setters may store null, replacing the non-null defaults.
     */
    public void setAddress(AddressData address) {
        this.address = address;
    }

    public void setBusinessPhone(BusinessPhoneNumber businessPhone) {
        this.businessPhone = businessPhone;
    }

    public void setCellPhone(CellPhone cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setHomePhone(HomePhone homePhone) {
        this.homePhone = homePhone;
    }

    public void setMemberName(MemberName memberName) {
        this.memberName = memberName;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }

    public void setRxNumbers(List<RxNumber> rxNumbers) {
        this.rxNumbers = rxNumbers;
    }
}
