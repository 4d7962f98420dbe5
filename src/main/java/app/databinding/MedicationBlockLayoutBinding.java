package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the medication block of the medication detail screen (layout medication_block_layout): the root only.
 */
public final class MedicationBlockLayoutBinding extends RootOnlyBinding {
    public MedicationBlockLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
