/*
 * Shows a GenericHomeCard's announcement title and subtitle in two TextViews and gives the
 * CardView a spoken description built from the title. setHomeCard stores the card and schedules a
 * rebind. executeBindings takes and clears the dirty bits under the lock, recomputes the texts and
 * applies them. No click handling or observable fields are involved.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.GenericHomeCard;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GenericHomeCardBinding2 extends GenericHomeCardBinding {

    /**
     * Views found by resource id rather than by binding tag: generic_home_card goes to slot 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generic_home_card, 4);
    }

    public final CardView cardView;
    public long dirtyFlags = -1;

    public GenericHomeCardBinding2(DataBindingComponent bindingComponent, View rootView) {
        // Five slots: 0 is the root FrameLayout, 1 the CardView, 2 and 3 the text views, and 4 the
        // view found by id.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private GenericHomeCardBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (TextView) bindings[3],
                (TextView) bindings[2]);

        TextView genericHomeCardText = (TextView) bindings[4];
        super.msubTitle.setTag(null);
        super.mtitle.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 1 is the one setHomeCard notifies; other ids return false.
        if (1 == variableId) {
            setHomeCard((GenericHomeCard) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenericHomeCard announcementsCard = this.mhomeCard;
        String contentDescription = null;
        String title = null;
        String subtitle = null;

        // Bit 0x1 is mhomeCard and bit 0x2 is the full refresh from invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {

            // With no card, title and subtitle stay null, so the content description is skipped as
            // well and both text views are cleared.
            if (announcementsCard != null) {
                AnnouncementsItem titleAnnouncement = announcementsCard.announcement;
                if (titleAnnouncement != null) {
                    title = String.valueOf(titleAnnouncement.getTitle());
                } else {
                    // A card without an announcement shows an empty title, which still yields a
                    // description.
                    title = "";
                }
                // subtitle is left empty when the announcement has no subtitle text
                AnnouncementsItem subtitleAnnouncement = announcementsCard.announcement;
                subtitle = subtitleAnnouncement != null && !AppUtils.isEmptyString(subtitleAnnouncement.getSubTitle()) ? String.valueOf(subtitleAnnouncement.getSubTitle()) : "";
            }
            if (title != null) {
                // Example: the title "Flu shots" gives "Flu shots, " followed by the
                // double_tap_to_view_card_details string.
                contentDescription = title.concat(", " + this.cardView.getResources().getString(R.string.double_tap_to_view_card_details));
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.msubTitle, subtitle);
            TextViewBindingAdapter.setText(this.mtitle, title);
            if (ViewDataBinding.SDK_INT >= 4) {
                this.cardView.setContentDescription(contentDescription);
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces any pending 0x1, which is harmless because the 0x3 mask also
            // matches 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no fields.
        return false;
    }

    @Override
    public final void setHomeCard(GenericHomeCard HomeCard) {
        this.mhomeCard = HomeCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
