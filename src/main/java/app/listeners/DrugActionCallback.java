/*
 * Backs two callbacks with one pair of stored references. As an archive-state listener, it adds or
 * removes the drug at a position in the selection list according to its checked state, passes the
 * list to the drug list fragment, and then either shows the archive menu item or resets the menu.
 * As a postpone listener, it records the chosen drug as taken earlier at the given time and sets
 * its action to 4. It then opens the great-job screen if that was the only drug, or else refreshes
 * the reminder's empty state.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.android.DrugListFragment;
import com.lannotor.zaldeza.android.GreatJobAlertForTakenAllActivity;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import app.dao.PillDataAccess;
import app.config.AppConfig;
import app.config.BaseActivity;
import app.ui.PostponeDialogs;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two callbacks. The types held in firstRef and secondRef depend on which
 * callback the instance was built for, and a mismatched cast throws ClassCastException.
 */
public final class DrugActionCallback
implements DrugListAdapter.ArchiveStateListener,
PostponeDialogs.PostponeListener {
    /**
     * For the archive callback this is the working drug list; for the postpone callback it is the
     * app.reminder DrugListFragment that holds the selections.
     */
    public final Object firstRef;
    /**
     * For the archive callback this is the com.lannotor DrugListFragment; for the postpone
     * callback it is the single Drug being acted on.
     */
    public final Object secondRef;

    public DrugActionCallback(Object object, Object object2) {
        this.firstRef = object;
        this.secondRef = object2;
    }

    @Override
    public final void updateArchiveState(int position, ArrayList archivedDrugs) {
        List tempDrugList = (List) this.firstRef;
        DrugListFragment drugListFragment = (DrugListFragment) this.secondRef;
        Intrinsics.checkNotNullParameter(tempDrugList, "$tempDrugList");
        Intrinsics.checkNotNullParameter(drugListFragment, "this$0");
        Intrinsics.checkNotNullParameter(archivedDrugs, "archivedDrugCount");
        // Only the drug at position is handled. add does not check for an existing entry, so two
        // calls with the same checked drug list it twice, while remove drops only the first match.
        if (((Drug) tempDrugList.get(position)).isChecked()) {
            archivedDrugs.add(tempDrugList.get(position));
            drugListFragment.setDrugs(archivedDrugs);
        } else if (!((Drug) tempDrugList.get(position)).isChecked()) {
            archivedDrugs.remove(tempDrugList.get(position));
            drugListFragment.setDrugs(archivedDrugs);
        }
        Menu optionsMenu = drugListFragment.getOptionsMenu();
        MenuItem editItem = null;
        MenuItem archiveItem;
        if (optionsMenu != null) {
            archiveItem = optionsMenu.findItem(R.id.drug_list_archive);
        } else {
            archiveItem = null;
        }
        Menu currentMenu = drugListFragment.getOptionsMenu();
        if (currentMenu != null) {
            editItem = currentMenu.findItem(R.id.drug_list_edit);
        }
        // With any drug selected, the archive item is shown, made fully opaque (255 is the top of
        // Drawable's 0 to 255 alpha range) and enabled.
        if (!archivedDrugs.isEmpty()) {
            if (archiveItem != null) {
                archiveItem.setVisible(true);
                Drawable icon = archiveItem.getIcon();
                if (icon != null) {
                    icon.setAlpha(255);
                }
                archiveItem.setEnabled(true);
            }
        } else if (archiveItem != null && editItem != null) {
            DrugListFragment.Companion.configureMenuItems(archiveItem, editItem);
        }
    }

    @Override
    public final void onTimeUpdate(ZaldezaTime zaldezaTime) {
        app.reminder.DrugListFragment adapter = (app.reminder.DrugListFragment) this.firstRef;
        Drug drug = (Drug) this.secondRef;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(drug, "$drug");
        ArrayList<Drug> selectedDrugs = adapter.selectedDrugs;
        // Clearing first means the taken-earlier call covers only this one drug.
        selectedDrugs.clear();
        selectedDrugs.add(drug);
        ArrayList<Drug> allDrugs = adapter.allDrugs;
        // The drug leaves allDrugs before the empty-state check below, so removing the last drug
        // makes updateEmptyState receive true.
        allDrugs.remove(drug);
        BaseActivity context = adapter.activity;
        // PillDataAccess is initialized with the activity first; the taken-earlier call then gets
        // the selected drug, the chosen time, the activity and the Quickview label.
        PillDataAccess.initialize(context);
        PillDataAccess.alertTakenEarlierWithHost(selectedDrugs, zaldezaTime, context, "Quickview");
        drug.setmAction(4);
        // Both global flags are set on every postpone, before either branch below runs.
        AppConfig.isSyncing = true;
        AppConfig.isOffline = true;
        List<Drug> currentDrugs = adapter.drugList;
        // drugList is checked here rather than allDrugs, and a null list counts as not single, so
        // the great-job screen opens only when drugList holds exactly one entry.
        boolean singleDrug = currentDrugs != null && currentDrugs.size() == 1;
        SingleCurrentReminder reminderActivity = adapter.currentReminder;
        if (singleDrug) {
            if (reminderActivity != null) {
                reminderActivity.startActivityForResult(new Intent(reminderActivity, GreatJobAlertForTakenAllActivity.class), 0);
            }
            if (reminderActivity != null) {
                reminderActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } else {
            // A state download starts only when the timer is disabled.
            if (AppConfig.isTimerDisabled) {
                StateDownloadIntentService.startStateDownload(context);
            }
            if (reminderActivity != null) {
                Intrinsics.checkNotNullParameter(allDrugs, "allDrugs");
                reminderActivity.updateEmptyState(allDrugs.isEmpty());
            }
        }
    }
}
