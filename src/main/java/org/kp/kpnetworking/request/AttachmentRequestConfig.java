package org.kp.kpnetworking.request;

public class AttachmentRequestConfig extends BaseRequestConfig {

	/**
	 * Subclasses pass POST_ATTATCHMENT or PUT_ATTATCHMENT and the upload URL; the base constructor's
	 * attachment check lets them through.
	 */
	protected AttachmentRequestConfig(final RequestType requestType, final String url) {
		super(requestType, url);
	}
}
