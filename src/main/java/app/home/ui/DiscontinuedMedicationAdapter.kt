/*
 * Shows discontinued drugs grouped by runs of neighbouring entries with the same userId.
 * getItemViewType marks the first drug of each run as a header row, and onCreateViewHolder picks
 * the proxy-header layout or the plain layout to match. onBindViewHolder then fills the texts and
 * sets the spacing under the last drug of a user. The list must already keep each user's drugs
 * together, because grouping only compares neighbours. Holders read the adapter's shared typefaces
 * in their init blocks.
 */
package app.home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.FontUtils
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.DiscontinuedDrug

class DiscontinuedMedicationAdapter(context: Context, private val drugs: List<DiscontinuedDrug>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only the application context is kept, for the dp-to-pixel conversions in onBindViewHolder.
     */
    private val context = context.applicationContext

    open inner class DiscontinuedMedicationHolder(view: View) : RecyclerView.ViewHolder(view) {
        val brandNameView: TextView = itemView.findViewById(R.id.discontinued_medication_brand_name_textview)
        val dosageView: TextView = itemView.findViewById(R.id.discontinued_medication_dosage_textview)
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.ll_drug_details)
        /**
         * Captured when the holder is created, so onBindViewHolder can restore the original params
         * on a recycled holder that was earlier given the extra margin.
         */
        val defaultDetailsParams: ViewGroup.LayoutParams = detailsLayout.layoutParams

        init {
            // The typeface fields are declared below but are set when the adapter is constructed,
            // before any holder exists.
            brandNameView.typeface = mediumTypeface
            dosageView.typeface = regularTypeface
        }
    }

    inner class ProxyHeaderHolder(view: View) : DiscontinuedMedicationHolder(view) {
        val proxyNameView: TextView = itemView.findViewById(R.id.discontinued_medication_proxy_name_textview)
        init {
            proxyNameView.typeface = regularTypeface
        }
    }

    private val regularTypeface = FontUtils.setFontStyle(context, "Roboto-Regular.ttf")
    private val mediumTypeface = FontUtils.setFontStyle(context, "Roboto-Medium.ttf")

    // 1: first drug of a user (with proxy header), 2: further drug of the same user
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 1
        }
        // For userIds A, A, B the types are 1, 2, 1. The comparison here is case-sensitive.
        return if (drugs[position].userId == drugs[position - 1].userId) {
            2
        } else {
            1
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(viewGroup.context).inflate(R.layout.discontinued_medication_alert_medication_holder, viewGroup, false)
        when (viewType) {
            1 -> {
                view = LayoutInflater.from(viewGroup.context).inflate(R.layout.discontinued_medication_alert_with_proxy_header_holder, viewGroup, false)
                return ProxyHeaderHolder(view)
            }
            2 -> {
                view = LayoutInflater.from(viewGroup.context).inflate(R.layout.discontinued_medication_alert_medication_holder, viewGroup, false)
                return DiscontinuedMedicationHolder(view)
            }
            else -> {
                return DiscontinuedMedicationHolder(view)
            }
        }

    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Both holder classes share this base, so the cast holds for either view type.
        viewHolder as DiscontinuedMedicationHolder

        val nextPosition: Int = position + 1

        when(getItemViewType(position)) {
            1 -> {
                val holder = viewHolder as ProxyHeaderHolder

                // Shows the nickname, or the first name when firstNonBlank does not return the
                // nickname.
                holder.proxyNameView.text = AppUtils.firstNonBlank(drugs[position].userNickName, drugs[position].userFirstName)
                holder.brandNameView.text = drugs[position].brandName
                holder.dosageView.text = drugs[position].dosage
            }
            2 -> {
                val holder = viewHolder

                holder.brandNameView.text = drugs[position].brandName
                holder.dosageView.text = drugs[position].dosage
            }
        }

        // Extra bottom margin after the last drug of a user
        if (position != 0 && nextPosition < drugs.size && !drugs[position].userId.equals(drugs[nextPosition].userId, true)) {
            // Reached only for a row that is not the first and has a following row whose userId
            // differs, ignoring case. For userIds A, A, B, row 1 gets a 24dp right and 48dp bottom
            // margin, row 0 never does, and the last row falls through to the default.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, AppUtils.dpToPx(context, 24), AppUtils.dpToPx(context, 48))
            if (getItemViewType(position) == 1) {
                (viewHolder as ProxyHeaderHolder).detailsLayout.layoutParams = params
            } else {
                viewHolder.detailsLayout.layoutParams = params
            }
        } else {
            // Needed because holders are reused, otherwise a row could keep margins set for
            // another position.
            viewHolder.detailsLayout.layoutParams = viewHolder.defaultDetailsParams
        }
    }

    override fun getItemCount(): Int {
        return drugs.size
    }
}
