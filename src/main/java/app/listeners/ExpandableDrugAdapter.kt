/*
 * Feeds an expandable list with drug variants grouped by title. groupTitles fixes the order of the
 * groups, and mlistDataChild maps each title to its children. When no recycled view is given,
 * group and child rows are inflated from group_row and child_row. They are then filled with the
 * title or the variant's toString. Ids are plain positions.
 */
package app.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import app.util3.FDADrugDatabase
import com.lannotor.mymeds.R

@SuppressLint("InflateParams")
class ExpandableDrugAdapter(val context: PushNotificationActivity, groupTitles: ArrayList<String>,
                            val mlistDataChild: HashMap<String, List<FDADrugDatabase.DatabaseDrugVariant>>) : BaseExpandableListAdapter() {
    val groupTitles: List<String> = groupTitles

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        // Returns null when the title has no entry in the map, and an out-of-range group index
        // throws.
        return mlistDataChild[groupTitles[groupPosition]]?.get(childPosition)
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View? {
        // The cast is non-null, so a title with no entry in the map throws here instead of giving
        // an empty row.
        val drugVariant = mlistDataChild[groupTitles[groupPosition]]?.get(childPosition) as FDADrugDatabase.DatabaseDrugVariant
        var view = convertView
        // A recycled row is reused as it is, and only its name text is rewritten.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.child_row, null)
        }
        val nameView = view?.findViewById<TextView>(R.id.name)
        nameView?.text = drugVariant.toString()
        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A title with no entry yields 0.
        return mlistDataChild[groupTitles[groupPosition]]?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return groupTitles[groupPosition]
    }

    override fun getGroupCount(): Int {
        return groupTitles.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        try {
            val heading = getGroup(groupPosition) as String
            if (view == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.group_row, null)
            }
            val headingView = view?.findViewById<TextView>(R.id.heading)
            headingView?.text = heading
        } catch (ex: Exception) {
            // Binding errors are ignored; the view is returned as it is
        }
        return view
    }

    /**
     * Ids are derived from positions, so they shift whenever the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
