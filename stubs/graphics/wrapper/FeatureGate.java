/*
 * Stand-in for the Dynatrace agent's user-action entry (not served), under the name that the analytics
 * library's report functions call: an action is entered by its name (see ActionWrapper).
 */
package graphics.wrapper;

public final class FeatureGate {

    private FeatureGate() {
    }

    public static ActionWrapper createAction(String name) {
        return new ActionWrapper(name);
    }
}
