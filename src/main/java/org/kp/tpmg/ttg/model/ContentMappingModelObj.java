/*
 * Holds twenty-five independent text values, each with a getter that returns it and a setter that
 * replaces it. Nothing is computed, validated or defaulted, so every value is null until set. No
 * field carries @Expose or @SerializedName, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip all of them. A default Gson instead matches JSON
 * keys to the exact field names, including spellings such as unableToRetriveText.
 */
package org.kp.tpmg.ttg.model;

public class ContentMappingModelObj {


	/**
	 * Every field starts null and changes only through its own setter; none depends on another, so
	 * they can be filled in any order.
	 */
	private String contactInfoValidationText;
	private String contactInfoPretextNote;
	private String cartPretext;
	private String accessibilityOrderConfirmation;
	private String fieldRequired;
	private String accessibilityAccommodationsTitle;
	private String accessibilityAccommodationsNote;
	private String talkingBottleDetail;
	/**
	 * A name-matching mapper looks for exactly this key, so changing the spelling here would stop
	 * the value from being filled.
	 */
	private String unableToRetriveText;
	private String deliveryAddressMissing;
	private String deliveryAddressRegionLimitText;
	private String deliveryAddressDefaultPickup;
	private String deliveryAddressStatePickUpMissing;
	private String paymentMissingMsg;
	private String contactMissingMsg;
	private String temporaryMsg;
	private String estimateDisclaimer;
	/**
	 * The proxy-related values below are separate fields with no shared state; setting one leaves
	 * the others as they were.
	 */
	private String proxyPrescriptionNotEntitledRefillTitle;
	private String proxyPrescriptionNotEntitledRefillSubTitle;
	private String proxyPrescriptionNotEntitledRefillMedicationSubtitle;
	private String proxyPrescriptionNotEntitledMedicationContentMessage;
	private String proxyPrescriptionNotEntitledMedicationSubtitle;
	private String proxyPrescriptionNotEntitledTextTitle;
	private String findByRxFieldInstText;
	/**
	 * Declaration order has no effect on how values are filled or read.
	 */
	private String estimateTotalNotAvailableDisclaimer;


	/**
	 * Getters and setters below run in alphabetical order rather than field order; each returns or
	 * assigns its field with no copy or check.
	 */
	public String getAccessibilityAccommodationsNote() {
		return accessibilityAccommodationsNote;
	}

	public String getAccessibilityAccommodationsTitle() {
		return accessibilityAccommodationsTitle;
	}

	public String getAccessibilityOrderConfirmation() {
		return accessibilityOrderConfirmation;
	}

	public String getCartPretext() {
		return cartPretext;
	}

	public String getContactInfoPretextNote() {
		return contactInfoPretextNote;
	}

	public String getContactInfoValidationText() {
		return contactInfoValidationText;
	}

	public String getContactMissingMsg() {
		return contactMissingMsg;
	}

	public String getDeliveryAddressDefaultPickup() {
		return deliveryAddressDefaultPickup;
	}

	public String getDeliveryAddressMissing() {
		return deliveryAddressMissing;
	}

	public String getDeliveryAddressRegionLimitText() {
		return deliveryAddressRegionLimitText;
	}

	public String getDeliveryAddressStatePickUpMissing() {
		return deliveryAddressStatePickUpMissing;
	}

	public String getEstimateDisclaimer() {
		return estimateDisclaimer;
	}

	public String getEstimateTotalNotAvailableDisclaimer() {
		return estimateTotalNotAvailableDisclaimer;
	}

	public String getFieldRequired() {
		return fieldRequired;
	}

	public String getFindByRxFieldInstText() {
		return findByRxFieldInstText;
	}

	public String getPaymentMissingMsg() {
		return paymentMissingMsg;
	}

	public String getProxyPrescriptionNotEntitledMedicationContentMessage() {
		return proxyPrescriptionNotEntitledMedicationContentMessage;
	}

	public String getProxyPrescriptionNotEntitledMedicationSubtitle() {
		return proxyPrescriptionNotEntitledMedicationSubtitle;
	}

	public String getProxyPrescriptionNotEntitledRefillMedicationSubtitle() {
		return proxyPrescriptionNotEntitledRefillMedicationSubtitle;
	}

	public String getProxyPrescriptionNotEntitledRefillSubTitle() {
		return proxyPrescriptionNotEntitledRefillSubTitle;
	}

	public String getProxyPrescriptionNotEntitledRefillTitle() {
		return proxyPrescriptionNotEntitledRefillTitle;
	}

	public String getProxyPrescriptionNotEntitledTextTitle() {
		return proxyPrescriptionNotEntitledTextTitle;
	}

	public String getTalkingBottleDetail() {
		return talkingBottleDetail;
	}

	public String getTemporaryMsg() {
		return temporaryMsg;
	}

	/**
	 * Returns null if the value was never assigned, so callers that display it need a fallback.
	 */
	public String getUnableToRetriveText() {
		return unableToRetriveText;
	}

 	/**
 	 * Setters store null and empty strings unchanged, with no trimming.
 	 */
 	public void setAccessibilityAccommodationsNote(String accessibilityAccommodationsNote) {
		this.accessibilityAccommodationsNote = accessibilityAccommodationsNote;
	}

	public void setAccessibilityAccommodationsTitle(String accessibilityAccommodationsTitle) {
		this.accessibilityAccommodationsTitle = accessibilityAccommodationsTitle;
	}

	public void setAccessibilityOrderConfirmation(String accessibilityOrderConfirmation) {
		this.accessibilityOrderConfirmation = accessibilityOrderConfirmation;
	}

	public void setCartPretext(String cartPretext) {
		this.cartPretext = cartPretext;
	}

	public void setContactInfoPretextNote(String contactInfoPretextNote) {
		this.contactInfoPretextNote = contactInfoPretextNote;
	}

	public void setContactInfoValidationText(String contactInfoValidationText) {
		this.contactInfoValidationText = contactInfoValidationText;
	}

	public void setContactMissingMsg(String contactMissingMsg) {
		this.contactMissingMsg = contactMissingMsg;
	}

	public void setDeliveryAddressDefaultPickup(String deliveryAddressDefaultPickup) {
		this.deliveryAddressDefaultPickup = deliveryAddressDefaultPickup;
	}

	public void setDeliveryAddressMissing(String deliveryAddressMissing) {
		this.deliveryAddressMissing = deliveryAddressMissing;
	}

	public void setDeliveryAddressRegionLimitText(String deliveryAddressRegionLimitText) {
		this.deliveryAddressRegionLimitText = deliveryAddressRegionLimitText;
	}

	public void setDeliveryAddressStatePickUpMissing(String deliveryAddressStatePickUpMissing) {
		this.deliveryAddressStatePickUpMissing = deliveryAddressStatePickUpMissing;
	}

	public void setEstimateDisclaimer(String estimateDisclaimer) {
		this.estimateDisclaimer = estimateDisclaimer;
	}

	public void setEstimateTotalNotAvailableDisclaimer(String estimateTotalNotAvailableDisclaimer) {
		this.estimateTotalNotAvailableDisclaimer = estimateTotalNotAvailableDisclaimer;
	}

	public void setFieldRequired(String fieldRequired) {
		this.fieldRequired = fieldRequired;
	}

	public void setFindByRxFieldInstText(String findByRxFieldInstText) {
		this.findByRxFieldInstText = findByRxFieldInstText;
	}

	public void setPaymentMissingMsg(String paymentMissingMsg) {
		this.paymentMissingMsg = paymentMissingMsg;
	}

	public void setProxyPrescriptionNotEntitledMedicationContentMessage(String proxyPrescriptionNotEntitledMedicationContentMessage) {
		this.proxyPrescriptionNotEntitledMedicationContentMessage = proxyPrescriptionNotEntitledMedicationContentMessage;
	}

	public void setProxyPrescriptionNotEntitledMedicationSubtitle(String proxyPrescriptionNotEntitledMedicationSubtitle) {
		this.proxyPrescriptionNotEntitledMedicationSubtitle = proxyPrescriptionNotEntitledMedicationSubtitle;
	}

	public void setProxyPrescriptionNotEntitledRefillMedicationSubtitle(String proxyPrescriptionNotEntitledRefillMedicationSubtitle) {
		this.proxyPrescriptionNotEntitledRefillMedicationSubtitle = proxyPrescriptionNotEntitledRefillMedicationSubtitle;
	}

	public void setProxyPrescriptionNotEntitledRefillSubTitle(String proxyPrescriptionNotEntitledRefillSubTitle) {
		this.proxyPrescriptionNotEntitledRefillSubTitle = proxyPrescriptionNotEntitledRefillSubTitle;
	}

	public void setProxyPrescriptionNotEntitledRefillTitle(String proxyPrescriptionNotEntitledRefillTitle) {
		this.proxyPrescriptionNotEntitledRefillTitle = proxyPrescriptionNotEntitledRefillTitle;
	}

	public void setProxyPrescriptionNotEntitledTextTitle(String proxyPrescriptionNotEntitledTextTitle) {
		this.proxyPrescriptionNotEntitledTextTitle = proxyPrescriptionNotEntitledTextTitle;
	}

	public void setTalkingBottleDetail(String talkingBottleDetail) {
		this.talkingBottleDetail = talkingBottleDetail;
	}

	public void setTemporaryMsg(String temporaryMsg) {
		this.temporaryMsg = temporaryMsg;
	}

	/**
	 * Replaces the previous value outright; there is no merging or change notification.
	 */
	public void setUnableToRetriveText(String unableToRetriveText) {
		this.unableToRetriveText = unableToRetriveText;
	}


}
