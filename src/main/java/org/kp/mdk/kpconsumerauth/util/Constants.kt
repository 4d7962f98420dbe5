package org.kp.mdk.kpconsumerauth.util

object Constants {
    val AUTH_CODE_ERRORS = listOf(
        "invalid_request",
        "unauthorized_client",
        "access_denied",
        "unsupported_response_type",
        "invalid_scope",
        "server_error",
        "temporarily_unavailable"
    )
}
