package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the personal notes block of the medication detail screen (layout personal_notes_block_layout): the root only.
 */
public final class PersonalNotesBlockLayoutBinding extends RootOnlyBinding {
    public PersonalNotesBlockLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
