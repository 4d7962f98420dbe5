package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

/**
 * Card for the quick view setting; its buttons turn the setting off or on and close the
 * detail screen held in context, which showDetails sets.
 */
class ViewReminderCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    override fun getIconResId(): Int = R.layout.home_card
    override fun getCount(): Int = 1113
    override fun getSortOrder(): Int = R.layout.card_detail_layout_view_reminder

    override fun formatLabel(view: View): String = view.context.getString(R.string.card_title_view_reminder)

    override fun getStatusColor(): Int = R.drawable.card_tutorial_5

    override fun getTitle(): String? = context?.getString(R.string.card_title_view_reminder)

    override fun getSubtitle(): String? = ""

    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<ViewReminderCard> {
        override fun createFromParcel(parcel: Parcel): ViewReminderCard = ViewReminderCard()

        override fun newArray(size: Int): Array<ViewReminderCard?> = arrayOfNulls(size)
    }
}
