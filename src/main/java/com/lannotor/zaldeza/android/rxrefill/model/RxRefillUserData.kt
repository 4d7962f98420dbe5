/*
 * Holds a user's identity and contact fields as nullable strings and writes them into a Parcel so
 * they can be passed in intents or bundles.
 */
package com.lannotor.zaldeza.android.rxrefill.model

import android.os.Parcel
import android.os.Parcelable

class RxRefillUserData(
    var userId: String?= null,
    var firstName: String?= null,
    var lastName: String?= null,
    var email: String?= null,
    var phone: String?= null,
    var dateOfBirth: String?= null
): Parcelable {
    /**
     * Reads the six strings in the same order writeToParcel writes them. Reordering one side
     * without the other would swap fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(dateOfBirth)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<RxRefillUserData> {
        override fun createFromParcel(parcel: Parcel): RxRefillUserData {
            return RxRefillUserData(parcel)
        }

        override fun newArray(size: Int): Array<RxRefillUserData?> {
            return arrayOfNulls(size)
        }
    }
}
