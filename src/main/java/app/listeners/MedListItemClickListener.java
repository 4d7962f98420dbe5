/*
 * Click handler for one row of the drug list, created with the adapter and the row's position. It
 * ignores clicks while the adapter has no click listener or is in edit mode. Otherwise it reaches
 * the owning DrugListFragment through the adapter's callback dispatcher, asks that fragment's
 * refresh listener to refresh, and logs a refill analytics event.
 */
package app.listeners;

import android.view.View;

import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.android.DrugListFragment;

import app.analytics.Analytics;
import app.settings.AppSettings;
import app.ui.callback.CallbackDispatcher;

public final class MedListItemClickListener implements View.OnClickListener {
    public final DrugListAdapter adapter;
    public final int position;

    public MedListItemClickListener(DrugListAdapter drugListAdapter, int i) {
        this.adapter = drugListAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DrugListAdapter drugListAdapter = this.adapter;
        if (drugListAdapter.clickListener == null || drugListAdapter.isEditMode) {
            return;
        }
        AppSettings.getInstance();
        drugListAdapter.drugs.get(this.position).getUserID();
        // clickListener must be a CallbackDispatcher whose target is a DrugListFragment; any other
        // type throws ClassCastException.
        DrugListFragment drugListFragment = (DrugListFragment) ((CallbackDispatcher) drugListAdapter.clickListener).target;
        DrugListFragment.RefreshListener refreshListener = drugListFragment.getListener();
        // A missing refresh listener only skips the refresh; the analytics event is still logged.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        Analytics.getInstance();
        Analytics.logEvent(drugListAdapter.context, "refill_meds", "source", "Med list");
    }
}
