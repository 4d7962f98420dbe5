package com.lannotor.zaldeza.android

import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.config.AppConfig
import app.dialogs.PrefsHelper
import app.history3.HistoryFragment
import app.listeners.AccountLoader
import app.listeners.ArchiveListFragment
import app.listeners.HomeDrawerToggle
import app.listeners.HomeItemSelectedListener
import app.listeners.BaseStateActivity
import app.listeners.TaskCallback
import app.refill.RefillFragment
import app.ui.NavDrawerAdapter
import app.ui.ProgressController
import app.ui.RegistrationTask
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.home.HomeCardLayout
import com.lannotor.zaldeza.android.refillreminder.views.RefillRemindersHomeContainerActivity
import com.lannotor.zaldeza.android.util.ZaldezaApplication
import com.lannotor.zaldeza.kotlin.solicitappreview.util.InAppRatingUtils
import com.lannotor.zaldeza.model.NavDrawerItem
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import org.kp.tpmg.mykpmeds.activation.activity.WebViewActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/** The home screen that holds the app's main sections. */
class HomeContainerActivity : BaseStateActivity(), DrugListFragment.RefreshListener, TaskCallback, AccountLoader.Callback {
    lateinit var mSharedPrefManager: PrefsHelper
    @JvmField var isPaused = false
    @JvmField var hasPendingBroadcast = false
    @JvmField var pendingAction: String? = null
    @JvmField var currentTitle: CharSequence = ""
    @JvmField var drawerAdapter: NavDrawerAdapter? = null
    @JvmField var inputView: View? = null
    lateinit var drawerToggle: HomeDrawerToggle
    lateinit var drawerLayout: DrawerLayout
    lateinit var drawerList: ListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharedPrefManager = PrefsHelper.getInstance(this)
        // The signed-in member's reminders: the repeating alarm re-arms the next dose.
        (application as ZaldezaApplication).startAlarm()
        setContentView(R.layout.home_container_activity)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        drawerLayout = findViewById(R.id.drawer_layout)
        drawerList = findViewById(R.id.drawer_list)
        inputView = drawerList
        drawerAdapter = NavDrawerAdapter(this, ArrayList(DrawerItem.values().map { NavDrawerItem(getString(it.titleId), 0) }))
        drawerList.adapter = drawerAdapter
        drawerList.onItemSelectedListener = HomeItemSelectedListener(this)
        drawerList.setOnItemClickListener { _, _, position, _ -> selectItem(position) }
        drawerToggle = HomeDrawerToggle(this, this, drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        drawerLayout.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        drawerToggle.syncState()
        if (savedInstanceState == null) {
            selectTab(ZaldezaRunTime.getInstance().selectedHomeFragment ?: HomeFragment.HOME)
            loadAccount()
        }
    }

    /**
     * Once member and device are registered, the member's account loads (RegistrationTask starts the
     * sync) behind a progress dialog that the first state download closes.
     */
    private fun loadAccount() {
        if (RunTimeData.getInstance().registrationResponse == null || ZaldezaRunTime.getInstance().isFirstTimeSyncDone) return
        val progress = ProgressController()
        progress.activity = this
        progress.progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_msg))
        RunTimeData.getInstance().isLoadingInProgress = true
        ContextCompat.registerReceiver(this, progress.receiver, IntentFilter(StateDownloadIntentService.GET_STATE_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED)
        RegistrationTask(progress, this, this).execute()
        // The rating service says whether this member may be asked for a rating (InAppRatingService).
        InAppRatingUtils.startInAppRatingService(this, true, AppConfig.inAppRatingDataMethod, null)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /** A broadcast received while the screen is shown reloads it. */
    fun handleBroadcast(action: String) {
        recreate()
    }

    /** Hands a received broadcast's action to the screen (DispatchRunnable kind 1). */
    class HomeReceiver(@JvmField val outer: HomeContainerActivity)

    enum class HomeFragment {
        HOME,
        MEDICATION_REMINDERS
    }

    /** The drawer's rows, in the order of NavDrawerAdapter's descriptions; SEPARATOR is row 7. */
    enum class DrawerItem(@JvmField val titleId: Int) {
        HOME(R.string.nav_home),
        MEDICATIONS(R.string.nav_medications),
        DAILY_SCHEDULE(R.string.nav_daily_schedule),
        MEDICATION_REMINDERS(R.string.nav_medication_reminders),
        REFILL_REMINDERS(R.string.nav_refill_reminders),
        PRESCRIPTION_REFILLS(R.string.prescription_refills),
        HISTORY(R.string.nav_history),
        SEPARATOR(R.string.empty),
        FIND_PHARMACY(R.string.button_find_pharmacy),
        SETTINGS(R.string.settings),
        ARCHIVE(R.string.archive_),
        GUIDE(R.string.guide),
        SUPPORT(R.string.support)
    }

    /** Opens the section of the drawer row at position and closes the drawer. */
    fun selectItem(position: Int) {
        when (DrawerItem.values()[position]) {
            DrawerItem.HOME -> selectTab(HomeFragment.HOME)
            DrawerItem.MEDICATIONS -> showSection(DrugListFragment(), DrawerItem.MEDICATIONS.titleId)
            DrawerItem.DAILY_SCHEDULE -> selectTab(HomeFragment.MEDICATION_REMINDERS)
            DrawerItem.MEDICATION_REMINDERS -> HomeCardLayout.openReminderSetup(this, false)
            DrawerItem.REFILL_REMINDERS -> showSection(RefillFragment(), DrawerItem.REFILL_REMINDERS.titleId)
            DrawerItem.PRESCRIPTION_REFILLS, DrawerItem.FIND_PHARMACY -> openRefillScreen()
            DrawerItem.HISTORY -> showSection(HistoryFragment(), DrawerItem.HISTORY.titleId)
            DrawerItem.SETTINGS -> showSection(DoseSettingsFragment(), DrawerItem.SETTINGS.titleId)
            DrawerItem.ARCHIVE -> showSection(ArchiveListFragment(), DrawerItem.ARCHIVE.titleId)
            DrawerItem.SUPPORT -> startActivity(Intent(this, WebViewActivity::class.java).putExtra("Type", "support"))
            else -> {}
        }
        drawerList.setItemChecked(position, true)
        drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun showSection(fragment: Fragment, titleId: Int) {
        currentTitle = getString(titleId)
        supportActionBar?.title = currentTitle
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "TAG_FRAGMENT").commitNow()
    }

    /** Rebuilds the views of the sections the screen holds, so that they load their data again. */
    fun refreshData() {
        val fragments = supportFragmentManager.fragments
        supportFragmentManager.beginTransaction().apply { fragments.forEach { detach(it) } }.commitNow()
        supportFragmentManager.beginTransaction().apply { fragments.forEach { attach(it) } }.commitNow()
    }

    fun selectTab(tab: HomeFragment) {
        ZaldezaRunTime.getInstance().selectedHomeFragment = tab
        val shown = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT")
        if (tab == HomeFragment.HOME && shown !is HomeCardLayout) {
            showSection(HomeCardLayout(), DrawerItem.HOME.titleId)
        } else if (tab == HomeFragment.MEDICATION_REMINDERS && shown !is ZaldezaScheduleFragment) {
            showSection(ZaldezaScheduleFragment(), DrawerItem.DAILY_SCHEDULE.titleId)
        }
    }

    fun openRefillScreen() {
        startActivity(Intent().setClassName(this, "com.lannotor.zaldeza.android.RxRefillHomeContainerActivity"))
    }

    /** A medication row was tapped: the refill screen opens. */
    override fun onRefresh() {
        openRefillScreen()
    }

    /** A section finished loading or recording: the drawer's counts are redrawn. */
    override fun onComplete() {
        drawerAdapter?.notifyDataSetChanged()
    }
}
