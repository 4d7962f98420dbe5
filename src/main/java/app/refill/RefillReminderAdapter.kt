/*
 * Binds a list of refill reminders into RecyclerView rows that show the next date and time, a
 * one-line note, a repeat icon and, in selectable mode, a checkbox. A row tap either reports the
 * reminder to an item click listener or, when selectable, toggles the row's checkbox, adds or
 * removes the reminder in selectedReminders and notifies a selection listener. Binding restores
 * each checkbox from selectedReminders, so the selection survives view recycling. Reminder dates
 * are strings of epoch seconds, which are turned into milliseconds before formatting.
 */
package app.refill

import android.content.Context
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The context must be a HomeContainerActivity, because the init block casts it and fails with
 * ClassCastException otherwise.
 */
class RefillReminderAdapter(context: FragmentActivity, reminders: List<RefillReminder>, selectable: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val reminders: List<RefillReminder>
    val context: Context
    val typeface: Typeface
    val selectable: Boolean
    @JvmField
    val selectedReminders: ArrayList<RefillReminder?> = ArrayList()
    val activity: HomeContainerActivity
    /**
     * Both listeners are optional, and while they are null, taps and selection changes are not
     * reported.
     */
    var itemClickListener: OnReminderClickListener? = null
    @JvmField
    var selectionListener: OnSelectionChangedListener? = null

    interface OnReminderClickListener {
        fun onReminderClick(reminder: RefillReminder?)
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged()
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    init {
        this.reminders = reminders
        this.context = context
        activity = context as HomeContainerActivity
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + "Roboto-Regular.ttf")
        this.selectable = selectable
    }

    inner class ReminderViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val nextDateView: TextView
        val timeView: TextView
        val notesView: TextView
        val repeatIcon: ImageView
        val checkBoxContainer: RelativeLayout
        @JvmField
        val checkBox: CheckBox
        val parentLayout: LinearLayout
        var reminder: RefillReminder? = null

        init {
            nextDateView = view.findViewById(R.id.tv_next_refill_date)
            timeView = view.findViewById(R.id.tv_next_refill_time)
            notesView = view.findViewById(R.id.tv_refill_notes)
            repeatIcon = view.findViewById(R.id.refill_repeat)
            checkBoxContainer = view.findViewById(R.id.rl_checkbox)
            checkBox = view.findViewById(R.id.refill_check_box)
            parentLayout = view.findViewById(R.id.parentView)
            // Only the date and notes use the asset font, while the time keeps the layout's
            // typeface.
            nextDateView.setTypeface(typeface)
            notesView.setTypeface(typeface)
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Outside selection mode, a tap is forwarded only after onBindViewHolder has set the
            // reminder.
            if (!selectable) {
                val currentReminder = reminder
                if (currentReminder != null) {
                    itemClickListener?.onReminderClick(currentReminder)
                }
            } else {
                checkBox.setChecked(!checkBox.isChecked())
                // The tag still holds the state from before this tap, so "unselected" here means
                // the row is now being chosen, and the tag is then flipped to match.
                val isSelected: Boolean = checkBox.getTag().toString().equals("unselected", ignoreCase = true)
                val refillReminders: List<RefillReminder> = reminders
                if (isSelected) {
                    checkBox.setTag("selected")
                    selectedReminders.add(refillReminders[getAdapterPosition()])
                } else {
                    checkBox.setTag("unselected")
                    selectedReminders.remove(refillReminders[getAdapterPosition()])
                }
                selectionListener?.onSelectionChanged()
            }
        }
    }

    // Create new views (invoked by the layout manager)
    // Create a new view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.refill_reminder_recycler_item, parent, false)
        return ReminderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reminderViewHolder: ReminderViewHolder = holder as ReminderViewHolder
        val reminderTrimmedDate: String? = reminders[position].nextReminderDate
        if (reminderTrimmedDate != null) {
            val thisReminderDate: String = formatDate(reminderTrimmedDate)
            reminderViewHolder.nextDateView.setText(thisReminderDate)
            val is12Hrs: String
            // The device's 12 or 24-hour setting picks the pattern, so 14:05 shows as "2:05 PM" or
            // as "14:05".
            is12Hrs = if (!DateFormat.is24HourFormat(context)) {
                val dateIs = Date()
                // Epoch seconds times 1000 give milliseconds, so "90" becomes 90000, and a
                // non-numeric string throws NumberFormatException.
                dateIs.setTime(java.lang.Long.valueOf(reminderTrimmedDate) * 1000)
                SimpleDateFormat("h:mm a", Locale.US).format(dateIs)
            } else {
                val dateIs = Date()
                dateIs.setTime(java.lang.Long.valueOf(reminderTrimmedDate) * 1000)
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(dateIs)
            }
            reminderViewHolder.timeView.setText(is12Hrs)
        }
        val thisReminderNote: String? = reminders[position].reminderNote
        // Line breaks become spaces so the note reads as one line, and a null note leaves the view
        // empty.
        val updatedNotesText: String? = thisReminderNote?.replace("\n".toRegex(), " ")
        reminderViewHolder.notesView.setText(updatedNotesText)
        val isRecurring: Boolean = reminders[position].isRecurring
        val repeatIcon: ImageView = reminderViewHolder.repeatIcon
        if (isRecurring) {
            repeatIcon.setVisibility(View.VISIBLE)
        } else {
            repeatIcon.setVisibility(View.GONE)
        }
        reminderViewHolder.reminder = reminders[position]
        val reminderDate: String? = reminders[position].nextReminderDate
        val reminderNote: String? = reminders[position].reminderNote
        // With date "March 05" and note "Pick up", the description reads "March 05 Pick up "
        // followed by the edit string, and any missing part leaves only blank spaces.
        var description = "" + if (reminderDate != null) formatDate(reminderDate) else ""
        description += " " + (reminderNote ?: "")
        description += " " + context.getString(R.string.edit_refill_reminder)
        reminderViewHolder.parentLayout.setContentDescription(description)
        val layout: RelativeLayout = reminderViewHolder.checkBoxContainer
        if (selectable) {
            layout.setVisibility(View.VISIBLE)
        } else {
            layout.setVisibility(View.GONE)
        }
        // Checked state and tag are reset from selectedReminders on every bind, since a recycled
        // holder may still carry another row's state.
        val isChosen: Boolean = selectedReminders.contains(reminders[position])
        reminderViewHolder.checkBox.setChecked(isChosen)
        reminderViewHolder.checkBox.setTag(if (isChosen) "selected" else "unselected")
        // Clicks on the checkbox itself go to CheckBoxClickListener, not to the row's onClick.
        holder.checkBox.setOnClickListener(CheckBoxClickListener(reminderViewHolder, this, position))
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return reminders.size
    }

    companion object {
        @JvmStatic
        fun formatDate(date: String): String {
            val dateIs = Date()
            dateIs.setTime(java.lang.Long.valueOf(date) * 1000)
            return SimpleDateFormat("MMMM dd", Locale.US).format(dateIs)
        }
    }
}
