/*
 * Wraps the CookieStore returned by a portal API call; the field stays null until setCookieStore
 * runs.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.net.CookieStore;

/**
 * Java representation of {@code TTGPortalAPIResponse}
 * 
 * 
 */
public class TTGPortalAPIResponse {

	private CookieStore cookieStore;

	public CookieStore getCookieStore() {
		return cookieStore;
	}

	public void setCookieStore(CookieStore cookieStore) {
		this.cookieStore = cookieStore;
	}
}
