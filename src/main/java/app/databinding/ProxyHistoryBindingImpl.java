/*
 * Binds a proxy history screen whose only data-driven view is a FrameLayout picker container. On a
 * full rebind (bit 0x8 from invalidateAll), executeBindings shows the container when
 * AppConfig.isProduction is true and sets it to GONE otherwise. The typeface and title setters
 * reached through setVariable leave the dirty flags unchanged, so only invalidateAll leads to a
 * view update.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lannotor.mymeds.R;

import app.config.AppConfig;

public final class ProxyHistoryBindingImpl extends ListScreenBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Seven views are found by id at indexes 2 to 8. Indexes 0 and 1, the root LinearLayout
        // and the FrameLayout, come from layout tags.
        sViewsWithIds.put(R.id.proxyPicker, 2);
        sViewsWithIds.put(R.id.users_spinner, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.rel_main, 7);
        sViewsWithIds.put(R.id.historyRecyclerView, 8);
    }
    public long mDirtyFlags = -1L;

    public ProxyHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the bindings array size, covering indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ProxyHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The proxyPicker and divider entries (indexes 2 and 4) are mapped but not passed to the
        // superclass.
        super(bindingComponent, root, (AppBarLayout) bindings[6], (FrameLayout) bindings[1],
                (RecyclerView) bindings[8], (CoordinatorLayout) bindings[5], (RelativeLayout) bindings[7],
                (Spinner) bindings[3]);
        (this.mFrameLayout).setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
    public final void setRegularTypeface(Typeface typeface) {
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that executeBindings checks before updating a view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Three ids are accepted. setTitle takes no argument, so the value passed for id 20 is
     * dropped.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setTitle();
        } else if (42 == variableId) {
            setBoldTypeface((Typeface) variable);
        } else if (41 == variableId) {
            setRegularTypeface((Typeface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle() {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long dirtyInit = dirtyFlags & 0x8L;
        int pickerVisibility = 0;
        // Example: on a first bind with isProduction true, pickerVisibility stays 0 (VISIBLE);
        // with false it becomes 8, which is View.GONE.
        if (dirtyInit != 0) {
            boolean showPicker = AppConfig.isProduction;
            if (dirtyInit != 0) {
                dirtyFlags |= showPicker ? 0x20L : 0x10L;
            }
            if (!showPicker) {
                pickerVisibility = 8;
            }
        }
        // dirtyFlags was only ORed with 0x10 or 0x20 above, so this test still matches exactly the
        // full-rebind bit.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mFrameLayout.setVisibility(pickerVisibility);
        }
    }

    @Override
    public final void setBoldTypeface(Typeface typeface) {
    }
}
