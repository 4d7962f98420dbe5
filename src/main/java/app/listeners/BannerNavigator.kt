package app.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * Follows the button of a banner announcement: a button that carries a link opens it.
 */
object BannerNavigator {

    @JvmStatic
    fun navigate(announcement: AnnouncementsItem, action: String?, url: String?, destination: String?,
                 activity: Activity?) {
        if (activity != null && !url.isNullOrBlank()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
