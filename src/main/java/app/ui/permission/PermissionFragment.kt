/*
 * Handles the answer to a runtime permission request: when request 106 is granted it dials the
 * phone number stored in the shared AppSettings singleton and then clears it, so each stored
 * number is dialed at most once. When a request is refused, the platform's rationale check chooses
 * between launchPermissionRequest and showPermissionDeniedDialog, both open so subclasses can
 * replace them. The options menu is emptied and every item selection is reported as handled, and
 * subclasses cannot change either because both overrides are final. AppSettings.instance is
 * created on demand before each use, so the fragment needs no earlier setup of it.
 */
package app.ui.permission

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.logging.AppLogging
import app.settings.AppSettings
import app.util2.AppUtils
import app.util2.PermissionMessages
import com.lannotor.mymeds.R

/**
 * Base fragment that handles the result of the CALL_PHONE permission request.
 */
open class PermissionFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each font is loaded only while the fragment is attached to an activity; if it is
        // detached, both calls are skipped.
        getActivity()?.let { fa ->
            AppUtils.loadTypeface(fa, "Roboto-Regular.ttf")
        }
        getActivity()?.let { fa ->
            AppUtils.loadTypeface(fa, "Roboto-Medium.ttf")
        }
    }

    /**
     * Clearing the menu removes the items that the host or earlier fragments added, and because
     * the method is final a subclass cannot add its own.
     */
    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    /**
     * Returning true marks every item as handled, so the selection is not passed on to other
     * handlers.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission granted: place the pending call (106 is the CALL_PHONE request code).
            if (requestCode == 106) {
                // act is null when the fragment is detached; then no call is started, but the
                // stored number is still cleared below.
                val act = getActivity()
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                var callIntent: Intent? = null
                if (AppSettings.instance?.phoneNumber != null) {
                    if (AppSettings.instance == null) {
                        AppSettings.instance = AppSettings()
                    }
                    // Dashes are removed before building the URI, so a stored "12-34" becomes
                    // "tel:1234".
                    callIntent =
                        Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:${AppSettings.instance?.phoneNumber?.replace("-", "")}")
                        )
                    if (AppSettings.instance == null) {
                        AppSettings.instance = AppSettings()
                    }
                    // Because the number is cleared here, a later grant with no newly stored
                    // number builds no intent and places no call.
                    AppSettings.instance?.phoneNumber = null
                }
                // The permission is checked again on the activity because ACTION_CALL needs
                // CALL_PHONE to be held, and the check also requires a non-null act.
                if (callIntent != null && act != null && ContextCompat.checkSelfPermission(act, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    // A failed start is written to the log only when logging is enabled, and in
                    // either case the user sees a short toast.
                    try {
                        act.startActivity(callIntent)
                    } catch (e: IllegalStateException) {
                        if (AppLogging.isLoggingEnabled == true)
                            Log.e("Exception", "Can't start the call", e)
                        Toast.makeText(act, "Unable to place the call", Toast.LENGTH_SHORT).show()
                    } catch (ex: Exception) {
                        if (AppLogging.isLoggingEnabled == true)
                            Log.e("Exception", "Can't start the call", ex)
                        Toast.makeText(act, "Unable to place the call", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            /*
             * Permission denied: either show the rationale or tell the user to enable
             * the permission in the settings.
             */
            if (permissions.isNotEmpty()) {
                // Only the first requested permission decides which branch runs; any other entries
                // are ignored.
                activity?.let { act ->
                    val showRationale =
                        ActivityCompat.shouldShowRequestPermissionRationale(act, permissions[0])
                    // The rationale flag is false after the user chose not to be asked again, and
                    // that case leads to the dialog that points to the settings.
                    if (showRationale) {
                        if (requestCode == 106) {
                            launchPermissionRequest(requestCode)
                        }
                    } else {
                        if (requestCode == 106) {
                            showPermissionDeniedDialog(requestCode)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Whether or not the back stack has entries, resuming makes sure AppSettings.instance
        // exists.
        getActivity()?.let { activity ->
            activity.supportFragmentManager?.let {
                if (it.backStackEntryCount > 0) {
                    if (AppSettings.instance == null) {
                        AppSettings.instance = AppSettings()
                    }
                } else {
                    if (AppSettings.instance == null) {
                        AppSettings.instance = AppSettings()
                    }
                }
            }
        }
    }

    /**
     * Handles a denied permission for which a rationale may be shown.
     *
     * @param permissionId - request code of the permission
     */
    open fun launchPermissionRequest(permissionId: Int) {
        getActivity()?.let { activity ->
            PermissionMessages.getPermissionMessage(activity, permissionId)
        }
    }

    /**
     * Show App Settings AlertDialog.
     *
     * @param permissionId - request code of the permission
     */
    open fun showPermissionDeniedDialog(permissionId: Int) {
        // title stays null if the fragment is detached; the second activity lookup then also
        // fails, so no dialog is built.
        var title: String? = null
        getActivity()?.let { activity ->
            title = PermissionMessages.getPermissionMessage(activity, permissionId)
        }
        getActivity()?.let { activity ->
            with(
                AlertDialog.Builder(
                    activity
                )
            ) {
                this.setTitle(activity.resources.getString(R.string.permission_denied))
                // The permission text and the hint about the settings are joined with a single
                // space.
                this.setMessage(title + " " + activity.resources.getString(R.string.permission_denied_settings))
                this.setPositiveButton(
                    activity.resources.getString(R.string.ok_text),
                    PermissionMessages.noOpAction
                )
                this.setNegativeButton(null, null)
                // The dialog cannot be cancelled and has only an OK button, so the user must press
                // OK to close it.
                this.setCancelable(false)
                val alertDialog = this.create()
                if (!alertDialog.isShowing) alertDialog.show()
            }
        }
    }
}
