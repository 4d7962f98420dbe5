package banner.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnnouncementBaseBinding
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * One row per announcement, showing its title; a tap hands the announcement to the listener.
 */
class BannerAdapter(val announcements: List<AnnouncementsItem>, val listener: BannerClickListener) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding: AnnouncementBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.banner_card_adapter, parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val announcement = announcements[position]
        // 7 is the binding id of the announcement variable
        holder.binding.setVariable(7, announcement)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener { listener.onBannerClick(announcement) }
    }

    override fun getItemCount(): Int = announcements.size

    class BannerViewHolder(val binding: AnnouncementBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
