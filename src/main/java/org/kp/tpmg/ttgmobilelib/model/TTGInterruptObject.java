/*
 * Carries the state of an interrupt taken from a user-details response: the parsed user response,
 * a CookieStore, the interrupt type and two email values. Each field starts null until its setter
 * runs.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.net.CookieStore;

/**
 * Represents the interruptObj in the UserDetails response
 * 
 *
 */
public class TTGInterruptObject {

	private TTGUserResponse userResponse;
	/**
	 * Stored by reference with no copy, so later changes to the store show through this getter.
	 */
	private CookieStore clientAndLtpaCookieStore;
	private String interruptType;
	private String email;
	private String epicEmail;
	public TTGUserResponse getUserResponse() {
		return userResponse;
	}
	public void setUserResponse(TTGUserResponse userResponse) {
		this.userResponse = userResponse;
	}
	public CookieStore getClientAndLtpaCookieStore() {
		return clientAndLtpaCookieStore;
	}
	public void setClientAndLtpaCookieStore(CookieStore clientAndLtpaCookieStore) {
		this.clientAndLtpaCookieStore = clientAndLtpaCookieStore;
	}
	public String getInterruptType() {
		return interruptType;
	}
	public void setInterruptType(String interruptType) {
		this.interruptType = interruptType;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEpicEmail() {
		return epicEmail;
	}
	public void setEpicEmail(String epicEmail) {
		this.epicEmail = epicEmail;
	}

}
