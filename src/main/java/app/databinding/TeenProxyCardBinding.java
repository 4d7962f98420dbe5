/*
 * Binds the teen-proxy card layout, which has no binding expressions: it only locates its views
 * and keeps one of them. executeBindings just clears the dirty flags, so a rebind changes nothing
 * on screen. setVariable accepts the card variable without storing it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.TeenProxyHomeCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TeenProxyCardBinding extends ContentBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.card_title, 1);
        VIEW_IDS.put(R.id.teen_proxy_card, 2);
        VIEW_IDS.put(R.id.card_subtitle, 3);
    }

    public TeenProxyCardBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root at 0 and the three ids from VIEW_IDS at 1 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private TeenProxyCardBinding(DataBindingComponent dataBindingComponent, View view, Object[] objMapBindings) {
        // Slot 2 is the view with id teen_proxy_card, cast to TextView and handed to the
        // superclass; the title and subtitle views in slots 1 and 3 are not kept.
        super(dataBindingComponent, view, (TextView) objMapBindings[2]);
        ((FrameLayout) objMapBindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings runs.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (1 == variableId) {
            // The card variable is accepted, but no expression in this layout reads it
            TeenProxyHomeCard card = (TeenProxyHomeCard) value;
            return true;
        }
        return false;
    }
}
