/*
 * Declares the view handles and variables for a notes-editing binding. A subclass supplies the
 * divider, container and text input once through the constructor, and implements setActivity and
 * refreshText to push its variables into those views.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.lannotor.zaldeza.android.EditNotesActivity;

public abstract class EditNotesBinding extends ViewDataBinding {
    public final View divider;
    /**
     * Unlike the final view fields, these variables are not final and can change after
     * construction.
     */
    public EditNotesActivity activity;
    public Typeface textTypeface;
    public final RelativeLayout container;
    public final EditText notesInput;

    public EditNotesBinding(Object _bindingComponent, View _root, final View divider, final RelativeLayout container, final EditText notesInput) {
        // The 0 tells ViewDataBinding that this binding watches no local observable fields.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.container = container;
        this.notesInput = notesInput;
    }

    public abstract void setActivity(EditNotesActivity activity);

    public abstract void refreshText();
}
