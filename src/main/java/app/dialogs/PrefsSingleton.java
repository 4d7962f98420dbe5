/*
 * Caches one EncryptedPrefs-backed instance in a static field; getInstance returns it only when
 * its store's prefName equals "authcodePref" ignoring case, and otherwise builds a new instance
 * and caches that.
 */
package app.dialogs;

import android.content.Context;

public final class PrefsSingleton {

    public static PrefsSingleton instance;
    public final EncryptedPrefs store;

    public PrefsSingleton(final Context context) {
        store = new EncryptedPrefs(context, FontUtils.getSecretKey(context));
    }

    public static PrefsSingleton getInstance(final Context context) {
        final PrefsSingleton current = instance;
        if (current != null) {
            final String name;
            synchronized (current.store) {
                name = current.store.prefName;
            }
            if ("authcodePref".equalsIgnoreCase(name)) {
                return instance;
            }
        }
        instance = new PrefsSingleton(context);
        return instance;
    }
}
