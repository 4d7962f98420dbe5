/*
 * Binds an announcement item's title into a banner layout. The constructor finds the layout's
 * views with mapBindings, hands the container, title and icon views to the base class, and
 * schedules a first pass with invalidateAll(). Setting the announcement through setVariable() sets
 * a dirty bit and requests a rebind. executeBindings() later takes the dirty bits under the lock
 * and writes the title text, so mDirtyFlags is the state shared by the setter, invalidateAll() and
 * the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
public final class AnnouncementBannerBinding extends AnnouncementBaseBinding {
    // Views without binding expressions, keyed by id, with their index in the bindings array
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit 1 means the announcement changed and bit 2 means a full rebind requested by invalidateAll(). e()
     * reacts to either one (mask 3).
     */
    public long mDirtyFlags;

    static {
        viewIndexMap.put(R.id.banner_view_divider, 2);
        viewIndexMap.put(R.id.banner_icon, 3);
    }

    public AnnouncementBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots. The two ids in viewIndexMap fill slots 2 and 3, and
        // slots 0 and 1, the container and the title, are found through the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private AnnouncementBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3], (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll() narrows it to the rebind bit.
        this.mDirtyFlags = -1L;
        this.mTitle.setTag(null);
        this.mContainer.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared in one locked step, so a setter that runs during the pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String textValue1 = null;
        AnnouncementsItem mAnnouncement1 = this.mAnnouncement;
        long dirtyFlags = flags & 3;
        // A null announcement leaves the text null, so the title is cleared rather than skipped.
        // Example: after invalidateAll() flags is 2, 2 & 3 is nonzero, and setText runs even with
        // no announcement.
        if (dirtyFlags != 0 && mAnnouncement1 != null) {
            textValue1 = mAnnouncement1.getTitle();
        }

        if (dirtyFlags != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, and it treats null as matching empty text.
            TextViewBindingAdapter.setText(this.mTitle, textValue1);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object candidate, int bindingId) {
        // Nothing is observed here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // 7 is the binding id of the announcement variable
        if (7 != variableId) {
            // Any other id is declined with false. A value of the wrong type for id 7 fails the
            // cast with a ClassCastException.
            return false;
        }
        this.mAnnouncement = (AnnouncementsItem)variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property listeners on the binding itself, then schedules executeBindings().
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
