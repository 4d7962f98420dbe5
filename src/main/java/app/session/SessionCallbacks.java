package app.session;

/**
 * Holds the listener that the session timeout hands its logout cleanup to.
 */
public final class SessionCallbacks {
    public static Listener listener;

    public interface Listener {
    }
}
