package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.KPHCCards;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

/**
 * Binding for the expanded KPHC card (layout card_detail_kphc_expanded_card). All views are found
 * by id; the cards variable (id 20) is kept for the card's handlers and binds no view.
 */
public final class KphcCardsBinding2 extends KphcCardsBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lannotor.mymeds.R.id.first_layout, 1);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.card_title, 2);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.card_subtitle, 3);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.second_layout, 4);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.primary_button, 5);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.secondary_button, 6);
        sViewsWithIds.put(com.lannotor.mymeds.R.id.tertiary_button, 7);
    }
    public long mDirtyFlags = -1L;

    public KphcCardsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private KphcCardsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (20 == variableId) {
            setKphcCards((KPHCCards) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setKphcCards(KPHCCards kphcCards) {
        this.mKphhCards = kphcCards;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
