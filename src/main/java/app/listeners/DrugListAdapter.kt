/*
 * Binds a list of drugs to data-bound rows in a RecyclerView. For each row it loads the drug image
 * by its guids, with a default pill drawable, binds the drug, and applies a medium Roboto
 * typeface. drugs and context are set from outside. context must be set before binding, because
 * onBindViewHolder uses context!!.
 */
package app.listeners

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import androidx.core.content.ContextCompat
import app.databinding.DrugDetailBinding5
import app.dialogs.FontUtils
import app.drugs.DrugImageLoader
import app.drugs.ImageLoader
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ScheduleFragment
import com.lannotor.zaldeza.model.Drug

class DrugListAdapter : RecyclerView.Adapter<DrugListAdapter.DrugViewHolder>() {
    /**
     * A null list gives a count of 0. Null entries pass null guids and a null drug to the row.
     */
    var drugs: List<Drug?>? = null
    var context: FragmentActivity? = null
    lateinit var binding: DrugDetailBinding5

    var typeface: Typeface? = null
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DrugViewHolder {
        // The typeface is fetched on every view holder creation, and each bind uses the most
        // recently fetched one.
        typeface = FontUtils.getTypeface(context, "Roboto-Medium.ttf")
        val layoutInflater = LayoutInflater.from(parent.context)
        val layoutId = R.layout.schedule_wizard_med_list_adapter
        // This field only keeps the last inflated row. Binds look up each row's own binding from
        // its item view instead.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, parent, false) as DrugDetailBinding5

        return DrugViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DrugViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<DrugDetailBinding5>(holder.itemView)!!
        // Every bind sets a new ScheduleFragment instance as the row presenter.
        binding.setPresenter(ScheduleFragment())
        val imageLoader: ImageLoader = DrugImageLoader.getInstance()
        (imageLoader as DrugImageLoader).loadImage(
            context,
            drugs?.get(position)?.imageGuid,
            drugs?.get(position)?.guid,
            binding.drugImage,
            ContextCompat.getDrawable(context!!, R.drawable.pill_default)
        )
        // 33 is the binding variable id of the drug
        binding.setVariable(33, drugs?.get(position))
        // Applies the drug variable immediately, so the row's views are current before the
        // typeface is set and the row is drawn.
        binding.executePendingBindings()
        binding.detailView.setTypeface(typeface)
    }

    override fun getItemCount(): Int {
        return if (drugs != null) {
            drugs!!.size
        } else 0
    }

    inner class DrugViewHolder(binding: DrugDetailBinding5) :
        RecyclerView.ViewHolder(binding.root)
}
