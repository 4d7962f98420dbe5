package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem

/**
 * Home card that shows a server announcement; its layout binds the announcement's title and
 * subtitle, so getTitle is null. The announcement is carried through the parcel.
 */
class GenericHomeCard() : Parcelable, DisplayableItem {
    @JvmField
    var announcement: AnnouncementsItem? = null

    @JvmField
    var context: Context? = null

    constructor(announcement: AnnouncementsItem?) : this() {
        this.announcement = announcement
    }

    override fun getIconResId(): Int = R.layout.generic_home_card
    override fun getCount(): Int = 1126
    override fun getSortOrder(): Int = R.layout.generic_home_card_detail_layout

    override fun formatLabel(view: View): String? = announcement?.title

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(announcement)
    }

    companion object CREATOR : Parcelable.Creator<GenericHomeCard> {
        override fun createFromParcel(parcel: Parcel): GenericHomeCard =
            GenericHomeCard(parcel.readSerializable() as AnnouncementsItem?)

        override fun newArray(size: Int): Array<GenericHomeCard?> = arrayOfNulls(size)
    }
}
