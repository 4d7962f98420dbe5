/*
 * View click handler that serves six different screens, selected by the integer action id passed
 * with the target object at construction. Each case casts the target to the type it needs, so the
 * id and the target's type must match or the cast throws ClassCastException. The actions close a
 * reminder confirmation, decline biometric terms, decrement a number input, refresh history, close
 * a rating prompt, or show a banner bottom sheet on the login screen.
 */
package app.listeners;

import android.view.View;

import com.lannotor.zaldeza.android.MedicationOverlayConfirmationScheduleActivity;
import com.lannotor.zaldeza.android.fingerprint.FingerprintTermsAndConditionsStateListenerActivity;
import com.lannotor.zaldeza.android.view.NumberInputView;
import com.lannotor.zaldeza.kotlin.solicitappreview.FakeInAppRatingAlertActivity;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.analytics.Analytics;
import app.asynctask.BannerBottomSheet;
import app.history3.HistoryEventsAdapter;
import app.view.ViewUtils;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener2(Object obj, int number) {
        this.actionId = number;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        Object target = this.target;
        switch (action) {
            case 0:
                MedicationOverlayConfirmationScheduleActivity medicationOverlayConfirmationScheduleActivity = (MedicationOverlayConfirmationScheduleActivity) target;
                // The cancel event is logged only when an Analytics instance exists; the activity
                // finishes either way.
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(medicationOverlayConfirmationScheduleActivity, "med_reminder_cancel");
                }
                medicationOverlayConfirmationScheduleActivity.finish();
                return;
            case 1:
                FingerprintTermsAndConditionsStateListenerActivity fingerprintTermsAndConditionsStateListenerActivity = (FingerprintTermsAndConditionsStateListenerActivity) target;
                // Declining marks biometrics as not checked but finished in the shared RunTimeData
                // before the activity closes.
                RunTimeData.getInstance().setBiometricChecked(false);
                RunTimeData.getInstance().setBiometricFinished(true);
                // Result 0 is Activity.RESULT_CANCELED; it is set on this activity and, when one
                // exists, on its parent as well.
                fingerprintTermsAndConditionsStateListenerActivity.setResult(0);
                if (fingerprintTermsAndConditionsStateListenerActivity.getParent() != null) {
                    fingerprintTermsAndConditionsStateListenerActivity.getParent().setResult(0);
                }
                fingerprintTermsAndConditionsStateListenerActivity.finish();
                return;
            case 2:
                NumberInputView.ValueChangeCallback valueChangeCallback = (NumberInputView.ValueChangeCallback) target;
                // Each click lowers the value by one through setValue, for example from 5 to 4.
                valueChangeCallback.setValue(valueChangeCallback.value - 1);
                return;
            case 3:
                HistoryEventsAdapter historyEventsAdapter = (HistoryEventsAdapter) target;
                // The keyboard is hidden from the clicked view before the refresh, even when no
                // refresh callback is set.
                ViewUtils.hideKeyboard(view);
                HistoryEventsAdapter.RefreshCallback refreshCallback = historyEventsAdapter.refreshCallback;
                if (refreshCallback != null) {
                    refreshCallback.refresh();
                    return;
                }
                return;
            case 4:
                // Close handling goes to a static method of the rating activity, which receives
                // the clicked view.
                FakeInAppRatingAlertActivity.onCloseClicked((FakeInAppRatingAlertActivity) target, view);
                return;
            default:
                // Any id of 5 or more, and any negative id, falls here with a LoginActivity
                // target.
                LoginActivity loginActivity = (LoginActivity) target;
                BannerBottomSheet bannerBottomSheet = new BannerBottomSheet();
                // The sheet is shown through the activity's support fragment manager under the tag
                // "ModalBottomSheet", so it can be found again by that tag.
                bannerBottomSheet.show(loginActivity.getSupportFragmentManager(), "ModalBottomSheet");
                return;
        }
    }
}
