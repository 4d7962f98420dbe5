/*
 * Binds a drug row layout to a Drug and a Typeface. setDrug and setTypeface store the value, set a
 * dirty bit and request a rebind, and executeBindings applies only the updates those bits call
 * for. The text depends on whether the drug is managed. A managed drug shows its directions under
 * an instructions caption; any other drug shows its notes under a personal-notes caption.
 * titleView and doseView always receive the same string.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DrugDetailsBindingImpl extends DrugDetailBaseBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.expand_icon, 4);
        viewIdIndex.put(R.id.collapse_icon, 5);
    }

    /**
     * Bits: 1 typeface, 2 drug, 4 full rebind. Bits 8 and 16 are added only inside
     * executeBindings, to choose between notes and directions.
     */
    public long dirtyFlags = -1L;

    public DrugDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
    }

    private DrugDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((RelativeLayout) bindings[5]), ((RelativeLayout) bindings[4]), ((RelativeLayout) bindings[0]), ((TextView) bindings[3]), ((TextView) bindings[1]), ((TextView) bindings[2]));
        this.bottomLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.doseView.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0x0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Typeface typeface = this.mTypeface;
        Drug drug = this.mDrug;
        // Mask 6 means the drug changed or a full rebind is due. A null drug counts as not
        // managed.
        long dirtyFlagsfor6 = dirtyFlags & 0x6L;
        String personalNotes = null;
        boolean managedDrug = false;
        String notes = null;
        String drugDetailText = null;
        if (dirtyFlagsfor6 != 0) {
            if (drug != null) {
                managedDrug = drug.isManaged();
            }
            if (dirtyFlagsfor6 != 0) {
                // Marks which text source this pass needs, so only one getter runs. Example: a
                // managed drug adds 16, so getDirections is read and getNotes is skipped.
                if (managedDrug) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            drugDetailText = (managedDrug) ? this.subtitleView.getResources().getString(R.string.instructions_txt) : this.subtitleView.getResources().getString(R.string.personal_notes_text);
        }
        if (((dirtyFlags & 0x10L) != 0) && (drug != null)) {
            personalNotes = drug.getDirections();
        }
        if (((dirtyFlags & 0x8L) != 0) && (drug != null)) {
            notes = drug.getNotes();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Merges the two reads into personalNotes: directions when the drug is managed, notes
            // otherwise. With a null drug both stay null, and the two views receive null text.
            personalNotes = (managedDrug) ? personalNotes : notes;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, personalNotes);
            TextViewBindingAdapter.setText(this.subtitleView, drugDetailText);
            TextViewBindingAdapter.setText(this.doseView, personalNotes);
        }
        // Mask 5 means the typeface changed or a full rebind is due, so a new drug alone does not
        // re-apply the font.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setTypeface(typeface);
            this.subtitleView.setTypeface(typeface);
            this.doseView.setTypeface(typeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone falls in both mask 6 and mask 5, so it triggers both the text block and
            // the typeface block.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so change events never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 15 is the drug and 42 the typeface; any other id returns false.
        switch(variableId) {
        case 15 :
            setDrug((com.lannotor.zaldeza.model.Drug) variable);
            return true;
        case 42 :
            setTypeface((android.graphics.Typeface) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setDrug(com.lannotor.zaldeza.model.Drug drug) {
        this.mDrug = drug;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

}
