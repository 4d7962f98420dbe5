/*
 * Handles a tap on the privacy phrase in BannerBottomSheet. It reads only the announcement's first
 * button and acts only if that button's destination is "privacy statement", in any letter case. If
 * a wsNonSecuredBaseURL config value exists, it opens WebViewActivity with privacy extras and
 * closes the sheet. Otherwise it shows an error alert. Any exception makes the tap do nothing.
 */
package app.asynctask

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem
import org.kp.tpmg.mykpmeds.activation.activity.WebViewActivity
import app.ui.AlertDialogs
import app.util3.AppUtils
import java.util.Locale

class PrivacySpan(
    private val mAnnouncementsItem: AnnouncementsItem?,
    private val mContext: BannerBottomSheet
) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            if (mAnnouncementsItem != null) {
                if (mAnnouncementsItem.buttons != null) {
                    // An empty button list throws here; the catch below turns that into a silent
                    // no-op.
                    val buttonItems = mAnnouncementsItem.buttons[0]
                    val text = buttonItems.destination.lowercase(Locale.getDefault())
                    if (text == "privacy statement") {
                        val wsNonSecuredBaseURL =
                            AppUtils.getConfigValue("wsNonSecuredBaseURL")
                        // Only the presence of the URL is checked; the value itself is not passed
                        // to the activity.
                        if (wsNonSecuredBaseURL != null) {
                            val intent1 = Intent(mContext.requireContext(), WebViewActivity::class.java)
                            intent1.putExtra("Type", "privacy")
                            intent1.putExtra("Source", "TrackingConsentBanner")
                            // The fragment must still be attached to start the activity, so
                            // dismiss comes after it.
                            mContext.startActivity(intent1)
                            mContext.dismiss()
                        } else {
                            val errMsg  = mContext.getString(R.string.app_profile_error_msg_2)
                            AlertDialogs.showAlert(mContext.requireContext(), errMsg, null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while opening the privacy statement are ignored
        }
    }
}
