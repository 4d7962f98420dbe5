package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

/**
 * Card that leads to reminder setup. showDetails sets the context that the card's button opens
 * the setup screen from.
 */
class SetupReminderCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    override fun getIconResId(): Int = R.layout.home_card
    override fun getCount(): Int = 1112
    override fun getSortOrder(): Int = R.layout.card_detail_layout_setup_reminder

    override fun formatLabel(view: View): String = view.context.getString(R.string.card_title_setup_reminder)

    override fun getStatusColor(): Int = R.drawable.card_tutorial_4

    override fun getTitle(): String? = context?.getString(R.string.card_title_setup_reminder)

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<SetupReminderCard> {
        override fun createFromParcel(parcel: Parcel): SetupReminderCard = SetupReminderCard()

        override fun newArray(size: Int): Array<SetupReminderCard?> = arrayOfNulls(size)
    }
}
