package app.common;

/**
 * Receives a boolean flag posted by a deferred task.
 */
public interface FlagHandler {
    void handle(boolean flag);
}
