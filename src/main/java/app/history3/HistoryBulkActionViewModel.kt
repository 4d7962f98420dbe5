package app.history3

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HistoryEventBinding
import app.listeners.ActionClickListener
import app.listeners.DispatchClickListener
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEvent
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity

/**
 * The doses of the bulk change screen. Each row is marked taken or skipped on its own; a click on
 * the row opens the event's detail.
 */
class HistoryBulkActionViewModel(private val context: Context, @JvmField val events: ArrayList<HistoryEvent>) :
    RecyclerView.Adapter<HistoryBulkActionViewModel.ViewHolder>() {

    class ViewHolder(val binding: HistoryEventBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.history_bulk_action_change_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val event = events[position]
        val binding = holder.binding
        binding.setVariable(23, event)
        binding.executePendingBindings()
        binding.drugImage.setDrawable(ContextCompat.getDrawable(context,
            when (event.actionType) {
                "takePill" -> R.drawable.ic_taken
                "skipPill" -> R.drawable.ic_skipped
                else -> R.drawable.ic_history_missed
            }
        ))
        binding.itemRoot.setOnClickListener(DispatchClickListener(2, this, event))
        binding.layoutRightContainer.setOnClickListener(ActionClickListener(3, this, event))
        binding.layoutLeft.setOnClickListener(PillDialogClickListener(event, this, 0))
    }

    /** Marks the dose taken at its scheduled time. */
    fun onHistoryEventSelected(event: HistoryEvent) {
        event.actionType = "takePill"
        event.preferences?.actionDate = AppUtils.getActionDate(event.headerTime)
        notifyDataSetChanged()
    }

    /** Opens the dose's detail. */
    fun onHistoryEventClicked(event: HistoryEvent) {
        context.startActivity(
            Intent(context, HistoryDetailActivity::class.java)
                .putExtra("historyEventGuid", event.historyEventGuid)
                .putExtra("headerTime", event.headerTime)
                .putExtra("operationStatus", event.operationStatus)
        )
    }
}
