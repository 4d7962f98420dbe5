package org.kp.mdk.kpconsumerauth.model

/**
 * Both language variants are required and non-null.
 */
data class LocalizableString(val englishString:String, val spanishString:String)
