package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.library.R;

import t0.e_2;
import t0.k_2;

/**
 * This layout has no variables and no id-mapped views. Slot 0, the root RelativeLayout, is the
 * only entry.
 */
public final class SimpleCardBinding extends SimpleCardBaseBinding {

    public long mDirtyFlags;

    public SimpleCardBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, k_2.m(bindingComponent, root, 1,
                null, null));
    }
    private SimpleCardBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.mDirtyFlags = -1L;

        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        j();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // This is the single full-rebind flag. e() has nothing to apply, so it only clears it.
            mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public final boolean n(int index, int id, Object object) {
        return false;
    }

    @Override
    public final boolean p(int id, Object object) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
