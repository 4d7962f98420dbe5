package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Card for a KPHC member whose health-record drugs are new (new_kphc_card) or updated
 * (update_kphc_home_card); its layout greets user by nickname or first name, so getTitle is null.
 * The user is kept in memory only and is null after parceling.
 */
class KPHCCards() : Parcelable, DisplayableItem {
    @JvmField
    var user: User? = null

    @JvmField
    var context: Context? = null

    @JvmField
    var updated: Boolean = false

    constructor(user: User?, updated: Boolean = false) : this() {
        this.user = user
        this.updated = updated
    }

    override fun getIconResId(): Int = if (updated) R.layout.update_kphc_home_card else R.layout.new_kphc_card
    override fun getCount(): Int = 1122
    override fun getSortOrder(): Int = R.layout.card_detail_kphc_expanded_card

    override fun formatLabel(view: View): String? = null

    override fun getStatusColor(): Int = 0

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun showDetails(context: Context) {
        this.context = context
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<KPHCCards> {
        override fun createFromParcel(parcel: Parcel): KPHCCards = KPHCCards()

        override fun newArray(size: Int): Array<KPHCCards?> = arrayOfNulls(size)
    }
}
