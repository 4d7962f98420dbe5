package app.history2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.d_2
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.dao.PillDataAccess
import app.databinding.HistoryCalendarDrugActionBinding
import app.history3.HistoryViewModel
import app.historymodel.HistoryCalendarItem
import app.tasks2.DispatchRunnable
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEvent
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaTime
import history.ItemClickHandler

/**
 * The history as a calendar: one page a week, this week first. Each medication gets a row with
 * its events on each day of the selected week, past doses and the doses still to come; a day's
 * image marks its doses.
 */
class HistoryCalendarFragment : Fragment() {
    interface Callback {
        fun onFutureEvents(futureEvents: ArrayList<HistoryEvent>)
    }

    lateinit var mContext: Context
    lateinit var mHistoryCalendarViewPager: ViewPager
    lateinit var mOnPageChangeListener: ViewPager.OnPageChangeListener
    lateinit var seeMoreToggleButton: TextView
    lateinit var weekStartDay: ZaldezaDay
    lateinit var possibleWeekEndDay: ZaldezaDay

    @JvmField
    val historyResults = ArrayList<HistoryEvent>()

    @JvmField
    var hasHistory = false

    @JvmField
    var userId: String? = null

    @JvmField
    val handler = lazy { Handler(Looper.getMainLooper()) }

    var historyEvents: List<HistoryEvent>? = null
    val scheduledHistoryEvents = ArrayList<HistoryEvent>()
    var itemClickHandler: ItemClickHandler? = null
    val historyViewModel: HistoryViewModel by lazy { ViewModelProvider(requireActivity())[HistoryViewModel::class.java] }
    var isExpandedView = false
    var historyTitle = ""
    var isSeeMoreExpanded = false
    var isWeekCollapsed = true
    private var weekCount = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        userId = PillDataAccess.getPrimaryUserId()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.history_calendar_fragment, container, false)
        weekCount = maxOf(1, (PillDataAccess.getDoseHistoryDays() + 6) / 7)
        seeMoreToggleButton = view.findViewById(R.id.see_more_toggle)
        seeMoreToggleButton.setOnClickListener(SeeMoreToggleListener(this, getString(R.string.see_more), getString(R.string.see_less)))
        mHistoryCalendarViewPager = view.findViewById(R.id.history_calendar_pager)
        mHistoryCalendarViewPager.adapter = object : PagerAdapter() {
            override fun getCount() = weekCount
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val header = TextView(container.context)
                header.text = weekStart(position).headerDateText
                container.addView(header)
                return header
            }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        mOnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val start = weekStart(position)
                loadWeekEvents(start, start.addDays(6))
            }
        }
        mHistoryCalendarViewPager.addOnPageChangeListener(mOnPageChangeListener)
        historyViewModel.events.observe(viewLifecycleOwner, Observer(HistoryLoadCallback(this)))
        // Posted, so the week loads once the observer above has the events: d_2 opens the selected week.
        handler.value.post(d_2(this, 12))
        return view
    }

    /** The first day (Sunday) of the week at [position]; the first page holds today. */
    private fun weekStart(position: Int): ZaldezaDay {
        val today = ZaldezaDay.today()
        val thisWeek = today.addDays(-(today.dayOfWeek.dayNumber - 1))
        return thisWeek.addDays(-7 * position)
    }

    fun updateViews(collapsed: Boolean) {
        isWeekCollapsed = collapsed
        mHistoryCalendarViewPager.visibility = if (collapsed && !isSeeMoreExpanded) View.GONE else View.VISIBLE
        val rows = view?.findViewById<LinearLayout>(R.id.history_calendar_rows) ?: return
        rows.removeAllViews()
        val clickHandler = itemClickHandler ?: return
        clickHandler.items.forEachIndexed { index, item ->
            val row: HistoryCalendarDrugActionBinding = DataBindingUtil.inflate(layoutInflater, R.layout.calendar_horizontal_list, rows, false)
            row.setListener(clickHandler)
            row.setMedicationCount(index)
            row.setVariable(22, item.pillName)
            row.executePendingBindings()
            item.dayEvents.forEachIndexed { day, events ->
                row.root.findViewById<ImageView>(dayImages[day]).setImageResource(dayIcon(events))
            }
            rows.addView(row.root)
        }
    }

    /** The mark of a day: the icon of its doses' status as the history list shows it, mixed for several, none without. */
    private fun dayIcon(events: List<HistoryEvent>): Int = when (events.map { it.operationStatus }.distinct().singleOrNull()) {
        null -> if (events.isEmpty()) 0 else R.drawable.ic_history_mixed
        "takePill" -> R.drawable.ic_taken
        "skipPill" -> R.drawable.ic_skipped
        "NONE", "futurePill" -> R.drawable.ic_empty_pill_history
        else -> R.drawable.ic_history_missed
    }

    /** Reads the doses still to come in the week; the recorded ones come from [scheduledHistoryEvents]. */
    fun loadWeekEvents(start: ZaldezaDay, end: ZaldezaDay) {
        weekStartDay = start
        possibleWeekEndDay = end
        val from = start.atLocalTime(HourMinute(0, 0)).gmtSeconds
        val to = end.addDays(1).atLocalTime(HourMinute(0, 0)).gmtSeconds
        val recorded = ArrayList(scheduledHistoryEvents.filter {
            val time = it.headerTime?.toLongOrNull() ?: return@filter false
            time in from until to
        })
        val callback = object : Callback {
            override fun onFutureEvents(futureEvents: ArrayList<HistoryEvent>) {
                recorded.addAll(futureEvents)
                handler.value.post(DispatchRunnable(4, this@HistoryCalendarFragment, recorded))
            }
        }
        Thread(FutureEventsLoader(this, start, end, mContext.applicationContext, ArrayList(), callback)).start()
    }

    /** Builds one row per medication from [historyResults], each event under its day of the week. */
    fun updateCalendar(start: ZaldezaDay, end: ZaldezaDay) {
        // A week that finishes loading after the history replaced this fragment is dropped.
        if (!isAdded) return
        val rows = LinkedHashMap<String?, HistoryCalendarItem>()
        for (event in historyResults) {
            val time = event.headerTime?.toLongOrNull() ?: continue
            val day = ZaldezaTime(time).localDay
            if (day.before(start) || day.after(end)) continue
            val row = rows.getOrPut(event.pillID) { HistoryCalendarItem(event.pillID, event.pillName) }
            row.dayEvents[day.daysAfter(start).toInt()].add(event)
        }
        AdapterUpdateTask(this, ArrayList(rows.values), handler.value).invoke()
    }

    companion object {
        private val dayImages = intArrayOf(R.id.history_calendar_drug_action_image_sunday, R.id.history_calendar_drug_action_image_monday,
            R.id.history_calendar_drug_action_image_tuesday, R.id.history_calendar_drug_action_image_wednesday,
            R.id.history_calendar_drug_action_image_thursday, R.id.history_calendar_drug_action_image_friday,
            R.id.history_calendar_drug_action_image_saturday)
    }
}
