package org.kp.mdk.kpconsumerauth.model

import android.content.Context
import com.google.gson.Gson
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.util.LocaleUtils
import java.io.BufferedReader
import java.io.Serializable
import java.net.URL

/**
 * Java serialization works because every stored field is a URL or a nullable URL.
 */
data class EnvironmentConfig(private val mApiURL: URL,
                        private val mEnglishWebURL: URL,
                        private val mSpanishWebURL: URL,
                        private val mOAuthApiURL: URL,
                        private val mInterruptURL: URL,
                        private val mMFAEnvironmentURL: URL? = null) : Serializable {
    /**
     * Returns the web URL matching the current app language.
     */
    private fun getLocaleBasedURL(): URL = if (LocaleUtils.getAppLanguage() == "es") mSpanishWebURL else mEnglishWebURL

    /**
     * These strings are taken at construction, and reassigning a var leaves the private URL fields
     * unchanged.
     */
    var apiURL: String = mApiURL.toString()

    /**
     * Gets the web URL based on the current language.
     * @return The web URL based on the current language.
     */
    var webURL: String = getLocaleBasedURL().toString()
    var oAuthApiURL: String = mOAuthApiURL.toString()
    val interruptURL: String = mInterruptURL.toString()
    val mfaEnvironmentURL: String? = mMFAEnvironmentURL?.toString()

    /**
     * The environment picker is offered outside production unless the host clears this.
     */
    var showEnvSwitcher: Boolean = !isProd()

    /**
     * Checks if the web URL is for the production environment.
     * @return True if the web URL is for the production environment, false otherwise.
     */
    internal fun isProd() = webURL.contains("healthy", ignoreCase = true) || webURL.contains("identityauth", ignoreCase = true)

    /**
     * Checks if MFA is enabled.
     * @return True if MFA is enabled, false otherwise.
     */
    fun mfaEnabled(): Boolean = mfaEnvironmentURL != null

    companion object {
        val DEFAULT = "default"
        val MOCK = "mock"

        /**
         * Retrieves data from the kpca_kpenvironments JSON raw resource, or from the given resource.
         *
         * @param context The calling context, usually the Activity in which this method is called from.
         * @param name The environment name used as reference to lookup the respective EnvironmentConfig object.
         * @param int The Resource ID to be used when looking up the respective EnvironmentConfig object.
         *
         * @return  An EnvironmentConfig instance containing content from the JSON resource.  Null if a name value is
         *          passed in but an EnvironmentConfig is not found within the JSON.
         */
        fun createFromJSON(context: Context, name: String, int: Int? = null): EnvironmentConfig? {
            // A null resource ID falls back to the bundled kpca_kpenvironments list.
            val environments = parseJsonToEnvArray(context, int ?: R.raw.kpca_kpenvironments)
            // The first entry whose title matches exactly is used, and no match gives null. URL()
            // throws MalformedURLException on a bad entry. No MFA URL is passed here, so
            // mfaEnabled() is false for these configs.
            return environments.find { it.title == name }?.let { env ->
                EnvironmentConfig(
                    URL(env.apiURL),
                    URL(env.englishWebURL),
                    URL(env.spanishWebURL),
                    URL(env.oauthBaseUrl),
                    URL(env.interruptURL)
                )
            }
        }

        /**
         * 1. read the raw JSON resource
         * 2. convert to String with UTF-8 charset format
         * 3. parse String to an array of environments with Gson
         */
        internal fun parseJsonToEnvArray(context: Context, jsonID: Int): Array<Environment> {
            val inputStream = context.resources.openRawResource(jsonID)
            // use() closes the reader, and with it the raw resource stream, even if reading
            // throws.
            val inputStreamString = inputStream.bufferedReader(Charsets.UTF_8).use(BufferedReader::readText)
            // Gson fills fields by reflection, so a key missing from the JSON leaves a non-null
            // String field null.
            return Gson().fromJson(inputStreamString, Array<Environment>::class.java)
        }

        /**
         * An environment entry available for your target application.
         * @property title An identifier for the environment
         * @property apiURL The base URL for API services
         * @property englishWebURL The English web URL
         * @property spanishWebURL The Spanish web URL
         * @property oauthBaseUrl The base URL for the OAuth API services
         * @property interruptURL The base URL for the interrupt flows
         */
        data class Environment(val title: String, val apiURL: String, val englishWebURL: String, val spanishWebURL: String, val oauthBaseUrl: String, val interruptURL: String) : Serializable
    }
}
