/*
 * Runnable that scrolls binding.memberBinding on a medication detail screen by a distance computed
 * from its current layout.
 */
package app.listeners;

import android.view.View;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

// Scrolls the detail view so that its last child is fully visible.
public final class ScrollToBottomRunnable implements Runnable {
    public final MedicationDetailActivity activity;

    public ScrollToBottomRunnable(MedicationDetailActivity medicationDetailActivity) {
        activity = medicationDetailActivity;
    }

    @Override
    public final void run() {
        MedicationDetailActivity detail = activity;
        // Needs a laid-out container with at least one child.
        View childAt = detail.binding.memberBinding.getChildAt(detail.binding.memberBinding.getChildCount() - 1);
        int bottom = childAt.getBottom() + detail.binding.memberBinding.getPaddingBottom();
        int scrollY = detail.binding.memberBinding.getScrollY();
        // Worked distance: a last child bottom of 1500 plus padding 20 is 1520, and scrollY 300
        // plus height 1000 is 1300, so it scrolls down 220. A negative result scrolls up.
        detail.binding.memberBinding.smoothScrollBy(0, bottom - (scrollY + detail.binding.memberBinding.getHeight()));
    }
}
