package com.lannotor.zaldeza.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Named text settings of a drug or user, keyed as the PILLPREFERENCE and USERPREFERENCE columns
 * and the server's preference names (scheduleChoice, dosageType, customDescription, ...).
 */
public class Preferences {
    private final Map<String, String> values = new HashMap<>();

    public String getPreference(String key) {
        return values.get(key);
    }

    public void setPreference(String key, String value) {
        values.put(key, value);
    }
}
