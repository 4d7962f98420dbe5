package tasks;

/**
 * Receives the result of a finished task.
 */
public interface LifecycleListener {
    void onResult(Object result);
}
