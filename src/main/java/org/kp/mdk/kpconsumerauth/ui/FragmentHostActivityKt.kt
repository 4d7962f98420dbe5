/*
 * Declares a package-level string constant, compiled into class FragmentHostActivityKt.
 */
@file:JvmName("FragmentHostActivityKt")

package org.kp.mdk.kpconsumerauth.ui

const val ERRORTAG = "Invalid URI"
