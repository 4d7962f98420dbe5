package app.util3;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Holds the one progress dialog that a screen shows while it loads.
 */
public final class ProgressDialogUtils {
    public static ProgressDialog progressDialog;

    public static void show(Activity activity, String message) {
        dismiss();
        if (!activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, null, message, true, false);
        }
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
