/*
 * Carries a java.net.CookieStore and a session token string side by side; the setters store the
 * caller's own CookieStore instance, not a copy.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.net.CookieStore;

public class TTGCarePathKeepAliveResponse {

    private static final long serialVersionUID = 1L;

    public CookieStore cookieStore;
    	public String SessionToken;
    	
		public CookieStore getCookieStore() {
			return cookieStore;
		}
		public void setCookieStore(CookieStore cookieStore) {
			this.cookieStore = cookieStore;
		}
        public String getSessionToken() {
            return SessionToken;
        }
        public void setSessionToken(String sessionToken) {
                SessionToken = sessionToken;
        }
}
