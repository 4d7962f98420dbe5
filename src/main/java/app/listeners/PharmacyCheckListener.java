/*
 * Reacts to the preferred-pharmacy checkbox. It switches the checkbox's accessibility description
 * between remove and add. When the pharmacy has an email, it saves the new preference for that
 * email in the locator store's database. It marks the fragment as changed when the new state
 * differs from the initial one.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj;

import app.pharmacy.locator.PharmacyLocatorStore;
import kotlin.jvm.internal.Intrinsics;
import app.database.DatabaseHolder;
import app.util2.AppUtils;
import app.databinding.PharmacyDetailBinding;

public final class PharmacyCheckListener
implements CompoundButton.OnCheckedChangeListener {
    /**
     * The fragment whose binding, pharmacy object and change flags this listener reads and writes.
     */
    public final PharmacyLocatorFragment fragment;

    public PharmacyCheckListener(PharmacyLocatorFragment pharmacyLocatorFragment) {
        this.fragment = pharmacyLocatorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        androidx.appcompat.app.AlertDialog alertDialog = PharmacyLocatorFragment.alertDialog;
        PharmacyLocatorFragment pharmacyLocatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(pharmacyLocatorFragment, "this$0");
        Intrinsics.checkNotNullParameter(buttonView, "<anonymous parameter 0>");
        // Checked means the pharmacy is now preferred, so the description offers removing it;
        // unchecked offers adding it. A missing binding or checkbox skips this step.
        if (isChecked) {
            PharmacyDetailBinding binding = pharmacyLocatorFragment.binding;
            View checkBox = binding != null ? binding.eventCheck : null;
            if (checkBox != null) {
                checkBox.setContentDescription(pharmacyLocatorFragment.getString(R.string.content_description_remove_pharmacy));
            }
        } else {
            PharmacyDetailBinding binding = pharmacyLocatorFragment.binding;
            View checkBox = binding != null ? binding.eventCheck : null;
            if (checkBox != null) {
                checkBox.setContentDescription(pharmacyLocatorFragment.getString(R.string.content_description_add_pharmacy));
            }
        }
        // mPharmacyLocatorObj must be set before the box can change; otherwise
        // UninitializedPropertyAccessException is thrown.
        PharmacyLocatorObj pharmacyLocatorObj = pharmacyLocatorFragment.mPharmacyLocatorObj;
        if (pharmacyLocatorObj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPharmacyLocatorObj");
            throw null;
        }
        // A blank or null email skips the database update entirely; the change flag below is still
        // updated.
        if (!AppUtils.isBlankOrNull(pharmacyLocatorObj.getEmail())) {
            FragmentActivity activity = pharmacyLocatorFragment.getActivity();
            if (activity != null) {
                // The store is created on first use with the current activity and then reused.
                if (PharmacyLocatorStore.sInstance == null) {
                    PharmacyLocatorStore.sInstance = new PharmacyLocatorStore(activity);
                }
                PharmacyLocatorStore store = PharmacyLocatorStore.sInstance;
                if (store != null) {
                    pharmacyLocatorFragment.getActivity();
                    pharmacyLocatorObj = pharmacyLocatorFragment.mPharmacyLocatorObj;
                    if (pharmacyLocatorObj == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPharmacyLocatorObj");
                        throw null;
                    }
                    String email = pharmacyLocatorObj.getEmail();
                    DatabaseHolder database = store.database;
                    if (database != null) {
                        // The preference is stored as 1 for checked and 0 for unchecked.
                        database.updatePreferredFacility(isChecked ? 1 : 0, email);
                    }
                }
            }
        }
        // This only ever sets isStateChanged and never clears it: with an initial state of 0,
        // checking gives 1 and sets the flag, and unchecking back to 0 leaves it true.
        if (pharmacyLocatorFragment.initialCheckState != (isChecked ? 1 : 0)) {
            pharmacyLocatorFragment.isStateChanged = true;
        }
    }
}
