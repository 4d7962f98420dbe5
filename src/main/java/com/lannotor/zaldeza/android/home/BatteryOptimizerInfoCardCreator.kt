/*
 * Restores BatteryOptimizerInfoCard by building a new empty instance without reading the parcel,
 * and makes null-filled arrays of the requested size.
 */
package com.lannotor.zaldeza.android.home

import android.os.Parcel
import android.os.Parcelable

class BatteryOptimizerInfoCardCreator : Parcelable.Creator<BatteryOptimizerInfoCard> {
    override fun createFromParcel(source: Parcel): BatteryOptimizerInfoCard {
        return BatteryOptimizerInfoCard()
    }

    override fun newArray(size: Int): Array<BatteryOptimizerInfoCard?> {
        return arrayOfNulls(size)
    }
}
