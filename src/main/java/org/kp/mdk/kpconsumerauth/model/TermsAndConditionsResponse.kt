/*
 * Terms-and-conditions payload whose Gson-serialized keys MobileTermsVersion and MobileTnC map
 * onto camel-case properties.
 */
package org.kp.mdk.kpconsumerauth.model

import com.google.gson.annotations.SerializedName

data class TermsAndConditionsResponse (
    
    @SerializedName("MobileTermsVersion")
    var mobileTermsVersion: String,
    
    @SerializedName("MobileTnC")
    var mobileTnC: String
)
