package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Calendar;

import app.listeners.ActionClickListener2;

/**
 * Asks for the day and time a dose was taken or is put off to, starting from the given time, and
 * hands the chosen time to the listener.
 */
public class PostponeDialogs extends DialogFragment {
    public interface PostponeListener {
        void onTimeUpdate(ZaldezaTime time);
    }

    public final Context context;
    public final PostponeListener listener;
    public final ZaldezaTime selectedDay;
    public final String title;
    public final Calendar calendar = Calendar.getInstance();
    public ZaldezaTime selectedTime;
    public TextView dateText;

    public PostponeDialogs(Context context, PostponeListener listener, ZaldezaTime time, String title) {
        this.context = context;
        this.listener = listener;
        this.selectedDay = time;
        this.title = title;
        this.selectedTime = time;
        calendar.setTimeInMillis(time.getGmtMilliseconds());
    }

    /** The fragment manager re-creates a shown dialog through this after a rotation or a restore. */
    public PostponeDialogs() {
        this(null, null, ZaldezaTime.now(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created dialog has no listener to hand its time to, so it closes.
        if (listener == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.postpone_dialog, null);
        dateText = view.findViewById(R.id.tv_date);
        dateText.setText(selectedDay.getLocalDay().getHeaderDateText() + ", " + selectedDay.getLocalDay().getYear());
        dateText.setOnClickListener(new ActionClickListener2(this, 2));
        TimePicker timePicker = view.findViewById(R.id.postpone_time_picker);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.ok_text, (dialog, which) -> {
                    calendar.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    calendar.set(Calendar.MINUTE, timePicker.getMinute());
                    calendar.set(Calendar.SECOND, 0);
                    selectedTime = new ZaldezaTime(calendar);
                    listener.onTimeUpdate(selectedTime);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
