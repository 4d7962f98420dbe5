/*
 * Wraps a response whose top level holds a personResponse object; the field stays null when that
 * key is absent.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.SerializedName;

public class AddressResponseObj {

    @SerializedName("personResponse")
	private PersonResponse personResponse;

	public PersonResponse getPersonResponse() {
		return personResponse;
	}

	public void setPersonResponse(PersonResponse personResponse) {
		this.personResponse = personResponse;
	}
	
}
