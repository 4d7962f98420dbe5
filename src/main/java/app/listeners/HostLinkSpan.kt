/*
 * Link span whose clicks do nothing. It draws underlined default-typeface text, coloured with
 * login_subtitle_color only when the fragment still has a context.
 */
package app.listeners

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lannotor.mymeds.R

class HostLinkSpan(val host: ReminderFragment) : ClickableSpan() {
    override fun onClick(view: View) {}

    override fun updateDrawState(ds: TextPaint) {
        host.context?.let { ds.color = androidx.core.content.ContextCompat.getColor(it, R.color.login_subtitle_color) }
        ds.typeface = Typeface.DEFAULT
        ds.isUnderlineText = true
    }
}
