/*
 * Binds the notes editor screen by attaching a click callback to the notes input and applying a
 * typeface variable to it. setVariable and setActivity record changes as bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views whose bits are set. A tap on the input comes back through _internalCallbackOnClick.
 * When the activity is set and not yet in edit mode, it switches to edit mode and shows the cursor
 * at the end of the text.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.EditNotesActivity;
import com.lannotor.zaldeza.model.Drug;

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class EditNotesBinding2 extends EditNotesBinding implements ClickListener.Listener {

    /**
     * Maps layout ids to their slot in the array mapBindings returns. Slots 0 and 1 are not listed
     * here; they hold the views the layout tags for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.app_bar,2);
        viewIdMap.put(R.id.personal_notes_layout,3);
    }

    public EditNotesBinding2(DataBindingComponent component, View root) {
        // All four slots are resolved in one pass over root, before the private constructor reads
        // them by index.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private EditNotesBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[2], (RelativeLayout) bindings[0], (EditText) bindings[1]);
        RelativeLayout personalNotesLayout = (RelativeLayout) bindings[3];

        // These views were found through their binding tags, and the tags are reset to null now
        // that the views are held in fields.
        container.setTag(null);
        notesInput.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the value _internalCallbackOnClick receives when this listener fires.
        this.focusClickListener = new ClickListener(this, 1);

        // invalidateAll() sets 0x10, which also matches the 0x11 mask, so the first e() attaches the listener
        // and applies the typeface, null until one is set.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Reading activity once into a local keeps the null check and the writes on the same
        // instance. For notes "abc", setSelection(3) places the cursor after the last character.
        // Once isEditMode is true, later taps change nothing here.
        EditNotesActivity editActivity = activity;
        if (editActivity != null && !editActivity.isEditMode) {
            // First tap on the notes enables the cursor and moves it to the end
            editActivity.isEditMode = true;
            editActivity.binding.notesInput.setCursorVisible(true);
            EditText notesText = editActivity.binding.notesInput;
            notesText.setSelection(notesText.getText().toString().length());
        }
    }



    public final ClickListener focusClickListener;

    @Override
    public final void refreshText() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock. A change recorded while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Typeface dataTypeface = this.textTypeface;

        // Only invalidateAll() sets 0x10, so the listener is attached once per invalidateAll().
        if ((dirtyFlags & (0x10L)) != 0) {

            this.notesInput.setOnClickListener(focusClickListener);
        }
        // Example: setVariable(42, tf) leaves 0x1. That fails the 0x10 test but passes the 0x11
        // test, so only the typeface is reapplied and the listener is left as it is.
        if ((dirtyFlags & (0x11L)) != 0) {

            this.notesInput.setTypeface(dataTypeface);
        }
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          if (42 == variableId) {
            this.textTypeface = (Typeface) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (16 == variableId) {
            Drug drug = (Drug) variable;
        }
        else if (1 == variableId) {
            EditNotesActivity noteActivity = (EditNotesActivity) variable;
        }
        else if (6 == variableId) {
            setActivity((EditNotesActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public final void setActivity(EditNotesActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x8 is not tested in executeBindings. The activity is read only when a click
            // arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

}
