/*
 * Serializable holder for an int statusCode, a data string and a separate httpStatusCode stored as
 * a String; the two status fields are independent, and all start at 0 or null until set.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.io.Serializable;

public class TTGHttpResponseObject  implements Serializable{
	private static final long serialVersionUID = 1L;
	private int statusCode;
	private String data;
	private String httpStatusCode;
	
	
	public TTGHttpResponseObject(){}





	public String getData() {
		return data;
	}
	
	public String getHttpStatusCode() {
		return httpStatusCode;
	}


	public int getStatusCode() {
		return statusCode;
	}




	public void setData(String data) {
		this.data = data;
	}
	
	public void setHttpStatusCode(String httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}


	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	
}
