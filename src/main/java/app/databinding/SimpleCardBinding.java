/*
 * Binds a card whose layout has only its root RelativeLayout and no variables. Construction maps
 * one slot, clears the root's tag, registers this binding on the root and schedules a pass.
 * setVariable returns true for any id, and executeBindings only clears the dirty flag, so the
 * views are left as inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class SimpleCardBinding extends SimpleCardBaseBinding {

    public long mDirtyFlags;

    public SimpleCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1,
                null, null));
    }
    private SimpleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This base constructor takes the root before the component.
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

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
            // Any nonzero flag makes hasPendingBindings true until the next executeBindings resets
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
