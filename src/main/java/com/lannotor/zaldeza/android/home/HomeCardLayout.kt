package com.lannotor.zaldeza.android.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.k_2
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.background.ReminderActionTask
import app.dao.PillDataAccess
import app.database.PillRepository
import app.dialogs.PrefsHelper
import app.home.ui.DisplayableItem
import app.home.ui.HomeCardAdapter
import app.home.ui.ScrollToTopObserver
import app.home.ui.TaperingMedObserver
import app.listeners.PushNotificationActivity
import app.lorlerel.RefillReminderRepository
import app.telrolin.viewmodel.TelroLinHomeViewModel
import app.telrolin.viewmodel.TelroLinHomeViewModelFactory
import app.ui.compat.DelayedTask
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ScheduleLoadingActivity
import com.lannotor.zaldeza.model.DiscontinuedDrug
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import home.tapering.TelroLinFragment
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Home screen cards in a horizontal list: one card per reminder due now, one for the late
 * reminders, the set-up card while reminders are off, the teen proxy card while "showTeenCard"
 * is set, one card per overdue refill reminder, the discontinued-medications card, the battery
 * optimization card until it is dismissed, the quick view setting card and the manage-members card;
 * a card per member with new, then per member with updated, health-record drugs comes before the
 * discontinued one. Below them, the as-needed card (TelroLinFragment) shows while the primary member
 * has as-needed drugs with an alert.
 * A refresh broadcast (also refreshTelroLin) rebuilds the list; a card change broadcast, or the end of
 * a state download, reloads the reminder flag on a worker thread first.
 */
class HomeCardLayout : Fragment() {
    @JvmField
    var rootView: View? = null

    @JvmField
    var scrollView: NestedScrollView? = null

    lateinit var cardView: RecyclerView

    @JvmField
    var remindersEnabled: Boolean = false

    private lateinit var taperingMeds: TelroLinHomeViewModel

    private val refreshReceiver = CardsRefreshTask(this)
    private val homeReceiver = HomeReceiver(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.home_card_layout, container, false)
        rootView = view
        scrollView = view.findViewById(R.id.home_scroll_view)
        cardView = view.findViewById(R.id.home_cards)
        cardView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PillDataAccess.init(requireContext())
        remindersEnabled = PillDataAccess.hasRemindersEnabled()
        val host = requireActivity() as PushNotificationActivity
        taperingMeds = ViewModelProvider(host, TelroLinHomeViewModelFactory(host)).get(TelroLinHomeViewModel::class.java)
        taperingMeds.mContext = host
        taperingMeds.drugs.observe(viewLifecycleOwner, TaperingMedObserver(this))
        taperingMeds.loading.observe(viewLifecycleOwner, ScrollToTopObserver(this))
        childFragmentManager.beginTransaction().replace(R.id.tapering_med_container, TelroLinFragment()).commit()
        refreshCards(0)
        val manager = LocalBroadcastManager.getInstance(requireContext())
        val refreshes = IntentFilter("REFRESH_CURRENT_REMINDERS")
        refreshes.addAction("refreshTelroLin")
        manager.registerReceiver(refreshReceiver, refreshes)
        val cardChanges = IntentFilter("REFRESH_KPHC_CARDS")
        cardChanges.addAction("REFRESH_TEEN_PROXY_HOME_CARD")
        manager.registerReceiver(homeReceiver, cardChanges)
        ContextCompat.registerReceiver(requireContext(), homeReceiver, IntentFilter(StateDownloadIntentService.GET_STATE_COMPLETE), ContextCompat.RECEIVER_NOT_EXPORTED)
        return view
    }

    override fun onDestroyView() {
        val manager = LocalBroadcastManager.getInstance(requireContext())
        manager.unregisterReceiver(refreshReceiver)
        manager.unregisterReceiver(homeReceiver)
        requireContext().unregisterReceiver(homeReceiver)
        super.onDestroyView()
    }

    /**
     * Sorts the overdue drugs again and rebuilds the card list from the reminders now due and
     * passed; mode is the adapter's mode.
     */
    fun refreshCards(mode: Int) {
        val activity = activity ?: return
        val items = ArrayList<DisplayableItem>()
        AppUtils.refreshReminders(activity, AppUtils.getOverdueDrugs(activity))
        val current = ZaldezaRunTime.getInstance().getmCurrentRemindersMap()
        for (time in current.keys.sorted()) {
            items.add(CurrentReminderCard(time, current[time]!!))
        }
        val late = ArrayList<Drug>()
        for (drugs in ZaldezaRunTime.getInstance().getmPassedRemindersMap().values) {
            late.addAll(drugs)
        }
        if (late.isNotEmpty()) {
            items.add(LateRemindersHomeCard(late))
        }
        if (!remindersEnabled) {
            items.add(SetupReminderCard())
        }
        if (PrefsHelper.getInstance(activity).getBoolean("showTeenCard", false)) {
            items.add(TeenProxyHomeCard())
        }
        if (RefillReminderRepository.instance == null) {
            RefillReminderRepository.instance = RefillReminderRepository(activity.applicationContext)
        }
        RefillReminderRepository.instance!!.dbUtils.overdueRefillReminders.forEachIndexed { position, reminder ->
            items.add(RefillReminderOverdueCard(reminder, position))
        }
        for (updated in listOf(false, true)) {
            PillRepository.getManagedUsers(!updated)?.forEach { items.add(KPHCCards(it as User, updated)) }
        }
        val discontinued = loadDiscontinuedDrugs()
        if (discontinued.isNotEmpty() && activity is PushNotificationActivity) {
            items.add(KPHCDiscontinueCard(activity, discontinued))
        }
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (PrefsHelper.getInstance(activity).getBoolean("ShowBatteryOptimizationCard", true)
            && !powerManager.isIgnoringBatteryOptimizations(activity.packageName)) {
            items.add(BatteryOptimizerInfoCard(activity))
        }
        items.add(ViewReminderCard())
        items.add(ManageMemberCard())
        cardView.adapter = HomeCardAdapter(resources.displayMetrics, items, activity, mode)
        taperingMeds.getTaperingMedAlerts()
    }

    /** Rebuilds the cards on the main thread, from whichever thread calls it. */
    fun refreshLayout() {
        Handler(Looper.getMainLooper()).post { refreshCards(0) }
    }

    /** Hides the card list once the current step has returned. */
    fun closeCard() {
        Handler(Looper.getMainLooper()).post(k_2(this, 8))
    }

    /** Rebuilds the cards on a refresh broadcast (DelayedTask kind 6). */
    class CardsRefreshTask(@JvmField val outer: HomeCardLayout) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Handler(Looper.getMainLooper()).post(DelayedTask(this, 6))
        }
    }

    /** Reloads the reminder flag on a worker thread, then rebuilds the cards (ReminderActionTask kind 2). */
    class HomeReceiver(@JvmField val homeCardLayout: HomeCardLayout) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val thread = HandlerThread("HomeCards")
            thread.start()
            Handler(thread.looper).post(ReminderActionTask(2, this, thread))
        }
    }

    /** Opens the refill screen from the home fragment (DeferredTask kind 7). */
    class RefillListener(@JvmField val homeFragment: Fragment) {
        companion object {
            const val REFILL_CODE = 0
        }
    }

    /** Closes the loading screen started for result 0 over the home screen (o_2 kind 7). */
    class CardAction(@JvmField val homeCardLayout: HomeCardLayout)

    companion object {
        /** The managed drugs the care team discontinued that the member still sees, with their members. */
        fun loadDiscontinuedDrugs(): ArrayList<DiscontinuedDrug> {
            val drugs = ArrayList<DiscontinuedDrug>()
            PillRepository.database.rawQuery("SELECT P.PILLID, P.PILLNAME, P.USERID, U.DISPLAYNAME, U.USERTYPE, U.NICKNAME, U.FIRSTNAME, P.DOSE FROM PILL P, PILLPREFERENCE PP, USER U WHERE P.PILLID = PP.PILLID AND P.USERID = U.USERID AND PP.dosageType = ? AND PP.managedDropped = '1' AND (PP.INVISIBLE IS NULL OR PP.INVISIBLE != '1') ORDER BY U.USERTYPE, P.PILLNAME", arrayOf("managed")).use { cursor ->
                while (cursor.moveToNext()) {
                    val drug = DiscontinuedDrug()
                    drug.pillId = cursor.getString(0)
                    drug.brandName = cursor.getString(1)
                    drug.userId = cursor.getString(2)
                    drug.userDisplayName = cursor.getString(3)
                    drug.userType = cursor.getString(4)
                    drug.userNickName = cursor.getString(5)
                    drug.userFirstName = cursor.getString(6)
                    drug.dosage = cursor.getString(7)
                    drugs.add(drug)
                }
            }
            return drugs
        }

        /** Opens reminder setup; fromCard tells the screen it was opened from the home card. */
        @JvmStatic
        fun openReminderSetup(context: Context, fromCard: Boolean) {
            RunTimeData.getInstance().scheduleData.isLoaded = true
            val intent = Intent(context, ScheduleLoadingActivity::class.java)
            intent.putExtra("fromCard", fromCard)
            context.startActivity(intent)
        }
    }
}
