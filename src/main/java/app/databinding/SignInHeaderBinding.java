package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binds only the title typeface. The other header views go to the superclass constructor.
 */
public final class SignInHeaderBinding extends ReminderHeaderBinding2 {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 2);
        sViewsWithIds.put(R.id.backNavigation, 3);
        sViewsWithIds.put(R.id.sign_in, 4);
        sViewsWithIds.put(R.id.tv_patient_name, 5);
    }

    public long mDirtyFlags = -1;

    public final android.widget.TextView tvTitle;

    public SignInHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Entries 2 to 5 come from the id map, index 0 is the toolbar and index 1 the title, so
        // the array needs at least 6 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private SignInHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        android.widget.RelativeLayout headerLayout = (android.widget.RelativeLayout) bindings[2];
        android.widget.RelativeLayout toolbar = (android.widget.RelativeLayout) bindings[0];
        toolbar.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x8, the initial-pass bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39 and 31 return true but drop the value, so a caller sees them as handled. Any
        // other id except 42 returns false.
        if (42 == variableId) {
            this.typeface = (android.graphics.Typeface) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (39 == variableId) {
            // accepted but not bound in this layout
            android.graphics.Typeface typefaceItalic = (android.graphics.Typeface) variable;
        }
        else if (31 == variableId) {
            // accepted but not bound in this layout
            java.lang.Integer right = (java.lang.Integer) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface typeface = this.typeface;
        // 0x9 means the typeface changed (0x1) or this is the initial pass (0x8). A null typeface
        // is applied as is.
        if ((dirtyFlags & 0x9L) != 0) {
            this.tvTitle.setTypeface(typeface);
        }
    }
}
