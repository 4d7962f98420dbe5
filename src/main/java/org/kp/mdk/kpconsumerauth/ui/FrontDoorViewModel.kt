/*
 * Sets up the sign-in front door screen. It reads a FrontDoorConfig and applies each non-null
 * setting to views that it looks up by id under the screen's root view, then stores that view and
 * config on the shared SessionController. The same SessionController answers the biometric checks
 * and runs the authenticate calls, while PreferenceController decides whether the biometric button
 * appears. Automatic biometric sign-in can start only while shouldDisplayBiometrics is true, and
 * every evaluateFrontDoorConfig call clears that flag at its end. Alerts and extra buttons are
 * shown through RecyclerView adapters, and the accessibility helpers move TalkBack focus and swap
 * the logo for large font scales.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsTracker

import com.google.android.material.button.MaterialButton

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.ButtonConfig
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.ui.adapter.AlertBannerAdapter
import org.kp.mdk.kpconsumerauth.ui.adapter.ButtonAdapter
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Both controllers are fetched from the Dagger component for the application context when the
     * view model is built; they are vars, so they can be replaced later.
     */
    internal var preferenceController: PreferenceController =
        DaggerWrapper.getComponent(mApplication.applicationContext).getPreferenceController()
    internal var sessionController: SessionController =
        DaggerWrapper.getComponent(mApplication.applicationContext).getSessionController()
    internal val deviceLog: KaiserDeviceLog? =
        DaggerWrapper.getComponent(mApplication.applicationContext).getKaiserDeviceLog()
    /**
     * Resolved lazily on first use, through sessionController.mContext rather than the application
     * context, so it uses whichever sessionController is assigned at that moment.
     */
    internal val networkUtils: NetworkUtils by lazy {
        DaggerWrapper.getComponent(sessionController.mContext).getNetworkUtils()
    }
    /**
     * Starts true so that the first front door evaluation may start automatic biometric sign-in.
     */
    internal val shouldDisplayBiometrics: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = true
    }

    internal fun handleFrontDoorCreated() {
        // Does nothing unless the session controller is initialized and has an event handler.
        if (sessionController.isInitialized && sessionController.mEventHandler != null) {
            sessionController.mEventHandler?.frontDoorDidAppear()
        }
    }

    /**
     * Each config field is applied only when it is non-null, so a null field leaves that view as
     * it already is. The view reference and config are handed to the session only after all the UI
     * steps have run.
     */
    internal fun evaluateFrontDoorConfig(view: View, frontDoorConfig: FrontDoorConfig) {
        frontDoorConfig.alertList?.let {
            // filterNotNull drops null entries, and an empty list still installs an adapter that
            // has no rows.
            setAlerts(view, it.filterNotNull())
        }
        frontDoorConfig.imageRes?.let {
            setImage(view.findViewById(R.id.background_image_view), it.toInt())
        }
        frontDoorConfig.imageAccessibilityLabel?.let {
            setImageAccessibilityLabel(view, it)
        }
        frontDoorConfig.backgroundRes?.let {
            setBackgroundColor(view.findViewById(R.id.blue_background_image_view), it.toInt())
        }
        frontDoorConfig.displayLogo?.let {
            setLogoVisibility(view, it)
        }
        frontDoorConfig.titleText?.let {
            setText(view, view.findViewById(R.id.dashboard_title), it, frontDoorConfig.titleTextColorRes)
        }
        frontDoorConfig.additionalButtons?.let {
            setButtons(view, it)
        }
        frontDoorConfig.signInButtonCornerRadius?.let {
            setSignInButtonCornerRadius(view, it)
        }
        frontDoorConfig.completionHandlerOAuth?.let {
            setOAuthHandler(it, sessionController)
        }
        // Set the front door view reference and config
        sessionController.let { session ->
            session.frontDoorViewReference = view
            session.frontDoorConfig = frontDoorConfig
            // Auto sign-in needs all three conditions: biometricsAutoSignInVal exactly true (null
            // or false skips it), the session ready for a biometric gate check, and the flag still
            // true.
            if (frontDoorConfig.biometricsAutoSignInVal == true) {
                if (session.isReadyToGateCheckWithBiometrics() && shouldDisplayBiometrics.value == true) {
                    handleAuthWithBiometrics(view.context, frontDoorConfig)
                    // An exception while logging analytics is only written to the device log. It
                    // does not undo the biometric sign-in that has already started.
                    try {
                        val libUtil = DaggerWrapper.getComponent(mApplication.applicationContext).getLibUtil()
                        libUtil.createAnalyticsEntry(mApplication.applicationContext, "Automatic Sign-In", null, AnalyticsTracker.EventType.VIEW)
                    } catch (e: Exception) {
                        deviceLog?.v("ChangePasswordActivity", "DaggerWrapper uninitialized")
                    }
                }
            }
        }
        // Cleared even when auto sign-in was skipped, so later evaluations by this view model do
        // not auto-start biometrics unless the flag is set true again.
        shouldDisplayBiometrics.value = false
    }

    internal fun setLogoVisibility(view: View, shouldBeDisplayed: Boolean) {
        // Only hides the logo; passing true does not make a logo hidden earlier visible again.
        if (!shouldBeDisplayed) {
            view.findViewById<ImageView>(R.id.kp_logo_image_view).visibility = View.GONE
        }
    }

    internal fun setOAuthHandler(authHandler: OAuthSessionHandler, sessionController: SessionController) {
        sessionController.oAuthHandler = authHandler
    }

    internal fun setAlerts(view: View, alertList: List<Alert>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.alert_recycler_view)
        // The first call installs a LinearLayoutManager and an adapter. Later calls keep the
        // manager and swap in a new adapter, and true tells RecyclerView to recycle the old item
        // views.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(view.context)
            recyclerView.adapter = AlertBannerAdapter(alertList, view.context, view)
        } else {
            val adapterCopy = AlertBannerAdapter(alertList, view.context, view)
            recyclerView.swapAdapter(adapterCopy, true)
        }
    }

    internal fun setText(view: View, textView: TextView, title: String, colorRes: Int?) {
        textView.text = title
        textView.visibility = View.VISIBLE
        colorRes?.let {
            assignTextColor(view, textView, colorRes)
        }
    }

    internal fun assignTextColor(view: View, textView: TextView, colorRes: Int) {
        textView.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    internal fun setImage(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

    internal fun setImageAccessibilityLabel(view: View, label: String) {
        view.findViewById<ImageView>(R.id.background_image_view).contentDescription = label
    }

    internal fun setBackgroundColor(imageView: ImageView, resource: Int) {
        imageView.setBackgroundResource(resource)
    }

    internal fun setButtons(view: View, buttons: List<ButtonConfig>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Two columns. With 5 buttons, positions 0 to 3 fill two rows one span each, and position
        // 4 takes both spans on its own row. An even count keeps the default of one span per
        // button.
        val gridLayoutManager = GridLayoutManager(view.context, 2)
        var buttonAdapter: ButtonAdapter? = null
        if (buttons.size % 2 != 0) {
            // An odd last button spans the full row
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == buttons.size - 1) 2 else 1
                }
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        view.context?.let { context ->
            buttonAdapter = ButtonAdapter(buttons, context, view)
        }
        // Assigned after the layout manager, so the grid and any custom span lookup are already in
        // place when the adapter binds.
        recyclerView.adapter = buttonAdapter
        recyclerView.visibility = View.VISIBLE
    }

    // Sign In Button
    internal fun setSignInButtonCornerRadius(view: View, radius: Int) {
        view.findViewById<MaterialButton>(R.id.sign_in_button).apply {
            cornerRadius = radius
        }
    }

    // Authentication Logic
    internal fun handleAuth(config: FrontDoorConfig) {
        config.completionHandlerOAuth?.let {
            sessionController.authenticate(it)
        }
    }

    internal fun setDrawableCornerRadius(view: View, background: Drawable, cornerRadius: Int) {
        // The cast throws ClassCastException unless the background is a GradientDrawable.
        // cornerRadius is a dimension resource id, which getDimension turns into pixels.
        val mutableDrawable = background as GradientDrawable
        mutableDrawable.cornerRadius = view.resources.getDimension(cornerRadius)
    }

    internal fun handleAuthWithBiometricsOrPromptEnrollment(context: Context, config: FrontDoorConfig) {
        // The enrollment dialog appears when biometric hardware exists but biometrics are not
        // ready to use. Otherwise the call goes straight to biometric sign-in.
        if (shouldShowBiometricsEnrollmentDialog(context)) {
            createFPEnrollmentDialog(context)
        } else {
            handleAuthWithBiometrics(context, config)
        }
    }

    internal fun handleAuthWithBiometrics(context: Context, config: FrontDoorConfig) {
        // With no network, only the no-network dialog is shown. Otherwise the progress bar is
        // shown before authentication starts, and hideProgressSpinner is its counterpart.
        if (!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(context, null)
        } else {
            ProgressHandler.showProgressBar(context)
            config.completionHandlerOAuth?.let {
                sessionController.authenticateWithBiometrics(it)
            }
        }
    }

    //Biometrics
    internal fun setBiometricViewVisibility(view: View, context: Context) {
        // Visible only when biometric hardware is available and the preference says this is not
        // the first sign-in.
        if (shouldBiometricSignInButtonDisplay(context)) {
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility = View.VISIBLE
        } else {
            view.findViewById<LinearLayout>(R.id.biometric_button).visibility = View.GONE
        }
    }

    internal fun createFPEnrollmentDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            val positiveButton = R.string.kpca_settings
            val negativeButton = R.string.kpca_dismiss_button
            setTitle(R.string.kpca_dialog_enable_biometrics_title)
            setMessage(R.string.kpca_dialog_enable_biometrics_body)
            // Not cancelable, so back presses and outside taps do not close it; the user has to
            // choose Settings or Dismiss.
            setCancelable(false)
            setNegativeButton(negativeButton) { dialog, which -> dismissDialog(dialog, which) }
            setPositiveButton(positiveButton) { dialog, which -> openSecuritySettings(context, dialog, which) }
            show()
        }
    }

    // Accessibility
    internal fun displayAlert(view: View, context: Context) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.let {
            it.visibility = View.VISIBLE
            if (AccessibilityUtil.isTalkbackEnabled(context)) {
                // Posted 100 ms later on the main looper so the list has time to lay out its first
                // row. If no view is found at position 0, the event is sent without a source view.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // Move accessibility focus to the first alert
                        val alertView = it.layoutManager?.findViewByPosition(0)
                        alertView?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        // Below Android R the pooled obtain factory is used, because the public
                        // AccessibilityEvent constructor only exists from R on.
                        val accessibilityEvent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        } else {
                            AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                        accessibilityEvent.setSource(alertView)
                        // Besides the view's own focus event, a separate event is sent straight
                        // through the accessibility manager.
                        val manager = AccessibilityUtil.getAccessibilityManager(context)
                        manager.sendAccessibilityEvent(accessibilityEvent)
                    },
                    100
                )
            }
        }
    }

    internal fun dismissAlert(view: View) {
        view.findViewById<RecyclerView>(R.id.alert_recycler_view)?.let {
            it.visibility = View.GONE
        }
    }

    internal fun hideProgressSpinner() {
        ProgressHandler.hideProgressBar()
    }

    internal fun adjustLogoForAccessibility(fontSize: Float, kpLogoView: ImageView, backgroundImg: ImageView) {
        // Compares the font scale: 1.3 keeps the normal logo and shows the background, 2.0
        // switches to the stacked logo and hides the background, and exactly 1.5 keeps the normal
        // layout.
        if (fontSize > 1.5) {
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo_stacked)
            backgroundImg.visibility = View.GONE
        } else {
            kpLogoView.setImageResource(R.drawable.kpca_ic_kp_logo)
            backgroundImg.visibility = View.VISIBLE
        }
    }

    internal fun shouldShowBiometricsEnrollmentDialog(context: Context): Boolean {
        // True only when the hardware exists but biometrics are not yet ready, which is the
        // enrollment case.
        return sessionController.isBiometricHardwareAvailable(context) && !sessionController.isBiometricsReadyToUse(context)
    }

    internal fun shouldBiometricSignInButtonDisplay(context: Context): Boolean {
        // Unlike the enrollment check, this depends on the first-sign-in preference, not on
        // whether biometrics are ready.
        return sessionController.isBiometricHardwareAvailable(context) && !preferenceController.getIsFirstTimeSignin()
    }

    companion object {
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun openSecuritySettings(context: Context, dialog: DialogInterface, which: Int) {
            val viewIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
            // FLAG_ACTIVITY_NEW_TASK lets the settings screen start even from a context that is
            // not an activity. The dialog is dismissed before the settings screen is launched.
            viewIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            dialog.dismiss()
            context.startActivity(viewIntent)
        }
    }
}
