/*
 * Popup menu dismiss listener holding the medication detail activity. On dismiss it only calls
 * getClass on that activity, so neither the menu nor the activity state changes.
 */
package app.listeners;

import android.widget.PopupMenu;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class MedicationMenuDismissListener implements PopupMenu.OnDismissListener {
    public final MedicationDetailActivity activity;

    public MedicationMenuDismissListener(MedicationDetailActivity medicationDetailActivity) {
        this.activity = medicationDetailActivity;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        this.activity.getClass();
    }
}
