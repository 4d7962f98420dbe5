package app.databinding;

import android.view.View;

import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout with a single RecyclerView in slot 0 and no variables.
 */
public final class RecyclerItemBinding extends RecyclerBinding {

    public long dirtyFlags = -1;

    public RecyclerItemBinding(t0.e_2 bindingComponent, View rootView) {
        super(bindingComponent, rootView,
                (RecyclerView) t0.k_2.m(bindingComponent, rootView, 1, null, null)[0]);

        super.recyclerView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean p(int variableId, Object variable) {
        boolean handled = true;

        return handled;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 0x1 keeps i() true until the first e() runs.
            dirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
