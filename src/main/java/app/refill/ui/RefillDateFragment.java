package app.refill.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.listeners.ClickDispatcher;
import app.refill.RefillUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.listeners.DialogClickListener;
import app.listeners.MultiActionDialogClickListener;
import app.listeners.MultiActionDialogListener;
import app.listeners.OptionDialogListener;
import app.listeners.SupportDialogClickListener;

/**
 * The dates of a refill reminder; its repeats end on a date or never.
 */
public class RefillDateFragment extends Fragment {
    public TextView mRefillEndDateTxt;
    public View mRepeatFrequencyLayout;
    public TextView mRefillRepeatFrequencyText;
    public View mEndDateLayout;
    public SwitchCompat mRepeatSwitch;
    /** The repeat switch, which carries the repeat title and is the repeat row. */
    public TextView mRefillRepeatTitle;
    public View mRepeatLayout;
    public int repeatFrequency;
    public DatePickerDialog datePickerDialog;
    public NumberPicker numberPicker;

    public Context mContext;
    public Activity activity;
    public TextView mRefillDate;
    public TextView mRefillTimeTextview;
    public EditText mRefillNote;
    /** The refill time as 12-hour text, "h:mm a". */
    public String mRefillTime;
    public String formattedTime;
    public String selectedTime;
    public int selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute;
    public Calendar mRefillMinDate;
    /** The reminder being edited; null for a new one. */
    public RefillReminder reminder;
    public String errorMessage;
    public final DialogInterface.OnClickListener dateErrorListener = new DialogButtonClickListener(0);
    public final DialogInterface.OnClickListener errorDialogListener = new DialogButtonClickListener(1);

    /** The month is zero-based, as a DatePicker gives it. */
    public static String formatDate(int month, int day, int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return formatDate(calendar.getTime());
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("MMM d, yyyy", Locale.US).format(date);
    }

    public static String formatCurrentDate(Date date) {
        return formatDate(date);
    }

    /** "h:mm:a" or "h:mm a" as "h:mm a". */
    public static String formatTimeForParse(String time) {
        return time == null ? null : time.replaceFirst(":(?=[^:]*$)(\\D)", " $1").replaceAll("\\s+", " ").trim();
    }

    /** A "MMM d, yyyy" date and an "h:mm a" time; null when either does not parse. */
    public static Date parseDateTime(String date, String time) {
        try {
            return new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US).parse(date + " " + time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date parseTime(String time) {
        try {
            return new SimpleDateFormat("h:mm a", Locale.US).parse(formatTimeForParse(time));
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date toTwelveHourTime(String time) {
        return parseTime(time);
    }

    /** A time of day as 24-hour text. */
    public static String formatTimeOfDay(Date time) {
        return time == null ? null : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
    }

    public static String toTwentyFourHourTime(Date time) {
        return formatTimeOfDay(time);
    }

    /** Whether hour:minute today is already past. */
    public static boolean isTimePassed(int hour, int minute) {
        Calendar now = Calendar.getInstance();
        return hour < now.get(Calendar.HOUR_OF_DAY) || (hour == now.get(Calendar.HOUR_OF_DAY) && minute <= now.get(Calendar.MINUTE));
    }

    public static boolean isTimeAllowed(int hour, int minute) {
        return !isTimePassed(hour, minute);
    }

    /** The selected time as "h:mm a". */
    public String formatTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
        calendar.set(Calendar.MINUTE, selectedMinute);
        return new SimpleDateFormat("h:mm a", Locale.US).format(calendar.getTime());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.refill_date_fragment, container, false);
        mRefillEndDateTxt = view.findViewById(R.id.refill_end_date_text);
        mRepeatFrequencyLayout = view.findViewById(R.id.frequency_selector_layout);
        mRefillRepeatFrequencyText = view.findViewById(R.id.refill_repeat_frequency_text);
        mEndDateLayout = view.findViewById(R.id.end_date_card);
        mRepeatSwitch = view.findViewById(R.id.refill_repeat);
        mRefillRepeatTitle = mRepeatSwitch;
        mRepeatLayout = mRepeatSwitch;
        mRefillDate = view.findViewById(R.id.refill_date_text);
        mRefillTimeTextview = view.findViewById(R.id.refill_time_text);
        mRefillNote = view.findViewById(R.id.refill_note);
        mRepeatSwitch.setOnClickListener(new ClickDispatcher(this, 2));
        mRefillEndDateTxt.setText(getString(R.string._never));
        mRefillEndDateTxt.setContentDescription(getString(R.string._never) + getString(R.string.double_tap_to_edit));
        datePickerDialog = new DatePickerDialog(requireContext());
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok_text), new MultiActionDialogClickListener(this, 3));
        mRefillEndDateTxt.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setTitle(R.string.refill_reminder)
                .setPositiveButton(R.string._never, new OptionDialogListener(this, 2))
                .setNeutralButton(R.string.kpca_select_date, new SupportDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, new DialogClickListener(2))
                .show());
        mRefillRepeatFrequencyText.setOnClickListener(v -> {
            numberPicker = new NumberPicker(requireContext());
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(365);
            numberPicker.setValue(repeatFrequency);
            new AlertDialog.Builder(requireContext())
                    .setView(numberPicker)
                    .setPositiveButton(R.string.ok_text, new MultiActionDialogListener(this, 1))
                    .setNegativeButton(R.string.cancel, new DialogClickListener(2))
                    .show();
        });

        mRefillMinDate = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, 1);
        start.set(Calendar.MINUTE, 0);
        if (getArguments() != null) {
            reminder = (RefillReminder) getArguments().getSerializable("selectedRefillReminder");
        }
        if (reminder != null) {
            if (RefillUtils.isValidTimestamp(reminder.getNextReminderDate())) {
                start.setTimeInMillis(Long.parseLong(reminder.getNextReminderDate()) * 1000L);
            }
            mRefillNote.setText(reminder.getReminderNote());
            if (reminder.isRecurring()) {
                repeatFrequency = reminder.getFrequency();
                mRepeatSwitch.setChecked(true);
                mEndDateLayout.setVisibility(View.VISIBLE);
                mRefillRepeatFrequencyText.setVisibility(View.VISIBLE);
                mRefillRepeatFrequencyText.setText(repeatFrequency + getString(repeatFrequency > 1 ? R.string.days_space : R.string.day_space));
                if (RefillUtils.isValidTimestamp(reminder.getReminderEndDate())) {
                    mRefillEndDateTxt.setText(formatDate(new Date(Long.parseLong(reminder.getReminderEndDate()) * 1000L)));
                }
            }
        }
        selectedYear = start.get(Calendar.YEAR);
        selectedMonth = start.get(Calendar.MONTH);
        selectedDay = start.get(Calendar.DAY_OF_MONTH);
        selectedHour = start.get(Calendar.HOUR_OF_DAY);
        selectedMinute = start.get(Calendar.MINUTE);
        mRefillDate.setText(formatDate(start.getTime()));
        mRefillTime = formatTime();
        mRefillTimeTextview.setText(DateFormat.is24HourFormat(mContext) ? formatTimeOfDay(start.getTime()) : mRefillTime);
        mRefillDate.setOnClickListener(v -> {
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), new RefillDateSetListener(this), selectedYear, selectedMonth, selectedDay);
            dialog.getDatePicker().setMinDate(mRefillMinDate.getTimeInMillis());
            dialog.show();
        });
        mRefillTimeTextview.setOnClickListener(v -> new TimePickerDialog(requireContext(), new RefillTimeSetListener(this),
                selectedHour, selectedMinute, DateFormat.is24HourFormat(mContext)).show());
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        MenuItem save = menu.add(R.string.refill_menu_done);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        save.setOnMenuItemClickListener(new RefillSaveClickListener(this));
    }

    /** An end date before the refill date no longer holds: the repeats then end never. */
    public void updateRepeatEndDate() {
        Date end = parseDateTime(mRefillEndDateTxt.getText().toString(), mRefillTime);
        Date start = parseDateTime(mRefillDate.getText().toString(), mRefillTime);
        if (end != null && start != null && end.before(start)) {
            mRefillEndDateTxt.setText(getString(R.string._never));
            mRefillEndDateTxt.setContentDescription(getString(R.string._never) + getString(R.string.double_tap_to_edit));
        }
    }

    public void refreshRefillDateTime() {
        if (mRepeatSwitch.isChecked()) {
            updateRepeatEndDate();
        }
    }

    /** A repeating reminder can't end before its refill date. */
    public boolean isFormValid() {
        Date end = parseDateTime(mRefillEndDateTxt.getText().toString(), mRefillTime);
        Date start = parseDateTime(mRefillDate.getText().toString(), mRefillTime);
        errorMessage = null;
        if (mRepeatSwitch.isChecked() && end != null && start != null && end.before(start)) {
            errorMessage = getString(R.string.refill_error_message_datetime);
            return false;
        }
        return true;
    }

    /** Fills refillReminder from the screen; dates are epoch seconds as text, "-1" for no end. */
    public void populateReminder(RefillReminder refillReminder) {
        if (refillReminder.getReminderGuid() == null) {
            refillReminder.setReminderGuid(UUID.randomUUID().toString());
        }
        PillDataAccess.getInstance(mContext);
        refillReminder.setUserId(PillRepository.getPrimaryUserId());
        refillReminder.setReminderNote(mRefillNote.getText().toString());
        boolean recurring = mRepeatSwitch.isChecked();
        refillReminder.setRecurring(recurring);
        refillReminder.setFrequency(recurring ? repeatFrequency : 0);
        Date next = parseDateTime(mRefillDate.getText().toString(), formatTimeForParse(mRefillTime));
        refillReminder.setNextReminderDate(next == null ? null : String.valueOf(next.getTime() / 1000L));
        refillReminder.setNextReminderTzSecs(String.valueOf(RefillUtils.getTzOffsetSecs()));
        Date end = recurring ? parseDateTime(mRefillEndDateTxt.getText().toString(), formatTimeForParse(mRefillTime)) : null;
        refillReminder.setReminderEndDate(end == null ? "-1" : String.valueOf(end.getTime() / 1000L));
    }

    /** The end-date choice was dismissed for a date: the date picker shows. */
    public void onAlertDismissed() {
        datePickerDialog.show();
    }
}
