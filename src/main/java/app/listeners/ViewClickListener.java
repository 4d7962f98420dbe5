/*
 * Dispatches view clicks for four screens, reading the two stored objects as the pair each type
 * needs. The branches open a drug's enlarged image, return a pick-list selection, dial a phone
 * number from the reminder screen, or close an early-dose alert. Both objects are cast on every
 * click, so a wrong pairing fails only then, and any other type leaves the click without effect.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.analytics.Analytics;
import app.ui.AlertDialogs;
import app.util3.SharedStore;

import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.android.PickListActivity;
import com.lannotor.zaldeza.android.view.PickListView;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.Phone;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Shared click handler whose two objects depend on type. Types 0 to 3 have cases.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ViewClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DrugListAdapter adapter = (DrugListAdapter) this.first;
                Drug drug = (Drug) this.second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(drug, "$drug");
                // Starts the image viewer from the adapter's context with the drug's guid and its
                // image guid.
                EnlargeImageActivity.start(adapter.context, drug.getGuid(), drug.getImageGuid());
                return;
            case 1:
                PickListActivity pickListActivity = (PickListActivity) this.first;
                PickListActivity.SelectionValidator validator = (PickListActivity.SelectionValidator) this.second;
                pickListActivity.getClass();
                Intent intent = new Intent();
                // Collects the callback data of checked items in list order; with nothing checked
                // the empty list is still validated and returned.
                ArrayList arrayList = new ArrayList();
                for (PickListView.MenuItem2 menuItem2 : pickListActivity.items) {
                    if (menuItem2.getChecked()) {
                        arrayList.add(menuItem2.getCallbackData());
                    }
                }
                // A non-null message from the optional validator shows an alert and keeps the
                // screen open; null accepts the selection.
                if (validator != null) {
                    String message = validator.validate(arrayList);
                    if (message != null) {
                        AlertDialogs.showAlert(pickListActivity.host, message, null);
                        return;
                    }
                }
                try {
                    // The selection is stored for the caller under this key. If storing throws
                    // MissingValueException, the result is still OK but carries no list, and the
                    // host finishes either way.
                    SharedStore.forIntent(pickListActivity.host, intent).putValue(arrayList, "_KEY_RETURNED_SELECTION_LIST");
                    pickListActivity.host.setResult(Activity.RESULT_OK, intent);
                } catch (SharedStore.MissingValueException unused) {
                    pickListActivity.host.setResult(Activity.RESULT_OK, intent);
                }
                pickListActivity.host.finish();
                return;
            case 2:
                ReminderFragment reminderFragment = (ReminderFragment) this.first;
                Phone phone = (Phone) this.second;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                Intrinsics.checkNotNullParameter(phone, "$phone");
                reminderFragment.dialPhoneNumber(phone.getPhoneNumber(), "Guide");
                return;
            case 3:
                Context context = (Context) this.first;
                // The stored dialog must be an AlertDialog, or this cast throws.
                AppCompatDialog dialog = (AlertDialog) this.second;
                Intrinsics.checkNotNullParameter(context, "$mContext");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Clears the loading flag before dismissing, and logs the cancel event only when
                // Analytics has an instance.
                RunTimeData.getInstance().setLoadingInProgress(false);
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(context, "early_dose_alert_cancel");
                }
                dialog.dismiss();
                return;
        }
    }
}
