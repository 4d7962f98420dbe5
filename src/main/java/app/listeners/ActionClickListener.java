package app.listeners;

import android.view.View;

import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.model.Drug;

import app.history3.HistoryBulkActionViewModel;
import app.util.ViewUtils;
import home.tapering.TaperingMedListAdapter;

/**
 * One listener shared by several screens. actionId fixes which types target and payload must have,
 * and a mismatched pair fails its cast with ClassCastException. Any other id does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object payload;

    public ActionClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                // The stop button of the medication detail's stop-alert dialog.
                MedicationDetailActivity activity = (MedicationDetailActivity) target;
                activity.isTurnOffAlertClicked = true;
                activity.stopAlert();
                ((androidx.appcompat.app.AlertDialog) payload).dismiss();
                break;
            }

            case 2: {
                TaperingMedListAdapter adapter = (TaperingMedListAdapter) target;
                Drug drug = (Drug) payload;
                ViewUtils.preventDoubleClick(v);
                adapter.getTaperingMedListener().onUpdateClick(drug);
                break;
            }

            case 3: {
                HistoryBulkActionViewModel viewModel = (HistoryBulkActionViewModel) target;
                HistoryEvent event = (HistoryEvent) payload;
                viewModel.onHistoryEventSelected(event);
                break;
            }

        }

    }

}
