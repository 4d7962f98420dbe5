package app.util;

import android.view.View;

/**
 * View helpers shared by the screens, and the flag that records the post-sign-in proxy alert as
 * done.
 */
public final class ViewUtils {
    public static boolean proxyDialogDismissed;
    public static boolean redirectToHome;
    public static boolean refreshPending;
    public static boolean reminderAlertLaunched;

    /**
     * Disables the view for a second, so that a second tap does not repeat the action.
     */
    public static void preventDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
    }

    public static boolean scheduleAlertDismissed;
}
