package org.kp.mdk.kpconsumerauth.model

enum class ChangePasswordErrorType(val priority: Int) {
    EMPTY_PASSWORD(4),
    NOT_VALID_PASSWORD(3),
    MATCHES_OLD_PASSWORD(2),
    NEW_PASSWORD_AND_RETYPE_DONT_MATCH(1)
}
