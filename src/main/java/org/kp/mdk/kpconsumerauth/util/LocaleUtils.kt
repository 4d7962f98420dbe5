/*
 * Reports the default language if it starts with es, in any case, else en.
 */
package org.kp.mdk.kpconsumerauth.util

import java.util.Locale

object LocaleUtils {
    fun getAppLanguage() = if (Locale.getDefault().language.startsWith("es", true)) Locale.getDefault().language else "en"
}
