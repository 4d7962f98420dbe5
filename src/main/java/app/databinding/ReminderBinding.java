/*
 * Applies one typeface to a reminder row's title and subtitle. The row's other views are either
 * passed to IconHeaderBindingBase or only located by id. setTypeface stores the face, sets bit 1
 * and requests a rebind, and executeBindings() applies the face whenever bit 1 or bit 2 is
 * pending.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import androidx.databinding.DataBindingComponent;
/**
 * Bit 1 is the typeface and bit 2 is the full pass set by invalidateAll().
 */
public final class ReminderBinding extends IconHeaderBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initial -1 is replaced by 2 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.reminderTime, 3);
        sViewsWithIds.put(R.id.carrot_image, 4);
        sViewsWithIds.put(R.id.img_arrow, 5);
    }

    public ReminderBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the title and subtitle at 1 and 2, and the three ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (img_arrow) goes to the base as the image view. reminderTime and carrot_image, at
        // slots 3 and 4, are not passed.
        super(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);

        subtitleText.setTag(null);
        titleText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Typeface typeface = this.typeface;
        // Mask 3 joins the typeface bit and the full-pass bit, so the first pass sets the typeface
        // even while it is still null.
        if ((dirtyFlags & 3L) != 0L) {
            this.subtitleText.setTypeface(typeface);
            this.titleText.setTypeface(typeface);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 39, the id that setTypeface notifies, is accepted.
        if (39 == variableId) {
            this.setTypeface((Typeface) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(39);
        this.requestRebind();
    }
}
