/*
 * Home-screen card for battery-optimizer information, shown as a DisplayableItem and passed as a
 * Parcelable. Its values are fixed: two layout resource ids from getIconResId and getSortOrder, a
 * constant count, and null title, subtitle and label. The class is open, but every override is
 * final, so subclasses cannot change this behaviour. Nothing goes into the parcel, and a restored
 * card has a null context.
 */
package com.lannotor.zaldeza.android.home

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.home.ui.DisplayableItem
import com.lannotor.mymeds.R

open class BatteryOptimizerInfoCard() : DisplayableItem, Parcelable {
    @JvmField
    var context: Context? = null

    constructor(context: FragmentActivity) : this() {
        this.context = context
    }

    final override fun getIconResId(): Int {
        return R.layout.battery_optimizer_contract_card
    }
    final override fun getCount(): Int {
        return 1124
    }

    final override fun getStatusColor(): Int {
        return 0
    }
    final override fun getSubtitle(): String? {
        return null
    }
    final override fun getTitle(): String? {
        return null
    }
    /**
     * The only effect is to replace the stored context.
     */
    final override fun showDetails(context: Context) {
        this.context = context
    }

    final override fun formatLabel(view: View): String? {
        return null
    }

    final override fun getSortOrder(): Int {
        return R.layout.battery_optimizer_details_card
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        /**
         * A static CREATOR field is required for Android to unparcel this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BatteryOptimizerInfoCard> = BatteryOptimizerInfoCardCreator()
    }
}
