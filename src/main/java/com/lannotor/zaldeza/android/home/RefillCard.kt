/*
 * Static home card for refilling from the phone: its texts come from string resources once
 * showDetails has set a context, and only the tutorial drawable and the primary and secondary text
 * survive parceling.
 */
package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

class RefillCard() : Parcelable, DisplayableItem {
    var context: Context? = null
    @JvmField var tutorialImageRes: Int = 0
    @JvmField var primaryText: String? = null

    override fun getIconResId(): Int = R.layout.home_card
    override fun getCount(): Int = 1111
    override fun getSortOrder(): Int = R.layout.card_detail_layout_refill

    override fun formatLabel(view: View): String = view.context.getString(R.string.refill_from_your_phone_card)

    private var secondaryText: String? = null

    companion object CREATOR : Parcelable.Creator<RefillCard> {
        override fun createFromParcel(parcel: Parcel): RefillCard =
                RefillCard(parcel)

        override fun newArray(size: Int): Array<RefillCard?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Also stores card_tutorial_4 in tutorialImageRes, which writeToParcel then carries.
     */
    override fun getStatusColor(): Int {
        tutorialImageRes = R.drawable.card_tutorial_4
        return tutorialImageRes
    }

    /**
     * Returns null until showDetails has set the context.
     */
    override fun getTitle(): String? = context?.getString(R.string.card_title_refill_from_phone)?.let { it.toString() }

    override fun getSubtitle(): String? = context?.getString(R.string.card_refill_description)?.let { it.toString() }

    /**
     * Order is two strings and then an int, unlike the other cards; the Parcel constructor reads
     * in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(primaryText)
        parcel.writeString(secondaryText)
        parcel.writeInt(tutorialImageRes)
    }


    constructor(parcel: Parcel) : this() {

        primaryText = parcel.readString()
        secondaryText = parcel.readString()
        tutorialImageRes = parcel.readInt()
    }


    override fun showDetails(context: Context) {
        this.context = context
    }
}
