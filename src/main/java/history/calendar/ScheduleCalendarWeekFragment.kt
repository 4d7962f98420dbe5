/*
 * Shows one week as a row of seven day cells, starting at weekStartDay, colours past, today and
 * future days, and marks one selected day. onAttach keeps the context. onCreateView inflates the
 * row and loads the two typefaces. onStart binds the seven cells, styles them and adds click
 * handlers, then paints them through updateDayViews and highlights today. A click goes through
 * onDateSelected to highlightDay, which resets the previously selected cell and repaints. The view
 * arrays are filled only in onStart, so the null-safe calls skip cells until then.
 */
package history.calendar

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat as ColorCompat
import app.dialogs.FontUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.ZaldezaDay

class ScheduleCalendarWeekFragment : Fragment() {
    private var regularTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    /**
     * Cell i shows weekStartDay.addDays(i); while this is null, onStart and updateDayViews leave
     * every cell blank.
     */
    var weekStartDay: ZaldezaDay? = null
    var weekFragments: List<ScheduleCalendarWeekFragment>? = null
    var dayIndex = 0
    private var rootView: View? = null
    private lateinit var context: Context
    /**
     * Last day passed through highlightDay, kept so its cell can be reset when another day is
     * chosen.
     */
    private var selectedDay: ZaldezaDay? = null
    /**
     * Seven slots indexed 0 to 6, Sunday first, matching the holder ids bound in onStart.
     */
    private val dayHolders = arrayOfNulls<LinearLayout>(7)
    private val dayNumberViews = arrayOfNulls<TextView>(7)
    private val dayLabelViews = arrayOfNulls<TextView>(7)
    private val dayIndicatorViews = arrayOfNulls<View>(7)
    /**
     * Click handler for a day cell; the visible change is made by highlightDay, which is given the
     * clicked date as is.
     */
    fun onDateSelected(selectedDayInWeek: ZaldezaDay) {
        highlightDay(selectedDayInWeek)
        var dateSelectedByUser: ZaldezaDay? = null
        // Maps the weekday back into this week: a dayNumber of 3 gives weekStartDay plus 2 days.
        if (weekStartDay != null) dateSelectedByUser = weekStartDay!!.addDays(
            selectedDayInWeek.dayOfWeek.dayNumber - 1
        )
        if (dateSelectedByUser != null && dateSelectedByUser.after(ZaldezaDay.today())) {
            ZaldezaDay.today()
        }
    }

    /**
     * Runs before onCreateView and onStart, so the lateinit context is set before any
     * ColorCompat.getColor call reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Kept for the colour lookups.
            this.context = context
        } catch (e: ClassCastException) {
            throw ClassCastException(
                context.toString() + " must implement OnCalendarDateSelectedListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(
            R.layout.history_schedule_calender_week_layout, container, false
        )
        boldTypeface = FontUtils.loadTypeface(
            activity,
            "Roboto-Bold.ttf"
        )
        regularTypeface = FontUtils.loadTypeface(
            activity,
            "Roboto-Regular.ttf"
        )
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Cells are bound only when onCreateView produced a view.
        if (rootView != null) {
            dayHolders[0] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_sunday_holder) as LinearLayout
            dayHolders[1] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_monday_holder) as LinearLayout
            dayHolders[2] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_tuesday_holder) as LinearLayout
            dayHolders[3] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_wednesday_holder) as LinearLayout
            dayHolders[4] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_thursday_holder) as LinearLayout
            dayHolders[5] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_friday_holder) as LinearLayout
            dayHolders[6] =
                rootView!!.findViewById<View>(R.id.schedule_calendar_saturday_holder) as LinearLayout
            // Each holder is expected to hold the label at child 0, the number at child 1 and an
            // indicator view at child 2.
            for (i in 0..6) {
                dayNumberViews[i] = dayHolders[i]?.getChildAt(1) as TextView
                dayLabelViews[i] = dayHolders[i]?.getChildAt(0) as TextView
                dayIndicatorViews[i] = dayHolders[i]?.getChildAt(2)
            }
        }

        for (i in 0..6) {
            val dateSelectedByUser = weekStartDay?.addDays(i)
            if (dateSelectedByUser != null) {
                dayNumberViews[i]?.setTypeface(regularTypeface)
                dayLabelViews[i]?.setTypeface(regularTypeface)
                // Days after today get the future colour and no click listener, so they cannot be
                // picked; today and earlier days are black and clickable.
                if (dateSelectedByUser.after(ZaldezaDay.today())) {
                    val color: Int = R.color.history_calendar_future_day_color
                    dayNumberViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                    dayLabelViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                } else {
                    val color: Int = R.color.black
                    dayNumberViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                    dayLabelViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                    dayHolders[i]?.setOnClickListener { onDateSelected(dateSelectedByUser) }
                }
            }
        }

        // Runs after the loop above so that today's bold, white, overlay styling replaces the
        // plain styling just applied.
        updateDayViews()
        val today: ZaldezaDay? = when {
            context != null -> {
                ZaldezaDay.today()
            }
            weekStartDay != null -> {
                weekStartDay!!.addDays(ZaldezaDay.today().dayOfWeek.dayNumber)
            }
            else -> {
                null
            }
        }
        // highlightDay stores today as selectedDay, so a later click can reset today's weekday
        // cell.
        if (today != null)
            highlightDay(today)

    }

    /**
     * Writes each cell's day-of-month number and restyles today and past days; future days keep
     * the colour set in onStart. Example: with weekStartDay on the 10th, cell 2 shows "12".
     */
    private fun updateDayViews() {
        for (i in 0..6) {

            if (weekStartDay != null) {
                val day = weekStartDay!!.addDays(i)
                if (day != null) {
                    val dayNumber = day.day.toString()
                    dayNumberViews[i]?.text = dayNumber
                    val isToday = day == ZaldezaDay.today()
                    when {
                        isToday -> {
                            dayNumberViews[i]?.setTypeface(boldTypeface)
                            dayLabelViews[i]?.setTypeface(boldTypeface)
                            var color: Int = R.color.white
                            dayNumberViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                            dayLabelViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                            // The overlay drawable on the whole holder marks today; the number's
                            // own background is cleared so the overlay shows through.
                            dayHolders[i]?.setBackgroundResource(R.drawable.history_calendar_overlay)
                            color = R.color.transparent_color
                            dayNumberViews[i]?.setBackgroundColor(ColorCompat.getColor(context, color))
                        }
                        day.before(ZaldezaDay.today()) -> {
                            val color: Int = R.color.black
                            dayLabelViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                            dayNumberViews[i]?.setTextColor(ColorCompat.getColor(context, color))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the weekday of the argument is used. If that weekday falls after today in this week,
     * today is used instead: with weekStartDay Sunday the 10th and today the 12th, a Thursday maps
     * to the 14th and is replaced by the 12th.
     */
    private fun highlightDay(selectedDayInThisWeek: ZaldezaDay) {
        var dateSelectedByUser = selectedDayInThisWeek
        //check for the future date
        if (weekStartDay != null) {
            val selectedDayInThisWeek =
                weekStartDay!!.addDays(dateSelectedByUser.dayOfWeek.dayNumber - 1)
            if (selectedDayInThisWeek != null && selectedDayInThisWeek.after(
                    ZaldezaDay.today()
                )
            ) dateSelectedByUser = ZaldezaDay.today()
        }

        //check if view is created or not
        if (rootView != null) {
            // Nothing is painted before the view exists; the selection is recorded only once
            // rootView is set.
            updateDayViews()
            //getting date inde x
            val newDayIndex = dateSelectedByUser.dayOfWeek.dayNumber - 1

            //from here we are taking index for selected index day  and making it unselected and changing its color during selection.
            if (selectedDay != null) {
                // The old cell is found from the stored day's weekday, falling back to index 0.
                val oldDayIndex =
                    if (selectedDay!!.dayOfWeek != null) selectedDay!!.dayOfWeek.dayNumber - 1 else 0
                // Resets the old cell to white background, black number and the label colour, then
                // updateDayViews puts back any today or past styling over it.
                dayNumberViews[oldDayIndex]?.setBackgroundResource(R.color.white)
                var color: Int = R.color.black
                dayNumberViews[oldDayIndex]?.setTextColor(ColorCompat.getColor(context, color))
                color = R.color.create_rem_txt_color
                dayLabelViews[oldDayIndex]?.setTextColor(ColorCompat.getColor(context, color))
                updateDayViews()
            }
            //making new dayindex select into selectedday variable
            selectedDay = dateSelectedByUser
            //changing color for a selected day other than today
            if (dateSelectedByUser != ZaldezaDay.today()) {
                val color: Int = R.color.black
                dayNumberViews[newDayIndex]?.setTextColor(ColorCompat.getColor(context, color))
                updateDayViews()
            }
        }
    }

    companion object {
        private const val FIRST_DAY_INDEX = 0
    }
}
