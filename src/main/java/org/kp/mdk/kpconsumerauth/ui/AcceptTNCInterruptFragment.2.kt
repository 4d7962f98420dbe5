package org.kp.mdk.kpconsumerauth.ui

/**
 * Key strings; renaming them changes the keys for any stored entries.
 */
private const val SCROLL_PERCENTAGE = "SCROLL_PERCENTAGE"

private const val ACCEPT_BUTTON_ENABLED = "ACCEPT_BUTTON_ENABLED"
