package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

/**
 * Home card for teen proxy access. Its layout binds it, so the title is null; dismissing it in the
 * detail screen finishes hostActivity, the activity that showDetails was last given.
 */
class TeenProxyHomeCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    @JvmField
    var hostActivity: Activity? = null

    override fun getIconResId(): Int = R.layout.teen_proxy_home_card
    override fun getCount(): Int = 1125
    override fun getSortOrder(): Int = R.layout.teen_proxy_home_card_detail_layout

    override fun formatLabel(view: View): String? = null

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
        hostActivity = context as? Activity
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<TeenProxyHomeCard> {
        override fun createFromParcel(parcel: Parcel): TeenProxyHomeCard = TeenProxyHomeCard()

        override fun newArray(size: Int): Array<TeenProxyHomeCard?> = arrayOfNulls(size)
    }
}
