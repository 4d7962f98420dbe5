/*
 * Handles a click in one of two ways, chosen by kind: it marks a history event as a skipped pill
 * and refreshes the bulk-action view model, or it clears a shared boolean flag and dismisses an
 * alert dialog. The payload and target fields are untyped, so they must match the types that kind
 * expects or the casts throw.
 */
package app.history3;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Ref;

import com.lannotor.zaldeza.database.model.HistoryEvent;

import java.io.Serializable;

public final class PillDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Serializable payload;
    public final Object target;

    public PillDialogClickListener(Serializable payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 is the event case; every other value takes the dialog case.
        switch (kind) {
            case 0: {
                HistoryEvent event = (HistoryEvent) payload;
                HistoryBulkActionViewModel viewModel = (HistoryBulkActionViewModel) target;
                event.setActionType("skipPill");
                viewModel.notifyDataSetChanged();
                break;
            }
            default: {
                Ref.BooleanRef flag = (Ref.BooleanRef) payload;
                AppCompatDialog dialog = (AlertDialog) target;
                // The flag is already false by the time the dialog closes.
                flag.element = false;
                dialog.dismiss();
                break;
            }
        }
    }
}
