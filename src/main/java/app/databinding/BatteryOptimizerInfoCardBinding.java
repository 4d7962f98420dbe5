/*
 * Binds a card layout with title, subtitle and see-more views, and passes only the see-more text
 * view to ContentBinding. No expression writes to the views, so the dirty flags only mark a
 * pending pass: invalidateAll() sets bit 2 and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;

import androidx.databinding.DataBindingComponent;
public final class BatteryOptimizerInfoCardBinding extends ContentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.textView_seemore, 2);
        sViewsWithIds.put(R.id.card_subtitle, 3);
    }

    public long mDirtyFlags = -1;

    public BatteryOptimizerInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root FrameLayout at 0 and the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BatteryOptimizerInfoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is textView_seemore. card_title and card_subtitle are mapped but not passed on.
        super(bindingComponent, root, (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        // Returns true only for variable id 20. The value is cast, so a non-null object of another
        // type throws ClassCastException. It is then neither stored nor bound.
        boolean variableSet = true;
        if (20 == variableId) {
            BatteryOptimizerInfoCard card = (BatteryOptimizerInfoCard) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
