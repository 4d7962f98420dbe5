/*
 * Binds an AnnouncementsItem to an announcement card layout. The views are found once; on each
 * rebind the item's title and subtitle go into the two text views, and the button container shows
 * only when the item has at least one button. Setters and invalidateAll record changes as bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views those bits cover, so setters may be called in any order
 * before the pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.GenericHomeCard;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import com.lannotor.zaldeza.model.genericCardAndBanner.ButtonsItem;

import java.util.List;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class AnnouncementCardBinding extends BaseGenericCardBinding {
    /**
     * Maps layout view ids to slots 4 to 10 of the bindings array built by mapBindings. Slots 0 to
     * 3 hold views found by their binding tags, which is why only those tags are cleared in the
     * constructor.
     */
    public static final SparseIntArray ID_INDEX_MAP;
    /**
     * Bit 2 means the announcement changed and bit 4 means a full invalidate. executeBindings acts
     * when either is set (mask 6), and bits 8 and 16 record which visibility branch was taken.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_INDEX_MAP = sparseIntArray;
        sparseIntArray.put(R.id.card_header, 4);
        sparseIntArray.put(R.id.card_detail_close, 5);
        sparseIntArray.put(R.id.description_text, 6);
        sparseIntArray.put(R.id.card_footer_divider, 7);
        sparseIntArray.put(R.id.buttonsLayout, 8);
        sparseIntArray.put(R.id.kpButton, 9);
        sparseIntArray.put(R.id.acknowledge_button, 10);
    }

    public AnnouncementCardBinding(DataBindingComponent component, View root) {
        // The 11-slot array holds the four tagged slots plus one slot for each index in the map;
        // it is handed to the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, ID_INDEX_MAP));
    }

    private AnnouncementCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, (RelativeLayout) bindings[3], (TextView) bindings[2], (TextView) bindings[1], component);
        // -1 marks every bit dirty until invalidateAll() narrows it to 4.
        this.dirtyFlags = -1;
        // The remaining bound views are only checked for their type
        Button acknowledgeButton = (Button) bindings[10];
        LinearLayout buttonsLayout = (LinearLayout) bindings[8];
        ImageView cardDetailClose = (ImageView) bindings[5];
        View cardFooterDivider = (View) bindings[7];
        RelativeLayout cardHeader = (RelativeLayout) bindings[4];
        WebView descriptionText = (WebView) bindings[6];
        Button secondaryButton = (Button) bindings[9];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.mContainer.setTag((Object) null);
        this.mMessageView.setTag((Object) null);
        this.mTitleView.setTag((Object) null);
        // Registers this binding on the root view so the data-binding library can return it for
        // that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier change bits are replaced by the single
            // full-rebind bit, which the mask 6 in executeBindings still covers.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 1 goes to setGenericCard and id 5 to setAnnouncement. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (1 == variableId) {
            setGenericCard((GenericHomeCard) variable);
        } else if (5 != variableId) {
            return false;
        } else {
            setAnnouncement((AnnouncementsItem) variable);
        }
        return true;
    }

    @Override
    public final void setGenericCard(GenericHomeCard GenericCard) {
    }

    @Override
    public final void setAnnouncement(AnnouncementsItem Announcement) {
        this.mAnnouncement = Announcement;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Uses the same id 5 that setVariable accepts, so observers of that property learn of the
        // change.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        int count;
        String announcementSubTitle = null;
        String announcementTitle = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // The snapshot and reset happen together under the lock. A setter that runs during
            // this pass sets fresh bits and triggers another pass, so its change is not lost.
            this.dirtyFlags = 0;
        }
        AnnouncementsItem announcement = this.mAnnouncement;
        long dirtyFlags3 = dirtyFlags2 & 6;
        boolean showButtons = false;
        if (dirtyFlags3 != 0) {
            List<ButtonsItem> buttons = null;
            // A null announcement leaves both texts and the button list null, so the texts are
            // cleared and the container is hidden.
            if (announcement != null) {
                announcementSubTitle = announcement.getSubTitle();
                announcementTitle = announcement.getTitle();
                buttons = announcement.getButtons();
            }
            if (buttons != null) {
                count = buttons.size();
            } else {
                count = 0;
            }
            // Example: an item with two buttons gives count 2, showButtons true, the container
            // VISIBLE and bit 16 added. An empty or null list gives count 0, the container GONE
            // and bit 8.
            if (count > 0) {
                showButtons = true;
            }
            if (dirtyFlags3 != 0) {
                dirtyFlags2 |= showButtons ? 16 : 8;
            }
        }
        if ((dirtyFlags2 & 6) != 0) {
            // The container shows only with at least one button.
            this.mContainer.setVisibility(showButtons ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mMessageView, announcementSubTitle);
            TextViewBindingAdapter.setText(this.mTitleView, announcementTitle);
        }
    }
}
