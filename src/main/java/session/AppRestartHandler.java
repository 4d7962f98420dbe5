package session;

import android.app.Application;

/**
 * The application, which relaunches Splash once all data has been cleared.
 */
public final class AppRestartHandler {
    public static Application ActivityHolder;
}
