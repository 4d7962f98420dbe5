/*
 * Carries the data parameters of a sign-on request: credentials, app version, app identity and
 * name, an API key, a user-agent category, an authorization value and a list of member region
 * codes. The eight-argument constructor fills everything but authorization, which only
 * setAuthorization sets; the no-argument constructor instead starts with an empty region list that
 * addMemberRegion grows one code at a time.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for passing {@code data}parameters in request to cnlsignon backend
 * 
 *
 */
public class TTGSignonRequestDataObj {

	private String username;
	private String password;
	private String appVersion;
	/**
	 * Held by reference: the constructor, setMemberRegion and getMemberRegion pass the same list
	 * object, so edits made by a caller change this request's regions.
	 */
	private List<String> memberRegion;

	private String apiKey;
	private String appId;
	private String appName;
	private String userAgentCategory;
	private String authorization;

	public TTGSignonRequestDataObj(String username, String password,
			String appVersion, List<String> memberRegion, String apiKey,
			String appId, String appName, String userAgentCategory) {
		super();
		this.username = username;
		this.password = password;
		this.appVersion = appVersion;
		this.memberRegion = memberRegion;
		this.apiKey = apiKey;
		this.appId = appId;
		this.appName = appName;
		this.userAgentCategory = userAgentCategory;
	}

	public TTGSignonRequestDataObj() {
		memberRegion = new ArrayList<String>();
	}

	/**
	 * Appends without checking for duplicates or null; throws NullPointerException if the list is
	 * null, as after passing null to the full constructor or setMemberRegion.
	 */
	public void addMemberRegion(String regionCode) {

		memberRegion.add(regionCode);

	}

	public String getApiKey() {
		return apiKey;
	}

	public String getAppId() {
		return appId;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAuthorization() {
		return authorization;
	}

	public List<String> getMemberRegion() {
		return memberRegion;
	}

	public String getPassword() {
		return password;
	}

	public String getUserAgentCategory() {
		return userAgentCategory;
	}

	public String getUsername() {
		return username;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setAuthorization(String authorization) {
		this.authorization = authorization;
	}

	public void setMemberRegion(List<String> memberRegion) {
		this.memberRegion = memberRegion;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserAgentCategory(String userAgentCategory) {
		this.userAgentCategory = userAgentCategory;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
