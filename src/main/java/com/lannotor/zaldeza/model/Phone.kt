package com.lannotor.zaldeza.model

import com.google.gson.annotations.SerializedName

class Phone {
    /**
     * The number dialled or offered in the call dialog.
     */
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
}
