/*
 * Describes one pharmacy: its identity, address, coordinates, distance, contact details, rating
 * and place id. All are mutable fields, and all except rating are nullable. The Parcel constructor
 * and writeToParcel have to walk the fields in the same order. The three nullable Double fields
 * are each written with a presence byte ahead of their value.
 */
package com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model

import android.os.Parcel
import android.os.Parcelable

class PharmacyLocatorObj() : Parcelable {
    var id: String? = null
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var distance: Double? = null
    var zipCode: String? = null
    var phone: String? = null
    var fax: String? = null
    /**
     * Not nullable, so it is written and read as a plain Int with no presence byte.
     */
    var rating: Int= 0
    var website: String? = null
    var email: String? = null
    var placeId: String? = null

    /**
     * Any mismatch with the write order misaligns every later read, not just one field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        state = parcel.readString()
        // a leading byte of 0 marks a missing value
        latitude = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        longitude = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        distance = if (parcel.readByte().toInt() == 0) null else parcel.readDouble()
        zipCode = parcel.readString()
        phone = parcel.readString()
        fax = parcel.readString()
        rating = parcel.readInt()
        website = parcel.readString()
        email = parcel.readString()
        placeId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        // A null latitude takes one byte. A value such as 40.5 is written as byte 1 followed by
        // the double 40.5, and the constructor checks that byte before reading a double.
        if (latitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            // The let only unwraps the mutable property, which cannot be smart-cast; on this
            // branch it is non-null.
            latitude?.let { parcel.writeDouble(it) }
        }
        if (longitude == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            longitude?.let { parcel.writeDouble(it) }
        }
        if (distance == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            distance?.let { parcel.writeDouble(it) }
        }
        parcel.writeString(zipCode)
        parcel.writeString(phone)
        parcel.writeString(fax)
        // Rating is written unconditionally, matching the plain readInt in the constructor.
        parcel.writeInt(rating)
        parcel.writeString(website)
        parcel.writeString(email)
        parcel.writeString(placeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives the Parcelable machinery the Parcel constructor and a typed array factory.
     */
    companion object CREATOR : Parcelable.Creator<PharmacyLocatorObj> {
        override fun createFromParcel(parcel: Parcel): PharmacyLocatorObj {
            return PharmacyLocatorObj(parcel)
        }

        override fun newArray(size: Int): Array<PharmacyLocatorObj?> {
            return arrayOfNulls(size)
        }
    }
}
