/*
 * Groups the info, errors and warnings sections of a response under their JSON keys for Gson. Each
 * section is a separate nested object that stays null when its key is absent. The setters replace
 * a whole section rather than merging into it.
 */
package org.kp.tpmg.ttg.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.kp.tpmg.ttg.views.deliveryorpickup.model.Errors;

/**
 * <p>
 * This pojo class has the information about the errors, info and warnings.
 * </p>
 */

public class ExecutionContext {

	@SerializedName("info")
	@Expose
	private Info info;

	@SerializedName("errors")
	@Expose
	private Errors errors;

	@SerializedName("warnings")
	@Expose
	private Warnings warnings;

	public Errors getErrors() {
		return errors;
	}

	public Info getInfo() {
		return info;
	}

	public Warnings getWarnings() {
		return warnings;
	}

	public void setErrors(Errors errors) {
		this.errors = errors;
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	public void setWarnings(Warnings warnings) {
		this.warnings = warnings;

	}

}
