/*
 * Opens EnlargeImageActivity for a Drug delivered by a LiveData, passing its guid, its image guid
 * and a flag marking the launch as coming from the reminder detail flow, then resets the view
 * model's openImageEvent to null.
 */
package app.reminder;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageOpenObserver implements Observer {
    public final SingleCurrentReminder screen;

    public ImageOpenObserver(SingleCurrentReminder singleCurrentReminder) {
        this.screen = singleCurrentReminder;
    }

    @Override
    public final void onChanged(Object obj) {
        Drug drug = (Drug) obj;
        Intrinsics.checkNotNullParameter(this.screen, "this$0");
        // Null values are skipped, which also covers the null this observer writes back below.
        if (drug != null) {
            Intent intent = new Intent(this.screen.host, EnlargeImageActivity.class);
            intent.putExtra("pillId", drug.getGuid());
            intent.putExtra("imageId", drug.getImageGuid());
            intent.putExtra("isFromReminderDrugDetailActivity", true);
            this.screen.startActivity(intent);
            CurrentReminderViewModel currentReminderViewModel = this.screen.viewModel;
            if (currentReminderViewModel != null) {
                // Clearing the event keeps LiveData from handing the same Drug to a later observer
                // registration and reopening the image.
                currentReminderViewModel.openImageEvent.setValue(null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                throw null;
            }
        }
    }
}
