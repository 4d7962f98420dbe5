/*
 * Feeds a list of ScheduleMainDrug rows to a RecyclerView. onCreateViewHolder inflates a
 * data-binding layout and wraps it in a DrugViewHolder. onBindViewHolder pushes the drug at that
 * position and the schedule fragment into that holder's binding. The caller fills drugs, activity
 * and both typefaces, as ScheduleHeaderAdapter does for each header row.
 */
package app.listeners

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScheduleMainDrugBindingBase
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ZaldezaScheduleFragment
import com.lannotor.zaldeza.model.ScheduleMainDrug

class DrugListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var drugs: List<ScheduleMainDrug>? = null
    var mediumTypeface: Typeface? = null
    var regularTypeface: Typeface? = null
    private lateinit var binding: ScheduleMainDrugBindingBase
    var activity: ZaldezaScheduleFragment? = null

    inner class DrugViewHolder(val binding: ScheduleMainDrugBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * A null list counts as zero rows, so nothing is bound until drugs is set.
         */
        return drugs?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only DrugViewHolder instances.
        val viewHolder = holder as DrugViewHolder
        val drug = drugs?.get(position)
        // Uses the binding taken from the holder.
        val binding = viewHolder.binding
        // The numeric arguments are layout variable ids; the drug goes under 17 and the fragment
        // under 14.
        binding.setVariable(17, drug)
        binding.setVariable(14, activity)
        // executePendingBindings applies the variables immediately, so the row shows this
        // position's data now rather than on a later frame.
        binding.executePendingBindings()
        binding.typefaceRegular = mediumTypeface
        binding.typefaceBold = regularTypeface
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.schedule_fragment_drug_list_adapter,
            parent,
            false
        )
        return DrugViewHolder(binding)
    }
}
