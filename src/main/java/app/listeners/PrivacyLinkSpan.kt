/*
 * Draws a span as a link: underlined, in the default typeface and in the login subtitle colour
 * taken from the PrivacyAndTC screen. Clicking it does nothing.
 */
package app.listeners

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.PrivacyAndTC

class PrivacyLinkSpan(@JvmField val privacyScreen: PrivacyAndTC?) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour is looked up through privacyScreen, so a span built with null throws on its
        // first draw.
        ds.setColor(androidx.core.content.ContextCompat.getColor(privacyScreen!!, R.color.login_subtitle_color))
        ds.setTypeface(Typeface.DEFAULT)
        ds.isUnderlineText = true
    }

}
