/*
 * Binds a layout holding a web view, an error text and footer views, with no variables or
 * expressions, so a binding pass only clears the dirty flag. The constructor maps sixteen slots,
 * gives the base class the view at slot 2, clears the root's tag and registers itself on the root.
 * invalidateAll sets bit 1, so hasPendingBindings stays true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SupportWebBindingImpl extends SimpleCardBindingBase {

    public static final SparseIntArray viewIdIndex;

    static {
        // Slots 1 to 15 follow the order of these ids. Slot 0 is the root, which gives the 16
        // entries requested from mapBindings.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.app_bar, 1);
        viewIdIndex.put(R.id.circular_progress_bar, 2);
        viewIdIndex.put(R.id.ll_support_web_container, 3);
        viewIdIndex.put(R.id.web_view, 4);
        viewIdIndex.put(R.id.error_txt, 5);
        viewIdIndex.put(R.id.appt_n_adv_root, 6);
        viewIdIndex.put(R.id.page_description, 7);
        viewIdIndex.put(R.id.appt_n_adv, 8);
        viewIdIndex.put(R.id.footer_layout, 9);
        viewIdIndex.put(R.id.footer_view, 10);
        viewIdIndex.put(R.id.ll_MID_call_center, 11);
        viewIdIndex.put(R.id.pharmacy_header, 12);
        viewIdIndex.put(R.id.pharmacy_ph_no, 13);
        viewIdIndex.put(R.id.availability, 14);
        viewIdIndex.put(R.id.pharmacy_info, 15);
    }

    public long dirtyFlags = -1L;

    public SupportWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, viewIdIndex));
    }

    private SupportWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the fifteen id-mapped views, only slot 2, circular_progress_bar, is passed to the
        // base class.
        super(bindingComponent, root, (View) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply, so clearing the flag ends the pending state.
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
        // Any variable id returns true without storing a value.
        return true;
    }

}
