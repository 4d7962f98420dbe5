/*
 * Binds a heading above a recycler view. One typeface goes to both text views, and a tap on the
 * second text view toggles the list through the view model. Setters store the value, set a bit and
 * request a rebind. executeBindings() clears the bits and updates only the parts their masks
 * select.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.generated.callback.ClickListener;
import com.lannotor.mymeds.R;
import home.tapering.TelroLinFragment;
import androidx.databinding.DataBindingComponent;
/**
 * Bits: 1 typeface, 2 view model, 4 full pass set by invalidateAll().
 */
public final class TelroLinBinding2 extends BaseTelroLinBinding implements ClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id. The root and the two text views come from binding
        // tags.
        sViewsWithIds.put(R.id.rv_tapering_meds, 3);
    }

    public final ClickListener mCallback;
    /**
     * Starts at -1 until the constructor's invalidateAll() sets it to 4.
     */
    public long mDirtyFlags = -1;

    public TelroLinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TelroLinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the recycler view. Slots 1 and 2 are the first and second text views.
        super(bindingComponent, root, (RecyclerView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.mFirstTextView.setTag(null);
        this.mSecondTextView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is the only source, so onCallbackClick ignores sourceId. It is assigned before invalidateAll()
        // so the full pass can attach it.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The view model is read at tap time, so setting a new one needs no rebind for clicks to
        // reach it.
        TelroLinFragment viewmodel = this.mViewModel;
        if (viewmodel != null) {
            // The expanded field picks the direction: an expanded list collapses, and any other
            // state expands. A null view model makes the tap a no-op.
            if (viewmodel.expanded) {
                viewmodel.collapseList();
            } else {
                viewmodel.expandList();
            }
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Typeface typeface = this.mTypeface;
        // Mask 5 is bit 1 or bit 4. Bit 2 from setViewModel alone does not reach this block.
        if ((dirtyFlags & 5L) != 0L) {
            this.mFirstTextView.setTypeface(typeface);
            this.mSecondTextView.setTypeface(typeface);
        }

        // The listener attaches only on a full pass, which the constructor triggers.
        if ((4L & dirtyFlags) != 0L) {
            this.mSecondTextView.setOnClickListener(this.mCallback);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 41 maps to setTypeface and id 6 to setViewModel, matching the ids each one notifies.
        // Other ids return false.
        if (41 == variableId) {
            this.setTypeface((Typeface) variable);
        } else {
            if (6 != variableId) {
                return false;
            }
            this.setViewModel((TelroLinFragment) variable);
        }

        return true;
    }

    @Override
    public final void setViewModel(TelroLinFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.mTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
