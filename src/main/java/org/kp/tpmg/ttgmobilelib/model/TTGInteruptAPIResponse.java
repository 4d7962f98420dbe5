/*
 * Bundles the result of an interrupt API call: the raw body text, session and SSO values, a guid,
 * the interrupt type, the cookies in effect and a numeric status code. It has no logic; each
 * getter returns what its setter last stored.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.net.CookieStore;

/**
 * Java representation of {@code TTGInteruptAPIResponse}
 * 
 * 
 */
public class TTGInteruptAPIResponse {

	private String data;
	private String sessionToken;
	private CookieStore cookieStore;
	/**
	 * An int, so it reads 0 until setStatusCode is called, which cannot be told apart from a
	 * stored 0.
	 */
	private int statusCode;
	private String ssosession;
	private String guid;
	private String interruptType;

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getInterruptType() {
		return interruptType;
	}

	public void setInterruptType(String interruptType) {
		this.interruptType = interruptType;
	}

	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	public String getSsosession() {
		return ssosession;
	}

	public void setSsosession(String ssosession) {
		this.ssosession = ssosession;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

}
