package session;

import app.listeners.ActivityResultListener;

public final class ActivityLaunchHolder {
    public static ActivityResultListener callback;
}
