/*
 * Restores AppNotificationsCard by building an empty card, reading nothing from the parcel, and
 * makes null-filled arrays of it.
 */
package com.lannotor.zaldeza.android.home

import android.os.Parcel
import android.os.Parcelable

class AppNotificationsCardCreator : Parcelable.Creator<AppNotificationsCard> {
    override fun createFromParcel(source: Parcel): AppNotificationsCard {
        return AppNotificationsCard()
    }

    override fun newArray(size: Int): Array<AppNotificationsCard?> {
        return arrayOfNulls(size)
    }
}
