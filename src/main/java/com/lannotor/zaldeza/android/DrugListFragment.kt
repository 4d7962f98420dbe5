/*
 * Shows medications in a RecyclerView grouped by user, with a header row placed before each user's
 * drugs. onResume posts reloadDrugs. On the main thread, reloadDrugs loads the drug map, sorts
 * each user's list with sortDrugs, flattens drugsByUser into drugList, and calls refreshDrugList
 * to build a new DrugListAdapter over it. A broadcast receiver is registered in onStart and
 * removed in onStop; it either triggers the same reload or only rebinds the current rows. The edit
 * menu item follows the adapter's drug and active counts, and activeDrugCount from onCreateView
 * decides whether a progress dialog covers the reload.
 */
package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.State

import java.util.Collections

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

import app.analytics.Analytics
import banner.ui.BannerCardFragment
import app.ui.callback.CallbackDispatcher
import androidx.core.content.ContextCompat
import app.dao.DrugActions
import app.dao.DrugDataManager
import app.database.PillRepository
import app.dialogs.AppActions
import app.listeners.AddMedMenuItemClickListener
import app.listeners.ArchiveMenuClickListener
import app.listeners.DrugActionCallback
import app.listeners.EditModeMenuListener
import app.listeners.MenuItemClickListener
import app.listeners.PushNotificationActivity
import app.listeners.TaskCallback
import app.listeners.TaskRunnable
import androidx.core.app.ActivityCompat
import app.tasks3.DeferredTask
import app.util3.AppUtils
import app.util3.ComparatorChain
import app.util3.ProgressDialogUtils

/**
 * The host activity is cast to PushNotificationActivity in onCreateView, and DividerItemDecoration
 * needs that reference to be non-null when it is built.
 */
class DrugListFragment : Fragment() {
    var dataManager: DrugDataManager? = null
    var userId: String? = null
    var userIds: ArrayList<String>? = null
    var hostActivity: PushNotificationActivity? = null
    var drugCallback: TaskCallback? = null
    /**
     * Set in onCreateView and compared with reloadThreshold. For example, 12 active drugs exceeds
     * 10, so onResume shows the progress dialog and refreshDrugList posts TaskRunnable(0) after
     * 200 ms instead of dismissing the dialog.
     */
    var activeDrugCount = 0
    /**
     * Set by onRequestPermissionsResult so that the next onResume skips the progress dialog;
     * onResume clears it again at its end.
     */
    var permissionRequested = false

    lateinit var rootView: View
    lateinit var recyclerView: RecyclerView
    var archiveHintLayout: LinearLayout? = null
    var optionsMenu: Menu? = null
    var drugs: List<Drug>? = null
    var adapter: DrugListAdapter? = null
    var emptyHelpLayout: RelativeLayout? = null
    var listener: RefreshListener? = null

    /**
     * Flattened rows for all users in drugsByUser order, header rows included; refreshDrugList
     * passes this list to the adapter.
     */
    var drugList: ArrayList<Drug> = ArrayList()
    /**
     * Each value begins with the header row from addSectionHeader, and the LinkedHashMap keeps
     * users in load order. A reload overwrites entries by key and does not clear the map, except
     * when the receiver replaces it.
     */
    var drugsByUser: LinkedHashMap<String?, List<Drug>> = LinkedHashMap()
    val reloadThreshold = 10

    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Reacts only to the GET_STATE_COMPLETE action. A GetHistoryEvents result drops the cached map
     * and reloads everything; any other result only rebinds the current rows.
     */
    val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "StateDownloadIntentService.GET_STATE_COMPLETE") {
                if (intent.hasExtra("action") && intent.getStringExtra("action") == "GetHistoryEvents") {
                    drugsByUser = LinkedHashMap()
                    reloadDrugs()
                } else {
                    // notifyItemRangeChanged from 0 to the item count rebinds every row; with no
                    // adapter yet, nothing happens.
                    val itemCount = adapter?.itemCount
                    if (itemCount != null) adapter?.notifyItemRangeChanged(0, itemCount)
                }
            }
        }
    }

    /**
     * Sorts a copy of one user's drugs and returns it with a header row in front. The chain always
     * begins with the managed-notification-pending and archival comparators. The saved sort order
     * then adds the name comparator, or the priority comparator followed by the name comparator;
     * any other value adds nothing.
     */
    fun sortDrugs(userId: String?, drugs: List<Drug>): ArrayList<Drug> {
        // The copy holds the same Drug references, so the priorityOrder values written below also
        // change the caller's objects.
        val drugs = ArrayList(drugs)

        val sdkPrefs = hostActivity?.state
        val sortOrder = sdkPrefs?.drugSortOrderByReminderSet

        val comparator = ComparatorChain<Drug>()


        comparator.addComparator(Drug.ByManagedNotificationPendingComparator())
        comparator.addComparator(Drug.ByArchivalStatusComparator())
        // Priority: 1 expired schedule, 4 scheduled, 3 as needed with alert, 2 as needed, 0 otherwise.
        for (drug in drugs) {
            if (AppUtils.getScheduleChoice(drug).equals("scheduled", ignoreCase = true)) {
                // A scheduled drug whose end day is before today gets 1. One with no end day, or
                // an end not before today, gets 4.
                if (drug.schedule.end != null && drug.schedule.end
                        .before(ZaldezaDay.today())
                ) drug.priorityOrder = 1 else drug.priorityOrder = 4

            } else if (AppUtils.getScheduleChoice(drug).equals("asNeededWithAlert", ignoreCase = true)) {
                drug.priorityOrder = 3
            } else if (AppUtils.getScheduleChoice(drug).equals("takeAsNeeded", ignoreCase = true)) {
                drug.priorityOrder = 2
            } else {
                drug.priorityOrder = 0
            }
        }
        // Priorities are assigned to every drug even when the sort order never adds the priority
        // comparator.
        when (sortOrder) {
            State.DrugSortOrder.ByDrugName -> comparator.addComparator(Drug.AlphabeticalByNameComparator())
            State.DrugSortOrder.ByReminderSet -> {
                comparator.addComparator(Drug.ByPriorityOrderComparator())
                comparator.addComparator(Drug.AlphabeticalByNameComparator())
            }

            else -> {}
        }
        Collections.sort(drugs, comparator)
        return addSectionHeader(userId, drugs)
    }

    /**
     * Rebuilds the adapter over drugList and sets what is visible. With neither a user id nor a
     * nonempty userIds, it shows the empty help, hides the list and disables edit, without
     * building an adapter. Otherwise every row is unchecked and a new adapter with its callbacks
     * replaces the old one. Whether a selection survives is passed on through shouldKeepSelection.
     */
    fun refreshDrugList(shouldKeepSelection: Boolean) {
        val dataSet: ArrayList<Drug> = drugList
        run populate@{
            if ((userId == null) || userId.equals("", ignoreCase = true)) {
                if (userIds == null || userIds!!.isEmpty()) {
                    ProgressDialogUtils.dismiss()
                    if (archiveHintLayout != null) {
                        archiveHintLayout!!.visibility = View.GONE
                    }
                    if (emptyHelpLayout != null) {
                        emptyHelpLayout!!.visibility = View.VISIBLE
                    }
                    recyclerView.visibility = View.GONE
                    disableEditItem(optionsMenu)
                    // return@populate leaves only the run block, so the adapter count checks below
                    // still run, against any adapter built earlier.
                    return@populate
                }
            }
            enableEditItem(optionsMenu)
            if (emptyHelpLayout != null) {
                emptyHelpLayout!!.visibility = View.GONE
            }
            recyclerView.visibility = View.VISIBLE
            recyclerView.setHasFixedSize(true)
            // Draws a divider line below each item.
            recyclerView.addItemDecoration(DividerItemDecoration())
            val mLayoutManager = LinearLayoutManager(activity)
            recyclerView.layoutManager = mLayoutManager
            for (item in dataSet) {
                item.setIsChecked(false)
            }
            val resultDatasetList = ArrayList(dataSet)
            var index = 0
            val size = resultDatasetList.size
            while (index < size) {
                val resultItem = resultDatasetList[index]
                if (resultItem.isArchived) {
                    resultItem.isChecked
                }
                index++
            }
            val state = hostActivity?.state
            adapter = DrugListAdapter(hostActivity, dataSet, shouldKeepSelection, state)
            // A visible archive hint means edit mode, so a refresh during editing keeps the new
            // adapter in edit mode.
            adapter!!.isEditMode = archiveHintLayout?.visibility == View.VISIBLE


            recyclerView.adapter = adapter

            if (adapter != null) {
                // The action callback gets resultDatasetList, which is a separate copy of the rows
                // rather than drugList itself.
                adapter!!.actionCallback = DrugActionCallback(resultDatasetList, this)
            }


            if (adapter != null) {
                adapter!!.sortCallback = CallbackDispatcher(this, 1)
            }

            // Small lists dismiss the progress dialog at once; large ones leave it up and hand on
            // to a task posted 200 ms later.
            if (activeDrugCount > reloadThreshold) {
                Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(0), 200L)

            } else {
                ProgressDialogUtils.dismiss()
            }
        }
        // Runs after both paths. An adapter with no drugs shows the empty help and disables edit;
        // one with drugs but no active ones only disables edit.
        if (adapter != null) {
            if (adapter!!.drugCount <= 0) {
                if (archiveHintLayout != null) {
                    archiveHintLayout!!.visibility = View.GONE
                }
                if (emptyHelpLayout != null) {
                    emptyHelpLayout!!.visibility = View.VISIBLE
                }
                recyclerView.visibility = View.GONE
                disableEditItem(optionsMenu)
            } else if (adapter!!.activeCount <= 0) {
                disableEditItem(optionsMenu)
            }
        }
    }

    /**
     * Posts loading and refreshing as a single main-looper message, so the refresh always sees the
     * freshly loaded list. This holds whether the call comes from onResume or from the receiver.
     */
    fun reloadDrugs() {
        Handler(Looper.getMainLooper()).post { loadDrugsForUser(); refreshDrugList(true) }
    }

    /**
     * The user id comes from DrugDataManager.getDatabaseName(), or is null with no data manager.
     * The map returned for one id may hold several keys, and each is sorted into drugsByUser. A
     * null or empty map stores only a header carrying the no-drugs flag.
     */
    fun loadDrugsForUser() {
        userId = if (dataManager != null) {
            DrugDataManager.getDatabaseName()
        } else {
            null
        }


        // For a null id, equals returns false, so the block still runs and stores a header under
        // the null key.
        if (!userId.equals("", ignoreCase = true)) {
            var drugs: LinkedHashMap<String, List<Drug>>? = null
            if (dataManager != null) {
                drugs = DrugDataManager.loadDrugMapByUser(userId)

            }
            if ((drugs != null) && (drugs.size > 0)) {
                for (entry in drugs.entries) {
                    this.drugsByUser[entry.key] = sortDrugs(entry.key, entry.value)
                }
            } else {
                drugsByUser[userId] = addSectionHeader(userId, ArrayList())
            }
        }
        // Clearing and refilling keeps the same list instance, and it is rebuilt from all of
        // drugsByUser, including entries left from earlier loads.
        drugList.clear()
        drugsByUser.values.forEach { drugList.addAll(it) }
    }

    /**
     * Applies the per-user rules of loadDrugsForUser to every id from getUserIds, but leaves
     * drugList unchanged. It also sets userIds, which refreshDrugList checks when there is no
     * single user id.
     */
    fun loadAllDrugs() {
        userIds = if (dataManager != null) {
            DrugDataManager.getUserIds()
        } else {
            null
        }

        if (userIds != null) {
            for (currentUserId in userIds!!) {
                var drugs: LinkedHashMap<String, List<Drug>>? = null
                if (dataManager != null) {
                    drugs = DrugDataManager.loadDrugMapByUser(currentUserId)
                }
                if ((drugs != null) && (drugs.size > 0)) {
                    for (entry in drugs.entries) {
                        this.drugsByUser[entry.key] = sortDrugs(entry.key, entry.value)
                    }
                } else {
                    drugsByUser[currentUserId] = addSectionHeader(currentUserId, ArrayList())
                }
            }
        }
    }

    /**
     * Both casts share one try block. A host that implements RefreshListener but not TaskCallback
     * keeps listener and leaves drugCallback null; a host that implements neither leaves both
     * null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            listener = context as RefreshListener
            drugCallback = context as TaskCallback
        } catch (e: ClassCastException) {
            // The host does not implement the callbacks.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Stores the menu so that enableEditItem and disableEditItem can change it later; before this,
     * those calls get null and do nothing. Hiding the archive hint here means adapters built
     * afterwards start outside edit mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.drug_list_menu, menu)
        optionsMenu = menu
        if (archiveHintLayout != null) {
            archiveHintLayout!!.visibility = View.GONE
        }
        menu.findItem(R.id.drug_list_menu_create)
            .setOnMenuItemClickListener(AddMedMenuItemClickListener(this))
        menu.findItem(R.id.drug_list_menu_cancel)
            .setOnMenuItemClickListener(MenuItemClickListener(menu, this))
        menu.findItem(R.id.drug_list_edit)
            .setOnMenuItemClickListener(EditModeMenuListener(menu, this))
        menu.findItem(R.id.drug_list_archive)
            .setOnMenuItemClickListener(ArchiveMenuClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.db_drug_list_fragment, container, false)

        // The cast throws if the host is a different activity type.
        hostActivity = activity as PushNotificationActivity?
        DrugDataManager.initialize(hostActivity)
        dataManager = DrugDataManager.instance

        // Drop any drugs left from an earlier view.
        if (drugList.isNotEmpty()) {
            drugList.clear()
        }

        archiveHintLayout = rootView.findViewById(R.id.archive_hint_layout) as LinearLayout?
        emptyHelpLayout = rootView.findViewById(R.id.druglist_empty_help) as RelativeLayout?
        recyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView
        val addMedicationButton: Button = rootView.findViewById(R.id.fragment_druglist_add_medication)
        addMedicationButton.setOnClickListener {
            DrugActions.addDrugOrPillPack(hostActivity)
        }

        val animator = recyclerView.itemAnimator
        // With change animations off, rows do not crossfade when the receiver rebinds them.
        if (animator is SimpleItemAnimator) {
            (animator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(
                hostActivity,
                "Medication List"
            )
        }

        setHasOptionsMenu(true)

        val bannerData = AppUtils.getBannerAnnouncements(
            context,
            "Medication List"
        )
        // The banner fragment is added, and its container shown, only when there are announcements
        // for this screen.
        if (bannerData.isNotEmpty()) {
            val args = Bundle()
            args.putSerializable("bannerData", bannerData)
            val bannerCardFragment: Fragment = BannerCardFragment()
            bannerCardFragment.arguments = args
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.add(R.id.banner_container, bannerCardFragment, null)
            ft.commit()

            rootView.findViewById<View>(R.id.banner_container).visibility = View.VISIBLE
        }

        if (dataManager != null) {
            // Count the active drugs whose pills are not managed-dropped.
            activeDrugCount = 0
            // The query already filters to enabled users and to pills that are neither archived
            // nor deleted; each row must also pass isManagedDropped. If an exception occurs, the
            // count keeps whatever was reached before it.
            var cursor: Cursor? = null

            try {
                val query: String =
                    "Select P.PILLID from Pill P, PILLPREFERENCE PP, USER U where U.ENABLED = 'Y' AND P.PILLID = PP.PILLID AND P.USERID = U.USERID AND PP.ARCHIVED = '0' AND PP.DELETED = '0' AND (PP.INVISIBLE != '1' OR PP.managedDropped != '1');"
                cursor = PillRepository.database.rawQuery(query)

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val pillId = cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))
                        if (!PillRepository.isManagedDropped(pillId)) activeDrugCount++
                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
                val errMsg = e.message
            } finally {
                // Closing in finally covers both the normal path and the error path.
                if (cursor != null && !cursor.isClosed) {
                    try {
                        cursor.close()
                    } catch (e: Exception) {
                        val errMsg = e.message
                    }
                }
            }
        } else {
            // -1 never exceeds reloadThreshold, so no progress dialog and no delayed task follow.
            activeDrugCount = -1
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Makes sure a dialog left open by onResume or refreshDrugList does not outlive the
        // fragment.
        ProgressDialogUtils.dismiss()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Visible empty help disables edit first, and then the adapter counts decide. No active drugs
     * keeps edit disabled; otherwise any drugs re-enable it, even if the empty help was showing.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if ((optionsMenu != null)) {
            if ((emptyHelpLayout != null) && (emptyHelpLayout!!.visibility == View.VISIBLE)) {
                disableEditItem(optionsMenu)
            }
            if (adapter != null) {
                if (adapter!!.activeCount <= 0) {
                    disableEditItem(optionsMenu)
                } else if (adapter!!.drugCount > 0) {
                    enableEditItem(optionsMenu)
                }
            }
        }
        hostActivity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.drawable_hamburger_vector_white)
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Only the first result is read. A grant reloads the adapter items for request codes 107 and
     * 117 only. A denial shows an explanation dialog when a rationale should be shown, and
     * otherwise a permission-denied dialog if a message is found.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionRequested = true
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 107 || requestCode == 117) {
                adapter?.reloadItems()
            }
        } else if (permissions.isNotEmpty()) {
            if (hostActivity != null && ActivityCompat.shouldShowRequestPermissionRationale(
                    hostActivity!!,
                    permissions[0]
                )
            ) {
                val message = hostActivity?.let { AppActions.getPermissionMessage(it, requestCode) }
                // This dialog is shown even when no message is found.
                hostActivity?.let { AppActions.showOkDialog(it, message) }
            } else {
                val message = hostActivity?.let { AppActions.getPermissionMessage(it, requestCode) }
                val activity = hostActivity
                if (activity != null && message != null) {
                    AppActions.showPermissionDeniedDialog(activity, message)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted before reloadDrugs posts its own work, so on the main looper this task runs
        // first.
        Handler(Looper.getMainLooper()).post(DeferredTask(this, 2))

        setHasOptionsMenu(true)
        if (emptyHelpLayout != null) {
            emptyHelpLayout!!.visibility = View.GONE
        }

        // The progress dialog appears only for large lists, and not on the resume that follows a
        // permission result.
        if (activeDrugCount > reloadThreshold && !permissionRequested) {
            ProgressDialogUtils.show(requireActivity(), resources.getString(R.string.progress_msg))
        }

        reloadDrugs()

        RunTimeData.getInstance().setFirstTimeLandingOnHomeScreen(true)
        // Cleared after use, so only the single resume after a permission result skips the dialog.
        permissionRequested = false
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction("StateDownloadIntentService.GET_STATE_COMPLETE")
        // The RECEIVER_NOT_EXPORTED flag exists from API 33 and stops other apps from delivering
        // this action to the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            requireActivity().registerReceiver(stateReceiver, intentFilter)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so the receiver is registered only while the fragment is started.
        requireActivity().unregisterReceiver(stateReceiver)
    }

    /**
     * Reads the drawable once when it is built; this requires hostActivity to be set.
     */
    inner class DividerItemDecoration() : RecyclerView.ItemDecoration() {
        val lineDivider: Drawable =
            ContextCompat.getDrawable(hostActivity!!, R.drawable.line_divider)!!

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                // For example, a child with bottom 120 px, an 8 px bottom margin and a 2 px
                // divider gets a line from 128 to 130, spanning the padded width.
                val top = child.bottom + params.bottomMargin
                val bottom = top + lineDivider.intrinsicHeight

                lineDivider.setBounds(left, top, right, bottom)
                lineDivider.draw(canvas)
            }
        }
    }

    /**
     * Returns a new list whose first element is a placeholder Drug, followed by the given drugs.
     * With no drugs, the header carries the no-drugs flag, so an empty user still yields one row.
     * The profile image string is stored in memberFirstName.
     */
    fun addSectionHeader(userId: String?, drugList: ArrayList<Drug>): ArrayList<Drug> {
        // Insert a dummy item for usage in DrugList Adapter for building the group header views.
        var drugList = drugList
        val allDrugList = ArrayList<Drug>()
        val sectionDrug = Drug()
        sectionDrug.setIsTempHeadr(true)
        sectionDrug.userID = userId
        if (drugList.isEmpty()) {
            sectionDrug.setIsNoDrugsFound(true)
        }

        val imageString = if (dataManager != null){
            PillRepository.getUserProfileImage(userId)
        } else {
            null
        }
        sectionDrug.memberFirstName = imageString
        allDrugList.add(0, sectionDrug)
        allDrugList.addAll(drugList)
        drugList = allDrugList

        return drugList
    }

    companion object {
        const val NO_SORT = 0

        /**
         * Acts only when the cancel item exists and is hidden. Edit is then shown, enabled and
         * drawn at full alpha 255.
         */
        fun enableEditItem(menu: Menu?) {
            if (menu != null) {
                if (menu.findItem(R.id.drug_list_menu_cancel) != null && !menu.findItem(
                        R.id.drug_list_menu_cancel
                    ).isVisible
                ) {
                    menu.findItem(R.id.drug_list_edit).isVisible = true
                    menu.findItem(R.id.drug_list_edit).isEnabled = true
                    if (menu.findItem(R.id.drug_list_edit).icon != null) {
                        menu.findItem(R.id.drug_list_edit).icon!!.alpha = 255
                    }
                }
            }
        }

        /**
         * Leaves edit visible but disabled, with the icon dimmed to alpha 100 of 255. There is no
         * check on the cancel item, so this applies in any menu state.
         */
        fun disableEditItem(menu: Menu?) {
            if (menu != null) {
                menu.findItem(R.id.drug_list_edit).isVisible = true
                menu.findItem(R.id.drug_list_edit).isEnabled = false
                if (menu.findItem(R.id.drug_list_edit).icon != null) {
                    menu.findItem(R.id.drug_list_edit).icon!!.alpha = 100
                }
            }
        }

        /**
         * Shows the done item dimmed and disabled, and hides the other item with its title
         * cleared.
         */
        fun configureMenuItems(doneItem: MenuItem, unDoneItem: MenuItem) {
            doneItem.isVisible = true

            if (doneItem.icon != null) {
                doneItem.icon!!.alpha = 100
            }
            doneItem.isEnabled = false
            unDoneItem.isVisible = false
            unDoneItem.title = ""
        }
    }
}
