package app.util3;

import java.util.HashMap;
import java.util.HashSet;

public final class SharedStore
{
    public final HashMap<String, Object> values = new HashMap<>();
    public final HashSet<String> reservedKeys = new HashSet<>();
    
    public static final class MissingValueException extends Exception { }
    
    /**
     * Reserved keys always read as null, even when required. A stored value of the wrong type
     * throws MissingValueException, like a missing required one.
     */
    public final <ArgType> ArgType getValue(String key, Class<ArgType> valueType, boolean required) throws MissingValueException
    {
        if (!this.reservedKeys.contains(key)) {
            if (this.values.containsKey(key)) {
                final Object value = this.values.get(key);
                if (!valueType.isInstance(value)) {
                    Class<?> type = value.getClass();
                    throw new MissingValueException();
                }
                return valueType.cast(value);
            }
            if (required) {
                throw new MissingValueException();
            }
        }
        return null;
    }
    
    /**
     * Never overwrites: an existing or reserved key throws instead.
     */
    public final void putValue(Object value, String key) throws MissingValueException
    {
        if (this.values.containsKey(key) || reservedKeys.contains(key)) {
            throw new MissingValueException();
        }
        values.put(key, value);
    }
}
