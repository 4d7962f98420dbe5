package org.kp.tpmg.ttg.model.content;

import java.util.List;
import java.util.Map;

import o8.Exposed;
import o8.JsonName;

public class PharmacyConfigurations {

    /**
     * Each entry is a string-to-string map. The list starts null, so check it before iterating.
     */
    @Exposed
    @JsonName("allowedStates")
    private List<Map<String, String>> allowedStates = null;
    @Exposed
    @JsonName("cartRegCountLimit")
    private Integer cartRegCountLimit;
    /**
     * This is null until it is set, so guard any chained getter calls through it.
     */
    @Exposed
    @JsonName("fieldCountValidations")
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
