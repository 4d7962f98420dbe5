/*
 * Handles a loaded schedule list for the schedule fragment, doing nothing but dismissing the
 * progress dialog when the fragment is no longer added. A non-empty list has each entry's drugs
 * sorted by name, is shown in the recycler with the empty-state views hidden, and is bound through
 * scheduleHelper with the saved scroll position restored. An empty list triggers one reload after
 * a second while initialized is still set, and the empty state otherwise. Because initialized is
 * cleared on both the filled and retry paths, an empty result can trigger at most one retry before
 * the empty state is shown.
 */
package app.listeners

import android.os.Handler
import android.view.View
import config.AppState
import app.util3.AppUtils
import app.util3.ProgressDialogUtils
import app.util3.ComparatorChain
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.ZaldezaScheduleFragment
import com.lannotor.zaldeza.model.ScheduleMainDrug
import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper
import java.util.Collections
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class DrugListResultHandler(val fragment: ZaldezaScheduleFragment) : (List<ScheduleListItemDataWrapper>) -> Unit {
    override fun invoke(list: List<ScheduleListItemDataWrapper>) {
        with(fragment) {
            if (isAdded) {
                if (!list.isEmpty()) {
                    val size = list.size
                    var index = 0
                    // Sort the drugs of every schedule entry alphabetically
                    while (index < size) {
                        val listItem = list[index]
                        val drugListItem = listItem.drugList
                        // A fresh chain holding only the name comparator is built for each entry,
                        // and the sort reorders that entry's drug list in place.
                        val chain = ComparatorChain<ScheduleMainDrug>()
                        chain.addComparator(ScheduleListItemDataWrapper.AlphabeticalByNameComparator())
                        Collections.sort<ScheduleMainDrug>(drugListItem, chain)
                        listItem.setSetTimeVisibility(index >= 0)
                        index++
                    }
                    AppUtils.setVisibilityAll(
                        View.VISIBLE,
                        binding.recycler,
                        binding.listContainer
                    )
                    AppUtils.setVisibilityAll(
                        View.GONE,
                        binding.icon,
                        binding.label,
                        binding.addButton,
                        binding.emptyContainer
                    )
                    scheduleHelper.items = list
                    scheduleHelper.activity = this
                    binding.setModel(scheduleHelper)
                    // Scrolling is skipped when the helper reports no items, so the stored
                    // position is only applied to a filled list.
                    if (scheduleHelper.itemCount > 0) {
                        val scrollPosition =
                            RunTimeData.getInstance().scheduleRecyclerViewScrollPosition
                        binding.recycler.scrollToPosition(scrollPosition)
                    }
                    ProgressDialogUtils.dismiss()
                    // The flag is cleared before the tab switch, so only the first filled result
                    // after launch moves to the medication reminders tab.
                    if (AppState.sFirstLaunch) {
                        AppState.sFirstLaunch = false
                        val hostActivity = stateProvider as HomeContainerActivity
                        hostActivity.selectTab(HomeContainerActivity.HomeFragment.MEDICATION_REMINDERS)
                    }
                    initialized = false
                } else if (initialized) {
                    // The no-argument Handler posts onto the current thread's looper, and the
                    // reload runs after 1000 ms.
                    Handler().postDelayed({ reloadSchedule() }, 1000L)
                    initialized = false
                } else {
                    ProgressDialogUtils.dismiss()
                    // This path is reached only after a retry has already cleared initialized, or
                    // when no retry was pending.
                    updateEmptyState()
                }
            } else {
                ProgressDialogUtils.dismiss()
            }
        }
    }
}
