/*
 * Archives every drug the user has checked in a drug list fragment, then refreshes that screen.
 * For each checked drug it clears the check and sets the archived flag in memory. It then writes
 * the archived flag and a dosage type to the PILLPREFERENCE table, removes the drug's history and
 * records an "EditPill" log entry. After the loop it rebuilds the host's options menu, hides the
 * archive hint, and reloads and redraws the list.
 */
package app.listeners;

import android.content.ContentValues;
import android.database.SQLException;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lannotor.zaldeza.android.DrugListFragment;
import com.lannotor.zaldeza.database.model.LogEntryModel;
import com.lannotor.zaldeza.model.Drug;

import java.util.Collection;
import java.util.List;

import app.analytics.Analytics;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.util3.AppUtils;

public final class ArchiveMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final DrugListFragment fragment;

    public ArchiveMenuClickListener(DrugListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DrugListFragment drugListFragment = this.fragment;
        Collection<Drug> drugs2 = drugListFragment.getDrugs();
        // When the fragment has no drugs, nothing runs: no analytics event, no archiving and no
        // refresh. The click is still reported as handled.
        if (drugs2 != null && !drugs2.isEmpty()) {
            if (Analytics.getInstance() != null) {
                Analytics.logEvent(drugListFragment.getActivity(), "med_archive", "source", "Med list");
            }
            // The list is fetched again and null-checked on its own before the loop reads it.
            List<Drug> drugs3 = drugListFragment.getDrugs();
            if (drugs3 != null) {
                // Archive every checked drug
                for (Drug drug : drugs3) {
                    if (drug.isChecked()) {
                        drug.setIsChecked(false);
                        drug.setArchived(true);
                        // Only the database write depends on a data manager; the in-memory
                        // archived flag and the later steps run either way.
                        if (drugListFragment.getDataManager() != null) {
                            String guid = drug.getGuid();
                            ContentValues values = new ContentValues();
                            values.put("archived", "1");
                            // A blank stored dosage type is replaced, so the row gets a non-blank
                            // value; for example "" is written back as "custom".
                            String dosageType = PillRepository.getDosageType(guid);
                            if (AppUtils.isBlank(dosageType)) {
                                dosageType = "custom";
                            }
                            values.put("dosageType", dosageType);
                            try {
                                // The row is matched by PILLID equal to the drug's guid, so a guid
                                // with no row updates nothing.
                                PillRepository.database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{guid});
                            } catch (SQLException e) {
                                e.getMessage();
                            }
                        }
                        FragmentActivity activity = drugListFragment.getActivity();
                        AppUtils.removeDrugHistory(activity, drug);
                        // Pending changes are acknowledged only for managed drugs.
                        if (drug.isManaged()) {
                            drug.ackPendingChanges();
                        }
                        try {
                            // The schedule flag is set only when a schedule exists and its time
                            // list is non-empty; a list of length 0 leaves the flag unchanged.
                            if (drug.getSchedule() != null && drug.getSchedule().getTimeList().length() > 0) {
                                drug.setScheduleAddedOrUpdated(true);
                            }
                            // Any exception in this block ends only this drug's logging, and the
                            // loop moves on to the next checked drug.
                            PillDataAccess.initialize(drugListFragment.getHostActivity());
                            PushNotificationActivity baseStateActivity = drugListFragment.getHostActivity();
                            LogEntryModel logEntry = AppUtils.buildLogEntry(baseStateActivity, drug, "EditPill");
                            PillRepository.insertLogEntry(baseStateActivity, logEntry);
                        } catch (Exception unused) {
                        }
                    }
                }
            }
            PushNotificationActivity hostActivity = drugListFragment.getHostActivity();
            if (hostActivity != null) {
                // Asks Android to rebuild the options menu so its items match the list after
                // archiving.
                hostActivity.invalidateOptionsMenu();
            }
            View view = drugListFragment.getArchiveHintLayout();
            if (view != null) {
                // Gone rather than invisible, so the archive hint takes no space in the layout.
                view.setVisibility(View.GONE);
            }
            // Drugs are reloaded first, and the list is then refreshed with false.
            drugListFragment.reloadDrugs();
            drugListFragment.refreshDrugList(false);
        }
        // True marks the click as consumed, even when no drug was checked.
        return true;
    }
}
