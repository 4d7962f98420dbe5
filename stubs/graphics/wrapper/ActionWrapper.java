/*
 * Stand-in for a Dynatrace user action (not served), under the name that the analytics library's
 * report functions call: like the agent stand-in (stubs/com/dynatrace), it writes each value, event
 * and error reported on the action, and its end, to the Android log under the action's name.
 */
package graphics.wrapper;

import android.util.Log;

public final class ActionWrapper {

    private final String name;

    ActionWrapper(String name) {
        this.name = name;
        Log.i("Dynatrace", "enter action " + name);
    }

    public void addInt(int value, String key) {
        report("value " + key + "=" + value);
    }

    public void addDouble(double value, String key) {
        report("value " + key + "=" + value);
    }

    public void addLong(String key, long value) {
        report("value " + key + "=" + value);
    }

    public void addString(String key, String value) {
        report("value " + key + "=" + value);
    }

    public void reportEvent(String event) {
        report("event " + event);
    }

    public void reportCode(String code) {
        report("error " + code);
    }

    public void reportThrowable(String code, Throwable error) {
        report("error " + code + " " + error);
    }

    public void leaveAction() {
        report("leave");
    }

    private void report(String what) {
        Log.i("Dynatrace", name + ": " + what);
    }
}
