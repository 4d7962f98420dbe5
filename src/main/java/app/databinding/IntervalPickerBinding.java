/*
 * Binding for an interval picker layout that has no bound variables. The constructor maps ten
 * views, passes the tv_hour view to the base as tvHour, clears the root's tag and schedules one
 * pass. executeBindings() then only clears the dirty flags, and setVariable() accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class IntervalPickerBinding extends SingleTextBinding {
    // Views without binding expressions, keyed by id, with their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 1 is the full rebind from invalidateAll(), and nothing else sets a bit. After the first
     * pass, hasPendingBindings() stays false until invalidateAll() is called again.
     */
    public long mDirtyFlags;

    static {
        viewIndexMap.put(R.id.dialog_interval_picker_title, 1);
        viewIndexMap.put(R.id.rl_hours, 2);
        viewIndexMap.put(R.id.np_hours, 3);
        viewIndexMap.put(R.id.tv_hour, 4);
        viewIndexMap.put(R.id.rl_minute, 5);
        viewIndexMap.put(R.id.np_minutes, 6);
        viewIndexMap.put(R.id.tv_min, 7);
        viewIndexMap.put(R.id.tv_next_time_text, 8);
        viewIndexMap.put(R.id.tv_next_time, 9);
    }

    public IntervalPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: viewIndexMap fills slots 1 to 9 by id, and slot 0, the root LinearLayout, is
        // found through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    private IntervalPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is tv_hour, which the base exposes as tvHour.
        super(bindingComponent, root, (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        TextView dialogTitle = (TextView) bindings[1];

        NumberPicker hoursPicker = (NumberPicker) bindings[3];
        NumberPicker minutesPicker = (NumberPicker) bindings[6];
        RelativeLayout hoursLayout = (RelativeLayout) bindings[2];
        RelativeLayout minuteLayout = (RelativeLayout) bindings[5];
        TextView minText = (TextView) bindings[7];
        TextView nextTime = (TextView) bindings[9];
        TextView nextTimeText = (TextView) bindings[8];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        // Clears the root layout's binding tag once the views are mapped.
        linearLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object candidate, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, so no variable set here reaches a view.
        return true;
    }
}
