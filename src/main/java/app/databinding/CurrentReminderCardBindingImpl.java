/*
 * Binds a CurrentReminderCard to a card layout of three text views and skip and take buttons.
 * Setting the card (variable id 20) marks dirty bit 0x1 and asks for a rebind, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock, reads title, subtitle
 * and time text from the card, picks singular or "all" button labels, and writes them to the
 * views. On a full rebind it also attaches the two click listeners, which come back through
 * _internalCallbackOnClick to the card's skip or take handler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;

import app.databinding.generated.callback.ClickListener;

public final class CurrentReminderCardBindingImpl extends CurrentReminderCardBinding implements ClickListener.Listener {

    /**
     * Maps five view ids to indexes 6 to 10 of the bindings array. The constructor casts only
     * indexes 0 to 5, so these id-found views are not kept as fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with exactly 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.reminder_time, 6);
        sViewsWithIds.put(R.id.title_details, 7);
        sViewsWithIds.put(R.id.card_see_more, 8);
        sViewsWithIds.put(R.id.card_subtitle_reminder, 9);
        sViewsWithIds.put(R.id.button_container, 10);
    }

    public CurrentReminderCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array that mapBindings fills from root, covering indexes
        // 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CurrentReminderCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the superclass stores the views, their tags are cleared. The two buttons are the
        // exception: their tag becomes the string resource contract.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1],
                (Button) bindings[4], (Button) bindings[5]);
        (this.mTitleView).setTag(null);
        (this.mTimeView).setTag(null);
        (this.mDoseView).setTag(null);
        (this.mSkipButton).setTag((mSkipButton)
                .getResources().getString(R.string.contract));
        (this.mTakenButton).setTag((mTakenButton)
                .getResources().getString(R.string.contract));
        ((FrameLayout) bindings[0]).setTag(null);
        // Registering the binding on the root under the dataBinding key lets DataBindingUtil find
        // this instance from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The numbers 2 and 1 are the sourceId values that _internalCallbackOnClick switches on: 1
        // is attached to the skip button and 2 to the taken button in executeBindings.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        // Schedules the first bind, which both sets the text and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by the
            // full-rebind bit. Because the text mask 0x3 also includes 0x2, this bit refreshes the
            // text as well.
            this.mDirtyFlags = 2;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind from here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 20 is accepted. Any other id returns false, so the caller can tell that
        // the variable is unknown to this layout.
        if (20 == variableId) {
            setCurrentReminderCard((CurrentReminderCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCurrentReminderCard(CurrentReminderCard Card) {
        this.mCurrentCard = Card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means that a setter running during this bind sets
            // fresh bits, which lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = null;
        String time = null;
        String dose = null;
        String skip = null;
        String take = null;

        CurrentReminderCard card = this.mCurrentCard;

        // Mask 0x3 covers a card change (0x1) and a full rebind (0x2). With a null card, all five
        // strings stay null and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (card != null) {
                title = card.getTitleText();
                String skipOrAll;
                // hasMultipleReminders picks the "all" wording for both buttons, e.g. skipped_all instead of
                // skipped.
                boolean skippedAll = card.hasMultipleReminders();
                Context context1 = card.context;
                // A card without a context gets a null button label even when its title, time and
                // subtitle are present.
                if (context1 == null) {
                    skipOrAll = null;
                } else if (skippedAll) {
                    skipOrAll = context1.getString(R.string.skipped_all);
                } else {
                    skipOrAll = context1.getString(R.string.skipped);
                }
                dose = card.getSubtitleText();
                time = card.getTimeText();
                boolean takenAll = card.hasMultipleReminders();
                String takeOrAll;
                Context context2 = card.context;
                if (context2 == null) {
                    takeOrAll = null;
                } else if (takenAll) {
                    takeOrAll = context2.getString(R.string.taken_all);
                } else {
                    takeOrAll = context2.getString(R.string.taken);
                }
                skip = skipOrAll;
                take = takeOrAll;
            }
        }
        // Listeners are attached only on a full rebind. They read mCurrentCard at click time, so a
        // later card change needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mSkipButton.setOnClickListener(this.mCallback1);
            this.mTakenButton.setOnClickListener(this.mCallback2);
        }

        // Text is written after the listener block, using the values computed above. For example,
        // flags of 0x1 alone set the text but skip the listener block.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
            TextViewBindingAdapter.setText(this.mTimeView, time);
            TextViewBindingAdapter.setText(this.mDoseView, dose);
            TextViewBindingAdapter.setText(this.mSkipButton, skip);
            TextViewBindingAdapter.setText(this.mTakenButton, take);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source ids other than 1 or 2 fall through and do nothing.
        switch (sourceId) {
            case 1: {
                // The card is read at click time; if none is set, the click is dropped.
                CurrentReminderCard card = this.mCurrentCard;
                if (card != null) {
                    card.onSkipClick(callbackArg_0);
                }
                return;
            }
            case 2: {
                CurrentReminderCard card1 = this.mCurrentCard;
                if (card1 != null) {
                    card1.onTakeClick(callbackArg_0);
                }
                return;
            }
        }
    }
}
