/*
 * RecyclerView adapter that lists tapering medications, with rows for overdue headers mixed in.
 * The adapter reads its rows from its own drugs list. A drug whose isTempHeadr flag is set becomes
 * a header row that shows its notify-after time as a date. Every other drug becomes a medication
 * card with a name, an image and a record or update button. Typefaces are loaded once when the
 * adapter is built and handed to every holder it creates. Click handling goes to
 * drugClickListener, DispatchClickListener or RecordDoseClickListener.
 */
package app.tapering

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.FontUtils
import app.drugs.DrugImageLoader
import app.databinding.DrugDetailBindingBase
import app.databinding.TypefaceTextBinding
import callbacks.DrugClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import home.tapering.RecordDoseClickListener
import app.listeners.DispatchClickListener
import zaldeza.dose.DoseUtils
import app.util3.AppUtils
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import java.util.ArrayList

class TaperingMedAdapter(mContext: Context, val drugClickListener: DrugClickListener?) :
    ListAdapter<Drug, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Source for the row count, view types and binding. Rows come from this list, not from the
     * list kept by ListAdapter.
     */
    var drugs = ArrayList<Drug>()
    /**
     * Kept for date formatting in header rows and passed into each medication holder.
     */
    val context: Context
    private val robotoRegular: Typeface
    private val robotoMedium: Typeface
    private val robotoBold: Typeface

    init {
        context = mContext
        robotoRegular = FontUtils.loadTypeface(mContext, "Roboto-Regular.ttf")
        robotoMedium = FontUtils.loadTypeface(mContext, "Roboto-Medium.ttf")
        robotoBold = FontUtils.loadTypeface(mContext, "Roboto-Bold.ttf")
    }

    companion object {
        /**
         * Both checks use equals, so a drug whose equality changes is treated as a new item rather
         * than as an updated one.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Drug> = object : DiffUtil.ItemCallback<Drug>() {
            override fun areItemsTheSame(oldItem: Drug, newItem: Drug): Boolean {
                return oldItem.equals(newItem)
            }

            override fun areContentsTheSame(oldItem: Drug, newItem: Drug): Boolean {
                return oldItem.equals(newItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return drugs.size
    }

    // -1: no items, 0: overdue tapering header, 1: tapering medication
    override fun getItemViewType(position: Int): Int {
        return if (drugs.isEmpty()) {
            -1
        } else if (drugs[position].isTempHeadr) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a header, the drug's notify-after seconds are turned into a string and formatted as
        // a date. If formatting returns null, the setText call is skipped and the holder keeps
        // whatever text it had.
        if (getItemViewType(position) == 0) {
            val firstReminderSeconds: String =
                DoseUtils.getNotifyAfterSeconds(drugs[position]).toString()
            val formattedDate: String? = DoseUtils.formatEpochAsDateTime(context, firstReminderSeconds, false)
            if (formattedDate != null) {
                (holder as OverdueHeaderViewHolder).binding.setText(formattedDate)
            }
        } else if (getItemViewType(position) == 1) {
            (holder as TaperingMedViewHolder).bind(drugs[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Type 1 builds a medication card and type 0 builds a header. Any other type, including
        // -1, throws.
        return when (viewType) {
            1 -> {
                // The layout is inflated with attachToRoot false because RecyclerView attaches the
                // view itself. The resulting binding then receives the click listener and
                // typefaces once per holder.
                val binding: DrugDetailBindingBase = DataBindingUtil.bind<DrugDetailBindingBase>(
                    null,
                    layoutInflater.inflate(R.layout.tapering_med_quick_view_reminder_list, parent, false),
                    R.layout.tapering_med_quick_view_reminder_list
                )
                binding.setScheduleMainDrug(drugClickListener)
                binding.setLightTypeface(robotoRegular)
                binding.setBoldTypeface(robotoMedium)
                binding.setMediumTypeface(robotoBold)
                TaperingMedViewHolder(context, binding)
            }
            0 -> {
                val overdueTaperingMedHeaderBinding: TypefaceTextBinding =
                    DataBindingUtil.bind<TypefaceTextBinding>(
                        null,
                        layoutInflater.inflate(R.layout.overdue_tapering_med_header, parent, false),
                        R.layout.overdue_tapering_med_header
                    )
                overdueTaperingMedHeaderBinding.setTypeface(robotoBold)
                OverdueHeaderViewHolder(overdueTaperingMedHeaderBinding)
            }
            else -> throw RuntimeException("Could not inflate layout")
        }
    }

    /**
     * An inner class, so it can pass the enclosing adapter to the button's click listeners.
     */
    inner class TaperingMedViewHolder(private val context: Context, private val binding: DrugDetailBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The layout's own button text, description, background and colors are captured when the
         * holder is created. A recycled holder can then put the button back to its layout state
         * when a drug has no reminder time.
         */
        private val defaultButtonText = binding.skipButton.text
        private val defaultButtonDescription = binding.skipButton.contentDescription
        private val defaultButtonBackground = binding.skipButton.background
        private val defaultButtonTextColors = binding.skipButton.textColors

        fun bind(drug: Drug) {
            binding.setDrug(drug)
            // The name is the generic name plus a space, then the dose. For example, "Prednisone"
            // and "5 mg" give "Prednisone 5 mg", and a dose alone gives "5 mg". If both are blank,
            // the view is hidden instead.
            val drugName = StringBuilder()
            if (AppUtils.isBlank(drug.genericName) && AppUtils.isBlank(drug.dose)) {
                binding.nameView.setVisibility(View.GONE)
            } else {
                if (!AppUtils.isBlank(drug.genericName)) {
                    drugName.append(drug.genericName).append(" ")
                }
                if (!AppUtils.isBlank(drug.dose)) {
                    drugName.append(drug.dose)
                }
                binding.nameView.setVisibility(View.VISIBLE)
                binding.nameView.setText(drugName.toString())
            }
            // The image is looked up by the drug's imageGuid and guid, with pill_default as the
            // fallback drawable.
            val imageLoader = DrugImageLoader.getInstance()
            imageLoader.loadImage(context, drug.imageGuid, drug.guid, binding.drugImageView, ContextCompat.getDrawable(context, R.drawable.pill_default))
            val firstReminderSeconds: Long = DoseUtils.getNotifyAfterSeconds(drug)
            // The button is restyled only when notify-after seconds is neither -1 nor 0. Otherwise
            // the button is returned to its layout text and style with no listener.
            if (!AppUtils.isBlank(firstReminderSeconds.toString()) && !(firstReminderSeconds == -1L || firstReminderSeconds == 0L)) {
                // A dose already recorded gets the white update style with DispatchClickListener.
                // Otherwise the button gets the green record style with RecordDoseClickListener.
                // For example, a drug whose notify-after value is 1700000000 takes one of these
                // two branches, chosen by hasRecordedDose.
                val isRecordedAlready: Boolean = DoseUtils.hasRecordedDose(context, drug)
                if (isRecordedAlready) {
                    binding.skipButton.setText(context.getString(R.string.update_string))
                    binding.skipButton.setContentDescription(context.getString(R.string.content_description_home_screen_as_needed_med_update_button))
                    binding.skipButton.setBackground(ContextCompat.getDrawable(context, R.drawable.white_record_button_bg))
                    binding.skipButton.setTextColor(ContextCompat.getColor(context, R.color.card_btn_unselected_00625c))
                    binding.skipButton.setOnClickListener(DispatchClickListener(4, this@TaperingMedAdapter, drug))
                } else {
                    binding.skipButton.setText(context.getString(R.string.record))
                    binding.skipButton.setContentDescription(context.getString(R.string.content_description_home_screen_as_needed_med_record_button))
                    binding.skipButton.setBackground(ContextCompat.getDrawable(context, R.drawable.green_record_button_bg))
                    binding.skipButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                    binding.skipButton.setOnClickListener(
                        RecordDoseClickListener(this@TaperingMedAdapter, drug, 1)
                    )
                }
            } else {
                // This reset is needed because holders are reused. Without it, a card with no
                // reminder time could keep the previous drug's style and click listener.
                binding.skipButton.setText(defaultButtonText)
                binding.skipButton.setContentDescription(defaultButtonDescription)
                binding.skipButton.setBackground(defaultButtonBackground)
                binding.skipButton.setTextColor(defaultButtonTextColors)
                binding.skipButton.setOnClickListener(null)
            }
        }
    }

    /**
     * The binding is exposed so onBindViewHolder can set the header's date text.
     */
    inner class OverdueHeaderViewHolder(val binding: TypefaceTextBinding) : RecyclerView.ViewHolder(binding.root)
}
