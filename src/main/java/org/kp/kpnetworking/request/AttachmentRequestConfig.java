package org.kp.kpnetworking.request;

public final class AttachmentRequestConfig extends BaseRequestConfig {

	/**
	 * Null type and URL always pass the base constructor's attachment check.
	 */
	protected AttachmentRequestConfig() {
		super(null, null);
	}
}
