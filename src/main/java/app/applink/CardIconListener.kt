/*
 * Click handler for the card icon: it disables both the icon and the button, then calls
 * openOrInstall, and the fragment's next onResume enables both again.
 */
package app.applink

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import org.kp.mdk.kpapplinks.R

internal class CardIconListener(private val fragment: AppLinkCardFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireView().findViewById<Button>(R.id.cardButton).isEnabled = false
        fragment.requireView().findViewById<ImageButton>(R.id.applicationCardIcon).isEnabled = false
        AppLinkCardFragment.openOrInstall(fragment)
    }
}
