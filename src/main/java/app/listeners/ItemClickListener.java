/*
 * On click, reports the pharmacy at the stored position of the adapter's current filtered list to
 * the adapter's selection listener, and does nothing when no listener is set.
 */
package app.listeners;

import android.view.View;

import com.lannotor.zaldeza.android.PharmacyLocatorAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int $position;
    public final PharmacyLocatorAdapter owner;

    public ItemClickListener(PharmacyLocatorAdapter pharmacyLocatorAdapter, int position) {
        this.owner = pharmacyLocatorAdapter;
        this.$position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PharmacyLocatorAdapter pharmacyLocatorAdapter = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pharmacyLocatorAdapter, "this$0");
        PharmacyLocatorAdapter.OnPharmacySelectedListener onPharmacySelectedListener = pharmacyLocatorAdapter.getListener();
        if (onPharmacySelectedListener != null) {
            // The position is fixed at construction while the list is read at click time, so it
            // must still be a valid index in the filtered list.
            onPharmacySelectedListener.onPharmacySelected(pharmacyLocatorAdapter.getFilteredList().get(this.$position));
        }
    }
}
