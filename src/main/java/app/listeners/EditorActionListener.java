/*
 * Hides the medication form's expandable list when the keyboard's Done action fires on the edited
 * field.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.AddOrEditMedicationBaseBinding;


public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AddOrEditMedicationBaseBinding binding;

    public EditorActionListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding) {
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            // Other actions are ignored. Returning false on both paths leaves the event
            // unconsumed, so the platform's default handling still runs.
            return false;
        }
        addOrEditMedicationBaseBinding.expandableList.setVisibility(View.GONE);
        return false;
    }
}
