/*
 * Builds the parts shared by API calls: a header map describing the client and session, and a
 * request body listing the relIDs of the registered users. buildHeaders reads the stored GUID,
 * region code, authorization value and SSO cookie on every call, so its result follows the current
 * session state. buildMembersRequest reads the users from RunTimeData's registration response and
 * wraps each relID in its own RequestParams item under a "members" key. Neither method caches its
 * output, and they can be called independently.
 */
package app.util3

import android.content.Context
import android.webkit.CookieManager
import app.config.AppConfig
import app.dialogs.PrefsHelper
import app.session.SessionManager
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse
import json.MembersList
import json.RequestParams
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Helper for API calls
 */
object RequestHelper {
    /**
     * Returns a new HashMap on each call, so callers may add or replace entries without affecting
     * other calls.
     */
    fun buildHeaders(context: Context): HashMap<String, String> {
        val prefsKPServices = PrefsHelper.getInstance(context)
        val headersValuesMap = HashMap<String, String>()

        headersValuesMap["X-osversion"] = AppConfig.osVersion
        headersValuesMap["X-appName"] = "MyKPMeds"
        headersValuesMap["X-os"] = "android"
        headersValuesMap["X-clientVersion"] = AppUtils.getAppVersion(context)
        headersValuesMap["X-clientId"] = ""
        headersValuesMap["X-correlation"] = ""
        // X-guid and X-regional-guid carry the same stored kpGUID value, which is read from
        // preferences twice.
        headersValuesMap["X-guid"] =
            prefsKPServices.getString("kpGUID", "")
        val guid = prefsKPServices.getString("kpGUID", "")
        headersValuesMap["X-regional-guid"] = guid
        headersValuesMap["X-region-code"] =
            AppUtils.dayLongName(SessionManager.getInstance().getRegionCode(context))
        headersValuesMap["X-correlationID"] = ""
        headersValuesMap["X-useragenttype"] = "android"
        // Authorization is added only when non-blank, so a call without it sends no such header at
        // all. getAuthorization is evaluated twice.
        if (!AppUtils.isBlank(AppUtils.getAuthorization(context))) {
            headersValuesMap["Authorization"] =
                AppUtils.getAuthorization(context)
        }
        headersValuesMap["X-image"] = "true"
        headersValuesMap["X-name"] = "true"
        // Reads cookies for the https URL of the SSO cookie domain. The Cookie header is left out
        // when CookieManager holds none for that URL.
        val cookie = CookieManager.getInstance()
            .getCookie("https://" + AppConfig.ServiceUrls.ssoCookieDomain)
        if (cookie != null) {
            headersValuesMap["Cookie"] = cookie
        }

        return headersValuesMap
    }

    /**
     * If reading the users throws, the exception is swallowed and the returned params have no
     * "members" entry.
     */
    fun buildMembersRequest(): RequestParams {
        val params = RequestParams()

        try {
            val members = MembersList()
            val registerResponse: RegisterResponse? =
                RunTimeData.getInstance().registrationResponse.registerResponse
            val aguUsersList: List<User?>? = registerResponse?.users
            // Null users are skipped, but a non-null user with a null relId still adds a null
            // entry. For example, users [A, null, B] give two items.
            val aguConsumerNumbers: MutableList<String?> = ArrayList<String?>()
            if (aguUsersList != null && aguUsersList.isNotEmpty()) {
                for (user in aguUsersList) {
                    if (user != null) {
                        aguConsumerNumbers.add(user.relId)
                    }
                }
            }
            // Each relID becomes its own RequestParams with a single "relID" entry, in user-list
            // order, giving members.items = [{relID}, {relID}, ...].
            for (aguConsumerNumber in aguConsumerNumbers) {
                val param = RequestParams()
                param.put("relID", aguConsumerNumber)
                members.items.add(param)
            }

            params.values["members"] = members
        } catch (ex: Exception) {
            ex.message
        }
        return params
    }

}
