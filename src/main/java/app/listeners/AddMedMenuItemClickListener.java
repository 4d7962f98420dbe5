/*
 * Handles the medication list's add menu item: it logs an add_meds event when analytics is
 * available, then opens the add-or-edit medication screen in create mode.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.DrugListFragment;

import app.analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;

public final class AddMedMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final DrugListFragment fragment;

    public AddMedMenuItemClickListener(DrugListFragment drugListFragment) {
        this.fragment = drugListFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DrugListFragment listFragment = this.fragment;
        // Both checks throw at once if the fragment or the item is null, so no event is logged and
        // nothing opens.
        Intrinsics.checkNotNullParameter(listFragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        if (Analytics.getInstance() != null) {
            // When no Analytics instance exists, logging is skipped rather than failing, and the
            // launch below runs either way.
            Analytics.logEvent(listFragment.getActivity(), "add_meds", "source", "Med list");
        }
        Intent intent = new Intent(listFragment.getHostActivity(), AddOrEditMedicationActivity.class);
        intent.putExtra("launchMode", "CreatePill");
        listFragment.startActivity(intent);
        // Returning true marks the click as consumed.
        return true;
    }
}
