/*
 * Binds a home card's title to the display name of the user held by the bound cards object.
 * setCards and invalidateAll each set a bit in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits in one locked step. It then rewrites
 * the title only when bit 0x1 (cards set) or 0x2 (full rebind) is among them. onFieldChange always
 * returns false, so nothing else triggers a rewrite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.KPHCCards;
import app.util3.AppUtils;

import org.kp.tpmg.mykpmeds.activation.model.User;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class HomeCardBinding extends KphcCardsBinding3 {

    /**
     * Views found by resource id rather than by binding tag, keyed to their slots in the mapped
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public HomeCardBinding(DataBindingComponent bindingComponent,
            View root) {
        // Maps the layout into four slots: 0 is the root FrameLayout, 1 the bound title, and 2 and
        // 3 the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HomeCardBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        // Starts with every bit set, but invalidateAll below overwrites it with 0x2.
        mDirtyFlags = -1;
        this.titleText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_title, 2);
        sViewsWithIds.put(R.id.card_subtitle, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        KPHCCards cards = this.cards;
        String str = null;
        // Mask 3 covers both triggers. Example: after invalidateAll the flags are 2, and 2 & 3 =
        // 2, so the title is written.
        long cardsFlags = 3 & dirtyFlags;
        if (cardsFlags != 0L
                && cards != null) {
            User user = cards.user;
            String nickName = user != null ? user.getNickName() : null;
            String firstName = user != null ? user.getFirstName() : null;
            // When cards is present but its user is null, both names are null. When cards itself
            // is null, str stays null and the title is set to null.
            str = AppUtils.getNickNameOrFirstName(nickName, firstName);
        }
        if (cardsFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 20 is the only variable id handled here; any other id returns false.
        if (20 == variableId) {
            setCards((KPHCCards) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setCards(KPHCCards cards) {
        this.cards = cards;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
