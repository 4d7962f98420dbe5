package app.reminder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrugDetailBinding
import app.home.ui.DrugReminderCallbacks
import app.listeners.ClickDispatcher2
import app.listeners.DrugActionCallback
import app.listeners.MultiClickListener2
import app.listeners.PushNotificationActivity
import app.ui.PostponeDialogs
import app.ui.SnoozeDialogFragment
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaTime

/**
 * The rows of one member's due doses: each can be taken, taken earlier, snoozed or opened on its
 * own. Taken and
 * snoozed drugs leave allDrugs, and the screen is told when none remain.
 */
class DrugListFragment(
    @JvmField val activity: PushNotificationActivity,
    @JvmField val viewModel: CurrentReminderViewModel,
    drugs: List<Drug>
) : RecyclerView.Adapter<DrugListFragment.DrugViewHolder>() {

    @JvmField val host: PushNotificationActivity = activity
    @JvmField val appContext: Context? = activity
    @JvmField val currentReminder: SingleCurrentReminder? = activity as? SingleCurrentReminder
    @JvmField val quickView: SingleCurrentReminder? = currentReminder
    @JvmField val allDrugs: ArrayList<Drug> = ArrayList(drugs)
    @JvmField var drugList: ArrayList<Drug>? = ArrayList(drugs)
    /** The rows, then an empty last one: the take handler reads the entry before the last for the last row. */
    @JvmField val drugs: ArrayList<Drug?> = ArrayList<Drug?>(drugs).apply { add(null) }
    @JvmField val dismissedDrugs: ArrayList<Drug> = ArrayList()
    @JvmField val selectedDrugs: ArrayList<Drug> = ArrayList()

    class DrugViewHolder(@JvmField val binding: DrugDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugViewHolder =
        DrugViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.current_reminder_detail_view_redesign, parent, false))

    override fun onBindViewHolder(holder: DrugViewHolder, position: Int) {
        val drug = drugs[position]
        holder.itemView.visibility = if (drug == null) View.GONE else View.VISIBLE
        if (drug == null) return
        holder.binding.setDrug(drug)
        holder.binding.setDrugDetail(viewModel)
        holder.binding.nameView.text = drug.name
        holder.binding.infoView.text = drug.dose
        holder.binding.detailLayout.setOnClickListener(MultiClickListener2(1, this, drug))
        holder.binding.footerLayout.setOnClickListener(ClickDispatcher2(2, this, holder))
        holder.binding.infoLayout.setOnClickListener {
            val dialog = SnoozeDialogFragment()
            dialog.listener = DrugReminderCallbacks(this, drug)
            dialog.show(activity.supportFragmentManager, "fragment_edit_name")
        }
        holder.binding.secondaryView.setOnClickListener {
            PostponeDialogs(activity, DrugActionCallback(this, drug), ZaldezaTime.now(), activity.getString(R.string.taken_text))
                .show(activity.supportFragmentManager, "taken_earlier_time")
        }
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = drugs.size
}
