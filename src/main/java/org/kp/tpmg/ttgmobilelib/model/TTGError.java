/*
 * Serializable error record with a flag, an int code, a message and a title. The getter for
 * errorCode is named getCode, and a new instance has errorStatus false, errorCode 0 and null
 * strings until the setters run.
 */
package org.kp.tpmg.ttgmobilelib.model;

import java.io.Serializable;

public class TTGError implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private boolean errorStatus;
	private int errorCode;
	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}



	private String message;
	  private String title;

	public TTGError(){
		
	}


	public int getCode() {
		return errorCode;
	}


	public boolean getErrorStatus() {
		return errorStatus;
	}


	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}


	public void setErrorStatus(boolean errorStatus) {
		this.errorStatus = errorStatus;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTitle(String title) {
		this.title = title;
	}


}
