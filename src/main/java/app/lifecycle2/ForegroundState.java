package app.lifecycle2;

/**
 * Shared holder of a volatile flag.
 */
public final class ForegroundState {
    public static final ForegroundState INSTANCE = new ForegroundState();
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    public volatile boolean foreground = false;
}
