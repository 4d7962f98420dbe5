package zaldeza.dose

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.alerts.AlertState
import app.analytics.Analytics
import app.dao.PillDataAccess
import app.config.AppConfig
import app.database.PillRepository
import app.dialogs.FontUtils
import app.listeners.ActionClickListener2
import app.listeners.DialogDismissListener2
import app.listeners.PushNotificationActivity
import app.listeners.ViewClickListener
import app.network.ZaldeZaApi
import app.network.RetrofitFactory
import app.util3.AppUtils
import app.util3.HardwareIdHelper
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.kotlin.telrolin.model.IntervalPillActionResponse
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONException
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import retrofit2.Response

object DoseUtils {

    /**
     * Callbacks for the dose alert dialogs.
     */
    interface DoseAlertListener {
        fun onDoseRecorded(drug: Drug, isAlert: Boolean)
        fun onDoseSkipped(drug: Drug)
    }

    /**
     * Check if the provided day, month, and year represent today's date.
     * Note that the month must match the Java Calendar convention, i.e.,
     * January == 0, December == 11.
     */
    @JvmStatic
    fun isSameDay(day: Int, month: Int, year: Int): Boolean {
        val today = Calendar.getInstance()
        // The lenient Calendar normalises out-of-range values before comparing, so day 32 of
        // January compares as February 1.
        val targetDate = Calendar.getInstance().apply {
            set(Calendar.DATE, day)
            set(Calendar.MONTH, month)
            set(Calendar.YEAR, year)
        }

        return (today.get(Calendar.YEAR) == targetDate.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == targetDate.get(Calendar.MONTH)
                && today.get(Calendar.DATE) == targetDate.get(Calendar.DATE))
    }

    /**
     * Store the notify_after time as a string in the drug's preferences
     */
    @JvmStatic
    fun storeNotifyAfter(drug: Drug) {
        // Stored as epoch seconds text; getNotifyAfterSeconds reads it back with toLong.
        drug.preferences.setPreference(
            "notifyAfterUnixEpoch",
            drug._notifyAfter.gmtSeconds.toString()
        )
    }

    /**
     * Shows the dialog asking whether an early dose should be recorded.
     */
    @JvmStatic
    fun showEarlyRecordDoseDialog(
        activity: PushNotificationActivity,
        drug: Drug,
        doseAlertListener: DoseAlertListener,
        isRecordTakenNow: Boolean
    ) {
        // The loading flag is raised before the dialog is built; this method never clears it.
        RunTimeData.getInstance().isLoadingInProgress = true

        val dialogPremiumUp = AlertDialog.Builder(activity)
        val viewPremiumUp = LayoutInflater.from(activity).inflate(R.layout.dialog_early_record_dose, null)
        dialogPremiumUp.setView(viewPremiumUp)
        val premiumUpDialog = dialogPremiumUp.create()

        // The no-title feature must be requested before show() installs the dialog content.
        premiumUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        premiumUpDialog.setCanceledOnTouchOutside(true)
        premiumUpDialog.setCancelable(true)
        premiumUpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tfMedium = FontUtils.loadTypeface(activity, "Roboto-Medium.ttf")
        val tfRegular = FontUtils.loadTypeface(activity, "Roboto-Regular.ttf")

        viewPremiumUp.findViewById<TextView>(R.id.tv_title)?.typeface = tfMedium
        viewPremiumUp.findViewById<TextView>(R.id.tv_subtext)?.typeface = tfRegular
        val btnCancel = viewPremiumUp.findViewById<Button>(R.id.btn_cancel)
        val btnRecord = viewPremiumUp.findViewById<Button>(R.id.btn_record_dose)
        btnCancel?.typeface = tfMedium
        btnRecord?.typeface = tfRegular

        btnCancel?.setOnClickListener(ViewClickListener(3, activity, premiumUpDialog))
        btnRecord?.setOnClickListener(
            RecordDoseClickListener(premiumUpDialog, activity, doseAlertListener, drug, isRecordTakenNow)
        )

        premiumUpDialog.setOnDismissListener(DialogDismissListener2(1))
        // Screen tracking runs only when an analytics tracker exists.
        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(activity, "Early Dose Alert")
        }
        premiumUpDialog.show()
    }

    /**
     * Display alert for max dose limit reached
     * @param mContext - Context to show the dialog in.
     */
    @JvmStatic
    fun showMaxDoseDialog(
        mContext: Context,
        drug: Drug,
        doseAlertListener: DoseAlertListener
    ) {
        RunTimeData.getInstance().setLoadingInProgress(true)

        val dialogPremiumUp = AlertDialog.Builder(mContext)
        val viewPremiumUp = LayoutInflater.from(mContext).inflate(R.layout.dialog_max_dose, null)
        dialogPremiumUp.setView(viewPremiumUp)
        val premiumUpDialog = dialogPremiumUp.create()

        premiumUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        premiumUpDialog.setCanceledOnTouchOutside(true)
        premiumUpDialog.setCancelable(true)
        premiumUpDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tfMedium = FontUtils.loadTypeface(
            mContext,
            "Roboto-Medium.ttf"
        )
        val tfRegular = FontUtils.loadTypeface(
            mContext,
            "Roboto-Regular.ttf"
        )

        viewPremiumUp.findViewById<TextView>(R.id.tv_title)?.typeface = tfMedium
        viewPremiumUp.findViewById<TextView>(R.id.tv_subtext)?.typeface = tfRegular

        val drugName = viewPremiumUp.findViewById<TextView>(R.id.drug_name)
        val drugDosage = viewPremiumUp.findViewById<TextView>(R.id.drug_dosage)
        // These two views are used without null checks, so the layout must contain both.
        drugName.typeface = tfRegular
        drugDosage.typeface = tfRegular
        drugName.text = drug.name
        // A blank dose hides the dosage line entirely.
        if (!AppUtils.isBlank(drug.dose)) {
            drugDosage.text = drug.dose
            drugDosage.visibility = View.VISIBLE
        } else {
            drugDosage.visibility = View.GONE
        }

        val btnTakeNow = viewPremiumUp.findViewById<Button>(R.id.btn_cancel)
        val btnRemindMe = viewPremiumUp.findViewById<Button>(R.id.btn_record_dose)
        btnTakeNow?.typeface = tfMedium

        btnRemindMe?.typeface = tfRegular

        btnTakeNow?.setOnClickListener(
            ActionClickListener2(premiumUpDialog, 3)
        )
        btnRemindMe?.setOnClickListener(
            MaxDoseClickListener(premiumUpDialog, doseAlertListener, drug)
        )

        premiumUpDialog.setOnDismissListener(DialogDismissListener2(1))
        premiumUpDialog.show()
    }

    /**
     * Checks the alert type for the drug.
     *
     * Conditions are checked in priority order:
     * 1. Overdue by a day - sets the overdue flag and returns 0
     * 2. Recorded dose for the current notify time - returns 4, or 0 with the overdue flag
     *    once the reminder interval has passed
     * 3. Interval medication - returns 3, or 0 with the overdue flag when the last dose is a day old
     * 4. No condition matched - returns 1
     *
     * @param context - Context.
     * @param drug - the medication for this alert.
     * @return int - alert type
     */
    @JvmStatic
    fun getAlertType(context: Context, drug: Drug): Int {
        // Stored seconds become milliseconds because isExpired takes a millisecond time.
        val notifyAfter = getNotifyAfterSeconds(drug) * 1000L

        // Early return if no notify_after time
        if (AppUtils.isBlank((notifyAfter).toString())) {
            return 0
        }

        // 1. Check the one day overdue condition first (86400 = 1 day in seconds)
        val oneDayNotifyInSeconds = 86400
        // The offset is in seconds; isExpired adds it to the millisecond time.
        if (isExpired(oneDayNotifyInSeconds, notifyAfter)) {
            AlertState.overdueOneDay = true
            return 0
        }

        // 2. Check for a dose recorded against the current notify time
        if (hasRecordedDose(context, drug)) {
            // With a recorded dose, the alert turns overdue once the reminder interval has passed
            // since notify-after.
            if (isExpired(computeReminderInterval(context, drug, 4).toInt(), notifyAfter)) {
                AlertState.overdueOneDay = true
                return 0
            }

            return 4
        }

        // 3. Check interval medication
        if (drug.interval != 0L && drug.scheduledFrequency == "REC") {
            PillDataAccess.initialize(context)
            val recentAsNeededHistory = PillDataAccess.getRecentAsNeededHistory(drug.guid)
            // Index 0 is taken as the latest dose; with no history yet there is no day-old dose.
            if (recentAsNeededHistory.isEmpty()) {
                return 3
            }
            val latestAsNeededDate = recentAsNeededHistory[0] as ZaldezaTime
            // The gap is a duration loaded as an instant so its minutes can be rounded up; for
            // example, 23 h 50 min becomes 24 h and meets the one-day check below.
            val latestDoseGap: Calendar = roundToQuarterHour(
                true,
                ZaldezaTime.now().gmtMilliseconds - latestAsNeededDate.gmtMilliseconds
            )
            val latestDoseInSeconds = latestDoseGap.timeInMillis / 1000

            // A gap of a full day or more, after rounding, counts as overdue.
            if (latestDoseInSeconds >= 86400L) {
                AlertState.overdueOneDay = true
                return 0
            } else {
                return 3
            }
        }

        // 4. No condition matched
        return 1
    }

    @JvmStatic
    fun buildPillTime(hour: Int, minute: Int, second: Int, dayOfMonth: Int, month: Int, year: Int, am_pm: Int): ZaldezaTime {
        val calendar = Calendar.getInstance()
        // The hour may be given as 0-23; with PM, values of 12 and above are reduced to fit the
        // 12-hour field. Milliseconds are dropped by the conversion to seconds.
        if (am_pm == Calendar.PM && hour >= 12) {
            calendar[Calendar.HOUR] = hour - 12
        } else {
            calendar[Calendar.HOUR] = hour
        }
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        calendar[Calendar.DATE] = dayOfMonth
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        calendar[Calendar.AM_PM] = am_pm

        return AppUtils.parseZaldezaTime(TimeUnit.MILLISECONDS.toSeconds(calendar.timeInMillis).toString())
    }

    /**
     * Returns the reminder interval in seconds for the drug and alert type.
     */
    @JvmStatic
    fun computeReminderInterval(context: Context, drug: Drug, alertType: Int): Long {
        // Reset on every call, so the flag reflects only the latest computation.
        AlertState.notifyAfterPassed = false
        var notifyAfter = drug.interval
        if (notifyAfter == 0L) {
            // Without an interval the default is six hours, 21600 s. This default is also the
            // threshold for the gap check below.
            notifyAfter = 3600L * 6
        } else {
            if (drug.lastTaken != null) {
                if(alertType == 3) {
                    // This preference must hold a number; a missing or non-numeric value throws
                    // here.
                    val notifyAfterFromNow = drug.preferences.getPreference("notifyAfterUnixEpoch").toLong()
                    if(isEpochBeforeNow(notifyAfterFromNow)) {
                        AlertState.notifyAfterPassed = true
                        val latestDoseGap: Calendar = roundToQuarterHour(
                            true,
                            ZaldezaTime.now().gmtMilliseconds - drug.lastTaken!!.gmtMilliseconds
                        )
                        // Once the stored notify-after time has passed, the time since the last
                        // dose, rounded up to a quarter hour, is returned instead of the interval.
                        return latestDoseGap.timeInMillis / 1000
                    }
                }
            }
        }
        if (drug.scheduledFrequency.equals("REC") && alertType == 4) {
            PillDataAccess.initialize(context)
            val asNeededHistory =  PillDataAccess.getRecentAsNeededHistory(drug.guid)
            if (!asNeededHistory.isEmpty() && asNeededHistory.size > 1) {
                val latestAsNeededDate = asNeededHistory[0] as ZaldezaTime
                val secondLastAsNeededDate = asNeededHistory[1] as ZaldezaTime
                val lastTwoDoseGap = abs(latestAsNeededDate.gmtSeconds - secondLastAsNeededDate.gmtSeconds)
                // Only a gap longer than the interval and shorter than a day replaces it. Example:
                // interval 14400 s, gap 15000 s; 15000 % 900 = 600, so the result is 900 - 600 +
                // 15000 = 15300 s, the next quarter hour.
                if (notifyAfter + 1 <= lastTwoDoseGap && lastTwoDoseGap < 86400L) {
                    // Round the gap up to the next quarter hour
                    val remainder = lastTwoDoseGap % 900L
                    notifyAfter = if (remainder > 0)
                        900L - remainder + lastTwoDoseGap
                    else
                        lastTwoDoseGap
                }
            }
        }

        return notifyAfter
    }

    /**
     * Get the current date in format.
     * e.g: Apr 10, 2018 01:32 PM
     *
     * @return Date in string format.
     */
    @JvmStatic
    fun getCurrentDateTimeString(activity: PushNotificationActivity): String {
        val currentDateTime = Date()
        val dateFormat: DateFormat
        // Locale.US keeps month names and AM/PM in English whatever the device language. This
        // string matches the input convertDateStringToEpoch expects.
        if (android.text.format.DateFormat.is24HourFormat(activity)) {
            dateFormat = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US)
        } else {
            dateFormat = SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.US)
        }
        return dateFormat.format(currentDateTime)
    }

    @JvmStatic
    fun getRoundedNowString(activity: PushNotificationActivity): String {
        val dateFormat: DateFormat =
            if (android.text.format.DateFormat.is24HourFormat(activity)) {
                SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US)
            } else {
                SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.US)
            }

        return dateFormat.format(roundToQuarterHourOffset(0).time)
    }

    /**
     * The method converts "MMM d, yyyy HH:mm" (24-hour) or "MMM d, yyyy hh:mm a" (12-hour) to unix epoch
     */
    @JvmStatic
    fun convertDateStringToEpoch(mActivity: PushNotificationActivity, item: String): String {
        val formatter: DateFormat
        if (android.text.format.DateFormat.is24HourFormat(mActivity)) {
            formatter = SimpleDateFormat("MMM d, yyyy HH:mm", Locale.US)
        } else {
            formatter = SimpleDateFormat("MMM d, yyyy hh:mm a", Locale.US)
        }
        var day = ""
        // Blank input returns an empty string instead of an epoch value.
        if (!AppUtils.isBlank(item)) {
            // The pattern follows the 12/24-hour setting at parse time, so a string formatted
            // under the other setting throws ParseException. The pattern has no seconds, so the
            // result falls on a whole minute.
            val date = formatter.parse(item)
            val c = Calendar.getInstance()
            c.time = date
            c.timeInMillis.toString()
            day = TimeUnit.MILLISECONDS.toSeconds(c.timeInMillis).toString()
        }
        return day
    }

    /**
     * Converts an ISO date (yyyy-MM-dd'T'HH:mm:ss) into unix epoch
     * @param isoDate - Iso date
     * @return - unix epoch in seconds
     */
    @JvmStatic
    fun convertIsoToUnixSeconds(isoDate: String?): String? {
        if (isoDate == null) return null
        val isoDateTrimmed = isoDate.trim { it <= ' ' }
        if (isoDateTrimmed.isEmpty()) return null
        // "-1" is a marker passed through unchanged. Input without 'T' is taken to be epoch
        // seconds already and is also returned as is.
        if ("-1".equals(isoDate, ignoreCase = true)) {
            return "-1"
        }
        if (!isoDate.contains("T")) {
            return isoDate
        }
        // No locale or time zone is given, so the ISO time is read in the device's default zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var date: Date? = null
        try {
            date = dateFormat.parse(isoDate)
        } catch (e: ParseException) {
            return isoDate
        }

        var unixSeconds: String? = null

        // Convert into epoch millis first
        if (date != null) {
            unixSeconds = TimeUnit.MILLISECONDS.toSeconds(date.time).toString()
        }

        return unixSeconds
    }

    /**
     * Converts UNIX epoch seconds to user's local time string,
     * following the system's 12/24 hour setting.
     *
     * @param context - Application context
     * @param epochSeconds - UNIX time in seconds as string. Returns as-is if contains "T" (ISO format) or invalid number.
     * @return Formatted time string, or null if input is null/empty
     */
    @JvmStatic
    fun formatEpochAsTime(context: Context, epochSeconds: String?): String? {
        if (epochSeconds == null) return null
        val trimmed = epochSeconds.trim { it <= ' ' }
        if (trimmed.isEmpty()) return null
        if ("-1".equals(epochSeconds, ignoreCase = true)) {
            return "-1"
        }
        if (epochSeconds.contains("T")) {
            return epochSeconds
        }

        return try {
            // A non-numeric value throws NumberFormatException, which the catch below turns into
            // returning the input unchanged.
            val date = Date(epochSeconds.toLong() * 1000)

            val formatter: SimpleDateFormat = if (android.text.format.DateFormat.is24HourFormat(context)) {
                SimpleDateFormat("H:mm", Locale.US)
            } else {
                SimpleDateFormat("h:mm a", Locale.US)
            }

            formatter.format(date)
        } catch (e: Exception) {
            epochSeconds
        }
    }

    /**
     * Converts UNIX epoch seconds to user's local date and time string,
     * following the system's 12/24 hour setting.
     *
     * @param context - Application context
     * @param epochSeconds - UNIX time in seconds as string. Returns as-is if contains "T" (ISO format) or invalid number.
     * @param includeYear - true to include the year
     * @return Formatted date+time string, or null if input is null/empty
     */
    @JvmStatic
    fun formatEpochAsDateTime(context: Context, epochSeconds: String?, includeYear: Boolean): String? {
        if (epochSeconds == null) return null
        val trimmed = epochSeconds.trim { it <= ' ' }
        if (trimmed.isEmpty()) return null
        if ("-1".equals(epochSeconds, ignoreCase = true)) {
            return "-1"
        }
        if (epochSeconds.contains("T")) {
            return epochSeconds
        }

        return try {
            val date = Date(epochSeconds.toLong() * 1000)

            val formatter: SimpleDateFormat = if (android.text.format.DateFormat.is24HourFormat(context)) {
                if (includeYear) {
                    SimpleDateFormat("MMM d, yyyy H:mm", Locale.US)
                } else {
                    SimpleDateFormat("MMM d, H:mm", Locale.US)
                }
            } else {
                if (includeYear) {
                    SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US)
                } else {
                    SimpleDateFormat("MMM d, h:mm a", Locale.US)
                }
            }

            formatter.format(date)
        } catch (e: Exception) {
            epochSeconds
        }
    }

    /**
     * Formats UNIX epoch seconds as an ISO date; the result is not used.
     *
     * @param epochSeconds - UNIX time in seconds as string
     */
    @JvmStatic
    fun logEpochDate(epochSeconds: String?) {
        if (epochSeconds == null || epochSeconds.equals("null", ignoreCase = true)) return
        val trimmed = epochSeconds.trim { it <= ' ' }
        if (trimmed.isEmpty()) return
        if (epochSeconds.equals("-1", ignoreCase = true)) return
        if (epochSeconds.contains("T")) return

        // Unlike the formatters above, a non-numeric value throws NumberFormatException here.
        val date = Date(epochSeconds.toLong() * 1000)
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date)
    }

    /**
     * Formats an hour (0-23) and minute as "HH:mm:ss".
     */
    @JvmStatic
    fun formatTimeWithSeconds(hour: Int, minute: Int): String {
        val calendar = Calendar.getInstance()
        // A 0-23 hour is split into HOUR and AM_PM; for example 13 and 5 are set as 1:05 PM and
        // formatted back as "13:05:00".
        if (hour >= 12) {
            calendar[Calendar.HOUR] = hour - 12
            calendar[Calendar.AM_PM] = Calendar.PM
        } else {
            calendar[Calendar.HOUR] = hour
            calendar[Calendar.AM_PM] = Calendar.AM
        }
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val date = Date(calendar.timeInMillis)
        return SimpleDateFormat("HH:mm:ss", Locale.US).format(date)
    }

    /**
     * Parses the leading parts of a colon separated time string, e.g. hour and minute of "HH:mm:ss".
     */
    @JvmStatic
    fun parseTimeParts(time: String): IntArray {
        val parts = IntArray(2)
        val tokens = time.split(":").toTypedArray()
        // The last token is never parsed: "08:30:00" gives [8, 30] and "08:30" gives [8, 0]. Four
        // or more tokens overrun the two-slot array, and a non-numeric token throws
        // NumberFormatException.
        val count = tokens.size - 1
        for (index in 0 until count) {
            parts[index] = tokens[index].toInt()
        }
        return parts
    }

    /**
     * Formats an hour (0-23) and minute of today as a local time string.
     */
    @JvmStatic
    fun formatTimeForDisplay(context: Context, hour: Int, minute: Int): String? {
        val calendar = Calendar.getInstance()
        if (hour >= 12) {
            calendar[Calendar.HOUR] = hour - 12
            calendar[Calendar.AM_PM] = Calendar.PM
        } else {
            calendar[Calendar.HOUR] = hour
            calendar[Calendar.AM_PM] = Calendar.AM
        }
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Goes through epoch seconds to reuse formatEpochAsTime and its 12/24-hour choice.
        return formatEpochAsTime(context, (calendar.timeInMillis / 1000).toString())
    }

    /**
     * Returns the drug's notify-after time in epoch seconds, preferring the stored preference.
     */
    @JvmStatic
    fun getNotifyAfterSeconds(drug: Drug): Long {
        val notifyAfterSeconds: Long
        // A non-numeric preference throws NumberFormatException; a blank one falls back to
        // _notifyAfter.
        if (!AppUtils.isBlank(drug.preferences.getPreference("notifyAfterUnixEpoch"))) {
            val preference = drug.preferences.getPreference("notifyAfterUnixEpoch")
            notifyAfterSeconds = preference.toLong()
        } else {
            notifyAfterSeconds = drug._notifyAfter.gmtSeconds
        }
        return notifyAfterSeconds
    }

    /**
     * Posts the drug's pill action and schedule to the pill action service.
     */
    @JvmStatic
    @Throws(JSONException::class)
    suspend fun postPillAction(context: Context, drug: Drug?, isRecordPillAction: Boolean): Response<IntervalPillActionResponse>? {
        var response: Response<IntervalPillActionResponse>? =null
        // The factory is created on first use and reused afterwards.
        if (RetrofitFactory.instance == null) {
            RetrofitFactory.instance = RetrofitFactory()
        }

        val retrofitFactory = RetrofitFactory.instance
        var zaldeZaApi : ZaldeZaApi? = null
        if (retrofitFactory != null) {
            var baseURL = ""
            // The record call and the other call read different configured base URLs. A blank
            // config value leaves the base URL empty.
            if (isRecordPillAction) {
                val pillActionServiceBaseURL = AppUtils.getConfigValue("PillActionServiceBaseURL")
                if (!AppUtils.isBlank(pillActionServiceBaseURL)) {
                    baseURL = pillActionServiceBaseURL + "/"
                }
            } else {
                val pillActionServiceBaseURL = AppUtils.getConfigValue("PillActionNonSecureServiceBaseURL")
                if (!AppUtils.isBlank(pillActionServiceBaseURL)) {
                    baseURL = pillActionServiceBaseURL + "/"
                }
            }

            zaldeZaApi = retrofitFactory.buildRetrofit(baseURL)
                .create(ZaldeZaApi::class.java)
        }

        if (zaldeZaApi !=null) {
            val header: HashMap<String, String> = HashMap()
            header["accept"] = "application/json"
            header["X-appName"] = "PillTrackerApp"
            header["X-clientId"] = "CLIENT_ID_PLACEHOLDER"
            header["X-clientVersion"] = AppUtils.getAppVersion(context)
            header["X-os"] = "android"
            header["X-osversion"] = AppConfig.osVersion
            header["Content-Type"] = "application/json"

            // The Authorization header is added only for the record call, and only when an auth
            // header is available.
            if (isRecordPillAction && !AppUtils.isBlank(AppUtils.getAuthHeader(context))) {
                header["Authorization"] = AppUtils.getAuthHeader(context)
            }

            val requestBody: HashMap<String, Any?> = HashMap()
            val hashPreference: HashMap<String, String> = HashMap()
            val scheduledChoice = AppUtils.getScheduleChoice(drug)
            PillDataAccess.initialize(context)
            val userId = PillRepository.getPrimaryUserId()
            if (drug?.scheduleGuid != null) {
                requestBody["scheduleGuid"] = drug?.scheduleGuid!!
            }
            requestBody["scheduleChoice"] = scheduledChoice
            // Stays zero unless the drug is REC under asNeededWithAlert, where the drug interval
            // replaces it below.
            requestBody["interval"] = 0
            if (drug?.guid != null) {
                requestBody["pillId"] = drug.guid
            }
            HardwareIdHelper.refresh(context)
            requestBody["hardwareId"] =
                HardwareIdHelper.hardwareId
            if (drug?.userID != null) {
                requestBody["targetUserId"] = drug.userID
            }
            requestBody["userId"] = userId
            val scheduleChoice: String? = drug?.preferences?.getPreference("scheduleChoice")
            if (scheduleChoice.equals("asNeededWithAlert", ignoreCase = true)) { // For As Needed with alert
                drug?.scheduledFrequency?.let { requestBody["scheduleFrequency"] = it }
                if ("BEG" == drug?.scheduledFrequency) {
                    val startTime: String? = AppUtils.unixSecondsToIso(
                        ZaldezaDay.marshalLocalDayAsGMTTime(
                            ZaldezaDay.PartOfDay.DayStart,
                            null, null, drug!!.schedule.start
                        ).toString()
                    )
                    requestBody["start"] = startTime!!
                    // The end is sent as the "-1" marker, which the conversion helpers in this
                    // file pass through unchanged.
                    requestBody["end"] = "-1"
                } else if ("REC" == drug?.scheduledFrequency) {
                    requestBody["interval"] = drug!!.interval
                }

                requestBody["notify_after"] = AppUtils.unixSecondsToIso(
                    drug?._notifyAfter?.gmtSeconds.toString()
                )!!

                // The default time zone's offset in seconds is sent as a string alongside
                // notify_after.
                requestBody["notify_after_tz_secs"] =
                    AppUtils.getTimeZoneOffsetSeconds(TimeZone.getDefault()).toString()
            } else { // For other med types (except AN with Alert)
                requestBody["start"] = ZaldezaDay.marshalLocalDayAsGMTTime(
                    ZaldezaDay.PartOfDay.DayStart,
                    scheduledChoice,
                    drug?.schedule,
                    drug?.schedule?.start
                )
                requestBody["end"] =
                    ZaldezaDay.marshalLocalDayAsGMTTime(ZaldezaDay.PartOfDay.DayEnd, scheduledChoice, drug?.schedule, drug?.schedule?.end)
            }
            // A dailyLimit of 0 or -1 means no limit and is sent as -1 with limitType 0. A limit
            // such as 4 is sent as 4 with limitType 1.
            requestBody["maxNumDailyDoses"] = if (drug?.schedule?.dailyLimit == 0L || drug?.schedule?.dailyLimit == -1L) -1L else (drug?.schedule?.dailyLimit ?: -1L)
            requestBody["limitType"] = if (drug?.schedule?.dailyLimit == 0L || drug?.schedule?.dailyLimit == -1L) 0 else 1
            // The preferences map carries only notifyAfterUnixEpoch, and only when it is set.
            if (drug?.preferences != null && drug.preferences.getPreference("notifyAfterUnixEpoch") != null) {
                hashPreference["notifyAfterUnixEpoch"] = drug.preferences.getPreference("notifyAfterUnixEpoch")
            }
            requestBody["preferences"] = hashPreference
            response = zaldeZaApi.postIntervalPillAction(header, requestBody)
        }
        return response
    }

    @JvmStatic
    fun roundToQuarterHourOffset(i: Int) : Calendar {
        val mTime = Calendar.getInstance()
        val mins = mTime[Calendar.MINUTE]
        // Mode 0 always moves strictly forward: 10:07 becomes 10:15 and 10:15 becomes 10:30.
        if (i == 0) {//now
            if (mins < 15) {
                mTime[Calendar.MINUTE] = 15
            } else if (mins < 30) {
                mTime[Calendar.MINUTE] = 30
            } else if (mins < 45) {
                mTime[Calendar.MINUTE] = 45
            } else {
                // At hour 23 this sets 24, which the lenient Calendar rolls to 00 of the next day.
                // Seconds and milliseconds are kept.
                mTime[Calendar.HOUR_OF_DAY] = mTime[Calendar.HOUR_OF_DAY] + 1
                mTime[Calendar.MINUTE] = 0
            }
        } else {//interval
            // Minutes are read before the hours are added, then rounded up inclusively: with i =
            // 2, 10:15 gives 12:15, 10:16 gives 12:30 and 10:00 stays 12:00.
            mTime.add(Calendar.HOUR_OF_DAY, i)
            if(mins != 0) {
                if (mins <= 15) {
                    mTime[Calendar.MINUTE] = 15
                } else if (mins <= 30) {
                    mTime[Calendar.MINUTE] = 30
                } else if (mins <= 45) {
                    mTime[Calendar.MINUTE] = 45
                } else {
                    mTime[Calendar.HOUR_OF_DAY] = mTime[Calendar.HOUR_OF_DAY] + 1
                    mTime[Calendar.MINUTE] = 0
                }
            }
        }
        return mTime
    }

    @JvmStatic
    fun roundToQuarterHour(mIsCurrent: Boolean, i: Long): Calendar {
        val mTime =  Calendar.getInstance()
        mTime.timeInMillis = i
        val mins = mTime[Calendar.MINUTE]

        // Unlike roundToQuarterHourOffset(0), a value already on the hour stays unchanged in both
        // modes. Current mode advances an exact quarter (10:15 to 10:30); interval mode keeps it.
        if (mins != 0) {
            if (mIsCurrent) {
                if (mins < 15) {
                    mTime[Calendar.MINUTE] = 15
                } else if (mins < 30) {
                    mTime[Calendar.MINUTE] = 30
                } else if (mins < 45) {
                    mTime[Calendar.MINUTE] = 45
                } else {
                    mTime[Calendar.HOUR_OF_DAY] = mTime[Calendar.HOUR_OF_DAY] + 1
                    mTime[Calendar.MINUTE] = 0
                }
            } else {//interval
                if (mins <= 15) {
                    mTime[Calendar.MINUTE] = 15
                } else if (mins <= 30) {
                    mTime[Calendar.MINUTE] = 30
                } else if (mins <= 45) {
                    mTime[Calendar.MINUTE] = 45
                } else {
                    mTime[Calendar.HOUR_OF_DAY] = mTime[Calendar.HOUR_OF_DAY] + 1
                    mTime[Calendar.MINUTE] = 0
                }
            }
        }
        return mTime
    }

    /**
     * The method converts time to user local time.
     * @param time
     * Date format is in "H:mm:ss".
     */
    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    fun convertTime24To12(mContext: Context, time: String): String {
        val sdf = SimpleDateFormat("H:mm:ss")
        var inputFormatter: DateFormat

        val newTime: String
        if (android.text.format.DateFormat.is24HourFormat(mContext)) {
            inputFormatter = SimpleDateFormat("H:mm", Locale.US)
        } else {
            inputFormatter = SimpleDateFormat("h:mm a", Locale.US)
        }
        // Malformed input throws ParseException. Parsing and formatting use the same default zone,
        // so the clock time carries over.
        val date = sdf.parse(time)
        newTime = inputFormatter.format(date)
        return newTime
    }

    /**
     * Returns true when the given number of seconds after the time (in millis) lies before now.
     */
    @JvmStatic
    fun isExpired(seconds: Int, timeMillis: Long): Boolean {
        val expiry = Calendar.getInstance()
        expiry.timeInMillis = timeMillis
        expiry.add(Calendar.SECOND, seconds)
        val now = Calendar.getInstance()
        // The comparison is strict: an expiry equal to now is not expired.
        return expiry.timeInMillis < now.timeInMillis
    }

    /**
     * Checks whether a dose was taken for the drug's current notify-after time.
     */
    @JvmStatic
    fun hasRecordedDose(context: Context, drug: Drug): Boolean {
        PillDataAccess.initialize(context)
        val pillId = drug.guid
        val notifyAfter = drug.preferences.getPreference("notifyAfterUnixEpoch")
        var cursor: Cursor? = null
        var actionTime: ZaldezaTime? = null
        try {
            PillRepository.openDatabase()
            // The stored notify-after preference is matched as text against scheduleDateUnixEpoch.
            cursor = PillRepository.database.rawQuery(
                "SELECT HP.actionDate, HP.actionDateUnixEpoch FROM PILL_HISTORY H JOIN HISTORY_PREFERENCE HP WHERE H.GUID = HP.GUID AND H.PILLID = ? AND HP.scheduleDateUnixEpoch = ? AND HP.scheduleChoice = 'asNeededWithAlert' AND H.OPERATION = 'takePill' ",
                arrayOf(pillId, notifyAfter)
            )
            // Only the last row's time is kept; the result only says whether any row parsed to a
            // time.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    actionTime = AppUtils.parseZaldezaTime(
                        cursor.getString(cursor.getColumnIndexOrThrow("actionDateUnixEpoch"))
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // A failed query keeps whatever dose was read so far
        } finally {
            if (cursor != null && !cursor.isClosed) {
                try {
                    cursor.close()
                } catch (e: Exception) {
                    // Ignore close failures
                }
            }
            // The database is closed even when the query fails. A failure yields false unless a
            // row was already read.
            PillRepository.closeDatabase()
        }
        return actionTime != null
    }

    @JvmStatic
    fun formatTimeOfDay(mContext: Context, hour: Int?, minute: Int?, am_pm: Int): String {
        val calendar = Calendar.getInstance()
        val dateFormat: DateFormat
        if (android.text.format.DateFormat.is24HourFormat(mContext)) {
            dateFormat = SimpleDateFormat("H:mm", Locale.US)
        } else {
            dateFormat = SimpleDateFormat("h:mm a", Locale.US)
        }
        // With a null hour or minute, the current time is formatted instead.
        if (hour != null && minute != null) {
            if (am_pm == Calendar.PM && hour >= 12) {
                calendar[Calendar.HOUR] = hour - 12
            } else {
                calendar[Calendar.HOUR] = hour
            }
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.AM_PM] = am_pm
        }
        return dateFormat.format(calendar.time)
    }

    /**
     * Checks whether the given time point (hour:minute, am/pm on the current day)
     * is chronologically before now. If the time point's hour/minute/am-pm is
     * "now" or in the future, it returns false.
     *
     * @param hour   Hour of the day; with Calendar.PM, hours of 12 and above are reduced by 12.
     * @param minute Minute of the hour (0-59).
     * @param ampm   Calendar.AM or Calendar.PM.
     * @return       true if the time point is before now, false otherwise.
     */
    @JvmStatic
    fun isTimeBeforeNow(hour: Int, minute: Int, ampm: Int): Boolean {
        val now = Calendar.getInstance()
        val cal = Calendar.getInstance()
        if (ampm == Calendar.PM && hour >= 12) {
            cal[Calendar.HOUR] = hour - 12
        } else {
            cal[Calendar.HOUR] = hour
        }
        cal[Calendar.MINUTE] = minute
        cal[Calendar.AM_PM] = ampm
        // A time in the current minute returns false, since cal keeps the seconds and milliseconds
        // read just after now.
        return cal.time.before(now.time)
    }

    /**
     * Checks if epoch seconds is in the past (before now)
     *
     * @param epochSeconds UNIX time in seconds
     * @return true if time is before now, false otherwise
     */
    @JvmStatic
    fun isEpochBeforeNow(epochSeconds: Long): Boolean {
        val now = Calendar.getInstance()
        val targetCal = Calendar.getInstance()
        targetCal.timeInMillis = epochSeconds * 1000
        return targetCal.time.before(now.time)
    }

    /**
     * Returns true when the alert time has passed.
     */
    @JvmStatic
    fun isAlertTimePassed(alertTime: ZaldezaTime): Boolean {
        return ZaldezaTime.now().after(alertTime)
    }

    /**
     * Shows the tapering quick view again: the app restarts through Splash in a fresh task, with
     * the as-needed notification flag that leads it to the quick view.
     */
    @JvmStatic
    fun restartQuickView(activity: Activity) {
        AppConfig.isTimerDisabled = false
        RunTimeData.getInstance().setAsNeededNotificationGenerated(true)
        RunTimeData.getInstance().setShowSplashAnimation(false)
        val splashScreen = Intent(activity, Splash::class.java)
        splashScreen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(splashScreen)
    }

    /**
     * Collects the tapering medications that became overdue within the last day,
     * grouped by notify-after time, and stores them for the quick view.
     *
     * @return true if any overdue tapering medication was found
     */
    @JvmStatic
    fun updateOverdueTelroLin(context: Context): Boolean {
        PillDataAccess.initialize(context)
        val drugs = PillDataAccess.getDrugs(PillDataAccess.getSelectedUserIds())
        val taperingDrugs = AppUtils.getTaperingDrugs(drugs)
        val overdueDrugs = ArrayList<Drug>()
        for (item in taperingDrugs) {
            val drug = item as Drug
            if (isEpochBeforeNow(getNotifyAfterSeconds(drug))) {
                val notifyAfter = getNotifyAfterSeconds(drug) * 1000
                val notifyCal = Calendar.getInstance()
                notifyCal.timeInMillis = notifyAfter
                val dayAgo = Calendar.getInstance()
                dayAgo.add(Calendar.SECOND, -86400)
                // Only meds whose notify-after fell within the last 24 hours count; older ones are
                // left out.
                if (notifyCal.timeInMillis > dayAgo.timeInMillis) {
                    overdueDrugs.add(drug)
                }
            }
        }
        if (overdueDrugs.isNotEmpty()) {
            AlertState.singleOverdueMed = overdueDrugs.size == 1
            val notifyTimes = ArrayList<Long>()
            for (drug in overdueDrugs) {
                notifyTimes.add(getNotifyAfterSeconds(drug))
            }
            // TreeSet drops duplicate times and sorts them ascending, so each time gets one group
            // and the map below keeps that order.
            val sortedTimes = TreeSet(notifyTimes)
            ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(sortedTimes.toList())
            val overdueTimes: List<Long> = ZaldezaRunTime.getInstance().getOverdueTaperingMedTimeList()
            val medsByTime = LinkedHashMap<Long, ArrayList<Drug>>()
            for (time in overdueTimes) {
                val drugsAtTime = ArrayList<Drug>()
                for (drug in overdueDrugs) {
                    if (time == getNotifyAfterSeconds(drug)) {
                        drugsAtTime.add(drug)
                    }
                }
                // Drugs that share a time are listed by name.
                Collections.sort(drugsAtTime, Drug.AlphabeticalByNameComparator())
                medsByTime[time] = drugsAtTime
            }
            ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(medsByTime)
            return true
        } else {
            // AlertState.singleOverdueMed is not touched on this path and keeps its previous
            // value.
            ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(null)
            ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(null)
            return false
        }
    }

    /**
     * Formats the given month and day of the current year as a short date (MMM d)
     *
     * @param month Calendar.MONTH
     * @param day   Calendar.DAY_OF_MONTH
     * @return short date (MMM d)
     */
    @JvmStatic
    fun formatMonthDay(month: Int, day: Int): String {
        // The year stays the current one, and out-of-range days roll into the next month: month 1,
        // day 30 gives Mar 1 or Mar 2.
        val c = Calendar.getInstance()
        c[Calendar.MONTH] = month
        c[Calendar.DAY_OF_MONTH] = day
        return formatShortDate(c.timeInMillis)
    }

    /**
     * Converts a long (millis) to date time (MMM d)
     * 
     * @param date Date long
     * @return short date (MMM d)
     */
    @JvmStatic
    fun formatShortDate(date: Long) : String {
        val d = Date(date)
        val DATE_MM_DD  = SimpleDateFormat("MMM d", Locale.US)
        return DATE_MM_DD.format(d)
    }
}
