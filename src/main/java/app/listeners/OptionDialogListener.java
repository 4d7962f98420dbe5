/*
 * Handles option-dialog button clicks for several screens. The type code given at construction
 * picks the branch, and the stored owner is cast to that branch's class. Types 0 to 4 cover a
 * failed region lookup on auto sign-in, declining the privacy terms, resetting a refill end date,
 * an optional OK callback and a change of history range. Any other type goes to the auth error
 * dialog's handler, and a wrong owner for a type throws ClassCastException only when clicked.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.dao.PillDataAccess;
import app.history3.HistoryFragment;
import app.history3.HistoryViewModel;
import app.refill.ui.RefillDateFragment;
import app.ui.AlertDialogs;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.android.PrivacyAndTC;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import kotlin.jvm.internal.Intrinsics;

import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog;

public final class OptionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public OptionDialogListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                AutoSignInSplashActivity autoSignInSplashActivity = (AutoSignInSplashActivity) this.owner;
                Intrinsics.checkNotNullParameter(autoSignInSplashActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                Bundle bundle = new Bundle();
                bundle.putString("action", "visit portal.example");
                // The analytics event is logged before the dialog is dismissed and the website is
                // opened.
                autoSignInSplashActivity.logEvent(bundle, "Unable_determine_region");
                dialogInterface.dismiss();
                autoSignInSplashActivity.openWebsite();
                return;
            case 1:
                PrivacyAndTC privacyAndTC = (PrivacyAndTC) this.owner;
                Intrinsics.checkNotNullParameter(privacyAndTC, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The decline handler runs first; only then is the dialog dismissed and the
                // activity finished.
                privacyAndTC.handleDecline();
                dialogInterface.dismiss();
                privacyAndTC.finish();
                return;
            case 2:
                RefillDateFragment refillDateFragment = (RefillDateFragment) this.owner;
                Intrinsics.checkNotNullParameter(refillDateFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // Resets the end date to the never label and builds its spoken description from
                // the same label plus the edit hint. An unset view throws
                // UninitializedPropertyAccessException, and the dialog is not dismissed.
                TextView textView = refillDateFragment.mRefillEndDateTxt;
                if (textView != null) {
                    textView.setText(refillDateFragment.getString(R.string._never));
                    View view = refillDateFragment.mRefillEndDateTxt;
                    if (view != null) {
                        view.setContentDescription(refillDateFragment.getString(R.string._never) + refillDateFragment.getString(R.string.double_tap_to_edit));
                        dialogInterface.dismiss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                throw null;
            case 3:
                AlertDialogs.OkCallback okCallback = (AlertDialogs.OkCallback) this.owner;
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog; with a
                // null callback the dialog is only cancelled.
                dialogInterface.cancel();
                if (okCallback != null) {
                    okCallback.onConfirmed();
                    return;
                }
                return;
            case 4:
                HistoryFragment historyFragment = (HistoryFragment) this.owner;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // An unset front controller throws UninitializedPropertyAccessException before
                // anything else, and the dialog stays open.
                if (historyFragment.mFrontController != null) {
                    // Reloads only when the chosen day count differs from the stored one; for
                    // example, stored 30 and chosen 30 goes straight to dismiss.
                    if (PillDataAccess.getDoseHistoryDays() != HistoryFragment.getHistoryDays(historyFragment.selectedHistoryIndex)) {
                        AppUtils.trackPostponeDuration(historyFragment.getContext(), historyFragment.selectedHistoryIndex, "History List Screen");
                        // Failures in these steps are swallowed, including an unset view model,
                        // whose exception is raised inside this try; the dialog is still dismissed
                        // below.
                        try {
                            // The refreshing flag is set and the sync flag cleared before progress
                            // is shown and the view model reload starts.
                            historyFragment.isRefreshing = true;
                            ZaldezaRunTime.getInstance().setHistorySyncDone(false);
                            historyFragment.showProgress();
                            HistoryViewModel historyViewModel = historyFragment.historyViewModel;
                            if (historyViewModel != null) {
                                // The day count is passed to the view model as a string.
                                historyViewModel.loadHistory(historyFragment.getContext(), historyFragment.selectedUserId, String.valueOf(historyFragment.getSelectedDays()));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("historyViewModel");
                                throw null;
                            }
                        } catch (Exception unused) {
                        }
                    }
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mFrontController");
                throw null;
            default:
                // Any type outside 0 to 4 lands here.
                AuthErrorDialog.onSecondOkDismiss((AuthErrorDialog) this.owner, dialogInterface, i);
                return;
        }
    }
}
