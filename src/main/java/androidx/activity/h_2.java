/*
 * Looks up the key for the request code in the registry and passes the stored result to that key's
 * callback, or parks it in map f; an unknown request code is dropped.
 */
package androidx.activity;

import c.a_2;
import c.f_2;

/** Delivers a pending result to its registered callback, or keeps it until one is registered. */
public final class h_2 implements java.lang.Runnable {
    public final j_2$a u;
    public final int c;
    public final d.a_2.a_3 s;

    public h_2(j_2$a registry, int requestCode, d.a_2.a_3 pendingResult) {
        this.u = registry;
        this.c = requestCode;
        this.s = pendingResult;
    }

    @Override
    public final void run() {
        java.lang.Object result = this.s.a;
        f_2 registry = this.u;
        String key = (String) registry.a.get(this.c);
        if(key != null) {
            f_2.a_2 record = (f_2.a_2) registry.e.get(key);
            // A record whose callback is null takes the else branch, the same as a missing record.
            if(record != null && record.a != null) {
                a_2 callback = record.a;
                // The callback fires only when removing the key from d succeeds; otherwise the
                // result goes nowhere.
                if(registry.d.remove(key)) {
                    callback.d(result);
                }
            }
            else {
                registry.g.remove(key);
                registry.f.put(key, result);
            }
        }
    }
}
