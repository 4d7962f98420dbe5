/*
 * Returns the outcome of a keep-alive call as a numeric status code and the resulting CookieStore.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.io.Serializable;
import java.net.CookieStore;

/**
 * Java representation of {@code TTGKeepAliveResponse}
 * 
 *
 */
public class TTGKeepAliveResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private int statusCode;
	/**
	 * Public, so it can also be read or replaced directly without the accessors.
	 */
	public CookieStore cookieStore;
		
	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
	
	

}
