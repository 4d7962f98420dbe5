/*
 * Watches an editable number: empty or zero-led text hides the reset image, any other text shows
 * it with its reset description, and in every case the text goes to the view model's status and
 * the shared schedule is marked edited.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class ScheduleTextWatcher(private val scheduleFragment: DrugModel) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val strNum = s.toString()
        // Text that starts with a 0, e.g. "0" or "05", is wiped whole. Clearing here re-runs this
        // watcher with empty text.
        if (strNum.length == 0 || strNum.startsWith("0")) {
            s.clear()
            scheduleFragment.binding.imageView.visibility = View.GONE
        } else {
            scheduleFragment.binding.imageView.visibility = View.VISIBLE
            scheduleFragment.binding.imageView.contentDescription =
                scheduleFragment.activity?.resources?.getString(R.string.content_description_reset_values)
        }
        // Read after the clear, so wiped input is published as empty text.
        scheduleFragment.scheduleViewmodel.status.value = s.toString()
        (RunTimeData.getInstance()).scheduleEdited = true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

}
