/*
 * Screen listing tapering-medication reminders, with the data-bound recycler list driven by
 * TaperingMedQuickViewModel. onCreate connects each view-model LiveData to its handler class. It
 * also registers a permission-guarded refresh receiver and a time/date-change receiver, then
 * launches coroutines that set user details and load the reminders. The reminders reload on a
 * refresh broadcast, on a time or date change, and on an OK result from activityLauncher. onResume
 * sends the user to Splash when a notification was generated, and the sign-in button logs out
 * through SessionManager.
 */
package com.lannotor.zaldeza.kotlin.telrolin.quickview

import app.analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ReminderContainerActivity
import com.lannotor.zaldeza.android.Splash
import app.config.AppConfig
import app.dao.PillDataAccess
import app.databinding.RecyclerListBinding
import kotlinx.coroutines.launch
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User
import app.session.SessionManager
import app.listeners.SessionState
import app.tapering.AdapterListUpdater
import app.tapering.DetailsTypeFourClickHandler
import app.tapering.DetailsTypeTwoClickHandler
import app.tapering.EnlargeImageClickHandler
import app.tapering.NotNowClickHandler
import app.tapering.RefreshTaperingMedList
import app.tapering.ReminderDetailClickHandler
import app.tapering.SetUserDetails
import app.tapering.TaperingMedAdapter
import taperingviewmodel.LoadQuickViewReminders
import taperingviewmodel.TaperingMedQuickViewModel
import app.util.ViewUtils
import app.dialogs.FontUtils

class TaperingMedQuickViewReminderActivity : ReminderContainerActivity(),
    View.OnClickListener {
    var user: User? = null
    /**
     * Returns this activity, so calls that take an activity can pass it explicitly.
     */
    val activity: TaperingMedQuickViewReminderActivity get() = this
    /**
     * Filled in onCreate after PillDataAccess.initialize, so it is null until then.
     */
    var appConfig: PillDataAccess? = null
    /**
     * The lateinit fields below are all assigned in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerListBinding
    lateinit var mFontRegular: Typeface
    lateinit var mFontMedium: Typeface
    lateinit var mFontBold: Typeface
    lateinit var viewModel: TaperingMedQuickViewModel
    lateinit var adapter: TaperingMedAdapter

    companion object {
        const val defaultCode = 0
    }

    override fun onClick(v: View?) {
        v?.let {
            // Only the sign-in button is handled; clicks on other views are ignored.
            if (it == binding.stateView.signInBtn) {
                ViewUtils.preventDoubleClick(v)
                // Biometric prompting is turned back on before logging out.
                RunTimeData.getInstance().setSuppressBiometricPrompt(false)

                SessionManager.getInstance().logout(activity)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content view must be set before any binding field is touched below.
        binding = DataBindingUtil.setContentView(this, R.layout.tapering_med_quick_view_reminder_activity)
        viewModel = ViewModelProvider(this).get(TaperingMedQuickViewModel::class.java)
        RunTimeData.getInstance().setNeedToAnimateLogin(false)
        // The screen is tracked only when an Analytics instance exists.
        Analytics.getInstance()?.let {
            Analytics.trackScreen(activity, "Quickview Alert List")
        }

        mFontRegular = FontUtils.setFontStyle(
            this,
            "Roboto-Regular.ttf"
        )
        mFontMedium = FontUtils.setFontStyle(
            this,
            "Roboto-Medium.ttf"
        )
        mFontBold = FontUtils.setFontStyle(
            this,
            "Roboto-Bold.ttf"
        )
        binding.stateView.setTypefaceRegular(mFontRegular)
        binding.stateView.setTypefaceBold(mFontBold)
        // The close control is hidden and sign-in is shown, so logging out is the action this
        // state view offers.
        binding.stateView.close.visibility = View.GONE
        binding.setTypeface(mFontMedium)
        binding.stateView.signInBtn.visibility = View.VISIBLE
        binding.stateView.signInBtn.setOnClickListener(this)
        binding.setList(viewModel)


        // Initialize must run before instance is read on the next line.
        PillDataAccess.initialize(this)
        appConfig=PillDataAccess.instance
        adapter =
            TaperingMedAdapter(this, viewModel)
        binding.recyclerView.setAdapter(adapter)

        // Each observer is bound to this activity's lifecycle, so it stops receiving updates when
        // the activity is destroyed.
        viewModel.enlargeImage.observe(this, Observer(EnlargeImageClickHandler(this)))
        viewModel.reminderDetail.observe(this, Observer(ReminderDetailClickHandler(this)))
        viewModel.detailsTypeTwo.observe(this, Observer(DetailsTypeTwoClickHandler(this)))
        viewModel.detailsTypeFour.observe(this, Observer(DetailsTypeFourClickHandler(this)))
        viewModel.taperingMedList.observe(this, Observer(AdapterListUpdater(this)))
        viewModel.notNow.observe(this, Observer(NotNowClickHandler(this)))

        val filter = IntentFilter()
        filter.addAction("com.lannotor.zaldeza.android.TAPERINGMEDREFRESH")
        // From API 33 the receiver is registered as not exported; on every version, senders must
        // also hold the broadcast permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.registerReceiver(
                refreshReceiver2, filter,
                "org.kp.tpmg.android.mykpmeds.permission.BROADCAST", null,
                Context.RECEIVER_NOT_EXPORTED
            )
        else
            activity.registerReceiver(
                refreshReceiver2, filter,
                "org.kp.tpmg.android.mykpmeds.permission.BROADCAST", null
            )
        val timeChangeFilter = IntentFilter()
        timeChangeFilter.addAction(Intent.ACTION_TIME_CHANGED)
        timeChangeFilter.addAction(Intent.ACTION_DATE_CHANGED)
        registerReceiver(timeChangeReceiver, timeChangeFilter)

        // SetUserDetails runs in lifecycleScope and is cancelled with the activity, while the
        // reminder load runs in viewModelScope and is tied to the view model instead.
        lifecycleScope.launch(block = SetUserDetails(this))

        viewModel.viewModelScope.launch(block = LoadQuickViewReminders(viewModel))
    }

    override fun onDestroy() {
        activity.unregisterReceiver(refreshReceiver2)
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; catching it lets super.onDestroy still run.
            unregisterReceiver(timeChangeReceiver)
        } catch (ex: IllegalArgumentException) {
            ex.message
        }

        super.onDestroy()
    }

    override fun onPause() {
        // Set to true here and back to false in onResume, so it is true only while the screen is
        // not in the foreground.
        SessionState.getInstance().ready = true
        super.onPause()
    }


    val refreshReceiver2: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A null intent, or any action other than the exact refresh action, is ignored.
            if (intent!=null && intent.action.equals(
                    "com.lannotor.zaldeza.android.TAPERINGMEDREFRESH",
                    ignoreCase = false
                )) {
                lifecycleScope.launch(block = RefreshTaperingMedList(this@TaperingMedQuickViewReminderActivity))
            }
        }
    }
    /**
     * As a property initializer, this registers during construction, which is before the activity
     * is started, as registerForActivityResult requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Reminders reload only when the launched screen returns RESULT_OK.
                viewModel.viewModelScope.launch(block = LoadQuickViewReminders(viewModel))
            }
        }


    override fun onResume() {
        super.onResume()
        SessionManager.getInstance().onActivityResumed(this)
        SessionState.getInstance().ready = false
        // If either notification flag is set, the app restarts at Splash in a new task, which
        // clears the back stack, and this screen finishes.
        if (RunTimeData.getInstance().isNotificationGenerated ||
            RunTimeData.getInstance().isAsNeededNotificationGenerated
        ) {
            AppConfig.isTimerDisabled = false
            RunTimeData.getInstance().setShowSplashAnimation(false)
            val splashScreen = Intent(this, Splash::class.java)
            splashScreen.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(splashScreen)
            finish()
        }

    }

    val timeChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reload the reminders after a time or date change
            viewModel.viewModelScope.launch(block = LoadQuickViewReminders(viewModel))

        }
    }
    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

}
