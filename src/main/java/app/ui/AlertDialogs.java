/*
 * Builds, registers and shows the app's modal alert dialogs. Each show helper builds a
 * non-cancelable AlertDialog and wires its buttons to listener objects, whose mode value picks
 * which callback method fires. If the host activity is not finishing, the helper stores the dialog
 * in the RunTimeData singleton and then shows it. showPostSignInDialogs reads two saved preference
 * strings to choose a StatusUpdateAlert, and uses the static dialog and dialogShowing fields to
 * avoid stacking a second alert. ProxyDismissListener clears dialogShowing when the proxy alert is
 * dismissed.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialogs.PrefsHelper;
import app.listeners.CancelDialogListener;
import app.listeners.DialogClickListener;
import app.listeners.DialogClickListener2;
import app.listeners.PushNotificationActivity;
import app.listeners.OptionDialogListener;
import app.listeners.SimpleDialogClickListener;
import app.listeners.StatusUpdateAlert;
import app.util.ViewUtils;
import app.util3.AcknowledgeScheduleChangesListener;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

@SuppressLint("InflateParams")
public final class AlertDialogs {
    /**
     * Holds the last StatusUpdateAlert built by showPostSignInDialogs, shared by every caller
     * through this static field.
     */
    public static StatusUpdateAlert dialog;
    /**
     * Guard for showPostSignInDialogs: set just before an alert is shown and reset by
     * ProxyDismissListener on dismiss, so a new alert is only built while it is false.
     */
    public static boolean dialogShowing;

    /**
     * Recolors both buttons to the theme blue only when both button views are found and the
     * activity is not finishing; if either is missing, neither changes. Any exception is
     * swallowed, so a styling failure never reaches the caller.
     */
    public static void styleDialogButtons(PushNotificationActivity activity, AlertDialog alertDialog) {
        try {
            Button positiveButton = alertDialog.findViewById(android.R.id.button1);
            Button negativeButton = alertDialog.findViewById(android.R.id.button2);

            if (positiveButton != null && negativeButton != null && !activity.isFinishing()) {
                positiveButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity,
                        R.color.kp_theme_blue));

                negativeButton.setTextColor(androidx.core.content.ContextCompat.getColor(activity,
                        R.color.kp_theme_blue));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void showAlert(Context context, final String messageAlert,
                                 final OkCallback cardActionListener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).setMessage(messageAlert).setPositiveButton(R.string._ok, new OptionDialogListener(cardActionListener, 3)).create();
        alertDialog.setCancelable(false);

        // The cast requires the context to be an Activity, or a ClassCastException is thrown. When
        // the activity is finishing, the dialog is created but neither registered nor shown.
        if (!((Activity) context).isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    public static void showAlertWithCallback(Context context, String titleString, String msgString, final OkCallback onClickcallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setTitle(titleString).setMessage(msgString).setCancelable(false).
                setPositiveButton(R.string._ok, new DialogClickListener2(onClickcallback, 2)).create();

        if (!((Activity) context).isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    public static void showAlertMessage(Context context, String titleString, String msgString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        AlertDialog alertDialog = builder.setTitle(titleString).setMessage(msgString).setCancelable(false).
                setPositiveButton(R.string._ok, new DialogClickListener(3)).create();

        if (!((Activity) context).isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    /**
     * OK uses CancelCallbackClickListener with mode 1, whose default branch calls onConfirmed.
     * Cancel uses OkCallbackClickListener with mode 1, whose default branch calls onCanceled. So
     * OK reaches onConfirmed and Cancel reaches onCanceled, despite the class names. The dialog is
     * returned even when it was not shown.
     */
    public static AlertDialog showOkCancelDialog(FragmentActivity context, int titleId, int messageId, DialogCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setTitle(titleId).
                setMessage(messageId).setCancelable(false).setPositiveButton(R.string._ok, new CancelCallbackClickListener(listener, 1)).
                setNegativeButton(R.string.cancel_text, new OkCallbackClickListener(listener, 1)).create();

        if (!context.isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
        return alertDialog;
    }

    /**
     * Cancel goes through CancelCallbackClickListener mode 0, which cancels the dialog and then
     * calls onCanceled.
     */
    public static void showDiscardDialog(Context context, int titleId, int messageId, DialogCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setTitle(titleId).
                setMessage(messageId).setCancelable(false).setPositiveButton(R.string.discard_text, new DialogClickListener2(listener, 1)).
                setNegativeButton(R.string.cancel_text, new CancelCallbackClickListener(listener, 0)).create();

        if (!((Activity) context).isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    /**
     * Save goes through OkCallbackClickListener mode 0, which cancels the dialog and then calls
     * onConfirmed.
     */
    public static void showSaveDiscardDialog(Context context, int titleId, int messageId, DialogCallback listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog = builder.setTitle(titleId).
                setMessage(messageId).setCancelable(false).setPositiveButton(R.string.save_text, new OkCallbackClickListener(listener, 0)).
                setNegativeButton(R.string.discard_text, new CancelDialogListener(listener, 1)).create();

        if (!(((Activity) context).isFinishing())) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    public static void showPostSignInDialogs(PushNotificationActivity activity) {
        PrefsHelper prefs = PrefsHelper.getInstance(activity);

        String keyShow = prefs.getString("proxyStatusCode", "");
        String medicationChange = prefs.getString("medicationScheduleChanged", "");

        // The proxy status is compared case-insensitively. A blank, "N" or "P" value (for example
        // "p") takes the medication branch; any other value, such as "Y", shows the proxy alert.
        if (AppUtils.isBlank(keyShow)
                || "N".equalsIgnoreCase(keyShow) || "P".equalsIgnoreCase(keyShow)) {
            // The schedule-change alert appears only when medicationScheduleChanged is "Y" in any
            // case.
            if (!AppUtils.isBlank(medicationChange) && "Y".equalsIgnoreCase(medicationChange)) {
                if (!dialogShowing) {
                    // The second argument is a Kotlin function that ignores its input and returns
                    // Unit. Dismissal is handled by the acknowledge listener, which receives the
                    // shared prefs.
                    dialog = new StatusUpdateAlert(activity, activity.getString(R.string.medications_post_signin), signIn -> kotlin.Unit.INSTANCE, new AcknowledgeScheduleChangesListener(activity, prefs));

                    boolean isDialogShowing = false;

                    // The wrapped dialog may not exist yet, and a null one counts as not showing.
                    if (dialog.dialog != null) {
                        isDialogShowing = dialog.dialog.isShowing();
                    }

                    if (!isDialogShowing) {
                        // The flag is set before show so that a re-entrant call during showing
                        // skips building another alert.
                        dialogShowing = true;
                        dialog.show();
                    }
                }
            } else {
                // Sets the same flag that ProxyDismissListener sets when the proxy alert is
                // dismissed.
                ViewUtils.proxyDialogDismissed = true;
            }
        } else { // showing of proxy dialog
            if (!dialogShowing) {
                dialog = new StatusUpdateAlert(activity, activity.getString(R.string.proxy_post_signin), signIn -> kotlin.Unit.INSTANCE, new ProxyDismissListener(activity, prefs));

                boolean isDialogShowing = false;

                if (dialog.dialog != null) {
                    isDialogShowing = dialog.dialog.isShowing();
                }

                if (!isDialogShowing) {
                    dialogShowing = true;
                    dialog.show();
                }
            }
        }
    }

    public static void showPostponeError(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog alertDialog;

        alertDialog = builder.setTitle(context.getResources().getString(R.string.unable_to_postpone_title))
                .setMessage(context.getResources().getString(R.string.postpone_error_alert_message))
                .setPositiveButton(R.string._ok, new SimpleDialogClickListener(2))
                .create();
        // The cancelable flag is set on the built dialog here, not on the builder as the other
        // helpers do; the result is equally non-cancelable.
        alertDialog.setCancelable(false);
        if (!((Activity) context).isFinishing()) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog);
            alertDialog.show();
        }
    }

    public interface OkCallback {
        void onConfirmed();
    }

    /**
     * Which method fires depends on the listener class and mode attached to each button, not on
     * whether the button is positive or negative.
     */
    public interface DialogCallback {
        void onConfirmed();

        void onCanceled();
    }
}
