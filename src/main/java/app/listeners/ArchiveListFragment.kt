package app.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.k_2
import androidx.activity.m_2
import androidx.fragment.app.Fragment
import app.dao.PillDataAccess
import com.lannotor.zaldeza.database.model.ArchiveListDataWrapper
import com.lannotor.zaldeza.model.ArchiveListDrug

/**
 * The archived medications list, each member's under the member's name (k_2 action 10 finds the
 * drugs, m_2 action 13 the members); a row opens the pill's detail through ClickDispatcher2 tag 0.
 */
class ArchiveListFragment : Fragment() {
    @JvmField val data = ArchiveListDataWrapper()
    lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /** Loads on each return, so a drug restored or deleted on its detail leaves the list. */
    override fun onResume() {
        super.onResume()
        PillDataAccess.initialize(requireContext())
        val drugs = HashMap<String, ArrayList<ArchiveListDrug>>()
        k_2(drugs, 10).run()
        data.archivedDrugsHashMap = drugs
        m_2(data, 13).run()
        list.removeAllViews()
        for (user in data.userDropDownList) {
            val userDrugs = drugs[user.userId] ?: continue
            list.addView(TextView(requireContext()).apply { text = user.sortedDisplayName })
            for (drug in userDrugs) {
                list.addView(TextView(requireContext()).apply {
                    text = if (drug.dose.isNullOrBlank()) drug.pillName else drug.pillName + "  " + drug.dose
                    setPadding(32, 24, 32, 24)
                    setOnClickListener(ClickDispatcher2(0, this@ArchiveListFragment, drug.pillId))
                })
            }
        }
    }
}
