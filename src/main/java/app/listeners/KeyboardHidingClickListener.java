/*
 * Hides the soft keyboard for the clicked view, then reports the pharmacy at the stored position
 * of the adapter's filtered list to its selection listener, if one is set.
 */
package app.listeners;

import android.view.View;

import app.util.ViewUtils;

import com.lannotor.zaldeza.android.PharmacyLocatorAdapter;

public final class KeyboardHidingClickListener implements View.OnClickListener {
    public final int $position;
    public final PharmacyLocatorAdapter owner;

    public KeyboardHidingClickListener(PharmacyLocatorAdapter pharmacyLocatorAdapter, int position) {
        this.owner = pharmacyLocatorAdapter;
        this.$position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PharmacyLocatorAdapter pharmacyLocatorAdapter = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pharmacyLocatorAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        // The keyboard is hidden before the selection callback, whether or not a listener exists.
        ViewUtils.hideKeyboard(view);
        PharmacyLocatorAdapter.OnPharmacySelectedListener onPharmacySelectedListener = pharmacyLocatorAdapter.getListener();
        if (onPharmacySelectedListener != null) {
            // The index is captured when the listener is built, so it must still fit the filtered
            // list at click time.
            onPharmacySelectedListener.onPharmacySelected(pharmacyLocatorAdapter.getFilteredList().get(this.$position));
        }
    }
}
