/*
 * Handles a date picker's dialog button on a CardState. It stops the picker from taking focus,
 * then updates either the start date or the end date, depending on whether this listener's index
 * matches the card's selected date index. Last, it refreshes the card's views.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;

import com.lannotor.zaldeza.android.CardState;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerClickListener
implements DialogInterface.OnClickListener {
    public final DatePicker picker;
    public final CardState fragment;
    public final int index;

    public DatePickerClickListener(DatePicker datePicker, CardState cardState, int index) {
        this.picker = datePicker;
        this.fragment = cardState;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        View datePicker = this.picker;
        Intrinsics.checkNotNullParameter(datePicker, "$Picker");
        CardState cardState = this.fragment;
        Intrinsics.checkNotNullParameter(cardState, "this$0");
        datePicker.setFocusable(false);
        datePicker.setFocusableInTouchMode(false);
        // An index equal to selectedDateIndex means the start date is being edited; any other
        // index updates the end date.
        if (cardState.selectedDateIndex == this.index) {
            cardState.updateStartDate(0);
        } else {
            cardState.updateEndDate(0);
        }
        cardState.refreshViews();
    }
}
