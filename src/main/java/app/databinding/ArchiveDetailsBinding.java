/*
 * Binds a layout with restore and delete buttons, a hint text and one more text view, and hands
 * the mapped views to ButtonBarBindingBase. Nothing is written to those views. The dirty flags
 * only record whether a pass is pending: invalidateAll() sets them and executeBindings() clears
 * them, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import androidx.databinding.DataBindingComponent;
/**
 * No expressions are bound, so the only state is the full-pass bit set by invalidateAll().
 */
public final class ArchiveDetailsBinding extends ButtonBarBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings() fills; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.archive_details_restore_medication_button, 1);
        sViewsWithIds.put(R.id.archive_details_restore_medication_hint_textview, 2);
        sViewsWithIds.put(R.id.archive_details_delete_medication_button, 3);
        sViewsWithIds.put(R.id.tv_delet, 4);
    }

    public long mDirtyFlags = -1;

    public ArchiveDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArchiveDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot number, so changing the id map means changing these indexes
        // to match.
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[4]);
        this.buttonContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions there is nothing to write, so a pass only clears the pending
            // state.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
