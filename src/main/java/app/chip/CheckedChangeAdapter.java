/*
 * Routes a compound button's checked-state change to one of two targets chosen by kind: kind 0
 * treats the target as a Chip and passes the event to the chip's internal listener, and any other
 * kind treats the target as the search activity and switches its option.
 */
package app.chip;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.chip.Chip;
import com.lannotor.zaldeza.android.DrugDatabaseNameSearchActivity;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckedChangeAdapter(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Kind 0 needs a Chip target and any other value needs a DrugDatabaseNameSearchActivity
        // target; a mismatched pair fails with ClassCastException.
        switch (this.kind) {
            case 0:
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((Chip) target).onCheckedChangeListenerInternal;
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            default:
                DrugDatabaseNameSearchActivity activity = (DrugDatabaseNameSearchActivity) target;
                int i = DrugDatabaseNameSearchActivity.initMarker;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only a change to checked selects option 3; unchecking leaves the activity
                // untouched.
                if (isChecked) {
                    activity.selectedOption = 3;
                    activity.applySelectedOption();
                    return;
                }
                return;
        }
    }
}
