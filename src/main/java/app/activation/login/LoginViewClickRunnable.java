/*
 * Deferred task for the login screen. Type 0 wires four binding views to the activity's click
 * handling and marks the handler as scheduled. Any other type opens the force sign-in dialog with
 * three buttons.
 */
package app.activation.login;

import android.view.View;

import app.databinding.ReminderFormBindingBase;
import app.dialogs.MessageDialog;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

/**
 * Attaches the activity as click listener to the binding views, or shows the sign-in dialog, depending on type.
 */
public final class LoginViewClickRunnable implements Runnable {
    public final int type;
    public final LoginActivity activity;

    public LoginViewClickRunnable(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (type == 0) {
            // The binding is read again and null-checked for each view, so a missing binding or
            // view is skipped instead of failing. The activity must implement View.OnClickListener
            // to be passed here.
            ReminderFormBindingBase reminderFormBindingBase = activity.binding;
            View view = reminderFormBindingBase != null ? reminderFormBindingBase.thirdContainer : null;
            if (view != null) {
                view.setOnClickListener(activity);
            }
            ReminderFormBindingBase reminderFormBindingBase2 = activity.binding;
            View view2 = reminderFormBindingBase2 != null ? reminderFormBindingBase2.firstContainer : null;
            if (view2 != null) {
                view2.setOnClickListener(activity);
            }
            ReminderFormBindingBase reminderFormBindingBase3 = activity.binding;
            View view3 = reminderFormBindingBase3 != null ? reminderFormBindingBase3.footerText : null;
            if (view3 != null) {
                view3.setOnClickListener(activity);
            }
            ReminderFormBindingBase reminderFormBindingBase4 = activity.binding;
            View view4 = reminderFormBindingBase4 != null ? reminderFormBindingBase4.secondContainer : null;
            if (view4 != null) {
                view4.setOnClickListener(activity);
            }
            // The flag is set even when no listener could be attached, since it does not depend on
            // the binding.
            activity.isHandlerScheduled = true;
        } else {
            // Nothing is shown when the dialog was never created.
            MessageDialog messageDialog = activity.forceSignInDialog;
            if (messageDialog != null) {
                messageDialog.showThreeButtons();
            }
        }
    }
}
