package org.kp.tpmg.ttg.model;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>
 * This pojo class has the information about the patient diagnosis information.
 * </p>
 */

public class Diagnosis implements JsonDeserializer<Diagnosis> {

	@Expose
	private String description;

	/**
	 * deserialize sets either code or codesList, never both. The other stays null.
	 */
	private List<Code> codesList = null;
	// If condition can be only one, use code. Otherwise use codes.
	private Code code = null;

	public List<Code> getCodesList() {
		return codesList;
	}

	public void setCodesList(List<Code> codesList) {
		this.codesList = codesList;
	}

	public Code getCode() {
		return code;
	}

	public void setCode(Code code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * A JSON object under "codes" fills code. Any other element, including an array or JSON null,
	 * goes to the list branch.
	 */
	@Override
	public Diagnosis deserialize(JsonElement json, Type typeOfT,
			JsonDeserializationContext context) {

		
			JsonObject jObj = json.getAsJsonObject();
			JsonElement jsonCategoryObj = null;
			// A fresh default Gson parses Code, so adapters registered on the calling context are
			// not applied to nested codes.
			Gson gson = new GsonBuilder().create();
			Diagnosis diagnosis = new Diagnosis();
			jsonCategoryObj = jObj.get("codes");
			// "codes" holds either a single object or a list of codes
			if (jsonCategoryObj != null && jsonCategoryObj.isJsonObject()) {
				diagnosis.setCode(gson.fromJson(jsonCategoryObj, Code.class));
			} else {
				diagnosis
						.setCodesList((List<Code>) gson
								.fromJson(jsonCategoryObj,
										new TypeToken<List<Code>>() {
										}.getType()));

			}

		
		return diagnosis;
	}

}
