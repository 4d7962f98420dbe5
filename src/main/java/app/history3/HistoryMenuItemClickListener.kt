/*
 * Responds to the share menu item on the history screen. It logs an analytics event, then emails
 * the fragment's history list, selected user name and a footer built from settings through
 * HistoryEmailSender. The Android version decides which storage permission must be held first:
 * none from API 34 up, READ_MEDIA_IMAGES on API 33 and WRITE_EXTERNAL_STORAGE below that. When
 * that permission is missing, a request is made instead and nothing is sent on this tap.
 */
package app.history3

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.dialogs.AppActions
import app.util3.AppUtils
import app.util3.HistoryEmailSender
import app.listeners.BaseStateActivity as ZaldezaActivity

/**
 * Handles the click of the share option in the history screen
 *
 * @param historyFragment HistoryFragment object
 */
class HistoryMenuItemClickListener(val historyFragment: HistoryFragment) :
    MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The event is logged only when the Analytics singleton exists, so sharing still works
        // without it.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(historyFragment.activity, "history_list_share")
        }
        when {
            // From API 34 no permission is checked, and the email is sent as soon as the activity
            // is attached.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                val activity = historyFragment.activity as ZaldezaActivity?
                activity?.let {
                    HistoryEmailSender.sendHistoryEmail(
                        it,
                        historyFragment.historyList,
                        historyFragment.selectedUserName,
                        AppUtils.getDoseHistoryFromSettingsForFooter(
                            historyFragment.activity,
                            true
                        )
                    )
                }
            }
            Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU -> {
                val context = historyFragment.activity
                // A null context also falls into this branch, and the null check below then makes
                // the tap do nothing.
                if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    val activity = historyFragment.activity
                    if (activity != null) {
                        // The grant result comes back to the activity's permission callback under
                        // this request code, and no email is sent from here.
                        ActivityCompat.requestPermissions(activity,
                            arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                            117
                        )
                    }
                } else {
                    val activity = historyFragment.activity as ZaldezaActivity?
                    activity?.let {
                        HistoryEmailSender.sendHistoryEmail(
                            it,
                            historyFragment.historyList,
                            historyFragment.selectedUserName,
                            AppUtils.getDoseHistoryFromSettingsForFooter(historyFragment.activity, true)
                        )
                    }
                }
            }
            else -> {
                // requireActivity throws if the fragment is detached, and the send runs only when
                // the helper returns true.
                if (AppActions.checkOrRequestPermission(
                        historyFragment.requireActivity() as ZaldezaActivity,
                        108,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val activity = historyFragment.activity as ZaldezaActivity?
                    activity?.let {
                        HistoryEmailSender.sendHistoryEmail(
                            it,
                            historyFragment.historyList,
                            historyFragment.selectedUserName,
                            AppUtils.getDoseHistoryFromSettingsForFooter(historyFragment.activity, true)
                        )
                    }
                }
            }
        }
        // Returning true marks the click as handled even when a permission request took the place
        // of the send.
        return true
    }

}
