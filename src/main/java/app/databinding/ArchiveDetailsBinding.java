package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import t0.e_2;

/**
 * No expressions are bound, so the only state is the full-pass bit set by j().
 */
public final class ArchiveDetailsBinding extends ButtonBarBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.archive_details_restore_medication_button, 1);
        sViewsWithIds.put(R.id.archive_details_restore_medication_hint_textview, 2);
        sViewsWithIds.put(R.id.archive_details_delete_medication_button, 3);
        // Slots 1 to 4 are the buttons and texts handed to the base class. Slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.tv_delet, 4);
    }

    public long mDirtyFlags = -1;

    public ArchiveDetailsBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, m(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArchiveDetailsBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[3], (Button) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[4]);
        this.archiveDetailsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.j();
    }

    @Override
    public final void e() {
        // Nothing to apply, so a pass only clears the pending bit.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void j() {
        synchronized (this) {
            // Bit 1 keeps i() true until the next e() runs.
            this.mDirtyFlags = 1L;
        }

        this.o();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean p(int variableId, Object variable) {
        return true;
    }
}
