/*
 * Binds a layout that has no variables or expressions. The constructor maps its views, clears the
 * root's tag and registers itself on the root, and the binding methods only keep the dirty flag
 * consistent. invalidateAll sets bit 1 and requests a rebind, and hasPendingBindings reports true
 * until executeBindings clears the flag. No view is ever updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ScheduleReminderBindingImpl extends BaseBatteryOptimizerInfoBinding {

    public static final SparseIntArray viewIdIndex;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.card_view, 1);
        viewIdIndex.put(R.id.save_schedule_reminder, 2);
        viewIdIndex.put(R.id.schedule_saved, 3);
    }

    public long dirtyFlags = -1L;

    public ScheduleReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private ScheduleReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root RelativeLayout is handed to the base class.
        super(bindingComponent, root, ((RelativeLayout) bindings[0]));
        CardView cardView = ((CardView) bindings[1]);
        ImageView saveScheduleReminder = ((ImageView) bindings[2]);
        TextView scheduleSaved = ((TextView) bindings[3]);
        ((RelativeLayout) this.rootLayout).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, since there are no expressions to apply.
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored, so setting any variable reports success
        // without changing anything.
        return true;
    }

}
