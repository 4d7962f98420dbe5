// CompletedExceptionally and createFailure are internal to kotlinx.coroutines and the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDevicePayload
import app.session.SessionManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import kotlin.createFailure
import kotlinx.coroutines.CompletedExceptionally
import app.config.AppConfig
import app.network.ZaldeZaApi
import app.network.RetrofitFactory
import app.network3.SsoConstants
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import retrofit2.Response as ApiResponse

/**
 * A single shared instance, so the mutable enabled, active and flags fields are seen and changed
 * by every caller of this object.
 */
object AppUtils {
    var enabled = true

    var active = false

    val userPropertyNames = arrayOf(
        "firebase_last_notification",
        "first_open_time",
        "first_visit_time",
        "last_deep_link_referrer",
        "user_id",
        "last_advertising_id_reset",
        "first_open_after_install",
        "lifetime_user_engagement",
        "session_user_engagement",
        "non_personalized_ads",
        "ga_session_number",
        "ga_session_id",
        "last_gclid",
        "session_number",
        "session_id"
    )

    val userPropertyAliases = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id",
        "_lair", "_fi", "_lte", "_se", "_npa",
        "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    /**
     * Three entries, all false until set; nothing here assigns a meaning to any index.
     */
    val flags = BooleanArray(3)

    /** Marks a sign-in as started (or done) for the rest of the app. */
    @JvmStatic
    fun setLoginInProgress(context: Context, inProgress: Boolean) {
        app.dialogs.PrefsHelper.getInstance(context).putBoolean("loginInProgress", inProgress, false)
    }

    fun hasFlag(value: Int, flag: Int): Boolean {
        // Every bit of flag must be set in value, not just one: hasFlag(0b110, 0b010) is true,
        // hasFlag(0b100, 0b110) is false, and a flag of 0 always gives true.
        return (value and flag) == flag
    }

    /**
     * Gives null when no API could be built; otherwise the raw Retrofit response, so the caller
     * must check HTTP error codes itself, while network failures still arrive as exceptions.
     */
    suspend fun sendRegistrationRequest(
        context: Context,
        guid: String?,
        region: String?,
        payload: MemberandDevicePayload
    ): ApiResponse<MemberandDeviceResponse>? {
        val retrofitApi = buildMemberAndDeviceApi()
        return retrofitApi?.postMemberAndDevice(
            buildMemberAndDeviceHeaders(context, guid, region),
            payload
        )
    }

    private fun buildMemberAndDeviceApi(): ZaldeZaApi? {
        // Creates the shared factory on first use; later calls reuse the same instance.
        if (RetrofitFactory.instance == null) {
            RetrofitFactory.instance = RetrofitFactory()
        }
        // The instance is read again because it is a mutable property that cannot be smart-cast
        // after the check above.
        val factory = RetrofitFactory.instance ?: return null
        val configValue = app.util3.AppUtils.getConfigValue("MMRegisterBaseURL")
        val baseUrl = if (!app.util3.AppUtils.isBlank(configValue)) {
            configValue + "/"
        } else {
            ""
        }
        return factory.buildRetrofit(baseUrl).create(ZaldeZaApi::class.java)
    }

    private fun buildMemberAndDeviceHeaders(
        context: Context,
        guid: String?,
        region: String?
    ): HashMap<String, String> {
        // Null or blank values become null, so the X-guid and X-region headers are left out rather
        // than sent empty.
        val resolvedGuid = if (guid == null || app.util3.AppUtils.isBlank(guid)) null else guid
        val resolvedRegion = if (region == null || app.util3.AppUtils.isBlank(region)) null else region

        val headers = HashMap<String, String>()
        if (resolvedGuid != null) headers["X-guid"] = resolvedGuid
        if (resolvedRegion != null) headers["X-region"] = resolvedRegion
        headers["X-appId"] = "YOUR_APP_ID"
        headers["X-osVersion"] = AppConfig.osVersion
        val osName = SsoConstants.osName
        headers["X-os"] = "android"
        headers["X-appName"] = "SampleApp"
        headers["X-useragenttype"] = "android"
        headers["X-appVersion"] = app.util3.AppUtils.getAppVersion(context)
        // getAuthHeader is called twice, once to test for blank and once to store, so
        // Authorization is added only when it yields text.
        if (!app.util3.AppUtils.isBlank(app.util3.AppUtils.getAuthHeader(context))) {
            headers["Authorization"] = app.util3.AppUtils.getAuthHeader(context)
        }
        return headers
    }

    fun formatIso8601Utc(date: Date): String {
        // The 'Z' in the pattern is a literal, so the zone must be GMT for it to hold; the fixed
        // US-based locale keeps output independent of the device locale, e.g. epoch 0 gives
        // 1970-01-01T00:00:00.000Z.
        val tz = TimeZone.getTimeZone("GMT")
        val fmt: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale(Locale.US.language, Locale.US.country, "POSIX")
        )
        tz?.let { fmt.timeZone = it }
        return fmt.format(date) ?: ""
    }

    /**
     * epoch is in milliseconds, since DateFormat.format accepts a Number as millis: 0 with GMT and
     * Locale.US gives "Thu, 01 Jan 1970 00:00:00 GMT".
     */
    fun formatRfc2822(epoch: Long, timeZone: TimeZone, locale: Locale): String {
        val fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
        fmt.timeZone = timeZone
        return fmt.format(epoch)
    }

    /**
     * Null text and text that fails to parse both give null, because the ParseException is caught
     * below.
     */
    fun parseRfc2822(text: String?, timeZone: TimeZone, locale: Locale): Date? {
        return try {
            if (text == null) {
                null
            } else {
                // A new formatter is built on each call, so no formatter instance is shared
                // between callers.
                val fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
                fmt.timeZone = timeZone
                // parse is a platform call, so Kotlin cannot rule out null; in that case the
                // current time is returned.
                fmt.parse(text) ?: Date()
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun buildSubjectLine(fragment: FragmentActivity, subject: String): String {
        val builder = StringBuilder(subject).append(" ")
        SessionManager.getInstance()
        // Yields "<subject> <display name>: v<version>, Android <release>, <model> <error text>:
        // 203".
        return builder
            .append(app.util3.AppUtils.formatDisplayName(SessionManager.getDisplayName(fragment)))
            .append(": v")
            .append(app.util3.AppUtils.getAppVersion(fragment))
            .append(", Android ")
            .append(Build.VERSION.RELEASE)
            .append(", ")
            .append(AppConfig.deviceModel)
            .append(" " + fragment.resources.getString(R.string._error))
            .append(": 203")
            .toString()
    }

    fun currentTimeSeconds(): Long {
        // Integer division truncates, so 1999 ms becomes 1 second.
        return System.currentTimeMillis() / 1000L
    }

    /**
     * Only the active network is checked; a null context or no active connection both give false.
     */
    fun isOnline(context: Context?): Boolean {
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true
            }
        }
        return false
    }

    // A failed state is replaced by a failure result carrying its cause; anything else is returned as is
    fun unwrapValue(value: Any?): Any? {
        // Relies on the suppressed visibility above, since both the type and createFailure are
        // internal.
        if (value is CompletedExceptionally) {
            return createFailure(value.cause)
        }
        return value
    }

    fun createEmptySet(): Any {
        // TreeSet uses natural ordering, so added elements must be mutually Comparable or
        // insertion throws ClassCastException; the Any return type means callers must cast.
        return TreeSet<Any>()
    }
}
