package org.kp.mdk.kpconsumerauth.model

/**
 * Steps of the native sign-in flow, named as the server's status values.
 */
enum class Instruction {
    GET_FLOW_ID,
    GET_CURRENT_STATE,
    USERNAME_PASSWORD_REQUIRED,
    DEVICE_PROFILE_REQUIRED,
    RESUME,
    INVALID_ACTION_ID,
    AUTHENTICATION_REQUIRED,
    DEVICE_SELECTION_REQUIRED,
    OTP_REQUIRED,
    MFA_COMPLETED,
    MFA_FAILED,
    MUST_CHANGE_PASSWORD,
    SUCCESSFUL_PASSWORD_CHANGE,
    VALIDATION_ERROR,
    GET_TOKENS,
    SUCCESS
}
