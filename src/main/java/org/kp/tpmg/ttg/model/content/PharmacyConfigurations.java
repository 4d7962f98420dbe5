/*
 * Groups the pharmacy settings parsed from JSON: a list of allowed states, a cart registration
 * limit and the nested FieldCountValidations. Gson binds each one through its serialized name.
 */
package org.kp.tpmg.ttg.model.content;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PharmacyConfigurations {

    /**
     * Each list element is a string-to-string map taken straight from the JSON objects. The list
     * stays null, not empty, when the key is absent.
     */
    @Expose
    @SerializedName("allowedStates")
    private List<Map<String, String>> allowedStates = null;
    /**
     * Boxed Integer, so it is null when missing and must be checked before unboxing.
     */
    @Expose
    @SerializedName("cartRegCountLimit")
    private Integer cartRegCountLimit;
    @Expose
    @SerializedName("fieldCountValidations")
    private FieldCountValidations fieldCountValidations;

    public List<Map<String, String>> getAllowedStates() {
        return allowedStates;
    }

    public Integer getCartRegCountLimit() {
        return cartRegCountLimit;
    }

    public FieldCountValidations getFieldCountValidations() {
        return fieldCountValidations;
    }

    public void setAllowedStates(List<Map<String, String>> allowedStates) {
        this.allowedStates = allowedStates;
    }

    public void setCartRegCountLimit(Integer cartRegCountLimit) {
        this.cartRegCountLimit = cartRegCountLimit;
    }

    public void setFieldCountValidations(FieldCountValidations fieldCountValidations) {
        this.fieldCountValidations = fieldCountValidations;
    }
}
