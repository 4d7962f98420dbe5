package org.kp.mdk.kpconsumerauth.model

/**
 * Account roles that the client app chooses to receive as business errors.
 */
enum class OptionalBusinessError {
    WA, BOTH, WAMSG, CAFH, PEM
}
