/*
 * Holds two flags, pending starting false and ready starting true, in one lazily created shared
 * instance returned by getInstance.
 */
package app.listeners;

public final class SessionState {
    public static SessionState instance;
    public boolean pending = false;
    public boolean ready = true;

    public static final SessionState getInstance() {
        if (instance == null) {
            instance = new SessionState();
        }
        return instance;
    }
}
