package com.lannotor.zaldeza.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ExpandedBannerBinding
import app.listeners.BannerClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * The whole of a banner announcement (the "announcement" extra): title, subtitle, message and its
 * first button, which follows the button's link and closes the screen.
 */
class ExpandedGenericBannerActivity : AppCompatActivity() {
    @JvmField
    var announcementsItem: AnnouncementsItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ExpandedBannerBinding = DataBindingUtil.setContentView(this, R.layout.activity_important_information)
        announcementsItem = intent.getSerializableExtra("announcement") as AnnouncementsItem?
        binding.setItem(announcementsItem)
        binding.setActivity(this)
        binding.webView.loadData(announcementsItem?.message ?: "", "text/html", "UTF-8")
        val button = announcementsItem?.buttons?.firstOrNull()
        if (button != null) {
            binding.actionButton.text = button.action
            binding.actionButton.setOnClickListener(BannerClickListener(0, this, button))
        }
        binding.cancelButton.setOnClickListener { finish() }
    }
}
