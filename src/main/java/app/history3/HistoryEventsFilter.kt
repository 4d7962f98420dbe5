/*
 * Takes loaded history events and keeps those whose header time falls strictly between the
 * fragment's minimum date and now. It sorts them newest first and stores them back on the
 * fragment. It then updates the screen: it rebuilds the calendar fragment in debug builds, hides
 * the coordinator, shows the events under a duration title or an empty one, and publishes them to
 * the view model. Nothing happens unless the fragment is ready.
 */
package app.history3

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.config.AppConfig
import app.history2.HistoryCalendarFragment
import app.util3.AppUtils

import com.google.android.material.appbar.AppBarLayout
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEvent

import java.util.ArrayList
import java.util.Date

/**
 * Filter history events within allowable date range.
 */
class HistoryEventsFilter(
    private val fragment: HistoryFragment
) : (List<HistoryEvent>?) -> Unit {

    override fun invoke(results: List<HistoryEvent>?) {
        if (fragment.isReady) {
            // The raw list is stored first and is replaced by the filtered list further down.
            fragment.events = results as List<HistoryEvent>

            val filtered = ArrayList<HistoryEvent>()

            for (event in fragment.events) {
                if (event.headerTime != null) {
                    // As-needed events with an alert use their scheduled date as header time
                    if ("asNeededWithAlert" == event.preferences.scheduleChoice &&
                        !AppUtils.isBlank(event.preferences.scheduleDateUnixEpoch)
                    ) {
                        // This overwrites the event's own header time, so any later reader of the
                        // event sees the schedule date.
                        event.headerTime = event.preferences.scheduleDateUnixEpoch
                    }

                    // Header time is read as Unix seconds: a value of 1000 becomes 1,000,000
                    // milliseconds.
                    val eventDate = Date(event.headerTime.toLong() * 1000)

                    // Keep only events between the minimum date and now
                    if (eventDate.after(fragment.minDate) && eventDate.before(Date())) {
                        filtered.add(event)
                    }
                }
            }

            // The comparator function is wrapped so that it can serve as the Comparator that
            // sortWith takes.
            filtered.sortWith(ComparatorAdapter(HistoryEventDateComparator))

            fragment.events = filtered

            // The expand request is consumed once, so a later reload does not expand the app bar
            // again.
            if (fragment.expandAppBar) {
                fragment.expandAppBar = false
                fragment.binding?.mAppBar?.setExpanded(true, true)
            }

            if (AppConfig.SDK_DBG) {
                val mFragment: FragmentManager? = fragment.activity?.supportFragmentManager
                val ft: FragmentTransaction? = mFragment?.beginTransaction()

                fragment.calendarFragment = HistoryCalendarFragment()
                val calendarBundle = Bundle()
                calendarBundle.putString(fragment.startDateKey, fragment.startDate)
                calendarBundle.putString(fragment.endDateKey, fragment.endDate)
                fragment.calendarFragment.arguments = calendarBundle

                // commitAllowingStateLoss lets the replacement go ahead even after the activity's
                // state has been saved.
                ft?.replace(R.id.historyCalendar, fragment.calendarFragment, fragment.calendarTag)
                ft?.commitAllowingStateLoss()
            }

            val resultsForCalendar: List<HistoryEvent> = fragment.events

            fragment.binding?.mCoordinator?.visibility = View.GONE
            val layoutParams = fragment.binding?.mContainer?.layoutParams as AppBarLayout.LayoutParams
            // Only the scroll flag is kept, so the container scrolls off without snapping or
            // entering always.
            layoutParams.scrollFlags = 1 // SCROLL_FLAG_SCROLL
            fragment.binding?.mContainer?.layoutParams = layoutParams

            if (resultsForCalendar.isNotEmpty()) {
                fragment.showEvents(AppUtils.describeDuration(fragment.activity, true), resultsForCalendar)
            } else {
                fragment.showEvents("", resultsForCalendar)
            }

            fragment.selectedIndex = fragment.findSelectedIndex()

            // The filter menu item is shown only while at least one event passed the date range.
            fragment.filterItem?.isVisible = resultsForCalendar.isNotEmpty()

            fragment.isLoading = false
            // The view model is updated last, so its observers receive the filtered and sorted
            // list.
            fragment.historyViewModel.events.value = fragment.events
            fragment.isLoading = false
        }
    }
}
