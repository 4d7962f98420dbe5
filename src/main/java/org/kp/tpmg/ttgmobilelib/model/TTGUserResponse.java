package org.kp.tpmg.ttgmobilelib.model;

/**
 * The signed-in user as the sign-on layer reports it: identity, region and the SSO session.
 */
public class TTGUserResponse extends TTGBaseResponse {
	private static final long serialVersionUID = 1L;
	private String guid;
	private String region;
	private String serviceArea;
	private String ssoSession;
	private String age;
	private String email;

	public TTGUserResponse() {
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getServiceArea() {
		return serviceArea;
	}

	public void setServiceArea(String serviceArea) {
		this.serviceArea = serviceArea;
	}

	public String getSsoSession() {
		return ssoSession;
	}

	public void setSsoSession(String ssoSession) {
		this.ssoSession = ssoSession;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
