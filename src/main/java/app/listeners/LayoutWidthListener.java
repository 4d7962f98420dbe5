/*
 * After each layout pass, stores the measured widths of the detail screen's title and subtitle
 * views on the activity.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class LayoutWidthListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MedicationDetailActivity activity;

    public LayoutWidthListener(MedicationDetailActivity medicationDetailActivity) {
        this.activity = medicationDetailActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MedicationDetailActivity medicationDetailActivity = this.activity;
        // getMeasuredWidth returns 0 until a view has been measured, so values stored in an early
        // pass may be 0.
        medicationDetailActivity.titleWidth = medicationDetailActivity.binding.content.titleContainer.titleView.getMeasuredWidth();
        medicationDetailActivity.subtitleWidth = medicationDetailActivity.binding.content.subtitleView.getMeasuredWidth();
    }
}
