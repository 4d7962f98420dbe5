package reminder.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrugDetailItemBinding
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug

/**
 * The drug rows of one late reminder. Row and action clicks go to the listener; position is the
 * row whose action is under way.
 */
class DrugListAdapter(
    @JvmField val drugs: List<Drug>,
    @JvmField val listener: DrugDetailListener
) : RecyclerView.Adapter<DrugListAdapter.DrugViewHolder>() {

    @JvmField var position = 0

    class DrugViewHolder(@JvmField val binding: DrugDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrugViewHolder =
        DrugViewHolder(DrugDetailItemBinding(null, LayoutInflater.from(parent.context).inflate(R.layout.late_reminder_drug_item, parent, false)))

    override fun onBindViewHolder(holder: DrugViewHolder, position: Int) {
        holder.binding.setVariable(15, drugs[position])
        holder.binding.setVariable(54, listener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = drugs.size
}
