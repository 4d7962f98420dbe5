package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lannotor.mymeds.R;

/**
 * Facility row with no bound variables. e() only clears the dirty flag and never writes to a view.
 */
public final class FacilityItemBinding extends RelativeLayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_facility_name, 1);
        sViewsWithIds.put(R.id.tv_dept_name, 2);
        sViewsWithIds.put(R.id.tv_street, 3);
        sViewsWithIds.put(R.id.tv_city_state_zip, 4);
        sViewsWithIds.put(R.id.distance_text, 5);
    }

    public long mDirtyFlags = -1L;
    
    public FacilityItemBinding(t0.e_2 bindingComponent, View root) {
        // Six slots: index 0 is the root RelativeLayout and indices 1 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, t0.k_2.m(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FacilityItemBinding(t0.e_2 bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (RelativeLayout) objArray[0]);
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        j();
    }


    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public final boolean i() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        o();
    }


    @Override
    public final boolean n(int localFieldId, int flag, Object flagObj) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object variable) {
        // Returns true for every variable id, so any variable set here counts as handled but is
        // discarded.
        return true;
    }
}
