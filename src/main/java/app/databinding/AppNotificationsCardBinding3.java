/*
 * Binds a card layout whose bindings set no view properties: executeBindings only clears the dirty
 * mask. The public constructor maps the root and three id'd views into a four-slot array and hands
 * slot 2 to the superclass. It then tags the root view with this binding and calls invalidateAll,
 * which sets the mask to 2 and requests a rebind. setVariable accepts variable id 20 and returns
 * false for every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.AppNotificationsCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class AppNotificationsCardBinding3 extends BaseBatteryOptimizerInfoBinding {
    /**
     * Maps layout ids to slots in the bindings array: card_title to 1, textView_seemore to 2 and
     * card_subtitle to 3, with slot 0 holding the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.card_title, 1);
        sViewsWithIds.put(R.id.textView_seemore, 2);
        sViewsWithIds.put(R.id.card_subtitle, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the mask and ends the pending state.
            this.mDirtyFlags = 0;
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
            // Assigning rather than OR-ing replaces the initial -1 with the single bit this
            // binding uses.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public AppNotificationsCardBinding3(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three views listed in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private AppNotificationsCardBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the view mapped from textView_seemore.
        super(bindingComponent, view, (TextView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding from
        // the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 20 is the one id this binding handles; any other id returns false so the caller can tell
        // it was not consumed.
        if (20 == variableId) {
            AppNotificationsCard card = (AppNotificationsCard) variable;
        } else {
            handled = false;
        }
        return handled;
    }
}
