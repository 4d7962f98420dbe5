/*
 * Shows a full-screen confirmation that a dose was recorded, with the next alert date and time
 * when the caller passes both as extras. TaperingMedDetailsActivity launches it after saving a
 * dose and passes on only a RESULT_OK from it. onCreate fills the layout and posts a DelayedTask
 * to run on the main thread after ALERT_TIME_DELAY milliseconds. onResume and onPause set the
 * shared SessionState and RunTimeData flags to opposite values, and both skip that work while
 * AppConfig.isTimerDisabled is set.
 */
package com.lannotor.zaldeza.kotlin.telrolin.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.compat.DelayedTask
import app.config.AppConfig
import com.lannotor.mymeds.R
import app.databinding.DoseRecordedBinding
import app.dialogs.FontUtils
import app.listeners.SessionState
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.session.SessionManager
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import androidx.databinding.DataBindingUtil

class DoseRecordedActivity : Activity() {
    private var binding: DoseRecordedBinding? = null
    private var nextAlertDate: String? = null
    private var nextAlertTime: String? = null
    /**
     * Delay in milliseconds before the DelayedTask posted in onCreate runs: 7500 ms, which is 7.5
     * seconds.
     */
    private val ALERT_TIME_DELAY: Int = 7500
    /**
     * On any broadcast it delivers, ends the screen with RESULT_CANCELED and the launching intent;
     * the launcher in TaperingMedDetailsActivity acts only on RESULT_OK, so that caller stays open
     * on this path.
     */
    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setResult(RESULT_CANCELED, getIntent())
            finish()
        }
    }


    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        // requestWindowFeature must run before the content view is set below, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Hides the navigation bar; with IMMERSIVE_STICKY a swipe reveals it only for a moment
        // before it hides again.
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
        // Runs before inflation, so any configuration change it makes applies to the views
        // inflated next.
        AppUtils.clampFontScale(getBaseContext(), getResources().getConfiguration())
        binding = DataBindingUtil.setContentView(this, R.layout.dose_recorded_full_layout) as DoseRecordedBinding?
        binding?.setActivity(this)
        binding?.bodyTypeface = FontUtils.getTypeface(this, "Roboto-Bold.ttf")
        binding?.boldTypeface = FontUtils.getTypeface(this, "Roboto-Medium.ttf")

        // All content setup, the delayed task and the flag changes happen only inside this block.
        if (getIntent() != null) {

            nextAlertDate = getIntent().getStringExtra("next_alert_date")
            nextAlertTime = getIntent().getStringExtra("next_alert_time")
            binding?.subtitleView?.setText(getResources().getString(R.string.dose_recorded))
            binding?.titleView?.setText(getResources().getString(R.string.dose_action_taken_msg))
            binding?.footerLayout
                ?.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.taken_alert_background)
                )
            binding?.iconView
                ?.setBackground(
                    ContextCompat.getDrawable(this, R.drawable.ic_dose_recorded)
                )
            binding?.secondButton?.setText(getString(R.string._ok))
            binding?.firstButton?.setVisibility(View.GONE)

            // The next-alert row needs both extras; if either is empty, the container keeps the
            // visibility set in the layout.
            if (!AppUtils.isEmpty(nextAlertDate) && !AppUtils.isEmpty(nextAlertTime)) {
                binding?.container?.setVisibility(View.VISIBLE)
                // The trailing spaces keep this label's text apart from the label that follows it.
                binding?.secondLabel
                    ?.setText(getResources().getString(R.string.next_alert_text) + " ")
                binding?.firstLabel?.setText(nextAlertDate + " ")
                binding?.thirdLabel?.setText(nextAlertTime)
            }

            // The handler uses the main looper, so the DelayedTask runs on the UI thread; no
            // reference to the posted task is kept.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DelayedTask(this, 11), ALERT_TIME_DELAY.toLong())

            // Suppresses the biometric prompt; the sign-in button in TaperingMedDetailsActivity
            // sets it back to false before it starts sign-in.
            AppConfig.isTestMode = false
            RunTimeData.getInstance().setSuppressBiometricPrompt(true)

        }
    }

    public override fun onDestroy() {
        // Gated by the same isTimerDisabled flag as onPause and onResume.
        if (!AppConfig.isTimerDisabled) LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver)
        super.onDestroy()
    }

    public override fun onPause() {
        super.onPause()
        if (!AppConfig.isTimerDisabled) {
            // While paused, the session is marked ready and the app not visible; onResume reverses
            // both.
            SessionState.getInstance().ready = true
            RunTimeData.getInstance().setAppVisibleFlg(false)
        }
    }

    public override fun onResume() {
        super.onResume()
        if (!AppConfig.isTimerDisabled) {
            SessionState.getInstance().ready = false
            RunTimeData.getInstance().setAppVisibleFlg(true)
            // Each resume with the timer enabled restarts the session timer and tells
            // AlarmManagerHelper.
            SessionManager.getInstance().resetTimer(this)
            AlarmManagerHelper.getInstance(this).onActivityResumed(this)
        }
    }

    companion object {
        /**
         * Has the same value, 0, as the platform's Activity.RESULT_CANCELED, which this constant
         * shadows inside the class.
         */
        const val RESULT_CANCELED = 0
    }
}
