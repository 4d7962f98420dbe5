/*
 * Pushes each change of the pharmacy search field into the fragment's searchQuery as a string,
 * while the text is changing rather than after the edit. Nothing is sent when searchQuery is null.
 */
package app.listeners

import android.text.Editable
import android.text.TextWatcher
import com.lannotor.zaldeza.android.PharmacyLocatorFragment

class SearchTextWatcher(private val owner: PharmacyLocatorFragment) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val query = s.toString()
        owner.searchQuery?.setValue(query)
    }

    override fun afterTextChanged(s: Editable) {
    }
}
