/*
 * Scroll-change observer for the medication detail screen. Each callback reads the offsets of
 * binding.memberBinding, so binding must be set before the first scroll reaches it or the callback
 * throws NullPointerException.
 */
package app.listeners;

import android.view.ViewTreeObserver;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

public final class MedicationScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MedicationDetailActivity activity;

    public MedicationScrollListener(MedicationDetailActivity medicationDetailActivity) {
        activity = medicationDetailActivity;
    }

    // The scroll offsets are read but not used further.
    @Override
    public final void onScrollChanged() {
        MedicationDetailActivity detail = activity;
        detail.binding.memberBinding.getScrollX();
        detail.getClass();
        detail.binding.memberBinding.getScrollY();
        detail.getClass();
    }
}
