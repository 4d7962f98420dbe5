/*
 * Popup menu handler for one dose row of a HomeCardDetailHolder, identified by its index in the
 * owner's drugs list. "Take" starts the owner's DoseActionTask with action 1 and the position.
 * "Skip" registers the owner's receiver and then opens the skip alert.
 */
package app.home.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.List;

public final class DoseMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeCardDetailHolder owner;
    public final int position;

    public DoseMenuItemListener(HomeCardDetailHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onMenuItemClick(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.dose_take) {
            owner.new DoseActionTask().execute(new Integer[]{1, position});

        } else if (item.getItemId() == R.id.dose_skip) {
            Context context = owner.context;
            if (context != null) {
                // The receiver is registered before the alert is launched, so it is in place once
                // the alert opens; with a null context, registration is skipped.
                LocalBroadcastManager.getInstance(context).registerReceiver(owner.receiver, new IntentFilter("REMINDER_HOME_CARD_SKIP_OR_SKIP_ALL_ACTION"));
            }
            ZaldezaTime scheduledTime = owner.drugs.get(position).getScheduledTime();
            List<Drug> drugsAtTime = HomeCardDetailHolder.getDrugsAtTime(owner.drugs, scheduledTime);
            // Example: if two drugs share this scheduled time, the alert kind is "SkipAllPill"; a
            // lone drug gives "SkipPill".
            AppUtils.launchSkipAlertForDrug(context, drugsAtTime.size() == 1 ? "SkipPill" : "SkipAllPill", position, null);
        }
        // Returning true marks every click as handled, including items that match neither id.
        return true;
    }
}
