/*
 * Holds one user's profile and account attributes as a data class that implements
 * java.io.Serializable, so an instance can be written to an object stream or put wherever a
 * Serializable is needed.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Every parameter has a default, so User() is valid: String fields start empty, lists and Boolean
 * flags start null, and only firstName and userTypes can be reassigned later.
 */
data class User(
    val guid: String? = "",
    var firstName: String? = "",
    val preferredName: String? = "",
    val lastName: String? = "",
    val region: String? = "",
    val age: String? = "",
    val termsAndCondAccepted: String? = "",
    val email: String? = "",
    val epicEmail: String? = "",
    val preferredLanguage: String? = "",
    val ebizAccountRoles: List<String>? = null,
    val returnedNewMember: Boolean? = null,
    val activationStatusCode: String? = "",
    val memberShipPlanPurchaseId: String? = "",
    val firstTimeSignonDate: String? = "",
    val disabledReasonCode: String? = "",
    val serviceArea: String? = "",
    val onboardedDate: String? = "",
    val mobilePhone: String? = "",
    val newMemberEffectiveDate: String? = "",
    val memberShipAccountEnrollmentUnit: String? = "",
    val pznId: String? = "",
    val mrn: String? = "",
    val mrnPrefix:String? ="",
    val gender: String? = "",
    val registrationDate:String? = "",
    val preEffectiveMember: Boolean? = null,
    var userTypes:List<String>? = null,
    val password: String? = ""
) : Serializable
