/*
 * Provides the helpers behind the in-app rating worker: date formatting and comparison, request
 * headers and JSON bodies, error-body parsing, and the WorkManager requests that start
 * InAppRatingService. The eligibility checks read the InAppRatingData held in RunTimeData, which
 * the worker fills from the eligibility response and updates after each event, so their answers
 * depend on that fetch having run. Dates sent to the server carry a zone offset, while dates kept
 * locally are offset-free device-local strings. The date comparisons read only the leading
 * yyyy-MM-dd part of those strings.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview.util

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.config.AppConfig
import app.network.RetrofitFactory
import app.session.SessionManager
import app.util3.AppUtils
import com.google.gson.Gson
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingData
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingResponseStatus
import com.lannotor.zaldeza.kotlin.solicitappreview.model.UserEligibilityResponseData
import com.lannotor.zaldeza.kotlin.solicitappreview.service.InAppRatingService
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import okhttp3.ResponseBody
import org.json.JSONException
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import retrofit2.Converter
import retrofit2.Response

object InAppRatingUtils {
    /**
     * Formats the current time with an ISO zone offset such as +05:30 (the XXX pattern); this is
     * the form sent in request bodies.
     */
    private fun currentDateTimeForInAppRating(): String {
        val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
        val currentDateAndTime: String = utcFormat.format(Date())
        return currentDateAndTime
    }

    /**
     * Counts whole days from the stored trigger date to today, with both taken at midnight in the
     * device zone; parse reads only the leading yyyy-MM-dd and ignores the time part. The
     * millisecond gap is divided by one day and rounded, so a 23-hour gap across a daylight-saving
     * change still gives 1. A trigger date in the future gives a negative count.
     */
    private fun daysBetweenTodayAndLastTriggeredDate(lastInAppRatingTriggerDate: String?): Int {
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val date = formatter.parse(lastInAppRatingTriggerDate)
        val startCal = Calendar.getInstance()
        // Formatting and then parsing today drops the time of day, which leaves today's midnight.
        val dateObj: Date = formatter.parse(formatter.format(Date()))
        startCal.time = dateObj
        val millis = startCal.timeInMillis - date.time
        val days = Math.round(millis.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        return days
    }

    /**
     * With no stored trigger date or no configured interval, the alert is allowed. Otherwise at
     * least inAppRatingDaysBetween days must have passed since the last trigger: with 30, a gap of
     * 29 days gives false and a gap of 30 gives true.
     */
    private fun isValidFromTriggeredDate(inAppRatingData: InAppRatingData): Boolean {
        var inAppRatingDaysBetween: Int
        var isValidDate = true
        if (inAppRatingData.lastInAppRatingTriggerDate != null && inAppRatingData.inAppRatingDaysBetween != null) {
            inAppRatingDaysBetween = inAppRatingData.inAppRatingDaysBetween!!.toInt()
            isValidDate = daysBetweenTodayAndLastTriggeredDate(inAppRatingData.lastInAppRatingTriggerDate) >= inAppRatingDaysBetween
        }
        return isValidDate
    }

    /**
     * Returns true only when the last eligibility action fell on a day strictly before today, so
     * at most one action per calendar day counts. A null date means no action yet and passes.
     */
    private fun isValidLastEligibilityActionDate(lastEligibilityActionDate: String?): Boolean {
        var isValidEligibilityActionDate = true
        if (lastEligibilityActionDate != null) {
            val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val lastEligibilityActionCal = Calendar.getInstance()
            val date = formatter.parse(lastEligibilityActionDate)
            lastEligibilityActionCal.time = date
            val todayCal = Calendar.getInstance()
            val date1: Date = formatter.parse(formatter.format(Date()))
            todayCal.time = date1
            isValidEligibilityActionDate = lastEligibilityActionCal.before(todayCal)
        }
        return isValidEligibilityActionDate
    }

    //checking user is eligible to see in app rating alert when launch app
    fun checkEligibilityToShowInAppRatingAlert(): Boolean {
        val inAppRatingData = RunTimeData.getInstance().inAppRatingData
        if (inAppRatingData != null) {
            if (inAppRatingData.enableInAppRating == true && inAppRatingData.isUserEligible == true) {
                return isValidFromTriggeredDate(inAppRatingData)
            }
        }
        return false
    }

    //checking user is eligible to see in app rating alert while performing actions
    fun checkEventEligibility(eligibilityAction: String): Boolean {
        val inAppRatingData = RunTimeData.getInstance().inAppRatingData
        if (inAppRatingData != null) {
            if (inAppRatingData.enableInAppRating == true) {
                if (inAppRatingData.eligibilityActionTypelist?.contains(eligibilityAction) == true) {
                    return isValidLastEligibilityActionDate(inAppRatingData.lastEligibilityActionDate) && isValidFromTriggeredDate(inAppRatingData)
                }
            }
            return false
        }
        // No rating data stored yet counts as eligible
        return true
    }

    /**
     * Expects a timestamp ending in a literal Z, reads it as GMT and returns it in the device zone
     * without an offset. With the device at +02:00, 10:15:00Z becomes 12:15:00. Input in any other
     * shape makes parse throw.
     */
    fun convertGMTToLocalDateTime(gmtDateTime: String?): String {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        val date = format.parse(gmtDateTime)
        val format1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format1.timeZone = TimeZone.getDefault()
        val formattedDate = format1.format(date)
        return formattedDate
    }

    /**
     * Formats in the device's default zone, which matches the offset-free local strings that
     * convertGMTToLocalDateTime stores.
     */
    fun currentDateTimeWithOutOffset(): String {
        val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val currentDateAndTime: String = utcFormat.format(Date())
        return currentDateAndTime
    }

    /**
     * mContext is not used here. The trailing slash is added because Retrofit requires base URLs
     * to end with one; a blank config value yields an empty string.
     */
    fun getInAppRatingBaseURL(mContext: Context, isSecure: Boolean): String {
        var inAppRatingBaseURL: String
        if (isSecure) inAppRatingBaseURL = AppUtils.getConfigValue("InAppRatingServiceBaseURL")
        else inAppRatingBaseURL = AppUtils.getConfigValue("InAppRatingNonSecureServiceBaseURL")
        return if (!AppUtils.isBlank(inAppRatingBaseURL)) inAppRatingBaseURL + "/" else ""
    }

    /**
     * Builds a Retrofit instance only to borrow its converter for InAppRatingResponseStatus, then
     * reads the error body with it. A missing error body returns null, and any exception,
     * including a body that does not convert, also returns null.
     */
    fun parseInAppRatingApiErrorResponse(mContext: Context, isSecure: Boolean, response: Response<*>): InAppRatingResponseStatus? {
        var responseStatus: InAppRatingResponseStatus? = null
        return try {
            if (RetrofitFactory.instance == null) RetrofitFactory.instance = RetrofitFactory()
            var responseConverter: Converter<ResponseBody, *>? = null
            RetrofitFactory.instance?.buildRetrofit(getInAppRatingBaseURL(mContext, isSecure))?.let {
                responseConverter =
                        it.responseBodyConverter<InAppRatingResponseStatus>(InAppRatingResponseStatus::class.java, arrayOfNulls<Annotation>(0))
            }
            val responseBody = response.errorBody()
            if (null != responseBody && responseBody != null) {
                val status = responseConverter?.convert(responseBody) as InAppRatingResponseStatus?
                if (null != status) responseStatus = status
            }
            responseStatus
        } catch (e: Exception) {
            null
        }
    }

    /**
     * X-userId and the token both come from the current session. Authorization is added only for
     * secure calls with a non-blank token, so non-secure calls are sent without it.
     */
    fun prepareHeaders(mContext: Context, isSecure: Boolean): MutableMap<String, String> {
        val headerMap: MutableMap<String, String> = HashMap()
        headerMap["X-clientId"] = "MD-5"
        headerMap["X-clientVersion"] = AppUtils.getAppVersion(mContext)
        headerMap["X-os"] = "Android "
        headerMap["X-osversion"] = AppConfig.osVersion
        headerMap["Content-Type"] = "application/json"
        headerMap["X-userId"] = SessionManager.getInstance().getUserId(mContext)
        if (isSecure) if (!AppUtils.isBlank(AppUtils.getAuthorization(mContext))) headerMap["Authorization"] = AppUtils.getAuthorization(mContext)
        return headerMap
    }

    fun prepareInAppRatingEventRequest(eligibilityAction: String?): JsonObject {
        val params = JsonObject()
        // The action date is stamped when the request body is built, so each retry sends its own,
        // later time.
        params.addProperty("eligibilityActionDate", currentDateTimeForInAppRating())
        eligibilityAction?.let { params.addProperty("eligibilityAction", it) }
        return params
    }

    fun prepareRecordInAppRatingDataRequestParams(): JsonObject {
        val params = JsonObject()
        params.addProperty("inAppRatingTriggerDate", currentDateTimeForInAppRating())
        return params
    }

    /**
     * On a read failure jsonString stays null, and the text handed to Gson is then the string
     * null. A malformed file returns null through the JsonParseException catch.
     */
    fun readMockData(context: Context): UserEligibilityResponseData? {
        var jsonString: String? = null
        try {
            context.assets.open("InAppRatingData.json").use { `is` ->
                val buffer = ByteArray(`is`.available())
                `is`.read(buffer)
                jsonString = String(buffer, charset("UTF-8"))
            }
        } catch (e: IOException) {
            // A failed read leaves the content unset
        }
        return try {
            Gson().fromJson(
                    jsonString.toString(),
                    UserEligibilityResponseData::class.java) as UserEligibilityResponseData?

        } catch (e: JsonParseException) {
            null
        }
    }

    // Start InApp Rating  Service
    fun startInAppRatingService(mContext: Context, secure: Boolean, action: String, eligibilityAction: String?) {
        // Nothing is enqueued without a signed-in user id, so a call made before sign-in is
        // dropped rather than deferred.
        if (!AppUtils.isBlank(SessionManager.getInstance().getUserId(mContext))) {
            val data = HashMap<String, Any?>()
            data["IS_SECURE"] = secure
            data["ACTION"] = action
            // The action name is added only for event jobs, which is the one branch in
            // InAppRatingService.doWork that reads it.
            if (action == AppConfig.eventKey) {
                data[AppConfig.eligibilityActionName] = eligibilityAction
            }
            val inAppRatingWorkService = WorkManager.getInstance(mContext)
            val builder = OneTimeWorkRequest.Builder(InAppRatingService::class.java)
            val inputData = Data.Builder().putAll(data).build()
            builder.setInputData(inputData)
            val workRequest = builder.build()
            inAppRatingWorkService.enqueue(workRequest)
        }
    }

    //start InAppRating only for record USerData
    fun startRecordInAppRatingService(context: Context) {
        val isSecure = false
        val data = HashMap<String, Any>()
        data["IS_SECURE"] = isSecure
        data["ACTION"] = AppConfig.recordKey
        val inAppRatingWorkService = WorkManager.getInstance(context)
        val builder = OneTimeWorkRequest.Builder(InAppRatingService::class.java)
        val inputData = Data.Builder().putAll(data).build()
        builder.setInputData(inputData)
        val workRequest = builder.build()
        inAppRatingWorkService.enqueue(workRequest)
    }
}
