/*
 * Reads and sets the kpLanguage cookie in the shared WebView CookieManager, and matches URLs
 * against a pattern. The stored cookie is compared with one built from the device language, but
 * cookies are only written for en or es.
 */
package org.kp.mdk.kpconsumerauth.util

import android.webkit.CookieManager
import java.util.Locale
import java.util.regex.Pattern

/**
 * This method extracts language cookie value from URL string
 * and compares with current system language
 */
fun String.isLangCookieIncorrect(): Boolean {
    val retrieveLanguageCookie = retrieveLanguageCookie(this)
    val systemLanguage = Locale.getDefault().language
    val langCookie = "kpLanguage=${systemLanguage}-US"
    // With device language fr the expected entry is kpLanguage=fr-US, which setLanguageCookie
    // never writes, so this stays true.
    return retrieveLanguageCookie.trim() != langCookie
}

fun retrieveLanguageCookie(urlString: String): String {
    val cookieManager = CookieManager.getInstance()
    val langCookie = cookieManager.getCookie(urlString)
    val value = langCookie?.split(";")
    value?.forEach {
        // The first entry starting with kpLanguage is returned trimmed; with no cookie the result
        // is an empty string, which never equals the expected value.
        if (it.trim().startsWith("kpLanguage")) return it.trim()
    }
    return ""
}

/**
 * To set the language cookie
 */
fun String.setLanguageCookie(systemLang: String) {
    val cookieManager = CookieManager.getInstance()
    if (systemLang == "en") {
        cookieManager.setCookie(this, "kpLanguage=en-US")
    } else if (systemLang == "es") {
        cookieManager.setCookie(this, "kpLanguage=es-US")
    }
}

fun isValidUrl(url: String): Boolean {
    val regexUrl =  "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"
    return Pattern.matches(regexUrl, url)
}
