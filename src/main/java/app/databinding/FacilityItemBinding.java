/*
 * Binds a facility list item whose layout has no expressions. The binding only records the root
 * container and keeps the dirty-flag bookkeeping the base class expects, and executeBindings just
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class FacilityItemBinding extends RelativeLayoutBinding {

    /**
     * mapBindings fills 6 slots. Slot 0 is the container passed up, and slots 1 to 5 hold the text
     * views with the ids listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_facility_name, 1);
        sViewsWithIds.put(R.id.tv_dept_name, 2);
        sViewsWithIds.put(R.id.tv_street, 3);
        sViewsWithIds.put(R.id.tv_city_state_zip, 4);
        sViewsWithIds.put(R.id.distance_text, 5);
    }

    public long mDirtyFlags = -1L;
    
    public FacilityItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FacilityItemBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (RelativeLayout) objArray[0]);
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flags is all it takes to make hasPendingBindings
            // report false afterwards.
            mDirtyFlags = 0;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object flagObj, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, and the variable is ignored.
        return true;
    }
}
