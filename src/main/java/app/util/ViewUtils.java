package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers shared by the screens, and the flag that records the post-sign-in proxy alert as
 * done.
 */
public final class ViewUtils {
    public static boolean proxyDialogDismissed;
    public static boolean redirectToHome;
    public static boolean isActive;
    public static boolean refreshPending;
    public static boolean reminderAlertLaunched;

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Disables the view for a second, so that a second tap does not repeat the action.
     */
    public static void preventDoubleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
    }

    public static boolean scheduleAlertDismissed;
}
