/*
 * Binds an expanded announcement banner. The item supplies the title and subtitle texts and
 * decides whether the button row shows, and the activity is what the close icon finishes. setItem
 * and setActivity store their value and raise their own dirty bit. executeBindings, run later,
 * reads the item and updates only the parts those bits ask for. The close icon's listener is
 * attached only on a full rebind and reads the activity at click time.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.ExpandedGenericBannerActivity;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import com.lannotor.zaldeza.model.genericCardAndBanner.ButtonsItem;

import java.util.List;

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class GenericBannerBinding extends ExpandedBannerBinding implements app.databinding.generated.callback.ClickListener.ClickHandler {

    /**
     * Slots 5 to 10 of the 11-slot array from mapBindings come from these ids. Slots 0 to 4 are
     * the views the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_header, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.banner_footer_divider, 7);
        sViewsWithIds.put(R.id.buttonsLayout, 8);
        sViewsWithIds.put(R.id.kpButton, 9);
        sViewsWithIds.put(R.id.acknowledge_button, 10);
    }

    // bit 0: item changed, bit 1: activity changed, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final ClickListener mCloseListener;


    public GenericBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private GenericBannerBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        // The superclass takes the root first and the binding component last. Slot 6, mapped from
        // description_text, is passed as a WebView.
        super(root, (WebView) objArray[6], (Button) objArray[10], (Button) objArray[9], (ImageView) objArray[1],
                (RelativeLayout) objArray[4], (TextView) objArray[3], (TextView) objArray[2], bindingComponent);
        this.bannerImage.setTag(null);
        this.getBannerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        ((RelativeLayout) objArray[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // This is the only listener, so the click handler ignores sourceId.
        mCloseListener = new ClickListener(GenericBannerBinding.this, 1);
        invalidateAll();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        // Handling click of ICON
        // Dismiss Expanded Banner view
        Activity mActivity = GenericBannerBinding.this.activity;
        // With no activity set yet, a click on the icon does nothing.
        if (mActivity != null) {
            mActivity.finish();
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnnouncementsItem item = GenericBannerBinding.this.item;
        List<ButtonsItem> buttons = null;
        String description = null;
        String title = null;
        int visibility = 0;
        // Mask 5 is the item bit or the full-rebind bit. The activity bit is not in it, since
        // nothing on screen shows the activity.
        if ((dirtyFlags & 5) != 0) {
            boolean haveButton = false;
            if (item != null) {
                title = item.getTitle();
                description = item.getSubTitle();
                buttons = item.getButtons();
            }

            // read item.buttons.size()
            int size = (buttons != null ? buttons.size() : 0);

            // Example: an item with two buttons leaves visibility at 0, which is View.VISIBLE. A
            // null item, a null list or an empty list gives size 0 and View.GONE for the button
            // layout.
            if (size > 0) {
                haveButton = true;
            }

            if ((dirtyFlags & 5) != 0) {
                if (haveButton) {
                    dirtyFlags |= (16);
                } else {
                    dirtyFlags |= (8);
                }
            }

            if (!haveButton) {
                visibility = View.GONE;
            }
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached once per full rebind and
        // not on each item change.
        if ((dirtyFlags & 4) != 0) {
            bannerImage.setOnClickListener(mCloseListener);
        }

        if ((dirtyFlags & 5) != 0) {
            this.getBannerLayout.setVisibility(visibility);

            TextViewBindingAdapter.setText(this.subTitleText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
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
            // Setting only bit 2 also drives the text and visibility branch, since 4 falls inside
            // mask 5.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object flagObj, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 5 goes to setItem and id 20 goes to setActivity. Any other id is rejected with false.
        boolean found = true;
        if (5 == variableId) {
            setItem((AnnouncementsItem) variable);
        } else if (20 == variableId) {
            setActivity((ExpandedGenericBannerActivity) variable);
        } else {
            found = false;
        }
        return found;
    }

    @Override
    public final void setItem(AnnouncementsItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setActivity(ExpandedGenericBannerActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
