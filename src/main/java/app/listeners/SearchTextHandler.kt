/*
 * On each search text change, this shows the clear button only while the edit text has characters.
 * It also filters the pharmacy list by the query when an adapter exists.
 */
package app.listeners

import android.view.View
import com.lannotor.zaldeza.android.PharmacyLocatorFragment

class SearchTextHandler(val host: PharmacyLocatorFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        // Visibility depends on the edit text's current contents, not on the query argument.
        if (host.mLocatorSearchEditText.text.length > 0) {
            host.mClearSearch.visibility = View.VISIBLE
        } else {
            host.mClearSearch.visibility = View.GONE
        }
        if (host.mPharmacyLocatorListAdapter != null) {
            host.mPharmacyLocatorListAdapter!!.PharmacyFilter().filter(query)
        }
    }
}
