/*
 * Builds a BiometricPrompt for an activity, together with a PromptInfo whose title and subtitle
 * depend on whether the flow is enrollment or sign-in. Both prompt and promptInfo are set by the
 * time the constructor returns. Authentication events go to the caller's callback through an
 * executor that posts them to the main thread. Construction also creates the encrypted shared
 * preferences under an AES-256 master key.
 */
package fingerprint

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import config.PromptTexts
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.Executor
import org.kp.kpsecurity.fingerprint.R

class BiometricAuthenticator(
    isEnrollment: Boolean,
    authenticationCallback: BiometricPrompt.AuthenticationCallback,
    activity: FragmentActivity
) {

    /**
     * Set in init from the caller's activity and callback.
     */
    val prompt: BiometricPrompt
    /**
     * Assigned as the last step of init, so reading it inside init before that step throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promptInfo: BiometricPrompt.PromptInfo

    // Executor that runs the callback events from the biometric prompt on the main thread
    inner class MainThreadExecutor : Executor {
        val handler = Handler(Looper.getMainLooper())
        override fun execute(r: Runnable) {
            // Posting to the main looper means the callback runs on the UI thread, whatever thread
            // the prompt uses to deliver events.
            handler.post(r)
        }
    }

    init {
        prompt = BiometricPrompt(
            activity,
            MainThreadExecutor(),
            authenticationCallback
        )

        try {
            EncryptedSharedPreferences.create(
                "encrypted_shared_prefs",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                activity,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )

        } catch (e: GeneralSecurityException) {
            // Security and IO failures are only printed, so the prompt is still built when the
            // preferences cannot be created.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val cancelText = activity.getString(R.string.fingerprint_cancel)
        val title: String
        val subtitle: String

        // Enrollment texts prefer the values in PromptTexts and fall back to string resources when
        // those are null. Sign-in texts always come from the resources.
        if (isEnrollment) {
            title = PromptTexts.enrollDescription
                ?: activity.getString(R.string.fingerprint_enroll_description)

            subtitle = PromptTexts.descriptionHeader
                ?: activity.getString(R.string.fingerprint_description_header)
        } else {
            title = activity.getString(R.string.fingerprint_sign_in_description)
            subtitle = activity.getString(R.string.fingerprint_description_header)
        }

        // build() rejects an empty title or negative text with IllegalArgumentException
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(cancelText)
            .setConfirmationRequired(true)
            .build()
    }
}
