/*
 * Binds drugs into home-screen cards, each with the drug image, a status message and an action
 * button chosen from the drug's next alert time and whether a dose has been logged. Rows come from
 * the adapter's own drugs list and visibleCount, not from the list ListAdapter holds, so the owner
 * sets both and calls notifyDataSetChanged. Button clicks go back through TaperingMedListener:
 * onUpdateClick once a dose is logged, otherwise onRecordClick with whether the alert was already
 * due.
 */
package home.tapering

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import androidx.databinding.DataBindingUtil
import app.databinding.DrugNameBaseBinding
import app.dialogs.FontUtils
import zaldeza.dose.DoseUtils
import app.drugs.DrugImageLoader
import app.listeners.ActionClickListener
import app.listeners.PushNotificationActivity

class TaperingMedListAdapter(
    private val context: PushNotificationActivity,
    val taperingMedListener: TaperingMedListener
) : ListAdapter<Drug, RecyclerView.ViewHolder>(DrugDiffCallback) {
    /**
     * Read by position in onBindViewHolder; the owner replaces it and must keep visibleCount no
     * larger than its size, or drugs[position] throws.
     */
    var drugs: ArrayList<Drug> = ArrayList()
    /**
     * Count of rows shown; the row at visibleCount - 1 also hides its divider.
     */
    var visibleCount = 0

    interface TaperingMedListener {
        fun onUpdateClick(drug: Drug?)
        fun onRecordClick(drug: Drug?, onTime: Boolean)
    }

    /**
     * Items are the same drug when their guid matches; contents are compared with Drug's equals.
     */
    companion object DrugDiffCallback : DiffUtil.ItemCallback<Drug>() {
        override fun areItemsTheSame(oldItem: Drug, newItem: Drug): Boolean {
            return oldItem.guid == newItem.guid
        }

        override fun areContentsTheSame(oldItem: Drug, newItem: Drug): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Every row uses the same layout and holder, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val homeMedCardBinding: DrugNameBaseBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.home_card_tapering_med, parent, false)
        return TaperingViewHolder(context, homeMedCardBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes TaperingViewHolder, so this cast holds for every row.
        val taperingViewHolder = holder as TaperingViewHolder
        val drug: Drug = drugs[position]
        val binding: DrugNameBaseBinding = taperingViewHolder.binding
        binding.setBoldTypeface(taperingViewHolder.boldTypeface)
        binding.setRegularTypeface(taperingViewHolder.regularTypeface)
        binding.setDrug(drug)
        val epochMins = DoseUtils.getNotifyAfterSeconds(drug)
        val context = taperingViewHolder.mContext
        val pendingImage = binding.secondImage
        // A result of -1 or 0 means no alert: the else branch blanks the title and hides the
        // button.
        if (epochMins != -1L && epochMins != 0L) {
            // A logged dose gives the white update button; tapping it calls onUpdateClick.
            val isLogged = DoseUtils.hasRecordedDose(context, drug)
            val message = binding.titleText
            val button = binding.actionButton
            button.visibility = View.VISIBLE

            if (isLogged) {
                pendingImage.visibility = View.VISIBLE
                message.text = context.getString(R.string.set_next_alert)
                button.text = context.getString(R.string.update_string)
                button.contentDescription = context.getString(R.string.content_description_home_screen_as_needed_med_update_button)
                button.background = ContextCompat.getDrawable(context, R.drawable.white_record_button_bg)
                button.setTextColor(ContextCompat.getColor(context, R.color.card_btn_unselected_00625c))
                pendingImage.visibility = View.GONE
                button.setOnClickListener(View.OnClickListener {
                    taperingMedListener.onUpdateClick(drug)
                })
            } else {
                // The alert time goes to formatEpochAsTime as a string and is parsed back to a
                // long for the due check.
                val nextAlertEpochMins = DoseUtils.getNotifyAfterSeconds(drug).toString()
                val messagePrefix: String = context.getString(R.string.due)
                val time: String? = DoseUtils.formatEpochAsTime(context, nextAlertEpochMins)
                val isDue = DoseUtils.isEpochBeforeNow(nextAlertEpochMins.toLong())
                button.text = context.getString(R.string.record)
                button.contentDescription = context.getString(R.string.content_description_home_screen_as_needed_med_record_button)
                // Due: message is due-prefix plus time, with a green button and no hourglass; not
                // yet due: next-prefix plus time, a white button and the hourglass shown.
                if (isDue) {
                    message.text = messagePrefix + ": " + time
                } else {
                    message.text = context.getString(R.string.next) + ": " + time
                }
                pendingImage.visibility = if (isDue) View.GONE else View.VISIBLE
                button.background = if (isDue) ContextCompat.getDrawable(context, R.drawable.green_record_button_bg) else ContextCompat.getDrawable(context, R.drawable.white_record_button_bg)
                button.setTextColor(ContextCompat.getColor(context, if (isDue) R.color.white else R.color.card_btn_unselected_00625c))
                // isDue is fixed at bind time, so the click reports the state from the last bind,
                // not from the moment of the tap.
                button.setOnClickListener(RecordDoseListener(isDue, drug))
            }
        } else {
            // Holders are recycled, so the old text and click target from another drug must be
            // cleared here.
            binding.titleText.text = ""
            binding.actionButton.setOnClickListener(null)
            binding.actionButton.visibility = View.GONE
        }
        // pill_default is passed to the loader along with the drug's image and guid for the first
        // image.
        val drugLoadingImageDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.pill_default)
        DrugImageLoader.getInstance().loadImage(taperingViewHolder.mContext, drug.imageGuid, drug.guid, binding.firstImage, drugLoadingImageDrawable)
        val pendingHourGlassDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rounded_hour_glass)
        DrugImageLoader.getInstance().loadImage(taperingViewHolder.mContext, null, null, pendingImage, pendingHourGlassDrawable)
        // With visibleCount 3, row 2 hides its divider and rows 0 and 1 show it.
        val lastItem = visibleCount - 1
        if (position == lastItem) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
        binding.infoLayout.setOnClickListener(ActionClickListener(2, this, drug))
    }

    override fun getItemCount(): Int {
        // An empty list yields no rows even if visibleCount still holds an older value.
        return if (drugs.size != 0) visibleCount else 0
    }

    /**
     * Forwards the bound isDue flag as onRecordClick's onTime argument.
     */
    private inner class RecordDoseListener(
        private val isDue: Boolean,
        private val drug: Drug?
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            if (isDue) {
                taperingMedListener.onRecordClick(drug, true)
            } else {
                taperingMedListener.onRecordClick(drug, false)
            }
        }

    }

    /**
     * Both typefaces are loaded once per holder in init and reused on every bind.
     */
    public inner class TaperingViewHolder(val mContext: Context, val binding: DrugNameBaseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val boldTypeface: Typeface
        val regularTypeface: Typeface

        init {
            boldTypeface = FontUtils.setFontStyle(mContext, "Roboto-Medium.ttf")
            regularTypeface = FontUtils.setFontStyle(mContext, "Roboto-Regular.ttf")
        }
    }

}
