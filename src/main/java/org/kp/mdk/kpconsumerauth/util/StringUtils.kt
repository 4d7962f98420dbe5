package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import org.json.JSONException
import org.json.JSONObject
import org.kp.mdk.kpconsumerauth.R
import network.NetworkResponse
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Reads response and URL fields, validates user input and builds display strings. Every lookup
 * here returns null or an empty string on failure instead of throwing.
 */
internal object StringUtils {

    private const val regexEmailPattern = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9-]+\\.[A-Za-z]{2,64}"

    // Reads the userMessage field from the response body.
    internal fun getUserMessage(response: NetworkResponse): String? {
        return try {
            // Any failure, whether the body is not JSON or the field is absent, yields null.
            JsonParser.parseString(response.body).asJsonObject.get("userMessage").asString
        } catch (e: Exception) {
            null
        }
    }

    // Reads the access_token field of the OAM response body; null when it is absent or not JSON.
    internal fun getAccessTokenFromOAMResponse(response: NetworkResponse): String? {
        return try {
            JsonParser.parseString(response.body).asJsonObject.get("access_token").asString
        } catch (e: Exception) {
            null
        }
    }

    fun isBlank(string: String?): Boolean {
        return string == null || string.isBlank()
    }

    //Sometimes errors code comes within the details node of response.
    internal fun getResponseDetailsCode(response: NetworkResponse): String? {
        var errCode: String? = null
        try {
            // Only the first entry of "details" is read. If it has no "code", optString gives an
            // empty string, not null.
            val errDetails = JSONObject(response.body).optJSONArray("details")
            errDetails?.let {
                val errJsonObject = errDetails.optJSONObject(0)
                errJsonObject?.let { errCode = it.optString("code") }
                errCode?.let { return it }
            }
        } catch (e: JSONException) {
        }
        return null
    }

    //Sometimes errors userMessage comes within the details node of response.
    internal fun getUserMessageFromDetails(response: NetworkResponse): String? {
        var errCode: String? = null
        try {
            // Same shape as the code lookup: only the first "details" entry counts, and a missing
            // "userMessage" gives an empty string.
            val errDetails = JSONObject(response.body).optJSONArray("details")
            errDetails?.let {
                val errJsonObject = errDetails.optJSONObject(0)
                errJsonObject?.let { errCode = it.optString("userMessage") }
                errCode?.let { return it }
            }
        } catch (e: JSONException) {
        }
        return null
    }

    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val sp = SpannableString(this.text)
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Clear the selection so the clicked link is not highlighted.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = this@makeLinks.resources.getColor(R.color.kpca_interactive_blue, null)
                    // Override when and if links are underlined.
                    paint.isUnderlineText = false
                }
            }
            // Each search starts just past the previous link's start, so links must be passed in
            // the order they appear in the text.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
            sp.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(sp, TextView.BufferType.SPANNABLE)
    }

    fun isPhoneValid(phone: CharSequence?): Boolean {
        // An empty number is accepted
        var isValid = true
        // Null or empty is valid so the field can stay optional. Otherwise only ###-###-####
        // passes, and all zeros is rejected.
        if (phone == null || phone.isEmpty()) return isValid
        else {
            val regex = "^\\d{3}-\\d{3}-\\d{4}$"
            val phoneStr = phone.toString()
            isValid = Pattern.matches(regex, phoneStr)
            return isValid && phoneStr != "000-000-0000"
        }
    }

    fun isEmailValid(email: CharSequence?, context: Context): Boolean {
        var isValid = false
        val emailMinLength = context.resources.getInteger(R.integer.kpca_min_email_length_required)
        val emailMaxLength = context.resources.getInteger(R.integer.kpca_max_email_length_allowed)
        // Three checks must all pass: the platform email pattern, the length bounds from
        // resources, then the stricter regex below.
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = email.length >= emailMinLength && email.length <= emailMaxLength
        }

        if (isValid) {
            val regexPattern = Pattern.compile(regexEmailPattern)
            isValid = regexPattern.matcher(email).matches()
        }

        return isValid
    }

    internal fun getDate(datePicker: MaterialDatePicker<Long>): String {
        val longDate = datePicker.selection
        val serverDate = longDate?.let { Date(it) }
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
        // Formatting in UTC keeps the picked day from shifting in zones behind UTC. The round trip
        // through parse keeps the same text. With no value picked, the result is empty.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var date: Date? = null
        serverDate?.let {
            val stringDate = dateFormat.format(it)
            stringDate?.let { date = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(stringDate) }
        }
        return date?.let { SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(it).toString() } ?: ""
    }

    fun parseScopes(list: List<String>): String {
        var scopes = ""
        for (scope in list) {
            // Joins scopes with single spaces, e.g. ["openid", "profile"] gives "openid profile".
            // An empty list gives "".
            scopes += scope + ' '
        }
        return scopes.trim()
    }

    /**
     * Also treats the literal text "null" as blank.
     */
    fun isKpBlank(string: String?): Boolean = isBlank(string) || string == "null"

    fun processUrlParameters(url: String): HashMap<String, String> {
        val hashMapParams = HashMap<String, String>()
        val urlParams = Uri.parse(url)
        // Opaque URIs such as mailto: give an empty map. For a repeated name only its first value
        // is kept.
        if (urlParams.isHierarchical) {
            for (param in urlParams.queryParameterNames) {
                hashMapParams[param] = urlParams.getQueryParameter(param)
            }
        }
        return hashMapParams
    }

    fun getChromeVersion(context: Context): String {
        // Any failure, including Chrome not being installed, yields an empty string.
        try {
            val pm = context.packageManager
            val pinfo = pm.getPackageInfo("com.android.chrome", 1)
            val versionName = pinfo.versionName
            val versionNameSplit = versionName.split(".")
            return versionNameSplit[0]
        } catch (e: Exception) {
            return ""
        }
    }

    fun getGUIDfromDecodedAccessToken(payloadDecoded: String): String {
        // Expects the decoded token payload as JSON. Non-JSON input or a missing kpGUID gives "".
        try {
            var json = JSONObject(payloadDecoded)
            return json.get("kpGUID").toString()
        } catch (e: Exception) {
        }
        return ""
    }

    fun formatAppNameAndVersion(appName: String, appVersion: String): String {
        // Get Trimmed version of Str1
        var str1 = appName.trim()
        // Get Trimmed version of Str2
        var str2= appVersion.trim()
        // The total is capped at 19 characters. Example: "MyApplicationName" and "1.2.3" cut the
        // name to 14, giving 20 with the space, so the name drops to 13: "MyApplicationN 1.2.3"
        // becomes "MyApplication 1.2.3".
        val minimumStr1Length = 3
// Room left for the App Name out of the 19 characters allowed in total
        var maximumStr2Length = 19 - appVersion.length
// Ensure that if the App Version is too big, we always have at least
// 3 characters from App Name kept
        if (maximumStr2Length < minimumStr1Length) {
            maximumStr2Length = minimumStr1Length
        }
// Trim App Name if we need to.
        if (str1.length > maximumStr2Length)  {
            str1 = str1.substring(0, maximumStr2Length)
        }
// Trim App Version if we need to.
        val maximumStr1Length = 19 - str1.length
        if (str2.length > maximumStr1Length) {
            str2 = str2.substring(0, maximumStr1Length)
        }
// If we don't have an App Name, just return App Version
        if (str1.isEmpty()){
            return str2
        }
// If we don't have an App Version, just return App Name
        if (str2.isEmpty()) {
            return str1
        }
// Construct the String
        var appStr = "$str1 $str2"
// If we are too Long, remove a character
        if (appStr.length > 19) {
// Get max length for the App Name if it must be at least 3 characters
// plus white space character. Trim App Name.
            if (maximumStr2Length > minimumStr1Length) {
                appStr = "${str1.take(maximumStr2Length - 1)} $str2"
                }
            else {
// If the String is still too long, the App Version must be too long
// for us to get at least 3 characters from App Name. Just trim the
// App Version.
                appStr = "$str1 ${str2.take(maximumStr1Length - 1)}"
                }
            }
        return appStr
        }
}
