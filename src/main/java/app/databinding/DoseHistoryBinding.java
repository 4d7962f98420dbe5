/*
 * Binds a row layout with an event-time text, a details layout and an action image. Construction
 * maps four slots, three of them by view id, then clears the root's tag and schedules a first
 * pass. setVariable returns true for ids 54 and 15 and false for any other id. executeBindings
 * only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;

import app.history.ReminderViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class DoseHistoryBinding extends CardBinding {

    /**
     * Slots 1 to 3 are found by view id; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.historyDoseEventTime, 1);
        sViewsWithIds.put(R.id.drugDetailsLayout, 2);
        sViewsWithIds.put(R.id.drugActionImage, 3);
    }

    public DoseHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private DoseHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        ImageView drugActionImage = (ImageView) bindings[3];
        RelativeLayout drugDetailsLayout = (RelativeLayout) bindings[2];
        TextView historyDoseEventTime = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under the dataBinding key, so it can be looked up
        // from the inflated view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // 0x4 is the full-rebind bit here. It replaces the all-ones starting value, and any
            // nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        // A value of the wrong type for id 54 or 15 fails the cast with ClassCastException. Any
        // other id returns false.
        if (54 == id) {
            ReminderViewModel reminderViewModel = (ReminderViewModel) object;
        } else if (15 == id) {
            Drug drug = (Drug) object;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
