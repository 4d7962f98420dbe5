/*
 * Binding for a layout whose only view is a RecyclerView. It declares no variables, so a binding
 * pass just clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class RecyclerItemBinding extends RecyclerBinding {

    public long dirtyFlags = -1;

    public RecyclerItemBinding(DataBindingComponent bindingComponent, View rootView) {
        super(bindingComponent, rootView,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);

        super.recyclerView.setTag(null);

        // R here is the data binding library's own R, so this is the same dataBinding tag id the
        // other bindings set on their roots.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists. It keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
