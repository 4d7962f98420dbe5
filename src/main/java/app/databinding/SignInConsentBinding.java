/*
 * Binding for a sign-in consent layout that binds no variables. The constructor maps five views,
 * passes the root RelativeLayout and the consent TextView to the base, and registers itself on the
 * root view. It then schedules one pass, which only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class SignInConsentBinding extends RelativeTextBaseBinding {
    // Views without binding expressions, keyed by id, with their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Only invalidateAll() sets a bit (bit 1); setVariable() never does.
     */
    public long mDirtyFlags;

    static {
        viewIndexMap.put(R.id.info_icon, 1);
        viewIndexMap.put(R.id.sign_in_consent_tv, 2);
        viewIndexMap.put(R.id.chev_icon, 3);
        viewIndexMap.put(R.id.sign_in_consent_close_icon, 4);
    }

    public SignInConsentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: viewIndexMap fills slots 1 to 4 by id, and slot 0 comes from the root's
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexMap));
    }

    private SignInConsentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is sign_in_consent_tv. The icons in slots 1, 3 and 4 are mapped but are not
        // passed to the base.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing to evaluate, so the pass only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object candidate, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value.
        return true;
    }
}
