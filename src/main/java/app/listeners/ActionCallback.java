/*
 * Declares a single no-argument callback that reports an action has completed.
 */
package app.listeners;

public interface ActionCallback {

    void onComplete();
}
