package org.kp.mdk.kpconsumerauth.interrupt

/**
 * Which stay-in-touch interrupt screen the client app shows.
 */
enum class InterruptVersion {
    V1, V2
}
