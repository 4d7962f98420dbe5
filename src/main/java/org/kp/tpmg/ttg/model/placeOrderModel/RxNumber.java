/*
 * Holds one prescription line of an order as plain fields with getters and setters.
 * PlaceOrderHeaderData copies most of these fields into each rxNumbers entry and groups entries
 * into sub-orders by mrn. The string fields sent in the request default to "", and mailable and
 * firstFill default to true. memberFirstName, memberLastName and userType stay null until set.
 */
package org.kp.tpmg.ttg.model.placeOrderModel;

public class RxNumber {


	private String nhinId = "";
	private String rxName = "";
	private String source = "";
	private String costSource = "";
	private String pharmacyId = "";
	private String dispenseLocationCode = "";
	/**
	 * These are boxed Booleans, so a setter can store null.
	 */
	private Boolean mailable = true;
	private Boolean firstFill = true;
	private String consumerResponseCode = "";
	private String rxNumber = "";
	private String responseCode = "";
	/**
	 * The grouping key for sub-orders, compared ignoring case. All entries left at the default ""
	 * form one group together, and a null value would throw during grouping.
	 */
	private String mrn = "";
	/**
	 * Together with memberLastName, used as the member name of the sub-order when this entry heads
	 * its MRN group.
	 */
	private String memberFirstName;
	private String memberLastName;
	private String userType;

	public String getConsumerResponseCode() {
		return consumerResponseCode;
	}

	public String getCostSource() {
		return costSource;
	}

	public String getDispenseLocationCode() {
		return dispenseLocationCode;
	}

	public Boolean getFirstFill() {
		return firstFill;
	}

	public Boolean getMailable() {
		return mailable;
	}

	public String getMemberFirstName() {
		return memberFirstName;
	}

	public String getMemberLastName() {
		return memberLastName;
	}

	public String getMrn() {
		return mrn;
	}

	public String getNhinId() {
		return nhinId;
	}

	public String getPharmacyId() {
		return pharmacyId;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public String getRxName() {
		return rxName;
	}

	public String getRxNumber() {
		return rxNumber;
	}

	public String getSource() {
		return source;
	}

	public String getUserType() {
		return userType;
	}

	public void setConsumerResponseCode(String consumerResponseCode) {
		this.consumerResponseCode = consumerResponseCode;
	}

	public void setCostSource(String costSource) {
		this.costSource = costSource;
	}

	public void setDispenseLocationCode(String dispenseLocationCode) {
		this.dispenseLocationCode = dispenseLocationCode;
	}

	public void setFirstFill(Boolean firstFill) {
		this.firstFill = firstFill;
	}

	public void setMailable(Boolean mailable) {
		this.mailable = mailable;
	}

	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}

	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}

	public void setMrn(String mrn) {
		this.mrn = mrn;
	}

	public void setNhinId(String nhinId) {
		this.nhinId = nhinId;
	}

	public void setPharmacyId(String pharmacyId) {
		this.pharmacyId = pharmacyId;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setRxName(String rxName) {
		this.rxName = rxName;
	}

	public void setRxNumber(String rxNumber) {
		this.rxNumber = rxNumber;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
