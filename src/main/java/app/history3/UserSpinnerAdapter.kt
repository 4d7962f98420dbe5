/*
 * Backs a spinner that lists users. getView and getDropDownView both call createView and differ
 * only in the isDropDown flag. createView ignores the passed-in view and inflates a new
 * user_spinner_item row on every call. It stores a ViewHolder as the row's tag and binds the user
 * through AppUtils.bindUserName. It then sets the arrow and separator line from the row's
 * position, the list size and which of the two views is being built.
 */
package app.history3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialogs.FontUtils
import app.util3.AppUtils
import com.lannotor.mymeds.R
import androidx.core.content.ContextCompat
import org.kp.tpmg.mykpmeds.activation.model.User

class UserSpinnerAdapter(
    context: FragmentActivity,
    val users: List<User>,
) : BaseAdapter() {
    val context: Context = context

    init {
        FontUtils.loadTypeface(context, "Roboto-Regular.ttf")
    }

    val inflater: LayoutInflater = context.getSystemService("layout_inflater") as LayoutInflater

    /**
     * Each lookup is nullable, so a layout without one of these ids yields null here instead of
     * failing.
     */
    class ViewHolder(v: View) {
        val proxyName: TextView? = v.findViewById(R.id.proxy_name_textview)
        val arrow: ImageView? = v.findViewById(R.id.proxy_spinner_arrow)
        val profileImage: ImageView? = v.findViewById(R.id.member_profile_img)
        val imageText: TextView? = v.findViewById(R.id.member_image_txt)
    }

    override fun getCount(): Int {
        return users.size
    }

    override fun getItem(i: Int): Any{
        return  users[i]
    }

    override  fun getItemId(i: Int): Long {
        // The position doubles as the ID, so an ID only matches the same user while the list order
        // stays the same.
        return i.toLong()
    }

    override fun getView(
        i: Int,
        view: View?,
        viewGroup: ViewGroup?,
    ): View {
        return createView(i, false, viewGroup)
    }

    override  fun getDropDownView(
        i: Int,
        view: View?,
        viewGroup: ViewGroup?,
    ): View {
        return createView(i, true, viewGroup)
    }

    fun createView(i: Int, isDropDown: Boolean, viewGroup: ViewGroup?): View {
        val view1: View = inflater.inflate(R.layout.user_spinner_item, viewGroup, false)
        val holder = ViewHolder(view1)
        view1.tag = holder
        val user = users[i]

        // In the closed view the arrow shows only when there is more than one user; the drop-down
        // branch below overrides this.
        holder.arrow?.visibility = if (users.size > 1) View.VISIBLE else View.GONE

        AppUtils.bindUserName(user, holder.imageText, holder.profileImage, holder.proxyName, context)

        // Assigned to a non-null View, so a layout without view_line throws here; the line starts
        // hidden and only non-first drop-down rows show it.
        val view: View = view1.findViewById(R.id.view_line)
        view.visibility = View.GONE
        // In the drop-down, the first row shows the collapse arrow and the other rows a separator line
        if (isDropDown) {
            // For three users, row 0 shows the collapse arrow, while rows 1 and 2 hide the arrow
            // and show the separator line.
            if (i == 0) {
                holder.arrow?.visibility = View.VISIBLE
                holder.arrow?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.collapse))
            } else {
                holder.arrow?.visibility = View.GONE
                view.visibility = View.VISIBLE
            }
        }
        return view1
    }
}
