/*
 * Opens a reminder time picker for one reminder row of a CardState. It parses the row's current
 * text into the card's hour and minute, using the 12-hour or 24-hour form according to the system
 * setting. It then shows a non-cancelable TimePickerDialog that starts at that time and uses the
 * card's own set and cancel listeners. Finally, it hides the keyboard and records which reminder
 * is being edited.
 */
package app.listeners;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.CardState;

import app.util.ViewUtils;
import app.ui.TimePickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TimeClickListener
implements View.OnClickListener {
    public final CardState fragment;
    public final TextView timeView;
    public final int reminderIndex;

    public TimeClickListener(CardState cardState, TextView textView, int reminderIndex) {
        this.fragment = cardState;
        this.timeView = textView;
        this.reminderIndex = reminderIndex;
    }

    @Override
    public final void onClick(View view) {
        CardState cardState = this.fragment;
        Intrinsics.checkNotNullParameter(cardState, "this$0");
        // The 24-hour system setting chooses the parser, so it must match the format the row's
        // text was displayed in.
        boolean is24HourFormat = DateFormat.is24HourFormat(cardState.getContext());
        TextView textView = this.timeView;
        if (is24HourFormat) {
            cardState.setTimeFrom24HourText(0, textView.getText().toString());
        } else {
            cardState.setTimeFrom12HourText(0, textView.getText().toString());
        }
        // requireActivity throws IllegalStateException if the card is not attached to an activity,
        // and the activity is later cast to AppCompatActivity to get its fragment manager.
        FragmentActivity activity = cardState.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        String title = cardState.getString(R.string.set_reminder);
        // hour and minute are read after the parse above, so the picker opens at the row's current
        // time.
        int hour = cardState.hour;
        int minute = cardState.minute;
        boolean is24Hour = DateFormat.is24HourFormat(cardState.getActivity());
        TimePickerDialog timePickerDialog = new TimePickerDialog();
        timePickerDialog.is24Hour = is24Hour;
        timePickerDialog.timeSetListener = cardState.timeSetListener;
        timePickerDialog.cancelListener = cardState.cancelListener;
        // With cancelable set to false, back presses and touches outside the dialog do not close
        // it.
        timePickerDialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putInt("TimePickerDialog.BUNDLE_HOUR_OF_DAY", hour);
        bundle.putInt("TimePickerDialog.BUNDLE_MINUTE", minute);
        // The minute spinner offers minutes in steps of 15.
        bundle.putInt("TimePickerDialog.BUNDLE_MINUTE_SPINNER_INTERVAL", 15);
        bundle.putBoolean("TimePickerDialog.BUNDLE_IS_24_HOUR", is24Hour);
        bundle.putString("TimePickerDialog.BUNDLE_TITLE", title);
        timePickerDialog.setArguments(bundle);
        timePickerDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "TimePickerDialog");
        ViewUtils.hideKeyboard(textView);
        // DialogFragment.show commits its transaction asynchronously, so selectedIndex is set
        // before the user can pick a time, even though it is assigned after show.
        cardState.selectedIndex = this.reminderIndex;
    }
}
