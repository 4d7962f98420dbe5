/*
 * Declares two constants, FM and UNM, which carry no data or behavior.
 */
package org.kp.mdk.kpconsumerauth.model

enum class SkippedBusinessError {
    FM, UNM
}
