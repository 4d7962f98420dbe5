/*
 * Handles clicks for four screens chosen by actionId, casting owner to the type that action
 * expects. Action 0 clears the pharmacy search box and re-filters the list. Action 1 records the
 * biometric state and ends the fingerprint terms screen with an OK or cancelled result. Action 2
 * raises a number input by one, and any other id finishes a LateReminderDetail.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotor.zaldeza.android.PharmacyLocatorAdapter;
import com.lannotor.zaldeza.android.PharmacyLocatorAdapter.PharmacyFilter;
import com.lannotor.zaldeza.android.PharmacyLocatorFragment;
import com.lannotor.zaldeza.android.fingerprint.FingerprintTermsAndConditionsStateListenerActivity;
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;
import com.lannotor.zaldeza.android.view.NumberInputView;
import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;

import java.util.List;

import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;

    public MultiActionClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                PharmacyLocatorFragment fragment = (PharmacyLocatorFragment) owner;
                ImageView clearSearch = fragment.mClearSearch;
                clearSearch.setVisibility(View.GONE);
                TextView searchView = fragment.mLocatorSearchEditText;
                searchView.setText("");
                if (fragment.mPharmacyLocatorListAdapter != null) {
                    List<PharmacyLocatorObj> pharmacies = fragment.mPharmacyList;
                    // Re-filtering needs both an adapter and a non-empty pharmacy list; otherwise
                    // only the clear icon and the search text are reset.
                    if (pharmacies != null && pharmacies.size() > 0) {
                        PharmacyLocatorAdapter adapter = fragment.mPharmacyLocatorListAdapter;
                        Filter filter = adapter.new PharmacyFilter();
                        EditText searchEditText = fragment.mLocatorSearchEditText;
                        // The filter receives the text that was just cleared above.
                        filter.filter(searchEditText.getText().toString());
                    }
                }
                break;
            }

            case 1: {
                FingerprintTermsAndConditionsStateListenerActivity activity = (FingerprintTermsAndConditionsStateListenerActivity) owner;
                // Both biometric flags are set before the availability check, so they end up the
                // same whichever result follows.
                RunTimeData.getInstance().setBiometricChecked(false);
                RunTimeData.getInstance().setBiometricFinished(true);
                SessionController controller = SessionController.INSTANCE;
                // The OK result with the accepted flag is returned only when biometric hardware
                // exists and biometrics are ready to use; otherwise the screen ends with
                // RESULT_CANCELED and no data.
                if (controller.isBiometricHardwareAvailable(activity) && controller.isBiometricsReadyToUse(activity)) {
                    activity.isTermsAccepted = true;
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", activity.isTermsAccepted);
                    intent.putExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                    if (activity.getParent() != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                    }
                    activity.finish();
                } else {
                    activity.setResult(Activity.RESULT_CANCELED);
                    if (activity.getParent() != null) {
                        activity.setResult(Activity.RESULT_CANCELED);
                    }
                    activity.finish();
                }
                break;
            }

            case 2: {
                NumberInputView.ValueChangeCallback callback = (NumberInputView.ValueChangeCallback) owner;
                // Adds one to the callback's current value, so 3 becomes 4; no upper bound is
                // checked here.
                callback.setValue(callback.value + 1);
                break;
            }

            default: {
                // Every id other than 0, 1 and 2 lands here, so such an id needs an owner that is
                // a LateReminderDetail.
                Activity activity = (LateReminderDetail) owner;
                activity.finish();
            }
        }

    }

}
