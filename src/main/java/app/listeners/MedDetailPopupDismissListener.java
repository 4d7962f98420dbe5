/*
 * Hides the schedule section's footer text whenever the popup window this listener is attached to
 * is dismissed.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class MedDetailPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MedicationDetailActivity activity;

    public MedDetailPopupDismissListener(MedicationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // GONE also removes the footer from layout, not just from view.
        this.activity.binding.scheduleSection.footerText.setVisibility(View.GONE);
    }
}
