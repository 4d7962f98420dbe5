/*
 * One developer option entry: a title, its OptionName type and a nullable header flag.
 */
package org.kp.mdk.kpconsumerauth.model

data class DeveloperOption(val title: String, val type: OptionName, val header: Boolean? = false)
