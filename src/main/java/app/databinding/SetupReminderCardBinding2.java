/*
 * Binds a home card that prompts setting up reminders. The card model is handed to an included
 * header binding. The setup button gets a click listener that logs an analytics event and opens
 * reminder setup using the card's context. The listener is created once in the constructor and
 * attached only during full-rebind passes, while card changes re-feed the header; every pass ends
 * by running the header's own bindings. Clicks read the card field at click time, so a card set
 * later is used without re-attaching the listener.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.HomeCardLayout;
import com.lannotor.zaldeza.android.home.SetupReminderCard;

import app.analytics.Analytics;
import app.databinding.generated.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
/**
 * Has one variable, card (id 20), and an included header at slot 2. Flag 0x1 means the card
 * changed. 0x2 is the full-rebind flag that invalidateAll() sets.
 */
public final class SetupReminderCardBinding2 extends SetupReminderCardBinding implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public long mDirtyFlags;

    public final ItemTextBinding mHeader;

    /**
     * Relays button clicks to _internalCallbackOnClick with source id 1. It is assigned before
     * invalidateAll schedules the first pass, which attaches it.
     */
    public final ClickListener mClickListener;

    static {
        // Three slots: the root FrameLayout at 0, the button at 1, and the included header at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"card_detail_header_welcome"}, new int[] {2}, new int[] {R.layout.card_detail_header_welcome});
    }

    public SetupReminderCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SetupReminderCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);
        this.mDirtyFlags = -1L;

        this.setupButton.setTag(null);
        this.mHeader = (ItemTextBinding) bindings[2];
        // Registering the header as contained routes its rebind requests through this binding.
        if (this.mHeader != null) {
            setContainedBinding(this.mHeader);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.mClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass is pending if either this binding or the header has dirty flags.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // A full rebind also resets the header, so it redraws along with this card.
        mHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        if (20 == id) {
            setCard((SetupReminderCard) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setCard(SetupReminderCard c) {
        this.card = c;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags = 0;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetupReminderCard currentCard = card;
        // Mask 2 is set only by invalidateAll, so the listener is attached on the first pass and
        // after each full rebind, not on card changes.
        if ((currentDirtyFlags & 2L) != 0) {

            this.setupButton.setOnClickListener(mClickListener);
        }
        // Mask 3 covers a card change (1) or a full rebind (2). setCard alone gives flags 1, so
        // the header gets the new card and the listener is left as is.
        if ((currentDirtyFlags & 3L) != 0) {
            this.mHeader.setItem(currentCard);
        }
        executeBindingsOn(this.mHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the current card at click time. A click before any card is set does nothing.
        final SetupReminderCard _card = card;
        // card != null
        final boolean hasCard = _card != null;
        if (hasCard) {

            _card.getClass();

            // The event is logged only when an Analytics instance exists; the navigation below
            // runs either way.
            if (Analytics.getInstance() != null) {
                final Context context = _card.context;
                // A null context raises Kotlin's UninitializedPropertyAccessException naming
                // "context". That call throws, so the throw null after it is not reached.
                if (context == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                Analytics.logEvent(context, "bulk_reminder_add", "source", "Set Up Reminders Card");
            }

            final Context context = _card.context;
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            HomeCardLayout.openReminderSetup(context, true);
        }
    }
}
