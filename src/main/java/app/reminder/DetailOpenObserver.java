/*
 * Reacts to a Drug emitted by a LiveData by opening ReminderSingleMedDetailActivity from the
 * SingleCurrentReminder screen it was built with. The new intent replaces the screen's own intent
 * and is read back through getIntent for each extra, so after a delivery the screen's getIntent
 * returns this detail intent.
 */
package app.reminder;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.lannotor.zaldeza.kotlin.quickview.ReminderSingleMedDetailActivity;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;

import kotlin.jvm.internal.Intrinsics;

public final class DetailOpenObserver implements Observer {
    public final SingleCurrentReminder screen;

    public DetailOpenObserver(SingleCurrentReminder singleCurrentReminder) {
        this.screen = singleCurrentReminder;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Drug; a null would throw when its guid is read below.
        Drug drug = (Drug) obj;
        Intrinsics.checkNotNullParameter(this.screen, "this$0");
        SingleCurrentReminder singleCurrentReminder = this.screen;
        singleCurrentReminder.setIntent(new Intent(singleCurrentReminder, ReminderSingleMedDetailActivity.class));
        this.screen.getIntent().putExtra("pill_id", drug.getGuid());
        SingleCurrentReminder singleCurrentReminder2 = this.screen;
        singleCurrentReminder2.getIntent().putExtra("drug_guid", drug.getImageGuid());
        this.screen.getIntent().putExtra("launchMode", "CurrentReminder");
        this.screen.startActivity(this.screen.getIntent());
    }
}
