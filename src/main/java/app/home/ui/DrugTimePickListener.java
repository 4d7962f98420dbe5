/*
 * Applies a postpone to one drug in a CurrentReminderAdapter once a time is picked, if
 * Drug.validatePostpones accepts the delay.
 */
package app.home.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AlertDialogs;
import app.ui.SnoozeDialogFragment;

import com.lannotor.zaldeza.model.Drug;

import java.util.ArrayList;

public final class DrugTimePickListener implements SnoozeDialogFragment.SnoozeListener {
    public final CurrentReminderAdapter owner;
    public final Drug drug;

    public DrugTimePickListener(CurrentReminderAdapter owner, Drug drug) {
        this.owner = owner;
        this.drug = drug;
    }

    @Override
    public final void onSnoozeSelected(int[] hhmm) {
        CurrentReminderAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "$this_run");
        Drug drug = this.drug;
        Intrinsics.checkNotNullParameter(drug, "$drug");
        Intrinsics.checkNotNullParameter(hhmm, "hhmm");
        // The adapter's position field holds the delay in seconds here, e.g. {0, 45} gives 2700; a
        // null array fails the check above.
        owner.position = ((hhmm[0] * 60) + hhmm[1]) * 60;
        final ArrayList<Drug> arrayList = new ArrayList<>();
        arrayList.add(drug);
        long time = ((long) owner.position);
        Context context = owner.context;
        // A refused delay shows an error and leaves the drug untouched; an accepted one applies
        // action 3.
        String str = Drug.validatePostpones(arrayList, time, context);
        if (str != null) {
            AlertDialogs.showPostponeError(context);
        } else {
            owner.applyDrugAction(3, drug);
        }
    }
}
