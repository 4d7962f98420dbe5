/*
 * Groups error, warning and info lists with an HTTP code, message and further detail, all of which
 * may be null.
 */
package org.kp.mdk.kpconsumerauth.model

data class ChangePasswordResponse(
    var errors: List<ErrorChangePassword>?,
    var warings: List<ErrorChangePassword>?,
    var infos: List<ErrorChangePassword>?,
    var httpCode: String?,
    var httpMessage: String?,
    var moreInformation: String?
)
