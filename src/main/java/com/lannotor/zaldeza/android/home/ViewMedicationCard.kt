package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

/**
 * Card whose button closes the detail screen back to the medications.
 */
class ViewMedicationCard() : Parcelable, DisplayableItem {
    @JvmField
    var context: Context? = null

    override fun getIconResId(): Int = R.layout.home_card
    override fun getCount(): Int = 1115
    override fun getSortOrder(): Int = R.layout.card_detail_layout_view_medications

    override fun formatLabel(view: View): String = view.context.getString(R.string.card_title_view_medication)

    override fun getStatusColor(): Int = R.drawable.card_tutorial_5

    override fun getTitle(): String? = context?.getString(R.string.card_title_view_medication)

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<ViewMedicationCard> {
        override fun createFromParcel(parcel: Parcel): ViewMedicationCard = ViewMedicationCard()

        override fun newArray(size: Int): Array<ViewMedicationCard?> = arrayOfNulls(size)
    }
}
