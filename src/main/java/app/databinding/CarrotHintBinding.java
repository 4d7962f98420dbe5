/*
 * Applies one Typeface variable to a title TextView inside a RelativeLayout that also holds a
 * separately identified image view. setTypeface, or setVariable with id 39, stores the value, sets
 * dirty bit 0x1, notifies observers and requests a rebind. executeBindings takes and clears the
 * flags under the lock on this. It sets the title's typeface when bit 0x1 or the full-pass bit 0x2
 * is present. The constructor ends with invalidateAll, so the first pass always applies the
 * current typeface.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CarrotHintBinding extends HistoryDetailHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The carrot image is found by its resource id and lands in slot 2, which the constructor
        // hands to the superclass as a RelativeLayout.
        sViewsWithIds.put(R.id.carrot_image,2);
    }
    /**
     * Starts with all bits set until invalidateAll() in the constructor replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public CarrotHintBinding(DataBindingComponent bindingComponent, View root) {
        // The 3-slot array holds the root layout in slot 0, the tagged title view in slot 1 and
        // the id-found image in slot 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CarrotHintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]);
                ((RelativeLayout) bindings[0]).setTag(null);
                this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int absoluteFieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (39 == variableId) {
                setTypeface((Typeface) variable);
        }
        else {
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface variableTypeface = this.typeface;
        // Mask 0x3 covers both the typeface bit 0x1 and the full-pass bit 0x2 set by
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                this.titleText.setTypeface(variableTypeface);
        }
    }
}
