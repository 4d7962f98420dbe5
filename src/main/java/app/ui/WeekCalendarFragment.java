/*
 * Shows one week as seven day cells, indexed 0 for Sunday through 6 for Saturday. weekStart must
 * be set before onStart. onStart binds the cell views, greys out past days and gives click
 * listeners only to today and later days, writes day numbers, and highlights a day. highlightDay
 * remembers selectedDay so it can clear the previous highlight. selectDate highlights a day and
 * reports it to the host, using today in place of any earlier date. The host must implement
 * OnDateSelectedListener and, for onStart, be a PushNotificationActivity.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialogs.FontUtils;
import app.listeners.DispatchClickListener;
import app.listeners.PushNotificationActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.ZaldezaDay;

import java.util.List;

public class WeekCalendarFragment extends Fragment {
    public static final int FIRST_DAY_INDEX = 0;

    /**
     * These arrays are indexed by getDayNumber() minus 1 elsewhere, so a day number of 1 maps to
     * the Sunday cell at index 0.
     */
    public final LinearLayout[] dayHolders = new LinearLayout[7];
    public final TextView[] dayNumberViews = new TextView[7];
    public final TextView[] dayNameViews = new TextView[7];
    public final View[] dayIndicators = new View[7];

    public ZaldezaDay weekStart;
    public View rootView;
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    public ZaldezaDay selectedDay;
    public Context context;

    public OnDateSelectedListener listener;
    public List<WeekCalendarFragment> weekFragments;
    public int scheduleIndex;

    public interface OnDateSelectedListener {
        void onDateSelected(ZaldezaDay selectedDay);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here with a rethrown
            // ClassCastException carrying a descriptive message.
            listener = (OnDateSelectedListener) context;
            this.context = context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnCalendarDateSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.schedule_calendar_week_layout, container, false);
        boldTypeface = FontUtils.getTypeface(getActivity(), "Roboto-Bold.ttf");
        regularTypeface = FontUtils.getTypeface(getActivity(), "Roboto-Regular.ttf");
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        dayHolders[0] = rootView.findViewById(R.id.schedule_calendar_sunday_holder);
        dayHolders[1] = rootView.findViewById(R.id.schedule_calendar_monday_holder);
        dayHolders[2] = rootView.findViewById(R.id.schedule_calendar_tuesday_holder);
        dayHolders[3] = rootView.findViewById(R.id.schedule_calendar_wednesday_holder);
        dayHolders[4] = rootView.findViewById(R.id.schedule_calendar_thursday_holder);
        dayHolders[5] = rootView.findViewById(R.id.schedule_calendar_friday_holder);
        dayHolders[6] = rootView.findViewById(R.id.schedule_calendar_saturday_holder);

        // Each holder's layout must keep its children in a fixed order: name at 0, number at 1,
        // indicator at 2.
        for (int i = 0; i < 7; i++) {
            dayNumberViews[i] = (TextView) dayHolders[i].getChildAt(1);
            dayNameViews[i] = (TextView) dayHolders[i].getChildAt(0);
            dayIndicators[i] = dayHolders[i].getChildAt(2);

            dayNumberViews[i].setTypeface(boldTypeface);
            dayNameViews[i].setTypeface(regularTypeface);
        }

        for (int i = FIRST_DAY_INDEX; i < 7; i++) {
            final ZaldezaDay day = weekStart.addDays(i);

            // Past days get the past-date color and no click listener, so they cannot be tapped.
            // Today and later days get black numbers and a dispatch listener bound to their date.
            if (day.before(ZaldezaDay.today())) {
                dayNumberViews[i].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.schedule_past_date_color));
                dayNameViews[i].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.create_rem_txt_color));
            } else {
                dayNumberViews[i].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.black));
                dayNameViews[i].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.create_rem_txt_color));

                dayHolders[i].setOnClickListener(new DispatchClickListener(1, WeekCalendarFragment.this, day));
            }
        }

        updateDayNumbers();

        // A schedule day stored in the host's state wins; otherwise today's weekday in this week
        // is highlighted. The cast requires the context to be a PushNotificationActivity.
        if (context != null && null != ((PushNotificationActivity) context).getState()
                && null != ((PushNotificationActivity) context).getState().getScheduleViewDay()) {
            highlightDay(((PushNotificationActivity) context).getState().getScheduleViewDay());
        } else {
            // Example: if today is Wednesday, with day number 4, the cell at weekStart plus 3 days
            // is highlighted.
            highlightDay(weekStart.addDays(ZaldezaDay.today().getDayOfWeek().getDayNumber() - 1));
        }
    }

    /**
     * highlightDay applies the on-screen highlight. The listener receives the same weekday within
     * this fragment's week, or today if that date is already past; for example, a Tuesday with
     * weekStart on Sunday maps to weekStart plus 2 days.
     */
    public final void selectDate(ZaldezaDay day) {
        highlightDay(day);
        if (this.listener != null) {
            ZaldezaDay date = weekStart.addDays(day.getDayOfWeek().getDayNumber() - 1);
            listener.onDateSelected((date.before(ZaldezaDay.today()))
                    ? ZaldezaDay.today()
                    : date);
        }
    }

    /**
     * This only adds the circle to today's cell; it never clears backgrounds, which highlightDay
     * does for the previous selection.
     */
    public final void updateDayNumbers() {
        for (int i = 0; i < 7; i++) {
            final ZaldezaDay day = weekStart.addDays(i);

            dayNumberViews[i].setText(Integer.toString(day.getDay()));

            if (day.equals(ZaldezaDay.today())) {
                dayNumberViews[i].setBackgroundResource(R.drawable.select_days_background_circle);
            }
        }
    }

    /**
     * The day is first mapped to its weekday in this week, and if that date is before today, today
     * is selected instead. selectedIndex is taken after that swap. Nothing changes until
     * onCreateView has set rootView.
     */
    public final void highlightDay(ZaldezaDay day) {
        ZaldezaDay zaldezaDay = weekStart.addDays(day.getDayOfWeek().getDayNumber() - 1);
        if (zaldezaDay.before(ZaldezaDay.today())) {
            day = ZaldezaDay.today();
        }
        if (this.rootView != null) {
            updateDayNumbers();
            int selectedIndex = day.getDayOfWeek().getDayNumber() - 1;
            if (selectedDay != null) {
                // remove highlighting for selected day
                int selectedIndexCurrentWeek = selectedDay.getDayOfWeek().getDayNumber() - 1;
                dayNumberViews[selectedIndexCurrentWeek].setBackgroundResource(R.color.white);
                dayNumberViews[selectedIndexCurrentWeek].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.black));
                dayNameViews[selectedIndexCurrentWeek].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                        R.color.create_rem_txt_color));
                // Running this again after the white reset restores today's circle when the old
                // selection was today's cell.
                updateDayNumbers();
            }
            // highlight new day
            selectedDay = day;

            // The new selection is drawn last, so its blue circle covers the today circle if both
            // are the same cell.
            dayNumberViews[selectedIndex].setBackgroundResource(R.drawable.select_date_background_circle_blue);
            dayNumberViews[selectedIndex].setTextColor(androidx.core.content.ContextCompat.getColor(context,
                    R.color.white));
        }
    }
}
