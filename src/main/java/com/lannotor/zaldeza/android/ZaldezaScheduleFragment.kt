/*
 * Shows one day's medication schedule in a list and keeps it in step with the host activity's
 * state. onAttach takes the host as the state provider and callback target, and onCreateView binds
 * the layout and observes scheduleLiveData. Each onResume calls reloadSchedule, which reads the
 * viewed day from the host's State and runs LoadScheduleTask. That task builds rows on two
 * threads, merges them for today, stores a scroll target in RunTimeData and publishes the list
 * through the LiveData. A receiver registered in onResume and removed in onPause reloads the list
 * when a history-events download finishes.
 */
package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import app.analytics.Analytics
import app.asynctask.AsyncTaskCoroutine
import app.dao.DrugActions
import app.dao.DrugDataManager
import app.database.PillRepository
import app.database.ActiveScheduleListBuilder
import app.database.ScheduleListBuilder
import app.databinding.MedicationListBinding
import app.listeners.BaseStateActivity
import app.listeners.DrugListResultHandler
import app.listeners.PushNotificationActivity
import app.listeners.ScheduleHeaderAdapter
import app.listeners.TaskCallback
import app.util.ViewUtils
import app.util3.AppUtils
import app.util3.ProgressDialogUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.HourMinute
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper
import com.lannotor.zaldeza.model.ScheduleMainDrug
import com.lannotor.zaldeza.model.State
import java.util.Collections
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Shows the medication schedule for the selected day.
 */
class ZaldezaScheduleFragment : Fragment() {

    /**
     * Set in onAttach and used as the context for receiver registration and the smooth scroller;
     * it stays null until the fragment is attached.
     */
    var attachedContext: Context? = null
    /**
     * Starts at DEFAULT_INDEX. updateEmptyState passes it to the binding as the selected tab, and
     * a value above 0 together with ViewUtils.redirectToHome sends the host to its home tab.
     */
    var scrollPosition: Int = DEFAULT_INDEX
    /**
     * Copied from the host's State by reloadSchedule and updateHeaderDate. LoadScheduleTask
     * dereferences it with !!, so it must be non-null whenever a load runs.
     */
    var scheduleViewDay: ZaldezaDay? = null
    /**
     * The host activity cast in onAttach. It supplies State, initializes DrugDataManager and is
     * passed to analytics.
     */
    var stateProvider: PushNotificationActivity? = null
    lateinit var binding: MedicationListBinding
    /**
     * Told onComplete after a history broadcast has started a reload.
     */
    var reminderListener: app.listeners.TaskCallback? = null
    val scheduleHelper = ScheduleHeaderAdapter()
    /**
     * Written only in onPostExecute. The observer in onCreateView drops null rows before handing
     * the list to DrugListResultHandler.
     */
    val scheduleLiveData = MutableLiveData<MutableList<ScheduleListItemDataWrapper?>>()
    /**
     * While true, onPreExecute shows a progress dialog. onCreateView sets it, and the first
     * non-null result clears it, so later reloads run without the dialog.
     */
    var loading = true
    var initialized = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
        // The cast is not guarded, so a host that is not a PushNotificationActivity throws here
        // before the check below runs.
        stateProvider = context as PushNotificationActivity?
        try {
            // A host that is not a TaskCallback fails here, and the error is rethrown with the
            // context in its message.
            reminderListener = context as app.listeners.TaskCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement ReminderListenerInterfaces ")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /*
     * Inflates the layout and observes the schedule LiveData, which delivers
     * the list built by LoadScheduleTask.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // attachToRoot is false because the fragment returns the root view itself and the
        // container attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.drug_list_schedule_dialoge_new, container, false)
        binding.setPresenter(this)
        // Posting defers the scroll until the current main-thread message finishes, after the view
        // is laid out. It restores the position the last load stored in RunTimeData.
        Handler().post {
            binding.recycler.scrollToPosition(
                RunTimeData.getInstance().scheduleRecyclerViewScrollPosition)
        }
        val baseStateActivity = (activity as BaseStateActivity?)
        binding.root.visibility = View.VISIBLE
        loading = true
        initialized = true
        // Sets the title from the host's State right away, before any rows arrive.
        updateHeaderDate()
        val listResultHandler = DrugListResultHandler(this@ZaldezaScheduleFragment)

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and a
        // recreated view registers a fresh one.
        scheduleLiveData.observe(viewLifecycleOwner) { listResultHandler(it.filterNotNull()) }

        // Screen tracking is skipped when no Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(stateProvider, "Schedule List")
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a progress dialog that onPreExecute may have opened if a load is still running.
        ProgressDialogUtils.dismiss()
    }

    override fun onResume() {
        super.onResume()

        // Each resume starts an asynchronous load. The scroll posted below reads RunTimeData when
        // the post runs, so it can still hold a value stored by an earlier load.
        reloadSchedule()
        Handler().post {
            val smoothScroller: LinearSmoothScroller = object :
                LinearSmoothScroller(attachedContext) {
                // SNAP_TO_START places the target row at the top of the list instead of just
                // bringing it into view.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            smoothScroller.targetPosition = RunTimeData.getInstance().scheduleRecyclerViewScrollPosition
            binding.recycler.layoutManager?.startSmoothScroll(smoothScroller)
        }
        RunTimeData.getInstance().isFirstTimeLandingOnHomeScreen = true

        // Listen for the state download to finish so the schedule can be reloaded.
        val intentFilter = IntentFilter()
        // Only broadcasts whose action matches this string exactly are delivered; onReceive then
        // filters on the extra.
        intentFilter.addAction("StateDownloadIntentService.GET_STATE_COMPLETE")
        // From Android 13 (TIRAMISU) the export flag can be passed, and RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            attachedContext?.registerReceiver(
                stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)

        } else {
            attachedContext?.registerReceiver(stateReceiver, intentFilter)
        }

    }

    override fun onPause() {
        super.onPause()
        // Registration happens in onResume and removal in onPause. The catch covers the case where
        // the receiver was never registered.
        try {
            // unregisterReceiver throws when the receiver is not registered, for example after a
            // failed registration; the catch ignores that.
            attachedContext?.unregisterReceiver(
                stateReceiver)
        } catch (e: Exception) {
            // The receiver may not be registered.
        }

    }

    /**
     * Reloads the schedule and notifies the reminder listener once history events are received.
     */
    val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Reacts only when the "action" extra equals "GetHistoryEvents"; any other broadcast on
        // this action is ignored.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.hasExtra("action")
                && intent.getStringExtra("action") == "GetHistoryEvents"
            ) {
                reloadSchedule()
                // reloadSchedule only starts the asynchronous task, so the listener is notified
                // before the new list is published.
                reminderListener?.onComplete()
            }
        }
    }


    /**
     * Sets UI elements to reflect the empty state - no rows in schedule.
     */
    fun updateEmptyState() {
        // Hides the list and shows the empty-state views and add button in its place.
        AppUtils.setVisibilityAll(View.GONE, binding.recycler)
        val views = arrayOf<View>(
            binding.addButton,
            binding.emptyContainer,
            binding.icon,
            binding.label,
            binding.listContainer)
        AppUtils.setVisibilityAll(View.VISIBLE, *views)
        binding.setSelectedTab(scrollPosition)

        //Instead of finish the activity intent to home
        if (scrollPosition > 0 && ViewUtils.redirectToHome) {
            // Clearing the flag first makes the redirect happen once. The cast throws if the host
            // is not a HomeContainerActivity.
            ViewUtils.redirectToHome = false
            (stateProvider as HomeContainerActivity).selectTab(
                HomeContainerActivity.HomeFragment.HOME)
        }
    }

    /**
     * Builds the rows for scheduleViewDay in doInBackground, shows a progress dialog before the
     * first load and pushes the result into scheduleLiveData on completion.
     */
    inner class LoadScheduleTask
        : AsyncTaskCoroutine<Void?, Void?, MutableList<ScheduleListItemDataWrapper?>>() {
        // Fetches future doses and history events in parallel. For today it drops past doses, adds
        // leftover taken-drug entries as rows and merges rows with history by user and pill time.
        // It then marks the next actionable time, fills in user names and sorts the list.
        override fun doInBackground(vararg params: Void?): MutableList<ScheduleListItemDataWrapper?> {
            // Must run before DrugActions.getDataManager below so the manager is set up with the
            // host context.
            DrugDataManager.initialize(stateProvider)
            // Throws NullPointerException when the host State has no viewed day.
            val viewDay: ZaldezaDay =
                scheduleViewDay!!

            val dao = DrugActions.getDataManager()
            val result: MutableList<ScheduleListItemDataWrapper?> = mutableListOf()


            //Will store the pills for the selected day
            val drugMapForTakenScheduleMainList: LinkedHashMap<Long, MutableMap<String, MutableList<ScheduleMainDrug>>> = LinkedHashMap()
            //start of the viewed day in the user's time zone
            val scheduleStartTime: ZaldezaTime =
                ZaldezaTime(viewDay.atLocalTime(HourMinute(0, 0)).gmtSeconds)

            //separate copy of the start of the viewed day
            val dayStartTime: ZaldezaTime =
                ZaldezaTime(viewDay.atLocalTime(HourMinute(0, 0)).gmtSeconds)

            // ISO text for local midnight of the viewed day, passed twice to
            // ActiveScheduleListBuilder.
            val scheduleStartTimeIso: String =
                AppUtils.unixSecondsToIso(scheduleStartTime.gmtSeconds.toString()

                )

            // Next calendar day; its local midnight is used as the end of the query window.
            val date = viewDay.addDays(1)
            //start of the next day
            val scheduleEndtime: ZaldezaTime =
                ZaldezaTime(date.atLocalTime(HourMinute(0, 0)).gmtSeconds)

            // The builders receive these three lists and the drug map, and they are read only
            // after both threads have joined. completedEventListSchedule holds history rows, and
            // mCompletedList holds active scheduled rows.
            val scheduleFinalList: ArrayList<ScheduleListItemDataWrapper?> = ArrayList()
            val completedEventListSchedule: ArrayList<ScheduleListItemDataWrapper?> = ArrayList()
            val mCompletedList: ArrayList<ScheduleListItemDataWrapper?> = ArrayList()

            /** Build the completed and active schedule lists on two threads */

            val scheduleListBuilder =
                ScheduleListBuilder(
                    dao,
                    dayStartTime,
                    scheduleStartTime,
                    completedEventListSchedule,
                    scheduleFinalList,
                    scheduleEndtime,
                    drugMapForTakenScheduleMainList)

            // Each builder runs as a Runnable on its own plain thread.
            val tScheduleListBuilder = Thread(scheduleListBuilder)

            val allScheduleListBuilderThread =
                ActiveScheduleListBuilder(
                    dao,
                    viewDay,
                    scheduleStartTimeIso,
                    scheduleStartTimeIso,
                    scheduleStartTime,
                    mCompletedList)
            val tAllScheduleListBuilderThread = Thread(allScheduleListBuilderThread)


            // Both threads start before either join, so they run at the same time. Each is given
            // different output lists.
            tScheduleListBuilder.start()
            tAllScheduleListBuilderThread.start()

            //Wait till the thread completes execution and then deals with list
            try {
                // Waits for both builders; the rows are read only after both joins return.
                tScheduleListBuilder.join()
                tAllScheduleListBuilderThread.join()
            } catch (ie: InterruptedException) {
                // An interrupt is swallowed, and the code carries on with whatever the lists hold.
                ie.message
            }

            // Sort all the fetched result from DB in ascending order.
            Collections.sort(completedEventListSchedule)
            // Sorting uses the rows' natural ordering, which the merge and scroll logic below
            // depend on.
            Collections.sort(mCompletedList)
            Collections.sort(scheduleFinalList)

            //If Today is viewed, then adjust list for actioned and actionable schedules.
            if (viewDay == ZaldezaDay.today()) {
                /** Time T should be > CURRENT TIME */
                var index = 0
                // Removes rows at or before the current time. index only advances when nothing is
                // removed, so the row shifted into the slot is still checked. At 10:00, rows
                // 08:00, 09:00 and 14:00 leave only 14:00.
                while (index < mCompletedList.size) {
                    if (mCompletedList[index]!!.scheduleMainTimeHeader.localTime.before(
                        ZaldezaTime.now())
                        || mCompletedList[index]!!.scheduleMainTimeHeader.localTime == ZaldezaTime.now()
                    ) {
                        mCompletedList.removeAt(index)
                    } else {
                        index++
                    }
                }

                /* zaldeza pill placement for NOW section */
                for (i in mCompletedList.indices) {
                    // Reference to the row's own list, so additions below change the row directly.
                    val scheduleMainDrugsNow: MutableList<ScheduleMainDrug> =
                        mCompletedList[i]!!.drugList
                    // The taken-drug map is keyed by time in GMT seconds and then by user id. A
                    // future row with the same time and user absorbs that user's map drugs.
                    if (drugMapForTakenScheduleMainList.containsKey(
                            mCompletedList[i]!!
                                .scheduleMainTimeHeader.localTime.gmtSeconds)
                    ) {
                        val userDrugMap: MutableMap<String, MutableList<ScheduleMainDrug>>? =
                            drugMapForTakenScheduleMainList[
                                    mCompletedList[i]!!.scheduleMainTimeHeader.localTime
                                        .gmtSeconds]

                        if (userDrugMap!!.containsKey(mCompletedList[i]!!.userId)) {
                            for (d in userDrugMap[
                                mCompletedList[i]!!.userId]!!) {
                                // A drug is added only if no drug already in the row has the same
                                // pill id.
                                var isAdd = true
                                for (drug in scheduleMainDrugsNow) {
                                    if (d.getPillId() == drug.getPillId()) {
                                        isAdd = false
                                        break
                                    }
                                }
                                if (isAdd) {
                                    scheduleMainDrugsNow.add(d)
                                    mCompletedList[i]!!
                                        .pillIdsForTakenAction.add(
                                            d.getPillId())
                                    // Adding at least one drug makes the row a candidate for the
                                    // next actionable time.
                                    mCompletedList[i]!!.isPossibleNextActiveListItem = true

                                }
                            }
                            // Removing the user's entry keeps the loop below from creating a
                            // second row for the same time and user.
                            userDrugMap.remove(mCompletedList[i]!!.userId)
                        }
                    }

                    /* Now Sort the whole list asc order of their pill time+min+sec */Collections.sort(
                        scheduleMainDrugsNow)

                }
                // Every map entry not absorbed above becomes its own row, filled from its first
                // drug, so each remaining inner list must be non-empty. Times whose users were all
                // removed leave empty inner maps and add nothing.
                for ((_, value) in drugMapForTakenScheduleMainList) {
                    for ((_, drugList) in value) {
                        val scheduleListItemDataWrapper =
                            ScheduleListItemDataWrapper()
                        scheduleListItemDataWrapper.setPillTime(
                            drugList[0].pillTime, ZaldezaDay.today())
                        scheduleListItemDataWrapper.setUserId(drugList[0].getUser().userId)
                        scheduleListItemDataWrapper.userFirstName =
                            drugList[0].getUser().firstName
                        // The proxy element is visible only when more than one user is stored.
                        scheduleListItemDataWrapper.setProxyAvailable(
                            if (PillRepository.getAllUserIds().size > 1) View.VISIBLE else View.GONE)
                        scheduleListItemDataWrapper.setUserType(
                            drugList[0].getUser().getUserType())
                        val pillIds: ArrayList<String> = ArrayList()
                        for (drug in drugList) {
                            pillIds.add(drug.getPillId())
                        }
                        scheduleListItemDataWrapper.pillIdsForTakenAction = pillIds
                        // Sorts the drugs before they are attached to the new row.
                        Collections.sort(drugList)


                        scheduleListItemDataWrapper.drugList = drugList
                        scheduleListItemDataWrapper.isPossibleNextActiveListItem = true
                        mCompletedList.add(scheduleListItemDataWrapper)

                    }
                }
                // Re-sorts because the rows built from the map were appended at the end.
                Collections.sort(mCompletedList)

                /* deal with completed and history */
                for (m in mCompletedList.indices) {
                    // Each active row is compared with the history rows by user id and pill time.
                    val userId: String = mCompletedList[m]!!.userId
                    val pillTime: String?
                        = mCompletedList[m]!!.pillTime

                    var isFound = false
                    // The search runs from the end backwards, so the last matching history row is
                    // the one used.
                    var i = completedEventListSchedule.size - 1

                    /* find the corresponding  same user schedule in completed event */
                    /* If the user exists at the pillTime present in completed events, i stores the index. */
                    while (i >= 0) {
                        val completedItem = completedEventListSchedule[i]
                        val userIdCur: String = completedItem!!.userId
                        val itemPillTime: String?
                            = completedItem.pillTime

                        if (userIdCur == userId && itemPillTime == pillTime) {
                            isFound = true
                            break
                        }
                        i--
                    }

                    /* if U1 exist both in past event and pillTime present in mCompletedList then merge both drug list */
                    if (isFound) {

                        // For a matching history row, drugs already in history replace their
                        // scheduled copies in the active row.
                        val itemPastEvent: ScheduleListItemDataWrapper? =
                            completedEventListSchedule[i]

                        val pastDrugList: MutableList<ScheduleMainDrug?>? =
                            itemPastEvent!!.drugList
                        val drugListForUser: MutableList<ScheduleMainDrug?>? =
                            mCompletedList[m]!!.drugList
                        var l = 0
                        // Each history drug whose pill id is in the row is removed from the row's
                        // drugs and from pillIdsForTakenAction. The flag then reflects whether any
                        // taken-action ids remain. Row A,B with history A leaves B and stays
                        // actionable; history A,B leaves no ids and clears the flag.
                        while (l < pastDrugList!!.size) {
                            var j = 0
                            while (j < drugListForUser!!.size) {
                                if (pastDrugList[l]!!.pillId == drugListForUser[j]!!.pillId
                                ) {

                                    drugListForUser.removeAt(j)
                                    val temp: MutableList<String?>? =
                                        mCompletedList[m]!!
                                            .pillIdsForTakenAction

                                    /*if one pill is taken, then it should be removed from taken pill
        * it was incorrectly added
        */
                                    var k = 0
                                    while (k < temp!!.size) {
                                        if (temp[k] == pastDrugList[l]!!.pillId) {
                                            temp.removeAt(k)
                                        }
                                        k++
                                    }

                                    /* If taken pill then disable from further action */
                                    mCompletedList[m]!!
                                        .isPossibleNextActiveListItem = !temp.isEmpty()
                                }
                                j++
                            }
                            l++
                        }

                        /* move all drug list to fetched list of drug from DB query */
                        drugListForUser!!.addAll(pastDrugList)
                        // The merged list holds the remaining scheduled drugs plus all history
                        // drugs, sorted together.
                        Collections.sort(drugListForUser)
                        // The history row is removed once merged, so it cannot match again or be
                        // emitted separately below.
                        completedEventListSchedule.removeAt(i)
                    } else {

                        /* User does not exist in completed event, so every drug of the row is added to the taken action list */
                        val takenPills: MutableList<String?>? =
                            mCompletedList[m]!!
                                .pillIdsForTakenAction
                        // With no matching history row, every drug in the row is added to the
                        // taken-action ids unless already present.
                        val drugListForUser: MutableList<ScheduleMainDrug?>? =
                            mCompletedList[m]!!.drugList
                        var k = 0
                        while (k < drugListForUser!!.size) {

                            var isPillTaken = false
                            for (c in takenPills!!.indices) {
                                if (drugListForUser[k]!!.pillId == takenPills[c]) {
                                    isPillTaken = true
                                    break
                                }
                            }

                            /* Add the pill if it is not in the taken list yet */
                            if (!isPillTaken) {
                                takenPills.add(
                                    drugListForUser[k]!!.pillId)
                            }
                            k++
                        }

                        // This branch only sets the flag and never clears it.
                        if (!takenPills!!.isEmpty()) {
                            mCompletedList[m]!!.isPossibleNextActiveListItem = true
                        }
                    }
                }

                /* retrieve for showing show list with three dots */
                val mNextCompltedList: MutableList<ScheduleListItemDataWrapper?> = ArrayList()
                // Holds the time of the first flagged row. That row and any later flagged row at
                // the same time get the three-dot action. Flagged rows at 14:00 (two users) and
                // 18:00 mark both 14:00 rows only.
                var streenNextTime: ZaldezaTime? = null
                for (k in mCompletedList.indices) {
                    if (mCompletedList[k]!!.isPossibleNextActiveListItem) {
                        if (streenNextTime == null) {
                            streenNextTime =
                                mCompletedList[k]!!.scheduleMainTimeHeader.localTime

                            /* For one row show three dots. */
                            mCompletedList[k]!!.setShowThreeDotAction(true)
                            // Provisional scroll target that counts the history rows placed ahead
                            // of the active rows; the search below overwrites it when it finds a
                            // match.
                            RunTimeData.getInstance().scheduleRecyclerViewScrollPosition = k + completedEventListSchedule.size
                            mNextCompltedList.add(mCompletedList[k])

                        } else if (streenNextTime == mCompletedList[k]!!
                                .scheduleMainTimeHeader.localTime) {

                            /* For future item  dose also give three dots at next future row */
                            mCompletedList[k]!!.isShowThreeDotAction = true
                            mNextCompltedList.add(mCompletedList[k])

                        }

                    }
                }
                // Collects history rows that still contain drugs after postponed entries are
                // removed.
                val validList: MutableList<ScheduleListItemDataWrapper?> = ArrayList()

                /* Drop postponed drugs from the completed events and keep only rows that still have drugs. */
                for (i in completedEventListSchedule.indices) {

                    // Removals go to a copy so that the loop over the original list is not
                    // disturbed.
                    val newDrugList: MutableList<ScheduleMainDrug> =
                        ArrayList(completedEventListSchedule[i]!!.drugList)
                    for (j in completedEventListSchedule[i]!!.drugList.indices) {
                        val drug: ScheduleMainDrug =
                            completedEventListSchedule[i]!!.drugList[j]
                        // Matches "postponePill" case-insensitively.
                        if ("postponePill".equals(
                                drug.historyEventAction, ignoreCase = true)) {
                            newDrugList.remove(drug)
                        }
                    }
                    completedEventListSchedule[i]!!.drugList = newDrugList

                    // A history row left with no drugs is dropped from the output.
                    if (newDrugList.size > 0) {
                        validList.add(completedEventListSchedule[i])
                    }
                }

                // History rows come first, then active rows.
                result.addAll(validList)
                result.addAll(mCompletedList)
                if (!mNextCompltedList.isEmpty()) {
                    // The scroll target becomes the first row in result whose pillTime equals that
                    // of the first three-dot row. This index is taken before the final sort.
                    for (i in result.indices) {
                        if (mNextCompltedList[0]!!.pillTime == result[i]!!.pillTime) {
                            RunTimeData
                                .getInstance().scheduleRecyclerViewScrollPosition = i
                            break
                        }
                    }
                }

            } else {

                /* Any other day shows the active list as it is. */
                result.addAll(mCompletedList)
                // For any day other than today, the list opens at the top.
                RunTimeData.getInstance().scheduleRecyclerViewScrollPosition = 0
            }

            /* put user names*/
            for (item in result) {
                // Every row's first name is replaced by the stored user's display name.
                val user = PillRepository.getUserById(item!!.userId)
                item.userFirstName = user.displayName

            }

            // The final order comes from the rows' natural ordering.
            Collections.sort(result)
            return result
        }

        override fun onPreExecute() {
            // The dialog appears only while loading is true, which is the first load after each
            // view creation.
            if (loading) {
                ProgressDialogUtils.show(
                    requireActivity(), resources.getString(R.string.progress_msg))
            }
        }

        override fun onPostExecute(result: MutableList<ScheduleListItemDataWrapper?>?) {
            // A null result changes nothing, and loading stays true.
            if (result == null)
                return
            loading = false
            // onPostExecute assigns the value directly, which triggers the view observer.
            scheduleLiveData.value = result
        }
    }

    fun reloadSchedule() {
        // With no host or no State the day becomes null, and a task started with it fails at its
        // !! check.
        val myState: State? = stateProvider?.getState()
        scheduleViewDay =
            myState?.scheduleViewDay

        //follow the same day where we left today or future or past date
        RunTimeData.getInstance().focusDay = scheduleViewDay
        LoadScheduleTask()
            .execute()
        // Refreshes the title right away, without waiting for the load.
        updateHeaderDate()
    }

    /**
     * Reads the viewed day from the host's State and changes the title only when a day exists. It
     * uses binding, so it needs onCreateView to have run first.
     */
    fun updateHeaderDate() {
        val myState: State? = stateProvider?.getState()
        scheduleViewDay =
            myState?.scheduleViewDay
        if (scheduleViewDay != null) {
            binding.titleView.text = scheduleViewDay!!.getHeaderDateText()
        }
    }

    companion object {
        /**
         * Starting value of scrollPosition.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
