package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

/**
 * Has one variable, titleTypeface, on bit 0x1. Bit 0x2 marks a full pass.
 */
public final class CarrotHintBinding extends HistoryDetailHeaderBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // carrot_image is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.carrot_image,2);
    }
    public long mDirtyFlags = -1;

    public CarrotHintBinding(t0.e_2 bindingComponent, View root) {
        // There are 3 slots and no included layouts, so null is passed for the includes.
        this(bindingComponent, root, t0.k_2.m(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CarrotHintBinding(t0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[1]);
                ((RelativeLayout) bindings[0]).setTag(null);
                this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void j() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        o();
    }

    @Override
    public final boolean n(int localFieldId, int absoluteFieldId, Object obj) {
        // Always returns false, so no field change marks this binding dirty.
        return false;
    }
    @Override
    public final boolean p(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 39 is accepted. A value that is not a Typeface throws ClassCastException.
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
        this.titleTypeface = typeface;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        d(39);
        super.o();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface variableTypeface = this.titleTypeface;
        // 0x3 covers a typeface change or a full pass. A null typeface is passed to setTypeface as
        // is.
        if ((dirtyFlags & 0x3L) != 0) {
                this.titleText.setTypeface(variableTypeface);
        }
    }
}
