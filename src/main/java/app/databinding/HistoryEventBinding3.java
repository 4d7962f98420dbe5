/*
 * Binds one history-event row by copying the HistoryEvent's pill name into titleText. A value
 * passed to setVariable sets a dirty bit and schedules a pass through requestRebind, and
 * executeBindings later reads and clears those bits. The dirty flags are the state shared across
 * threads, so they are only read and written while holding the binding's own lock. Views are
 * looked up once in the constructor through mapBindings and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.database.model.HistoryEvent;

public final class HistoryEventBinding3 extends HistoryEventItemBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed here
     * because mapBindings fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.historyPillOperationStatus, 2);
        sViewIds.put(R.id.tv_postponed_time, 3);
    }
    /**
     * Bit 0 means the history event changed and bit 1 means everything is invalid. The
     * constructor's invalidateAll replaces this all-ones starting value with 2.
     */
    public long mDirtyFlags = -1L;

    public HistoryEventBinding3(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers slots 0 to 3, which matches the highest index in sViewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private HistoryEventBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root,
                (ImageView) bindings[2],
                (LinearLayout) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[3],
                bindingComponent);
        // Clears the binding tags once their views have been resolved into fields.
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so that it can be found from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the id of the history event variable
        if (24 == variableId) {
            // The cast is unchecked, so passing a value of another type under id 24 throws
            // ClassCastException.
            this.historyEvent = (HistoryEvent) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else {
            // Any other id is reported back as not handled, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryEvent historyEvent = this.historyEvent;
        String pillName = null;
        // Mask 0x3 covers both bits, so either a new event (1) or invalidateAll (2) triggers a
        // rebind. For example, flags 2 & 3 = 2, which is non-zero. A null event leaves pillName
        // null, and the title is then set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (historyEvent != null) {
                pillName = historyEvent.getPillName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pillName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever causes a rebind.
        return false;
    }
}
