/*
 * Bundles three unrelated callbacks around one ContextWrapper. Each callback casts the wrapper to
 * the screen it serves, so an instance works only for the callback that matches its wrapper. The
 * OK callback on the login screen records a battery-optimisation choice and may schedule a
 * biometric task. The failure listener turns location-settings errors into a resolution dialog or
 * a toast. The result callback stores a newly captured drug image and shows it in
 * EnlargeImageActivity.
 */
package app.util3

import android.app.Activity
import android.content.ContextWrapper
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnFailureListener
import com.lannotor.mymeds.R
import app.drugs.BitmapEncoder
import app.drugs.DrugImageLoader
import app.drugs.ImageLoader
import app.dialogs.PrefsHelper
import app.ui.compat.DelayedTask
import app.auth.session.LoginViewModel
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.dao.PillDataAccess
import app.ui.AlertDialogs

/**
 * Callbacks for the context held in [wrapper]; each callback casts it to the type it serves.
 */
class ActivityCallbacks(@JvmField val wrapper: ContextWrapper) : OnFailureListener, ActivityResultCallback<ActivityResult>,
        AlertDialogs.OkCallback {

    /**
     * Runs when the login screen's dialog is accepted; the preference write is skipped when there
     * is no session manager.
     */
    override fun onConfirmed() {
        val loginActivity = wrapper as LoginActivity
        if (loginActivity.sessionManager != null) {
            PrefsHelper.getInstance(loginActivity).putBoolean("BatteryOptmizationDecision", false, false)
        }

        // The bare !! only checks: a null biometricViewModel throws NullPointerException here,
        // before the biometric check.
        loginActivity.biometricViewModel!!
        if (LoginViewModel.isBiometricAvailable(loginActivity)) {
            // Posts DelayedTask kind 13 on the main looper after 300 ms, only when biometrics are
            // available.
            Handler(loginActivity.mainLooper).postDelayed(
                    DelayedTask(loginActivity, 13), 300)
        }
    }

    override fun onFailure(e: Exception) {
        // wrapper must be a LocationService, and e must be an ApiException, or the casts throw. Status
        // codes other than the two below are ignored.
        val activity = wrapper as LocationService

        // 6 matches CommonStatusCodes.RESOLUTION_REQUIRED and 8502 matches
        // LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE.
        val statusCode = (e as ApiException).statusCode
        when (statusCode) {
            6 -> {
                /*
                 * Location settings are not satisfied, but this can be fixed
                 * by showing the user a dialog.
                 */
                try
                {
                    // Show the resolution dialog; the result arrives in onActivityResult().
                    val rae: ApiException = e as ResolvableApiException
                    // The service's context has to be an Activity, since only an Activity can
                    // start an intent sender for a result.
                    val hostActivity = activity.context as Activity
                    val pendingIntent = rae.status.resolution
                    // With no resolution PendingIntent, nothing is shown.
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent)
                        // Request code 1000, with no fill-in intent and all flags 0.
                        hostActivity.startIntentSenderForResult(pendingIntent.intentSender, 1000,
                                null, 0, 0, 0)
                    }
                } catch (sie: IntentSender.SendIntentException) {
                    // the dialog could not be shown
                }
            }
            8502 -> {
                /*
                 * Location settings are not satisfied. However, we have no way
                 * to fix the settings so we won't show the dialog.
                 */
                Toast.makeText(activity.context as Activity,
                    "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Only RESULT_OK does anything; any other result leaves the drug, newImageGuid and the deleted
     * flag as they were.
     */
    override fun onActivityResult(result: ActivityResult) {
        val imageActivity = wrapper as EnlargeImageActivity

        if (result.resultCode == Activity.RESULT_OK) {
            // The pending guid becomes both the drug's image guid and the current guid before any
            // storage happens.
            imageActivity.drug.imageGuid = imageActivity.newImageGuid
            imageActivity.currentImageGuid = imageActivity.newImageGuid

            imageActivity.touchImageView?.resetZoom()

            val imgGuid = imageActivity.newImageGuid
            // data!! throws when the result has no intent; the bitmap is read from its "data"
            // extra.
            val bmp = result.data!!.getParcelableExtra<Bitmap>("data")
            val encodedBmp = BitmapEncoder.encode(bmp)

            // A drug with a guid gets the full update: default image set to CUSTOM, image saved,
            // drug reloaded and an EditPill log entry written. A drug without one only goes
            // through the guarded save in the other branch.
            if (imageActivity.drug.guid != null) {
                imageActivity.drug.preferences.setPreference("defaultImageChoice", "CUSTOM")
                // PillDataAccess is initialised again before each group of calls, alternately with
                // the image activity and its host activity as context.
                PillDataAccess.initialize(imageActivity)
                PillDataAccess.updateDefaultImage(imageActivity.drug.guid, "CUSTOM",
                        imageActivity.drug.preferences.getPreference("defaultServiceImageID"))
                val drugGuid = imageActivity.drug.guid
                if (!AppUtils.isBlank(drugGuid) && !AppUtils.isBlank(imgGuid)) {
                    // Save custom
                    PillDataAccess.initialize(imageActivity.hostActivity)
                    PillDataAccess.saveCustomImage(drugGuid, imgGuid, encodedBmp)
                }

                PillDataAccess.initialize(imageActivity.hostActivity)
                // Reloaded after the updates above, so the log entry is built from the stored drug
                // data.
                val newDrugData = PillDataAccess.loadPills(imageActivity.drug.guid)

                // save log properties
                if (!AppUtils.isBlank(imageActivity.drug.name)) {
                    PillDataAccess.initialize(imageActivity.hostActivity)
                    val logItems = AppUtils.buildLogEntry(imageActivity.hostActivity, newDrugData,
                            "EditPill")
                    PillDataAccess.saveLogEntry(imageActivity.hostActivity, logItems)
                }
                // set image
                imageActivity.touchImageView.visibility = View.VISIBLE
                imageActivity.placeHolderView.visibility = View.GONE
                // The captured bitmap is shown right away, before the loader call below.
                imageActivity.touchImageView.setImageBitmap(bmp)

                val imageLoader: ImageLoader = DrugImageLoader.getInstance()
                (imageLoader as DrugImageLoader).loadTouchImage(
                        imageActivity,
                        imgGuid,
                        imageActivity.drug.guid,
                        imageActivity.touchImageView,
                        androidx.core.content.ContextCompat.getDrawable(imageActivity, R.drawable.pill_default)
                )
            } else {
                // store the image
                val image = imageActivity.drug

                // Any exception from the save is swallowed, and the new image is still shown
                // below.
                try {
                    if (!AppUtils.isBlank(image.guid) &&
                            !AppUtils.isBlank(image.imageGuid) &&
                            !AppUtils.isBlank(encodedBmp)) {
                        PillDataAccess.initialize(imageActivity)
                        PillDataAccess.saveCustomImage(
                                image.guid,
                                image.imageGuid,
                                encodedBmp)
                    }
                } catch (ex: Exception) {
                    // ignored; the new image is still shown below
                }
                // set image
                imageActivity.touchImageView.visibility = View.VISIBLE
                imageActivity.placeHolderView.visibility = View.GONE
                imageActivity.touchImageView.setImageBitmap(bmp)

                val imageLoader: ImageLoader = DrugImageLoader.getInstance()
                (imageLoader as DrugImageLoader).loadTouchImage(
                        imageActivity,
                        imageActivity.drug.imageGuid,
                        imageActivity.drug.guid,
                        imageActivity.touchImageView,
                        androidx.core.content.ContextCompat.getDrawable(imageActivity, R.drawable.pill_default)
                )
            }

            // Both branches end here, so the pending guid and the image-deleted flag are reset
            // only after a successful result.
            imageActivity.newImageGuid = null
            RunTimeData.getInstance().setIsImageDeleted(false)
        }
    }

}
