package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import t0.e_2;
import t0.k_2;

public final class DismissMessageBinding extends IconTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dismiss_img, 1);
        sViewsWithIds.put(R.id.img_info, 2);
        sViewsWithIds.put(R.id.message_tv, 3);
    }

    public DismissMessageBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, k_2.m(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private DismissMessageBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1],
                (ImageView) bindings[2], (TextView) bindings[3]
        );

        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // 0x1 is the only flag. The layout has no variables, so e() just clears it.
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
        // Returns true for any id, but stores nothing.
        return true;
    }

    @Override
    public final void e() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
