/*
 * Holds in-app rating settings parsed by Gson, where each @SerializedName gives the JSON key. The
 * key's spelling, not the property name, must match the payload.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview.model

import com.google.gson.annotations.SerializedName

class InAppRatingData {
    @SerializedName("isUserEligible")
    var isUserEligible: Boolean? = false
    @SerializedName("enableInAppRating")
    var enableInAppRating: Boolean? = false
    /**
     * This JSON key is spelled with a lowercase b, unlike the property.
     */
    @SerializedName("inAppRatingDaysbetween")
    var inAppRatingDaysBetween: Int? = 0
    @SerializedName("eligibilityActionTypelist")
    var eligibilityActionTypelist: List<String>? = null
    @SerializedName("lastInAppRatingTriggerDate")
    var lastInAppRatingTriggerDate: String? = null
    @SerializedName("lastEligibilityActionDate")
    var lastEligibilityActionDate: String? = null
}
