/*
 * Serializable status holder with an int code plus message and title strings. The no-argument
 * constructor leaves statusCode at 20 and both strings null, while the three-argument constructor
 * replaces all three values at once.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.io.Serializable;

public class TTGBaseResponse  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Any instance built without an explicit code reports 20 here.
	 */
	private int statusCode = 20;
	private String statusMsg;
	private String statusTitle;
	
	public TTGBaseResponse(){
		
	}

	public TTGBaseResponse(int statusCode, String statusMsg, String statusTitle){
		this.statusCode =statusCode;
		this.statusMsg = statusMsg;
		this.statusTitle = statusTitle;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getStatusMsg() {
		return statusMsg;
	}

	public String getStatusTitle() {
		return statusTitle;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	public void setStatusTitle(String statusTitle) {
		this.statusTitle = statusTitle;
	}

}
