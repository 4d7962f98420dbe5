/*
 * Holds nullable identity fields that default to empty, storing the last name as entered but
 * returning it URL-encoded.
 */
package org.kp.mdk.kpconsumerauth.model

import java.net.URLEncoder

data class ForgotUserInfo(

    var dateOfBirth: String? = "",

    var medicalRecordNumber: String? = "",
    var regionCode: String? = "",

    private var _lastName: String? = ""
) {
    // Exposed URL-encoded; stored as entered
    var lastName: String
        get() {
            // A null name encodes as empty; with UTF-8 form encoding, "Van Dyke" reads back as
            // "Van+Dyke".
            return URLEncoder.encode(_lastName ?: "", "UTF-8")
        }
        set(value) {
            _lastName = value
        }
}
