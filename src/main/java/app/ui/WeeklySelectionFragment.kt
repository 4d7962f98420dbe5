/*
 * Builds a weekly day picker whose seven buttons toggle digit codes in selectedDays. onCreateView
 * inflates the layout, sets a bold font and replays saved weekly days from RunTimeData through
 * selectDay. Each toggle restyles the button, sorts the list and publishes it to the activity's
 * ScheduleViewModel, while selectedCount decides when the schedule counts as edited.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.DrugSummaryBinding
import app.dialogs.FontUtils
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import java.util.Collections

class WeeklySelectionFragment : Fragment() {
    private lateinit var binding: DrugSummaryBinding
    private var selectedDays: ArrayList<String>? = null
    private var found = false
    private var foundIndex: Int = 0
    private var selectedCount = 0
    private val changeListener: NumericStringComparator = NumericStringComparator()

    companion object {
        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        selectedDays = ArrayList<String>()
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.schedule_weekly_selection_item,
            container,
            false
        )
        val font = FontUtils.loadTypeface(activity, "Roboto-Bold.ttf")
        binding.setSummary(this)
        binding.daysLabel.typeface = font
        binding.sunday.typeface = font
        binding.monday.typeface = font
        binding.tuesday.typeface = font
        binding.wednesday.typeface = font
        binding.thursday.typeface = font
        binding.friday.typeface = font
        binding.saturday.typeface = font
        // Only weekly schedules replay their saved days; a null or non-weekly scheduleData leaves
        // every day unselected.
        if (RunTimeData.getInstance().scheduleData != null && RunTimeData.getInstance().scheduleData.weekly) {
            val days = RunTimeData.getInstance().scheduleData.days

            if (days != null) {
                for (i in days) {
                    // Each character of the days string must be a digit and is toggled in turn, so
                    // "246" selects Monday, Wednesday and Friday.
                    selectDay(Integer.parseInt("" + i))
                }
            }
        }
        return binding.root
    }

    // Days are stored as digits, 1 (Sunday) through 7 (Saturday)
    fun selectDay(day: Int) {
        // toggleDay only ever sets found to true, so it is cleared here or a match from the
        // previous day would remove the next one.
        found = false
        when (day) {
            1 -> toggleDay(binding.sunday, "1")
            2 -> toggleDay(binding.monday, "2")
            3 -> toggleDay(binding.tuesday, "3")
            4 -> toggleDay(binding.wednesday, "4")
            5 -> toggleDay(binding.thursday, "5")
            6 -> toggleDay(binding.friday, "6")
            7 -> toggleDay(binding.saturday, "7")
        }
    }

    private fun toggleDay(dayButton: TextView, text: String) {
        // The first day added to an empty list skips selectedCount and the edited check.
        if (selectedDays?.isEmpty() == true) {
            styleDay(dayButton, 1)
            selectedDays?.add(text)
            updateSelection()
            return
        }

        val size = selectedDays?.size ?: 0
        for (dayIndex in 0 until size) {
            if (text.equals(selectedDays?.get(dayIndex), ignoreCase = true)) {
                found = true
                foundIndex = dayIndex
                break
            }
        }

        // A match is deselected and removed, a miss selected and appended; both count as one
        // toggle.
        if (found) {
            selectedCount++
            styleDay(dayButton, 0)
            selectedDays?.removeAt(foundIndex)
        } else {
            selectedCount++
            styleDay(dayButton, 1)
            selectedDays?.add(text)
        }
        updateSelection()
        // Replaying saved "135" counts only "3" and "5", leaving selectedCount at 2 against length
        // 3, so the first tap after loading reaches 3 and marks the schedule edited.
        if (RunTimeData.getInstance().scheduleData != null
            && RunTimeData.getInstance().scheduleData.days != null && selectedCount >= RunTimeData.getInstance().scheduleData.days.length
        ) {
            RunTimeData.getInstance().scheduleEdited = true
        }
    }

    private fun updateSelection() {
        // This local shadows the field: it is drugNames of the activity-scoped ScheduleViewModel,
        // so the sorted day list reaches other observers in that activity.
        val selectedDays =
            ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java).drugNames
        if (this.selectedDays != null) {
            Collections.sort(this.selectedDays, changeListener)
        }
        selectedDays.value = this.selectedDays
    }

    private fun styleDay(text: TextView, state: Int) {
        // State 0 draws an unselected day, black on the plain circle; any other state draws it
        // white on the blue circle.
        if (state == ZERO) {
            text.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.black
                )
            )
            text.background =
                ContextCompat.getDrawable(requireActivity(), R.drawable.weekdays_background_circle)


        } else {
            text.setTextColor(
                ContextCompat.getColor(
                    context!!, R.color.white
                )
            )
            text.background =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.weekdays_background_circle_blue
                )
        }

    }
}
