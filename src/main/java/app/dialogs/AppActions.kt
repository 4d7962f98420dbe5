/*
 * Static helpers, callable from Java through @JvmStatic, that schedule exact alarms, check and
 * request runtime permissions, place phone calls and show message dialogs. Permission handling is
 * split: checkOrRequestPermission only starts the system request, and getPermissionMessage turns a
 * request code into explanation text that the dialog helpers can display. Every dialog here is a
 * MessageDialog shown through showStyled. callPhoneNumber reads a number left in the RunTimeData
 * or AppSettings singletons and sets it to null, so each stored number is used once.
 */
package app.dialogs

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import app.home.ui.DialogClickListener
import app.listeners.DialogDismissListener3
import androidx.core.content.PermissionChecker
import app.settings.AppSettings
import com.lannotor.mymeds.R
import org.kp.mdk.kpconsumerauth.ui.NotificationSettingsDialogClickListener
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

object AppActions {

    // Listener of the 'Ok' button
    private val dismissListener = DialogClickListener(5)

    /**
     * Schedules an exact alarm. From API 31 on, opens the exact alarm settings
     * instead when the app may not schedule exact alarms.
     */
    @JvmStatic
    fun scheduleExactAlarm(context: Context, alarmManager: AlarmManager, alarmTime: Long, alarmSendingIntent: PendingIntent) {
        // canScheduleExactAlarms exists only from API 31 (S), so older versions go straight to
        // setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, alarmSendingIntent)
            } else {
                // No alarm is set on this path; the caller must schedule again once the user has
                // granted exact alarm access. The "package:" URI opens the settings screen for
                // this app.
                context.startActivity(
                    Intent(
                        Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                        Uri.parse("package:" + context.packageName)
                    )
                )
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, alarmSendingIntent)
        }
    }

    /**
     * Returns true when the permission is granted; otherwise requests it and returns false.
     */
    @JvmStatic
    fun checkOrRequestPermission(mContext: Context, requestCode: Int, permission: String?): Boolean {
        var isGranted = false
        // Request the permission when it is not granted yet.
        if (PermissionChecker.checkSelfPermission(
                mContext,
                permission!!
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // This cast requires mContext to be an Activity whenever the permission is missing.
            ActivityCompat.requestPermissions(
                mContext as Activity, arrayOf(permission), requestCode
            )
        } else {
            isGranted = true
        }
        return isGranted
    }

    @JvmStatic
    fun callPhoneNumber(context: Context) {
        var intent: Intent? = null
        // The following lines will run if there is a call intent pending.
        if (null != RunTimeData.getInstance().runTimePhoneNumber) {
            val toBeCalled = RunTimeData.getInstance().runTimePhoneNumber
            // Dashes are removed, e.g. "555-123-4567" becomes "tel:5551234567".
            val number = Uri.parse("tel:" + toBeCalled.replace("-", ""))
            intent = Intent(Intent.ACTION_CALL, number)
            // The pending number is cleared before the permission check below, so it is consumed
            // even when no call starts.
            RunTimeData.getInstance().runTimePhoneNumber = null
        } else {
            // The AppSettings singleton is created on demand when it is not set yet.
            if (AppSettings.instance == null) {
                AppSettings.instance = AppSettings()
            }
            if (AppSettings.instance?.phoneNumber != null) {
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                val number = Uri.parse(
                    "tel:" + (AppSettings.instance
                        ?.phoneNumber?.replace("-", ""))
                )
                intent = Intent(Intent.ACTION_CALL, number)
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                AppSettings.instance?.phoneNumber = null
            }
        }
        // ACTION_CALL needs CALL_PHONE; without it no activity is started.
        if (PermissionChecker.checkSelfPermission(
                context,
                Manifest.permission.CALL_PHONE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Any exception from startActivity, such as no activity handling the intent, is
            // swallowed.
            try {
                context.startActivity(intent)
            } catch (anf: Exception) {
                // The call could not be started; it is ignored.
            }
        }
    }

    @JvmStatic
    fun showOkDialog(mContext: Context, message: String?) {
        // A null message is shown as empty text.
        val permissionMessage = message ?: ""

        MessageDialog(
            mContext,
            permissionMessage,
            mContext.resources.getString(R.string.ok_text),
            dismissListener,
            null,
            null
        ).showStyled()
    }

    @JvmStatic
    fun showPermissionDeniedDialog(mContext: Context, message: String?) {
        // The settings hint is appended to the caller's message after a space.
        val customMessage = "$message ${mContext.resources.getString(R.string.permission_denied_settings)}"
        MessageDialog(
            mContext,
            customMessage,
            mContext.resources.getString(R.string.ok_text),
            dismissListener,
            null,
            null
        ).showStyled()
    }

    @JvmStatic
    fun showTurnOnDialog(mContext: Context,message: String?) {
        // message!! throws when message is null. The positive button is handled by
        // NotificationSettingsDialogClickListener and the negative one by DialogDismissListener3.
        MessageDialog(
            mContext,
            message!!,
            mContext.resources.getString(R.string.turn_on),
            NotificationSettingsDialogClickListener(mContext, 1),
            mContext.resources.getString(R.string.no_thanks),
            DialogDismissListener3(3)
        ).showStyled()
    }

    /**
     * Returns the explanation text for the permission behind the given request code,
     * or an empty string for an unknown code.
     */
    @JvmStatic
    fun getPermissionMessage(mContext: Context, requestCode: Int): String {
        // Codes 117, 107 and 108 share the storage text, and 102 and 103 share the contact text;
        // any other code yields "", which callers get instead of an exception.
        return when (requestCode) {
            117 -> mContext.resources.getString(R.string.storage_permission)
            102, 103 -> mContext.resources.getString(
                R.string.contact_permission
            )
            107, 108 -> mContext.resources.getString(
                R.string.storage_permission
            )
            101 -> mContext.resources.getString(
                R.string.camera_permission
            )
            114 -> mContext.resources.getString(
                R.string.location_permission
            )
            110 -> mContext.resources.getString(
                R.string.app_notifications_body
            )
            106 ->
                mContext.resources.getString(R.string.call_permission)
            else -> ""
        }
    }

}
