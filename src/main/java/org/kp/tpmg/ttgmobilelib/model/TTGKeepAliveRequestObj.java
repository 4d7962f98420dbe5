/*
 * Gathers what a keep-alive request needs: the name, domain and path of a cookie, the SSO session
 * value, and an OAM access token with its name. It can be filled at once through the six-argument
 * constructor or field by field through the setters after the no-argument one.
 */
package org.kp.tpmg.ttgmobilelib.model;

/**
 * Model class for making a keep alivee rquest to the CNL back end.
 * 
 *
 */
public class TTGKeepAliveRequestObj {
	
	private String cookieName;
	private String cookieDomain;
	private String ssoSession;
	private String oamAccessToken;
	private String cookiePath;
	private String oamAccessTokenName;
	
	/**
	 * Argument order differs from field order: cookiePath comes fourth, oamAccessTokenName fifth
	 * and oamAccessToken last, so swapping two String arguments still compiles but stores values
	 * in the wrong fields.
	 */
	public TTGKeepAliveRequestObj(String cookieName, String cookieDomain, String ssoSession, String cookiePath, String oamAccessTokenName, String oamAccessToken) {
		this.cookieName =cookieName;
		this.cookieDomain = cookieDomain;
		this.ssoSession = ssoSession;
		this.cookiePath = cookiePath;
		this.oamAccessToken = oamAccessToken;
		this.oamAccessTokenName = oamAccessTokenName;
	}
	
	
	/**
	 * Leaves all six fields null.
	 */
	public TTGKeepAliveRequestObj() {
	}


	public String getCookieDomain() {
		return cookieDomain;
	}
	
	public String getCookieName() {
		return cookieName;
	}
	
	public String getCookiePath() {
		return cookiePath;
	}

	public String getOamAccessToken() {
		return oamAccessToken;
	}

	public String getOamAccessTokenName() {
		return oamAccessTokenName;
	}

	public String getSsoSession() {
		return ssoSession;
	}

	public void setCookieDomain(String cookieDomain) {
		this.cookieDomain = cookieDomain;
	}

	public void setCookieName(String cookieName) {
		this.cookieName = cookieName;
	}
	
	public void setCookiePath(String cookiePath) {
		this.cookiePath = cookiePath;
	}
	
	public void setOamAccessToken(String oamAccessToken) {
		this.oamAccessToken = oamAccessToken;
	}
	
	public void setOamAccessTokenName(String oamAccessTokenName) {
		this.oamAccessTokenName = oamAccessTokenName;
	}
	
	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}

}
