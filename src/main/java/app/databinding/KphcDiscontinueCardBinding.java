/*
 * Binds a discontinue card's button. The constructor maps 11 slots, creates one click callback and
 * invalidates, and the first executeBindings attaches that callback to the button. Setting the
 * card only stores it and marks bit 0x1. A click reads the current card and, if it holds any
 * discontinued drugs, starts the card's DiscontinueTask with that list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;
import com.lannotor.zaldeza.model.DiscontinuedDrug;

import java.util.Collection;
import java.util.List;

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class KphcDiscontinueCardBinding
    extends DiscontinueCardButtonBinding
    implements ClickListener.ClickHandler {

    /**
     * Slots 2 to 10 are id-only views, while slots 0 and 1 are the root layout and the button.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.card_header, 2);
        idToIndex.put(R.id.card_detail_close, 3);
        idToIndex.put(R.id.card_title, 4);
        idToIndex.put(R.id.card_subtitle, 5);
        idToIndex.put(R.id.recycler_kphc_discontinue_list, 6);
        idToIndex.put(R.id.card_footer, 7);
        idToIndex.put(R.id.card_footer_divider, 8);
        idToIndex.put(R.id.card_detail_footer_update_kphc, 9);
        idToIndex.put(R.id.card_footer_hint, 10);
    }

    @NonNull
    public final ClickListener clickCallback;
    public long dirtyFlags = -1L;

    public KphcDiscontinueCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idToIndex));
    }

    private KphcDiscontinueCardBinding(@NonNull final DataBindingComponent bindingComponent,
                                       @NonNull final View root, final @NonNull Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[1]
        );
        discontinueButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int id, final View view) {
        // The callback id is ignored because only one callback exists.
        final KPHCDiscontinueCard card = this.mDiscontinueCard;
        final boolean cardExists = card != null;
        if (cardExists) {
            final Collection<? extends DiscontinuedDrug> hidableDrugList = card.discontinuedDrugs;
            // A null or empty list starts no task, so a click with nothing to discontinue has no
            // effect.
            final boolean discontinuedDrugsExist = hidableDrugList != null && !hidableDrugList.isEmpty();
            if (discontinuedDrugsExist) {
                // card.new creates the task as an inner instance tied to this card, and the list
                // is wrapped as the single element of a List array passed to execute.
                card.new DiscontinueTask().execute(new List[]{card.discontinuedDrugs});
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the invalidate-all bit 0x2 attaches the listener. A new card (bit 0x1) needs no
        // rebind, since the callback reads mDiscontinueCard on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.discontinueButton.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Id 20 is the only variable, and any other id returns false.
        boolean variableSet = true;
        if (20 == variableId) {
            setDiscontinueCard((KPHCDiscontinueCard) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDiscontinueCard(@Nullable final KPHCDiscontinueCard discontinueCard) {
        this.mDiscontinueCard = discontinueCard;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
