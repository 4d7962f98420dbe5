package app.listeners

import android.view.View
import com.lannotor.zaldeza.android.PharmacyLocatorActivity
import com.lannotor.zaldeza.android.PharmacyLocatorAdapter

/**
 * The clear button follows the edit field's current text rather than the query argument.
 */
class SearchTextHandler(val host: PharmacyLocatorActivity) : (String) -> Unit {
    override fun invoke(query: String) {
        if (host.searchEditText != null && host.searchEditText!!.text.length > 0) {
            host.mClearSearch.visibility = View.VISIBLE
        } else {
            host.mClearSearch.visibility = View.GONE
        }
        if (host.adapter != null) {
            // Filtering is skipped until an adapter is set.
            PharmacyLocatorAdapter.SearchFilter(host.adapter!!).filter(query)
        }
    }
}
