/*
 * Binds a current-reminder card object to the card's header texts and action buttons, and turns
 * button clicks into card actions. Setters store the card and raise bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the lock and updates only what they call
 * for. Four ClickListener instances share one handler, _internalCallbackOnClick, which tells them
 * apart by an id and either calls the card directly or opens a dialog through the card's activity.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import com.lannotor.zaldeza.model.ZaldezaTime;

import app.databinding.generated.callback.ClickListener;
import app.card.CardActionListener;
import app.ui.PostponeDialogs;
import app.ui.SnoozeDialogFragment;
import app.ui.callback.CallbackDispatcher;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CurrentReminderCardBinding3 extends CurrentReminderCardBinding2 implements app.databinding.generated.callback.ClickListener.ClickHandler {

    /**
     * Maps ids of other views in the layout to their slots in the array that mapBindings returns.
     * Slots 8 to 14 come from here, while slots 0 to 7 are the views the private constructor casts
     * and passes up.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.card_header, 8);
        sViewsWithIds.put(R.id.card_detail_close, 9);
        sViewsWithIds.put(R.id.card_subtitle_reminder, 10);
        sViewsWithIds.put(R.id.recycler_current_reminder_list, 11);
        sViewsWithIds.put(R.id.card_footer, 12);
        sViewsWithIds.put(R.id.card_footer_divider, 13);
        sViewsWithIds.put(R.id.placeholder, 14);
    }

    // bit 0: card changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final ClickListener mRemindLaterListener;
    public final ClickListener mTakenListener;
    public final ClickListener mTakenEarlierListener;
    public final ClickListener mSkipListener;

    public CurrentReminderCardBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into a 15-slot array, with one slot for each
        // index used below and in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private CurrentReminderCardBinding3(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (Button) objArray[4], (Button) objArray[5], (TextView) objArray[3],
                (TextView) objArray[2], (TextView) objArray[1], (TextView) objArray[6], (TextView) objArray[7]);
        // setTag overwrites each view's tag. The two buttons are left holding the expanded string,
        // while the five text views and the root layout are left with none.
        this.takeButton.setTag((this.takeButton.getResources().getString(R.string.expanded)));
        this.skipButton.setTag((this.skipButton.getResources().getString(R.string.expanded)));
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.cardSeeMore.setTag(null);
        this.cardSubtitleReminder.setTag(null);
        ((RelativeLayout) objArray[0]).setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets the binding be
        // looked up later from the root view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Ids: 1 taken, 2 skip, 3 remind later, 4 taken earlier. e() attaches 3 to cardSeeMore and
        // 4 to cardSubtitleReminder.
        mRemindLaterListener = new ClickListener(CurrentReminderCardBinding3.this, 3);
        mTakenListener = new ClickListener(CurrentReminderCardBinding3.this, 1);
        mTakenEarlierListener = new ClickListener(CurrentReminderCardBinding3.this, 4);
        mSkipListener = new ClickListener(CurrentReminderCardBinding3.this, 2);
        // invalidateAll runs only after the four listeners exist, because the first
        // executeBindings sees the full-rebind bit and attaches them along with filling the texts.
        invalidateAll();
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        // Each branch reads the card field at click time, not the card present when the listener
        // was attached, and a null card turns every case into a no-op.
        switch (sourceId) {
            case 1:
                // Handling click of Taken button
                CurrentReminderCard card = CurrentReminderCardBinding3.this.card;
                if (card != null) {
                    card.onTakeClick(callerView);
                }
                break;

            case 2:
                // Handling click of Skip button
                card = CurrentReminderCardBinding3.this.card;
                if (card != null) {
                    card.onSkipClick(callerView);
                }
                break;

            case 3:
                // Handling click of Remind me later button
                card = CurrentReminderCardBinding3.this.card;
                if (card != null) {
                    // prepareForAction runs before the dialog is built. The dialog gets a
                    // CardActionListener wrapping this card and is shown only when the card's
                    // context, cast to FragmentActivity, and its fragment manager are both
                    // non-null.
                    card.prepareForAction();
                    SnoozeDialogFragment mSnoozeDialogFragment = new SnoozeDialogFragment();
                    mSnoozeDialogFragment.listener = new CardActionListener(card);

                    FragmentActivity activity1 = ((FragmentActivity) card.context);
                    if (activity1 != null) {
                        FragmentManager fragmentManager = activity1.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            mSnoozeDialogFragment.show(fragmentManager, "remind_later_time");
                        }
                    }
                }
                break;

            case 4:
                // Handling click of Taken earlier button
                card = CurrentReminderCardBinding3.this.card;
                if (card != null) {
                    card.prepareForAction();
                    Context context = card.context;
                    CallbackDispatcher callback = new CallbackDispatcher(card, 2);
                    // The dialog is seeded with the current time, and its taken text falls back to
                    // null when the card has no context or no resources.
                    ZaldezaTime time = ZaldezaTime.now();
                    Context textContext = card.context;
                    Resources resources;
                    String takenText;
                    if (textContext != null && (resources = textContext.getResources()) != null) {
                        takenText = resources.getString(R.string.taken_text);
                    } else {
                        takenText = null;
                    }
                    DialogFragment dialog = new PostponeDialogs(context, callback, time, takenText);
                    FragmentActivity activity = ((FragmentActivity) card.context);
                    if (activity != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            dialog.show(fragmentManager, "taken_earlier_time");
                        }
                    }

                }
                break;

        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter that runs while the
        // views are being updated raises its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrentReminderCard card = CurrentReminderCardBinding3.this.card;

        String textTakenCardAct = null;
        String textSkipCardTitle = null;
        String textCardTitle = null;
        String textCardSubtite = null;
        String textCardTime = null;
        // Mask 3 is the card bit or the full-rebind bit, and a null card leaves all five strings
        // null so the views are cleared. Example: after only setCard the flags are 1, so the texts
        // update but the listeners are not re-attached.
        if ((dirtyFlags & 3) != 0) {
            if (card != null) {
                // With multiple reminders, the "all" wordings are chosen.
                textTakenCardAct = (card.hasMultipleReminders() ? (card.context == null ? null : (card.context.getString(R.string.skipped_all))) : (card.context == null ? null : (card.context.getString(R.string.skipped))));
                textSkipCardTitle = card.getTimeText();
                textCardTitle = card.getSubtitleText();
                textCardTime = (card.hasMultipleReminders() ? (card.context == null ? null : (card.context.getString(R.string.taken_all))) : (card.context == null ? null : (card.context.getString(R.string.taken))));
                textCardSubtite = card.getTitleText();
            }

        }
        if ((dirtyFlags & 2) != 0) {
            this.cardSeeMore.setOnClickListener(mRemindLaterListener);
            this.cardSubtitleReminder.setOnClickListener(mTakenEarlierListener);
            this.takeButton.setOnClickListener(mTakenListener);
            this.skipButton.setOnClickListener(mSkipListener);
        }
        if ((dirtyFlags & 3) != 0) {


            // The takeButton gets the taken wording and the skipButton gets the skipped wording.
            // The title, subtitle and time views get the card's title, subtitle and time text,
            // whatever the local names suggest.
            TextViewBindingAdapter.setText(this.takeButton, textCardTime);
            TextViewBindingAdapter.setText(this.skipButton, textTakenCardAct);
            TextViewBindingAdapter.setText(this.titleText, textCardSubtite);
            TextViewBindingAdapter.setText(this.subtitleText, textCardTitle);
            TextViewBindingAdapter.setText(this.timeText, textSkipCardTitle);

        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object flagObj, int flag) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean found = true;
        if (20 == variableId) {
            setCard((CurrentReminderCard) variable);
        } else {
            found = false;
        }
        return found;
    }

    @Override
    public final void setCard(CurrentReminderCard Card) {
        // The card is stored before its bit is raised, so a rebind that sees the bit also sees the
        // new card.
        this.card = Card;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
