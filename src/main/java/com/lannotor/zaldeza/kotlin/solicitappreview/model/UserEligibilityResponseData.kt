/*
 * Pairs a rating response's status with its optional rating data, read from the responseStatus and
 * appRatingData keys.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview.model

import com.google.gson.annotations.SerializedName

class UserEligibilityResponseData(
    @SerializedName("responseStatus")
    var inAppRatingResponseStatus: InAppRatingResponseStatus,
    @SerializedName("appRatingData")
    var inAppRatingData: InAppRatingData?
) {

}
