/*
 * Binds a DisplayableItem to a card detail layout that can have several root views. It shows the
 * item's title and HTML subtitle in two text views and sets an image chosen from the item's status
 * color. The constructor maps views from every root into one array, tags each root with this
 * binding and marks everything dirty. setItem records a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the instance lock and pushes values to the
 * views only when the item bit or the full-refresh bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.ui.DisplayableItem;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardDetailBinding extends ItemTextBinding  {

    /**
     * Maps the close view's id to slot 4 of the bindings array, so mapBindings stores it there
     * even though no binding expression uses it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_detail_close, 4);
    }
    // views
    @NonNull
    public final ImageView mCardDetailImage;

    /**
     * All bits are set at first, so the binding counts as dirty until invalidateAll() narrows the flags to
     * 0x2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the bindings array from all roots before the private constructor casts its slots.
     */
    public CardDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapRootBindings(bindingComponent, roots));
    }
    private CardDetailBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slots 0, 3 and 2 hold the container, title and subtitle views handed to the parent; slot
        // 1 holds the status image.
        super(roots[0], (LinearLayout) bindings[0], (TextView) bindings[3]
            , (TextView) bindings[2], bindingComponent
            );
        this.subtitleView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.mCardDetailImage = (ImageView) bindings[1];
        this.mCardDetailImage.setTag(null);
        // Every root is tagged with this binding, so the binding can be found from any of them.
        for (View root : roots) {
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        }
        invalidateAll();
    }

    // Collects the views of every root of the merged layout into one bindings array
    private static Object[] mapRootBindings(DataBindingComponent bindingComponent, View[] roots) {
        // Five slots cover indices 0 to 4, the highest being the close view's index.
        Object[] bindings = new Object[5];
        // Each root writes into the same array, so a view keeps its index whichever root holds it.
        for (int i = 0; i < roots.length; i++) {
            ViewDataBinding.mapBindings(bindingComponent, roots[i], bindings, null, sViewsWithIds, true);
        }
        return bindings;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; the next executeBindings sees it through the
                // 0x3 mask and rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, means values are still waiting to reach
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is accepted; any other id returns false and the value is ignored.
        if (20 == variableId) {
            setItem((DisplayableItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable DisplayableItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed, and OR-ing keeps a pending full-refresh bit:
            // right after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so a field notice never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        int cardDetailStatusColor = 0;
        Spanned cardDetailSubtitleAndroidTextHtmlFromHtmlCardDetailSubtitle = null;
        String cardDetailTitle = null;
        Drawable cardDetailStatusDrawable = null;
        String cardDetailSubtitle = null;

        synchronized(this) {
            // Flags are read and reset under the lock, so a setter that runs during binding leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        @Nullable
        DisplayableItem item = this.item;


        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the color stays 0 and the title and subtitle stay null. The
                // drawable and the parsed subtitle then stay null as well.
                if (item != null) {
                    // read item.statusColor
                    cardDetailStatusColor = item.getStatusColor();
                    // read item.title
                    cardDetailTitle = item.getTitle();
                    // read item.subtitle
                    cardDetailSubtitle = item.getSubtitle();
                }
            // A nonzero status color value is passed to ContextCompat.getDrawable as a resource
            // id; with 0 the image is set to null.
            cardDetailStatusDrawable = cardDetailStatusColor != 0 ? androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), cardDetailStatusColor) : null;
                // read android.text.Html.fromHtml(item.subtitle)
                cardDetailSubtitleAndroidTextHtmlFromHtmlCardDetailSubtitle = cardDetailSubtitle != null ? Html.fromHtml(cardDetailSubtitle) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle is parsed as HTML, so markup such as bold tags shows as styled text.
            TextViewBindingAdapter.setText(this.subtitleView, cardDetailSubtitleAndroidTextHtmlFromHtmlCardDetailSubtitle);
            TextViewBindingAdapter.setText(this.titleView, cardDetailTitle);
            this.mCardDetailImage.setImageDrawable(cardDetailStatusDrawable);
        }
    }
}
