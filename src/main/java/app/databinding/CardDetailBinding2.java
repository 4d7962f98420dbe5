/*
 * Binds a ViewReminderCard into a detail screen made of two buttons and an included header layout,
 * and switches the quick-view setting when a button is tapped. setReminderCard stores the card and
 * schedules a rebind. executeBindings takes and clears the dirty bits under the lock, attaches the
 * button listeners on a full refresh, hands the card to the header and runs the header's own
 * bindings. A tap with a card and context set saves the setting, broadcasts a card refresh and
 * closes the hosting activity with RESULT_OK.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.analytics.Analytics;
import app.databinding.generated.callback.ClickListener;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;
import com.lannotor.zaldeza.android.home.ViewReminderCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class CardDetailBinding2 extends CardDetailBindingBase implements ClickListener.ClickHandler {

    /**
     * Built in the static block: the root at slot 0 includes the header layout, whose binding
     * lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ItemTextBinding headerBinding;
    /**
     * The id given to each ClickListener selects the case in _internalCallbackOnClick: 2 turns
     * quick view on and 1 turns it off.
     */
    public final ClickListener showCallback;
    public final ClickListener hideCallback;
    public long dirtyFlags = -1;

    public CardDetailBinding2(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings fills four slots: 0 is the root FrameLayout, 1 and 2 are the buttons, and 3
        // is the header's binding.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, sIncludes, null));
    }

    private CardDetailBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (Button) bindings[1],
                (Button) bindings[2]);

        super.primaryButton.setTag(null);
        super.secondaryButton.setTag(null);
        this.headerBinding = (ItemTextBinding) bindings[3];
        // Skipped when the include is absent. However, e(), invalidateAll() and i() call headerBinding without
        // a null check, so the layout must contain it.
        if (headerBinding != null) {
            setContainedBinding(headerBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);

        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        showCallback = new ClickListener(this, 2);
        hideCallback = new ClickListener(this, 1);
        // Runs after both listeners exist, so the full refresh it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // 20 is the same property id that setReminderCard notifies. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (20 == variableId) {
            setReminderCard((ViewReminderCard) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a setter running during binding sets its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewReminderCard reminderCard = this.reminderCard;

        // Bit 0x2 is the full refresh set by invalidateAll(), and bit 0x1 is reminderCard. Either bit hands
        // the card to the header.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(hideCallback);
            this.secondaryButton.setOnClickListener(showCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerBinding.setItem(reminderCard);
        }
        // Runs the header's pending bindings in this same pass, after it has been given the card.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1. Nothing is lost, because the 0x3
            // mask also matches 0x2, so the card is still passed to the header.
            dirtyFlags = 0x2L;
        }
        // The reset also reaches the included header. Likewise, i() returns true whenever
        // headerBinding.hasPendingBindings() does.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setReminderCard(ViewReminderCard ReminderCard) {
        this.reminderCard = ReminderCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        Analytics.Companion analytics = Analytics.Companion;
        switch (id) {
            case 1: {
                ViewReminderCard card = reminderCard;
                if (card != null) {
                    // The event is logged only when an Analytics instance exists; the setting is
                    // saved either way.
                    if (analytics.getInstance() != null) {
                        Analytics.logEvent(card.context, "quickview_toggle", "value", "off");
                    }
                    AppUtils.saveQuickViewSetting(card.context, "0");
                    Context context = card.context;
                    if (context != null) {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new android.content.Intent("REFRESH_KPHC_CARDS"));
                        // The context must be a HomeCardDetailActivity, or this cast throws
                        // ClassCastException.
                        Activity resultActivity = (HomeCardDetailActivity) card.context;
                        if (resultActivity != null) {
                            resultActivity.setResult(Activity.RESULT_OK);
                        }
                        Activity finishingActivity = (HomeCardDetailActivity) card.context;
                        if (finishingActivity != null) {
                            finishingActivity.finish();
                        }
                    }
                }
                break;
            }
            case 2: {
                ViewReminderCard card = reminderCard;
                if (card != null) {
                    if (analytics.getInstance() != null) {
                        Analytics.logEvent(card.context, "quickview_toggle", "value", "on");
                    }
                    AppUtils.saveQuickViewSetting(card.context, "1");
                    Context context = card.context;
                    if (context != null) {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(new android.content.Intent("REFRESH_KPHC_CARDS"));
                        Activity activity = (HomeCardDetailActivity) context;
                        // The result is set before finish() so it is delivered to the activity
                        // that started this one.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
                break;
            }
        }
    }

    static {
        // Sized to the four binding slots. The include under slot 0 maps layout
        // card_detail_header_welcome to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"card_detail_header_welcome"},
                new int[]{3},
                new int[]{R.layout.card_detail_header_welcome});
    }
}
