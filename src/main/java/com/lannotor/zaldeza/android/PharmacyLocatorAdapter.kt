/*
 * Shows pharmacies in a RecyclerView and narrows them by a text query. The constructor list is
 * never changed. filteredList starts as that same list, drives getItemCount and onBindViewHolder,
 * and is replaced by publishResults each time a PharmacyFilter run finishes, followed by a full
 * notifyDataSetChanged. Each row shows text fields of one PharmacyLocatorObj and a formatted
 * distance.
 */
package com.lannotor.zaldeza.android

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj
import app.databinding.RelativeLayoutBinding
import app.listeners.ItemClickListener
import app.listeners.KeyboardHidingClickListener
import java.util.ArrayList
import java.util.Locale

class PharmacyLocatorAdapter(
    context: Context?,
    val mPharmacyLocatorObjList: List<PharmacyLocatorObj>,
    val listener: OnPharmacySelectedListener?
) : RecyclerView.Adapter<PharmacyLocatorAdapter.ViewHolder>(), Filterable {
    /**
     * Holds what is displayed; it refers to the full list until a filter publishes a result.
     */
    var filteredList = mPharmacyLocatorObjList
    /**
     * Scratch builder, recreated for each bound row.
     */
    var distanceText: StringBuilder? = null
    /**
     * Keeps the binding of the most recently inflated row only.
     */
    lateinit var binding: RelativeLayoutBinding

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rowLayout: RelativeLayout = itemView.findViewById(R.id.layout_row)
        val facilityNameText: TextView = itemView.findViewById(R.id.tv_facility_name)
        val deptNameText: TextView = itemView.findViewById(R.id.tv_dept_name)
        val streetText: TextView = itemView.findViewById(R.id.tv_street)
        val cityStateZipText: TextView = itemView.findViewById(R.id.tv_city_state_zip)
        val distanceTextView: TextView = itemView.findViewById(R.id.distance_text)
        val rowClickLayout: RelativeLayout = itemView.findViewById(R.id.layout_row)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.pharmacy_locator_row, viewGroup, false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.facilityNameText.text = filteredList[i].name
        viewHolder.deptNameText.text = filteredList[i].id
        viewHolder.streetText.text = filteredList[i].city
        viewHolder.cityStateZipText.text = filteredList[i].address
        distanceText = StringBuilder()
        // Formats to one decimal with the default locale; for example, 12.34 becomes "12.3 mi".
        val distance = filteredList[i].distance
        if (distance != null) {
            distanceText?.apply {
                append(String.format("%.1f", distance)).append(" mi")
            }
            viewHolder.distanceTextView.text = distanceText.toString()
        } else {
            // Cleared when distance is null, so a recycled row does not keep the previous row's
            // distance.
            viewHolder.distanceTextView.text = ""
        }
        viewHolder.rowClickLayout.setOnClickListener(ItemClickListener(this, i))
        viewHolder.rowLayout.setOnClickListener(KeyboardHidingClickListener(this, i))

    }

    /**
     * Returns a new filter object on each call.
     */
    override fun getFilter(): Filter {
        return PharmacyFilter()
    }

    inner class PharmacyFilter : Filter() {
        /**
         * Runs on the Filter's worker thread. An empty query returns the full list. Otherwise the
         * query is lowercased but not trimmed, and an item matches when its id, zipCode, placeId
         * or name, each lowercased and trimmed, contains the query; null fields never match. For
         * example, "oak" matches the name " Oakland ", but " oak" does not match "oakland", since
         * the query keeps its space.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val results = if (charSequence.toString().isEmpty()) {
                mPharmacyLocatorObjList
            } else {
                val filteredList: MutableList<PharmacyLocatorObj> = ArrayList()
                val query = charSequence.toString().lowercase(Locale.getDefault())
                for (pharmacyLocator in mPharmacyLocatorObjList) {
                    if (pharmacyLocator.id != null && pharmacyLocator.id?.lowercase(Locale.getDefault())
                            ?.trim { it <= ' ' }
                            ?.contains(query) == true
                        || pharmacyLocator.zipCode?.lowercase(Locale.getDefault())
                            ?.trim { it <= ' ' }
                            ?.contains(query) == true
                        || pharmacyLocator.placeId?.lowercase(Locale.getDefault())
                            ?.trim { it <= ' ' }
                            ?.contains(query) == true
                        || pharmacyLocator.name?.lowercase(Locale.getDefault())
                            ?.trim { it <= ' ' }
                            ?.contains(query) == true
                    ) {
                        filteredList.add(pharmacyLocator)
                    }
                }
                filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = results
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // Runs on the UI thread; the cast holds because performFiltering only ever stores a
            // List of PharmacyLocatorObj.
            filteredList = filterResults.values as List<PharmacyLocatorObj>
            notifyDataSetChanged()
        }
    }

    /**
     * Callback that carries the chosen pharmacy; the adapter's listener may be null.
     */
    interface OnPharmacySelectedListener {
        fun onPharmacySelected(obj: PharmacyLocatorObj)
    }
}
