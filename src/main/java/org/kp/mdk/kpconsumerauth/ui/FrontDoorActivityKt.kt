/*
 * Declares the missing-configuration message used in the analytics error report.
 */
@file:JvmName("FrontDoorActivityKt")

package org.kp.mdk.kpconsumerauth.ui

const val NO_CONFIG = "No configuration for fragment available"
