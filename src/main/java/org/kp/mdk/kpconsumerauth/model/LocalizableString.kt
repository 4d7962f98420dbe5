/*
 * Pairs the English and Spanish versions of one text, serializable through java.io.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class LocalizableString(val englishString:String, val spanishString:String) : Serializable
