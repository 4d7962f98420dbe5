package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;

import t0.e_2;

/**
 * The layout binds no expressions, so the dirty bits only record that a pass is owed.
 */
public final class BatteryOptimizerInfoCardBinding extends ContentBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.textView_seemore, 2);
        sViewsWithIds.put(R.id.card_subtitle, 3);
    }

    public long mDirtyFlags = -1;

    public BatteryOptimizerInfoCardBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, m(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BatteryOptimizerInfoCardBinding(e_2 bindingComponent, View root, Object[] bindings) {
        // Only slot 2 (textView_seemore) reaches the base class. Slots 1 and 3 are mapped but not
        // kept.
        super(bindingComponent, root, (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void e() {
        // With nothing to apply, a pass just clears the pending bits.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // 2 is the full-pass bit. It keeps i() true until the next e().
            this.mDirtyFlags = 2L;
        }

        this.o();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            BatteryOptimizerInfoCard card = (BatteryOptimizerInfoCard) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
