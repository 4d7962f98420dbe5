package org.kp.mdk.kpconsumerauth.model

import l7.b_2

/**
 * Both properties are non-null and mutable, unlike the nullable Tokens fields.
 */
data class TermsAndConditionsResponse (
    
    @b_2("MobileTermsVersion")
    var mobileTermsVersion: String,
    
    @b_2("MobileTnC")
    var mobileTnC: String
)
