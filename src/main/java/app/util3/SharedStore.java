package app.util3;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public final class SharedStore
{
    public final HashMap<String, Object> values = new HashMap<>();
    public final HashSet<String> reservedKeys = new HashSet<>();
    
    public static final class MissingValueException extends Exception { }

    private static final HashMap<String, SharedStore> stores = new HashMap<>();

    /**
     * A new store that travels with the intent: the intent carries only its id, and the receiver
     * takes it back with fromIntent.
     */
    public static SharedStore forIntent(Context context, Intent intent) {
        String id = UUID.randomUUID().toString();
        SharedStore store = new SharedStore();
        synchronized (stores) {
            stores.put(id, store);
        }
        intent.putExtra("_KEY_SHARED_STORE", id);
        return store;
    }

    /**
     * The store the intent carries, or an empty one when it carries none.
     */
    public static SharedStore fromIntent(Intent intent) {
        String id = intent != null ? intent.getStringExtra("_KEY_SHARED_STORE") : null;
        SharedStore store;
        synchronized (stores) {
            store = id != null ? stores.get(id) : null;
        }
        return store != null ? store : new SharedStore();
    }

    /**
     * Drops the store the intent carries, once its receiver is done with it for good.
     */
    public static void release(Intent intent) {
        String id = intent != null ? intent.getStringExtra("_KEY_SHARED_STORE") : null;
        if (id != null) {
            synchronized (stores) {
                stores.remove(id);
            }
        }
    }
    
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
