/*
 * Maps a fault with a code, a message string and one nested Detail under the keys faultcode,
 * faultstring and detail; any absent key leaves its field null.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;

/**
 * Pojo class for Fault mapping.
 *
 */
public class Fault {

	@Expose
	private Detail detail;
	@Expose
	private String faultcode;
	@Expose
	private String faultstring;

	public Detail getDetail() {
		return detail;
	}

	public String getFaultcode() {
		return faultcode;
	}

	public String getFaultstring() {
		return faultstring;
	}

	public void setDetail(Detail detail) {
		this.detail = detail;
	}

	public void setFaultcode(String faultcode) {
		this.faultcode = faultcode;
	}

	public void setFaultstring(String faultstring) {
		this.faultstring = faultstring;
	}

}
