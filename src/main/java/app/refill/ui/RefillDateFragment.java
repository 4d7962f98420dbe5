package app.refill.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;

import app.listeners.ClickDispatcher;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.listeners.DialogClickListener;
import app.listeners.MultiActionDialogClickListener;
import app.listeners.OptionDialogListener;

/**
 * The dates of a refill reminder; its repeats end on a date or never.
 */
public class RefillDateFragment extends Fragment {
    public static final int DEFAULT_INT = 0;
    public static final int initMarker = 0;

    public TextView mRefillEndDateTxt;
    public View mRepeatFrequencyLayout;
    public View mRefillRepeatFrequencyText;
    public View mEndDateLayout;
    public SwitchCompat mRepeatSwitch;
    public int mRepeatFrequencyDays;
    public DatePickerDialog datePickerDialog;

    /** The month is zero-based, as a DatePicker gives it. */
    public static String formatDate(int month, int day, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(calendar.getTime());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refill_date_fragment, container, false);
        mRefillEndDateTxt = view.findViewById(R.id.refill_end_date_text);
        mRepeatFrequencyLayout = view.findViewById(R.id.frequency_selector_layout);
        mRefillRepeatFrequencyText = view.findViewById(R.id.refill_repeat_frequency_text);
        mEndDateLayout = view.findViewById(R.id.end_date_card);
        mRepeatSwitch = view.findViewById(R.id.refill_repeat);
        mRepeatSwitch.setOnClickListener(new ClickDispatcher(this, 2));
        mRefillEndDateTxt.setText(getString(R.string._never));
        mRefillEndDateTxt.setContentDescription(getString(R.string._never) + getString(R.string.double_tap_to_edit));
        datePickerDialog = new DatePickerDialog(requireContext());
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_text), new MultiActionDialogClickListener(this, 3));
        mRefillEndDateTxt.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(R.string.refill_reminder)
                .setPositiveButton(R.string._never, new OptionDialogListener(this, 2))
                .setNeutralButton(R.string.kpca_select_date, (d, which) -> datePickerDialog.show())
                .setNegativeButton(R.string.cancel, new DialogClickListener(2))
                .show());
        return view;
    }
}
