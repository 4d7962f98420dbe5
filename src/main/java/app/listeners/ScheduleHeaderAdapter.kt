/*
 * Shows one header row per ScheduleListItemDataWrapper, each holding a nested DrugListAdapter2 for
 * that wrapper's drug list. onCreateViewHolder loads two typefaces and inflates the header layout.
 * onBindViewHolder builds a child adapter, fills the wrapper's first-name field from
 * PillRepository, and pushes wrapper, typefaces and adapter into the binding. The lateinit
 * activity must be set before any row binds.
 */
package app.listeners

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dao.PillDataAccess
import app.database.PillRepository
import app.dialogs.FontUtils
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ZaldezaScheduleFragment
import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper

class ScheduleHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<ScheduleListItemDataWrapper>? = null
    private var mediumTypeface: Typeface? = null
    private var regularTypeface: Typeface? = null
    private lateinit var binding: ViewDataBinding
    lateinit var activity: ZaldezaScheduleFragment

    inner class HeaderViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Returning the position gives each row its own view type, so a holder is reused only for that
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as HeaderViewHolder
        val binding = viewHolder.binding
        // A fresh child adapter is built on every bind, with two typefaces loaded from the
        // fragment's context.
        val adapter = DrugListAdapter2()
        adapter.drugs = items?.get(position)?.drugList
        adapter.activity = activity
        adapter.mediumTypeface =
            FontUtils.loadTypeface(activity.context, "Roboto-Italic.ttf")
        adapter.regularTypeface =
            FontUtils.loadTypeface(activity.context, "Roboto-Medium.ttf")

        val dataWrapper = items?.get(position)
        if (dataWrapper != null) {
            binding.setVariable(41, mediumTypeface)
            binding.setVariable(42, regularTypeface)
            PillDataAccess.getInstance(activity.context)
            val user = PillRepository.getUserById(dataWrapper.userId)
            // The name stored on the wrapper before binding is whatever getNickNameOrFirstName
            // returns for the user's nick name and first name.
            dataWrapper.setUserFirstName(
                AppUtils.getNickNameOrFirstName(user.nickName, user.firstName)
            )
            binding.setVariable(44, dataWrapper)
            binding.setVariable(18, adapter)
            binding.executePendingBindings()
        }

        val layoutScheduleList =
            binding.root.findViewById<LinearLayout>(R.id.lr_parent)
        val layoutCaregiverIndividual =
            binding.root.findViewById<LinearLayout>(R.id.lr_child)
        // Rows with one or two drugs show lr_child and hide lr_parent; any other size, including
        // an empty or missing list, does the reverse, so 3 drugs show lr_parent.
        if (items?.get(position)?.drugList?.size == 1 ||
            items?.get(
                position
            )?.drugList?.size == 2
        ) {
            layoutScheduleList.visibility = View.GONE
            layoutCaregiverIndividual.visibility = View.VISIBLE
        } else {
            layoutScheduleList.visibility = View.VISIBLE
            layoutCaregiverIndividual.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // These fields are read by every later bind and reloaded each time a holder is created.
        mediumTypeface = FontUtils.loadTypeface(parent.context, "Roboto-Medium.ttf")
        regularTypeface = FontUtils.loadTypeface(parent.context, "Roboto-Regular.ttf")
        val layoutInflater = LayoutInflater.from(parent.context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.schedule_list_item_header_layout_new,
            parent,
            false
        )
        return HeaderViewHolder(binding)
    }
}
