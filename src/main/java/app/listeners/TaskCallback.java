/*
 * Callback interface whose one method signals that work finished, with no result.
 */
package app.listeners;

public interface TaskCallback {
    void onComplete();
}
