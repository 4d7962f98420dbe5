package lifecycle;

/**
 * Receives one value handed on by a callback dispatcher.
 */
public interface LifecycleListener {
    void accept(Object value);
}
