package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.model.Drug;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binding for the tapering medication instructions (layout tapering_med_instruction_layout): slot 0 is the root, slots 1-4
 * the id-mapped views.
 */
public final class TaperingMedInstructionLayoutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ImageView expandIcon;
    public final ImageView collapseIcon;
    public final TextView instructionsOrNotesText;
    public final TextView instructionsOrNotesFullText;
    public Drug mDrug;
    public Typeface mTypefaceRegular;

    static {
        viewsWithIds.put(com.lannotor.mymeds.R.id.expand_icon, 1);
        viewsWithIds.put(com.lannotor.mymeds.R.id.collapse_icon, 2);
        viewsWithIds.put(com.lannotor.mymeds.R.id.instructions_or_notes_text, 3);
        viewsWithIds.put(com.lannotor.mymeds.R.id.instructions_or_notes_full_text, 4);
    }

    public TaperingMedInstructionLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private TaperingMedInstructionLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.expandIcon = (ImageView) bindings[1];
        this.collapseIcon = (ImageView) bindings[2];
        this.instructionsOrNotesText = (TextView) bindings[3];
        this.instructionsOrNotesFullText = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Managed drugs show their directions, others their notes.
     */
    public final void showDrug(Drug drug) {
        this.mDrug = drug;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public final void setTypefaceRegular(Typeface typeface) {
        this.mTypefaceRegular = typeface;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        Drug drug = mDrug;
        String text = drug == null ? null : drug.isManaged() ? drug.getDirections() : drug.getNotes();
        instructionsOrNotesText.setText(text);
        instructionsOrNotesFullText.setText(text);
        instructionsOrNotesText.setTypeface(mTypefaceRegular);
        instructionsOrNotesFullText.setTypeface(mTypefaceRegular);
    }
}
