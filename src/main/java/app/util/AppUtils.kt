package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.internal.measurement.z9_2
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDevicePayload
import dc.u_2
import app.session.SessionManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import app.config.AppConfig
import app.network.ZaldeZaApi
import app.network.RetrofitFactory
import app.network3.SsoConstants
import kd.ApiResponse
import l3.Timestamp
import coroutines.core.q_2
import m6.l_2
import m7.ConfigProvider
import p5.v2_2
import p5.x2_2
import q.g_2
import s.e_2

/**
 * Listed interfaces and overrides are the contract used elsewhere; member names follow them.
 */
object AppUtils : u_2, ConfigProvider, v2_2 {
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

    /**
     * Index-aligned with userPropertyNames (15 entries each), so both "ga_session_number" and
     * "session_number" map to "_sno", and both session ids map to "_sid".
     */
    val userPropertyAliases = arrayOf(
        "_ln", "_fot", "_fvt", "_ldl", "_id",
        "_lair", "_fi", "_lte", "_se", "_npa",
        "_sno", "_sid", "_lgclid", "_sno", "_sid"
    )

    val flags = BooleanArray(3)

    fun resolveMatchConstraint(
        container: e_2,
        system: q.d_2,
        widget: s.d_2
    ) {
        // Reset to -1 first so an axis that is skipped below keeps -1 instead of a stale value.
        widget.p = -1
        widget.q_3 = -1

        // Horizontal axis
        val parentHDim = container.r0[0]
        val childHDim = widget.r0[0]

        if (parentHDim != 2 && childHDim == 4) {
            val left = widget.K
            val leftMargin = left.g
            val right = widget.M
            val rightMargin = container.r() - right.g

            left.i = system.k(left)
            right.i = system.k(right)

            system.d(left.i, leftMargin)
            system.d(right.i, rightMargin)

            widget.p = 2
            widget.a0 = leftMargin
            // The width is the span between the margins, raised to at least d0: leftMargin 16 with
            // container.r() 400 and right.g 16 gives 384 - 16 = 368.
            widget.W = rightMargin - leftMargin

            if (widget.W < widget.d0) {
                widget.W = widget.d0
            }
        }

        // Vertical axis
        if (container.r0[1] == 2 || widget.r0[1] != 4) {
            return
        }

        val top = widget.L
        val topMargin = top.g
        val bottom = widget.N
        val bottomMargin = container.l() - bottom.g

        top.i = system.k(top)
        bottom.i = system.k(bottom)

        system.d(top.i, topMargin)
        system.d(bottom.i, bottomMargin)

        // The baseline is pinned c0 below the top edge when c0 is positive or i0 is 8.
        if (widget.c0 > 0 || widget.i0 == 8) {
            val baseline = widget.O
            baseline.i = system.k(baseline)
            system.d(baseline.i, topMargin + widget.c0)
        }

        widget.q_3 = 2
        widget.b0 = topMargin
        // Same as the width, with e0 as the floor.
        widget.X = bottomMargin - topMargin

        if (widget.X < widget.e0) {
            widget.X = widget.e0
        }
    }

    fun buildKey(timestamp: Timestamp, suffix: String): String {
        // Name "a", version 5 and suffix "x" give "a_5-0_x_m".
        return "${timestamp.name}_${timestamp.version}-0_${suffix}_m"
    }

    fun buildVersionTag(timestamp: Timestamp): String {
        val sb = StringBuilder("v_4_ol_")

        val prohibited = timestamp.flags
        val qualifier: String
        if (!Interpolations.isValid(prohibited)) {
            qualifier = "2"
        } else if (!Interpolations.isMultiple(prohibited)) {
            qualifier = "1"
        } else {
            // Invalid flags give "v_4_ol_2_prv_..."; multiple flags with multiplier 3 give
            // "v_4_ol_0_mul_3_prv_...".
            qualifier = "0_mul_" + timestamp.multiplier
        }

        sb.append(qualifier)
        sb.append("_prv_")

        val privacyLevel: String = when (g_2.b(timestamp.settings.option.value)) {
            1 -> "3"
            2 -> "4"
            else -> "2"
        }
        sb.append(privacyLevel)

        return sb.toString()
    }

    fun hasFlag(value: Int, flag: Int): Boolean {
        // Every bit of flag must be set: value 6 matches flag 2 but not flag 3, and flag 0 always
        // matches.
        return (value and flag) == flag
    }

    suspend fun sendRegistrationRequest(
        context: Context,
        guid: String?,
        region: String?,
        payload: MemberandDevicePayload
    ): ApiResponse? {
        val retrofitApi = buildMemberAndDeviceApi()
        return retrofitApi?.postMemberAndDevice(
            buildMemberAndDeviceHeaders(context, guid, region),
            payload
        )
    }

    private fun buildMemberAndDeviceApi(): ZaldeZaApi? {
        // Created lazily and kept for later calls.
        if (RetrofitFactory.instance == null) {
            RetrofitFactory.instance = RetrofitFactory()
        }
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
        // Blank values count as absent, so their headers are left out rather than sent empty.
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
        // Authorization is added only when a non-blank value exists.
        if (!app.util3.AppUtils.isBlank(app.util3.AppUtils.getAuthHeader(context))) {
            headers["Authorization"] = app.util3.AppUtils.getAuthHeader(context)
        }
        return headers
    }

    fun formatIso8601Utc(date: Date): String {
        val tz = TimeZone.getTimeZone("GMT")
        val fmt: DateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale(Locale.US.language, Locale.US.country, "POSIX")
        )
        // The literal 'Z' is correct only because the zone is GMT; Date(0) gives
        // "1970-01-01T00:00:00.000Z".
        tz?.let { fmt.timeZone = it }
        return fmt.format(date) ?: ""
    }

    fun formatRfc2822(epoch: Long, timeZone: TimeZone, locale: Locale): String {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        val fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
        fmt.timeZone = timeZone
        return fmt.format(epoch)
    }

    fun parseRfc2822(text: String?, timeZone: TimeZone, locale: Locale): Date? {
        return try {
            if (text == null) {
                null
            } else {
                val fmt = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", locale)
                fmt.timeZone = timeZone
                // A null text or any parse exception gives null; a null parse result gives the
                // current time.
                fmt.parse(text) ?: Date()
            }
        } catch (e: Exception) {
            null
        }
    }

    fun buildSubjectLine(fragment: FragmentActivity, subject: String): String {
        val builder = StringBuilder(subject).append(" ")
        SessionManager.getInstance()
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
        // Truncates: 1999 ms gives 1.
        return System.currentTimeMillis() / 1000L
    }

    /**
     * A null context or no active network counts as offline.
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

    // A q_2 state is replaced by the result built from its field; anything else is returned as is
    fun unwrapValue(value: Any?): Any? {
        if (value is q_2) {
            return oa.i_2.a(value.a)
        }
        return value
    }

    override fun createEmptySet(): Any {
        // Elements must be mutually comparable, since TreeSet sorts them.
        return TreeSet<Any>()
    }

    override fun zza(): Any {
        val flagList = x2_2.a
        return z9_2.s.zza().i()
    }

    fun applyLayout(first: Float, second: Float, layout: l_2) {
        throw NullPointerException()
    }
}
