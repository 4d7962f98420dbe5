/*
 * Binds a message row that has no variables. Construction maps four view slots, passes the
 * container, icon and message views to the icon-and-text base, and marks the binding for one pass.
 * setVariable returns true for any id, and executeBindings writes nothing to the views and only
 * clears the dirty flag. After the first pass, hasPendingBindings stays false until invalidateAll
 * runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class DismissMessageBinding extends IconTextBinding {

    /**
     * Maps view ids to their slots in the array mapBindings returns. Slot 0 is the root, and four
     * slots are used in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.dismiss_img, 1);
        sViewsWithIds.put(R.id.img_info, 2);
        sViewsWithIds.put(R.id.message_tv, 3);
    }

    public DismissMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }
    private DismissMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[3]
        );

        // Drops the tag the layout put on the container once it has been mapped. The root then
        // carries this binding under the dataBinding key.
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            // A nonzero flag makes hasPendingBindings report true until the next executeBindings
            // resets it to zero.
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
