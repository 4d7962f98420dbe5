/*
 * Callback through which the banner list reports which item was tapped.
 */
package banner.ui

import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

interface BannerClickListener {
    fun onBannerClick(bannerData: AnnouncementsItem)
}
