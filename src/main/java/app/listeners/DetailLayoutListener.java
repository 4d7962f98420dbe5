/*
 * On each global layout pass, makes the detail header container visible. It then copies the
 * measured widths of the header title and of the detail content into the activity's headerWidth
 * and contentWidth fields.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class DetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MedicationDetailActivity activity;

    public DetailLayoutListener(MedicationDetailActivity medicationDetailActivity) {
        this.activity = medicationDetailActivity;
    }

    @Override
    public final void onGlobalLayout() {
        MedicationDetailActivity medicationDetailActivity = this.activity;
        // 0 is View.VISIBLE; the container is shown before its title's width is read.
        medicationDetailActivity.binding.detailLayout.headerLayout.headerContainer.setVisibility(0);
        medicationDetailActivity.headerWidth = medicationDetailActivity.binding.detailLayout.headerLayout.headerTitle.getMeasuredWidth();
        medicationDetailActivity.contentWidth = medicationDetailActivity.binding.detailLayout.detailContent.getMeasuredWidth();
    }
}
