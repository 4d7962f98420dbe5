package com.lannotor.zaldeza.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.asynctask.doCalculationForQuickView
import app.dao.PillDataAccess
import app.analytics.AnalyticsTracker
import app.databinding.SplashBinding
import app.dialogs.FontUtils
import app.dialogs.PrefsHelper
import app.listeners.AppProfileResultHandler2
import app.listeners.DialogActionClickListener
import app.listeners.MultiActionDialogClickListener2
import app.listeners.SplashFadeListener
import app.listeners.SplashStatusHandler
import app.listeners.SplashSystemStatusHandler
import app.session.SessionManager
import app.settings.AppSettings
import app.location.download.LocationDownloader
import app.splash.SplashViewModel
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import kotlinx.coroutines.launch
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Launcher. The logo fades in while the system status, the app profile and the status update are
 * requested; once the calls are answered and the fades are done it moves on to sign-in, or to the
 * automatic sign-in when a session is kept, or, after a tap on an as-needed alert's notification with
 * quick view on, to the quick view of the due alerts.
 */
class Splash : AppCompatActivity() {
    lateinit var context: Context
    lateinit var activityContext: Context
    lateinit var appContext: Context
    lateinit var mSharedPrefManager: PrefsHelper
    lateinit var splashViewModel: SplashViewModel
    var binding: SplashBinding? = null

    /** Number of start-up calls answered: system status, app profile, status update. */
    @JvmField var pendingCalls = 0
    @JvmField var animationCount = 0
    @JvmField var animationFinished = false
    @JvmField var readyToProceed = false
    @JvmField var systemStatus: GetSystemStatusResponse? = null
    @JvmField val statusKey = "hasStatusInvokedTimeStamp"
    @JvmField var transitionStart = 0f
    @JvmField var transitionEnd = 1f
    private var leaving = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.splash_activity_new)
        context = this
        activityContext = this
        appContext = applicationContext
        mSharedPrefManager = PrefsHelper.getInstance(this)
        // A notification's tap and the reminder screens' restart after one land here: the in-app reminders show again.
        RunTimeData.getInstance().setNotificationGenerated(false)
        splashViewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        val repository = splashViewModel.repository
        repository.systemStatusLiveData.observe(this, SplashSystemStatusHandler(this)::invoke)
        repository.appProfileLiveData.observe(this, AppProfileResultHandler2(this)::invoke)
        repository.hasStatusUpdateLiveData.observe(this, SplashStatusHandler(this)::invoke)

        // Overdue and missed doses are checked, and the pharmacy locations fetched, off the main thread.
        val handlerThread = HandlerThread("Splash")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler.post { checkMissedDoses() }
        handler.post { downloadLocations(handlerThread) }

        Handler(Looper.getMainLooper()).post { continueLaunch() }
    }

    /** Doses missed for more than a day since the last check are recorded as missed. */
    fun checkMissedDoses() {
        PillDataAccess.initialize(context)
        for (drug in PillDataAccess.getAllDrugs()) {
            val lastChecked = drug.getPreferences().getPreference("missedDosesLastChecked")
            if (!AppUtils.isBlank(lastChecked) && lastChecked != "-1"
                && ZaldezaTime.now().getGmtSeconds() - AppUtils.parseTime(lastChecked).getGmtSeconds() > 86400L) {
                AppUtils.checkMissedDoses(context.applicationContext, drug)
            }
        }
    }

    /** The pharmacy locations are downloaded once, when their URL is configured. */
    fun downloadLocations(handlerThread: HandlerThread) {
        val url = AppUtils.getConfigValue("kpLocationsDBURL")
        if (!AppUtils.isBlank(url)) {
            if (AppSettings.instance == null) {
                AppSettings.instance = AppSettings()
            }
            val appSettings = AppSettings.instance
            if (appSettings != null && !appSettings.download) {
                appSettings.download = true
                LocationDownloader().start(applicationContext, null, url)
            }
        }
        handlerThread.looper.quit()
        handlerThread.quit()
    }

    /**
     * Starts the calls and the logo fade. Without a network an alert offers to try again.
     */
    fun continueLaunch() {
        if (!FontUtils.isNetworkAvailable(this)) {
            AlertDialog.Builder(this)
                .setMessage(R.string.no_internet_connection)
                .setCancelable(false)
                .setPositiveButton(R.string._ok, DialogActionClickListener(this, 1))
                .show()
            return
        }
        splashViewModel.initialize(applicationContext)
        startTransition(transitionStart, transitionEnd, 0)
    }

    fun startTransition(from: Float, to: Float, offset: Int) {
        animationCount++
        val logo = findViewById<ImageView>(R.id.kp_logo)
        val animation = AlphaAnimation(from, to)
        animation.duration = 500L
        animation.startOffset = offset.toLong()
        animation.setAnimationListener(SplashFadeListener(logo, this))
        logo.startAnimation(animation)
    }

    /**
     * The app profile is in: the status update follows when the profile gave its base URL.
     */
    fun proceedWhenReady() {
        pendingCalls++
        if (!AppUtils.isBlank(PrefsHelper.getInstance(this).getString("zaldezaNonSecureBaseURL", ""))
            && !RunTimeData.getInstance().isHasStatusCallInProgress()) {
            splashViewModel.hasStatusUpdate(applicationContext)
        } else {
            pendingCalls++
        }
        proceedIfReady()
    }

    fun proceedIfReady() {
        readyToProceed = pendingCalls >= 3
        if (readyToProceed && animationFinished) {
            goToNextScreen()
        }
    }

    /**
     * The fades ended before the calls were answered: the progress shows until they are.
     */
    fun finishSplash() {
        binding?.mContentView?.visibility = View.VISIBLE
    }

    /**
     * A system status other than up (STATUS_CODE, 75) is shown first; its button leads to sign-in.
     */
    fun goToNextScreen() {
        if (leaving) return
        leaving = true
        binding?.mContentView?.visibility = View.GONE
        val status = systemStatus?.response
        // A kept session goes on to the automatic sign-in, which checks the system status itself.
        if (status != null && status.statusCode != STATUS_CODE && status.statusCode != 75 && !AppUtils.isBlank(status.message) && !hasKeptSession()) {
            val builder = AlertDialog.Builder(this)
            // An update required (3, 101) offers the store listing.
            if (status.statusCode == 3 || status.statusCode == 101) {
                builder.setNegativeButton(R.string.update_string, MultiActionDialogClickListener2(this, 3))
            }
            builder
                .setMessage(status.message)
                .setCancelable(false)
                .setPositiveButton(R.string._ok) { dialog, _ ->
                    RunTimeData.getInstance().setNeedToAnimateLogin(false)
                    dialog.dismiss()
                    startLoginFlow()
                }
                .show()
        } else {
            Handler(Looper.getMainLooper()).post { startNextScreen() }
        }
    }

    /** A session is kept, and the member chose to be remembered. */
    fun hasKeptSession(): Boolean = !AppUtils.isBlank(SessionManager.getInstance().getSSOSessionId(this))
        && mSharedPrefManager.getBoolean("rememberUserId", true)

    fun startNextScreen() {
        // A tap on an as-needed alert's notification opens the quick view of the due alerts, while it is on.
        if (RunTimeData.getInstance().isAsNeededNotificationGenerated) {
            RunTimeData.getInstance().isAsNeededNotificationGenerated = false
            if (mSharedPrefManager.getString("quickViewSetting", "0") == "1") {
                lifecycleScope.launch {
                    doCalculationForQuickView(this@Splash, this@Splash)
                    if (!RunTimeData.getInstance().isReminderQuickViewShown && ZaldezaRunTime.getInstance().taperingMedQuickViewMap != null) {
                        startActivity(Intent(this@Splash, TaperingMedQuickViewReminderActivity::class.java))
                        finish()
                    } else {
                        startNextScreen()
                    }
                }
                return
            }
        }
        if (hasKeptSession()) {
            startActivity(Intent(this, AutoSignInSplashActivity::class.java))
            Handler(Looper.getMainLooper()).post { finishActivity(0); finish() }
        } else {
            startLoginFlow()
        }
    }

    fun startLoginFlow() {
        startActivity(Intent(this, LoginActivity::class.java))
        Handler(Looper.getMainLooper()).post { finishActivity(0); finish() }
    }

    fun logEvent(name: String) {
        AnalyticsTracker.AnalyticsHelper.trackEventWithDefaults(name)
    }

    companion object {
        const val REQUEST_CODE = 0
        const val STATUS_CODE = 0
    }
}
