/*
 * Binds a TeenProxyHomeCard to a card layout whose only bound behaviour is the action button's
 * click listener. setCard stores the card and sets bit 1, but executeBindings acts only on bit 2
 * from invalidateAll. The listener is therefore attached once after construction, and the card is
 * read when a click happens. On a click with a card set, the handler writes showTeenCard as false,
 * sends a local REFRESH_TEEN_PROXY_HOME_CARD broadcast, finishes the activity started with request
 * code 0 and posts a DeferredTask.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.generated.callback.ClickListener;
import app.dialogs.PrefsHelper;
import app.tasks3.DeferredTask;
import com.lannotor.zaldeza.android.home.TeenProxyHomeCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class TeenProxyHomeCardBinding extends TeenProxyCardBinding2 implements ClickListener.ClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then narrows it to bit 2.
     */
    public long mDirtyFlags = -1;
    public final ClickListener mCallback;

    static {
        // Ids take slots 2–9; slot 0 is the root RelativeLayout and slot 1 the action button.
        sViewsWithIds.put(R.id.card_header, 2);
        sViewsWithIds.put(R.id.card_detail_close, 3);
        sViewsWithIds.put(R.id.card_title, 4);
        sViewsWithIds.put(R.id.card_subtitle, 5);
        sViewsWithIds.put(R.id.description_text, 6);
        sViewsWithIds.put(R.id.card_footer, 7);
        sViewsWithIds.put(R.id.card_footer_divider, 8);
        sViewsWithIds.put(R.id.card_detail_footer_update_kphc, 9);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 from setCard is not checked here because the click handler reads this.card itself.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback);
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
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public TeenProxyHomeCardBinding(DataBindingComponent bindingComponent, View view) {
        // 10 slots: the root, the action button and the eight id'd views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds));
    }

    private TeenProxyHomeCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[1]);
        this.actionButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 1 is the card's variable id; any other id returns false.
        if (1 == variableId) {
            setCard((TeenProxyHomeCard) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setCard(TeenProxyHomeCard card) {
        this.card = card;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        TeenProxyHomeCard card = this.card;
        // With no card set, the click does nothing.
        if ((card != null) != false) {
            PrefsHelper.getInstance(card.context).putBoolean("showTeenCard", Boolean.valueOf(false), false);
            Context context = card.context;
            if (context != null) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new android.content.Intent("REFRESH_TEEN_PROXY_HOME_CARD"));
            }
            // A non-null context that is not an AppCompatActivity throws ClassCastException; a
            // null context skips finishActivity.
            Activity activity = (AppCompatActivity) card.context;
            if (activity != null) {
                activity.finishActivity(0);
            }
            // A Handler built with no Looper uses the current thread's Looper, so the task runs
            // after this click handler returns.
            new Handler().post(new DeferredTask(card, 8));
        }
    }
}
