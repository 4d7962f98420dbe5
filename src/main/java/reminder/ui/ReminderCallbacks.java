package reminder.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lannotor.zaldeza.model.Drug;

import java.util.List;

import app.dao.PillDataAccess;
import app.reminder.CurrentReminderViewModel;
import app.ui.AlertDialogs;
import app.ui.SnoozeDialogFragment;

/**
 * Two callbacks in one class. Built on the current reminder screen, it postpones the screen's
 * drugs by the snooze picked. Built on an image guid, it is the error side of that image's delete
 * or upload request: the pending sync entry stays, so the request is tried again on the next sync.
 */
public final class ReminderCallbacks implements SnoozeDialogFragment.SnoozeListener, Response.ErrorListener {
    public final Object owner;

    public ReminderCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSnoozeSelected(int[] snoozeValues) {
        Activity activity = (Activity) owner;
        List<Drug> drugs = new ViewModelProvider((ViewModelStoreOwner) activity).get(CurrentReminderViewModel.class).drugs;
        long seconds = (snoozeValues[0] * 60L + snoozeValues[1]) * 60L;
        if (Drug.validatePostpones(drugs, seconds, activity) != null) {
            AlertDialogs.showPostponeError(activity);
            return;
        }
        PillDataAccess.initialize(activity);
        PillDataAccess.postponePills(drugs, seconds, activity, "Quickview");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
