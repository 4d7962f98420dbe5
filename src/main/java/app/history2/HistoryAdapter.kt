/*
 * Binds a list of history events to RecyclerView rows, each showing the event's name, a status
 * icon and, for postponed events, the postponed time. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder from the binding attached to each row's root view. A click on a row
 * goes to a listener built with this adapter and the row's position.
 */
package app.history2

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HistoryEventItemBinding
import app.dialogs.FontUtils
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEvent
import androidx.databinding.DataBindingUtil

/**
 * Display Calendar history items
 * 
 */

class HistoryAdapter(val historyEvents: ArrayList<HistoryEvent>, private val appContext: Context, val label: String) :
    RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    private lateinit var binding: HistoryEventItemBinding
    private lateinit var context: Context
    private var typeface: Typeface? = null
    /**
     * Each drawable is loaded once per adapter and shared by every row as an icon background.
     */
    private val takenIcon = ContextCompat.getDrawable(appContext, R.drawable.ic_taken)
    private val skippedIcon = ContextCompat.getDrawable(appContext, R.drawable.ic_skipped)
    private val missedIcon =
        ContextCompat.getDrawable(appContext, R.drawable.ic_history_missed)
    private val mixedIcon =
        ContextCompat.getDrawable(appContext, R.drawable.ic_history_mixed)
    private val emptyIcon =
        ContextCompat.getDrawable(appContext, R.drawable.ic_empty_pill_history)

    init {

        // The typeface is loaded once here and set on every bound title.
        typeface = FontUtils.getTypeface(appContext, "Roboto-Regular.ttf")

    }

    override fun getItemCount(): Int {
        return historyEvents.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView never reuses a
     * holder from one position for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(vh: HistoryViewHolder, position: Int) {
        // The holder's own binding is read from its root view rather than from the adapter's
        // binding field, which holds only the most recently inflated row.
        val binding = DataBindingUtil.getBinding<HistoryEventItemBinding>(vh.itemView)!!
        val vi: HistoryEvent = historyEvents[position]
        // Bind the event to the layout's data variable
        binding.setVariable(23, vi)
        binding.executePendingBindings()

        var displayName: String? = vi.pillName
        if (null != displayName) {
            // Names longer than 100 characters keep their first 100 and get an ellipsis, so a
            // 130-character name becomes 103 characters; a null name is set as it is.
            val charLimit = 100
            if (displayName.length > charLimit) {
                displayName = displayName.substring(0, charLimit) + "..."
            }
        }
        binding.titleText.text = displayName
        binding.titleText.typeface = typeface

        // The status string picks the icon; any status not listed here, including null, falls
        // through to the missed icon.
        when (historyEvents[position].operationStatus) {
            "takePill" -> {
                binding.iconImage.background= takenIcon
            }
            "skipPill" -> binding.iconImage.background = skippedIcon
            "NONE" -> binding.iconImage.background = emptyIcon
            "postponePill" -> {
                binding.iconImage.background = missedIcon
                binding.detailText.visibility = View.VISIBLE
                val postPoned =
                    historyEvents[position].preferences.finalPostponedDateTime
                postPoned?.let {
                    // The postponed time goes through a seconds string and a parsed form before it
                    // is formatted as local time and placed after the postponed_to text.
                    val gmtStampInEpochSeconds = AppUtils.toUnixSecondsString(it)
                    val rocketGmtEpochStamp =
                        AppUtils.parseZaldezaTime(gmtStampInEpochSeconds)
                    val localIsoDateTime = AppUtils.formatTime(appContext, rocketGmtEpochStamp.getGmtSeconds().toString())
                    val postponeMessage = appContext.getString(R.string.postponed_to) + localIsoDateTime
                    binding.detailText.text = postponeMessage
                }
            }
            "mixedPillStatus" -> {
                binding.iconImage.background = mixedIcon
            }
            else -> binding.iconImage.background = missedIcon
        }

        // Each bind installs a new listener that holds this adapter and the bound position.
        binding.itemLayout.setOnClickListener(HistoryItemClickListener(this, position))
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): HistoryViewHolder {
        // Each new row replaces the binding and context fields; onBindViewHolder uses the
        // holder's own binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.history_overlay_dialoge_adapter, viewGroup, false
        )
        context = viewGroup.context
        return HistoryViewHolder(binding)
    }

    inner class HistoryViewHolder(binding: HistoryEventItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
