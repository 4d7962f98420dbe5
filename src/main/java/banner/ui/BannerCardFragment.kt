/*
 * Shows a vertical list of announcement items passed in through the fragment arguments and routes
 * taps on them. onCreateView reads the list and gives it to BannerAdapter with this fragment as
 * the click listener. onBannerClick then logs an analytics event and either navigates through the
 * first button of a short banner or opens ExpandedGenericBannerActivity for every other type.
 */
package banner.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.PrefsHelper
import app.listeners.BannerNavigator
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ExpandedGenericBannerActivity
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem
import app.databinding.RecyclerBinding
import app.analytics.Analytics

class BannerCardFragment: Fragment(), BannerClickListener {

    lateinit var binding: RecyclerBinding
    /**
     * Starts empty, so the adapter gets an empty list when no arguments are set.
     */
    var announcements: List<AnnouncementsItem> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater,R.layout.banner_card_fragment,container,false)
        if (arguments != null) {
            // Expects the list stored as a Serializable under the "bannerData" key.
            announcements = (arguments as Bundle).getSerializable("bannerData") as List<AnnouncementsItem>
        }

        val mPrefsHelper = PrefsHelper.getInstance(context)
        // This fragment receives onBannerClick for each tapped item.
        val bannerAdapter = BannerAdapter(announcements, this)
        val layoutManager = LinearLayoutManager(context);
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = bannerAdapter


        return binding.root
    }


    override fun onBannerClick(bannerData: AnnouncementsItem) {
        // Only log when an analytics client is available
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(context, "generic_banner_click", "source", bannerData.baseScreen)
        }
        // Only "banner_short" goes through BannerNavigator; any other type, including null, opens
        // the expanded screen.
        if (bannerData.type.equals("banner_short")) {
            val buttons =
                bannerData.buttons
            // Only the first button is read; with no buttons, action, url and destination are all
            // null.
            val action = buttons?.firstOrNull()?.action
            val url = buttons?.firstOrNull()?.url
            val destination = buttons?.firstOrNull()?.destination
            BannerNavigator.navigate(bannerData,action,url,destination,activity)
        } else {
            val intent = Intent(context, ExpandedGenericBannerActivity::class.java)
            // The expanded activity reads the whole item from the "announcement" extra.
            intent.putExtra("announcement",bannerData)
            requireActivity().startActivity(intent)
        }
    }
}
