/*
 * Lifecycle stages; their ordinals follow declaration order: create, start, resume.
 */
package lifecycle;

public enum LifecycleEventType {
    ON_CREATE,
    ON_START,
    ON_RESUME;
}
