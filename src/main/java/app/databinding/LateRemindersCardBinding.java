/*
 * Binds a late-reminders card to a status text and two buttons, and routes their clicks to card
 * actions. setCard stores the card and raises bit 0. executeBindings reads the card's status and
 * its lateDrugs count to pick single or plural wordings, and attaches the listeners only on a full
 * rebind. Click id 1 is attached to takeButton and id 2 to skipButton, and both are resolved in
 * _internalCallbackOnClick against the card held at click time.
 */
package app.databinding;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.LateRemindersHomeCard;
import com.lannotor.zaldeza.model.Drug;

import java.util.List;

import app.databinding.generated.callback.ClickListener;
import app.util3.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LateRemindersCardBinding extends LateRemindersHomeCardBinding implements app.databinding.generated.callback.ClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 of the 7-slot array come from these ids. Slots 0 to 3 are the root frame
        // and the three views the constructor passes up.
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.card_title, 5);
        sViewsWithIds.put(R.id.textView_seemore, 6);
    }

    // bit 0: card changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    public final ClickListener mSkipListener;
    public final ClickListener mSkipAllListener;

    public LateRemindersCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LateRemindersCardBinding(DataBindingComponent bindingComponent, View root, Object[] objArray) {
        super(bindingComponent, root, (TextView) objArray[1], (Button) objArray[2], (Button) objArray[3]);
        this.statusText.setTag(null);
        ((FrameLayout) objArray[0]).setTag(null);
        this.takeButton.setTag(null);
        this.skipButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        mSkipListener = new ClickListener(LateRemindersCardBinding.this, 1);
        mSkipAllListener = new ClickListener(LateRemindersCardBinding.this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callerView) {
        // Id 1 registers card.skipActionReceiver for the skip-or-skip-all action on every click. It logs
        // SkipAllPill for more than one late drug and SkipPill otherwise.
        switch (sourceId) {
            case 1:
                // Handling click of Take button
                LateRemindersHomeCard card = LateRemindersCardBinding.this.card;
                // Nothing happens unless both the card and its context are non-null. The receiver
                // only gets local broadcasts whose action equals the filter's string.
                if (card != null) {
                    Context context = card.context;
                    if (context != null) {
                        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
                        IntentFilter filter = new IntentFilter("REMINDER_HOME_CARD_SKIP_OR_SKIP_ALL_ACTION");
                        broadcastManager.registerReceiver(card.skipActionReceiver, filter);
                        List<Drug> drugs = card.lateDrugs;
                        if (drugs != null) {
                            // Tracking needs lateDrugs to be non-null. With a null list the
                            // receiver is still registered but nothing is logged.
                            AppUtils.trackAction(card.context, 2, drugs.size() > 1 ? "SkipAllPill" : "SkipPill");
                        }
                    }
                }

            break;

            case 2:
                // Handling click of Skip button
                card = LateRemindersCardBinding.this.card;
                if (card != null) {
                    // Every click starts a new ReminderActionTask. A null card makes the click do nothing.
                    card.new ReminderActionTask().execute(new Integer[]{1});
                }

            break;

        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LateRemindersHomeCard card = this.card;

        String textCardStatus_v2 = null;
        String textCardTakeAll = null;
        String textCardStatus = null;
        // Mask 3 is the card bit or the full-rebind bit. With a null card all three strings stay
        // null, so the views below are cleared.
        if ((dirtyFlags & 3) != 0 && card != null) {
            // read card.cardStatus
            textCardStatus_v2 = card.cardStatus;
            List<Drug> drugs = card.lateDrugs;
            if (drugs != null) {
                // Example: two late drugs pick skipped_all, while one or zero pick
                // drug_action_skipped. A null list, context or resources leaves the text null.
                int resId = drugs.size() > 1 ? R.string.skipped_all : R.string.drug_action_skipped;
                Context context = card.context;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        textCardStatus = resources.getString(resId);
                    }
                }
            }
            // lateDrugs is read again from the card, and the same count rule picks the taken
            // wording: taken_all above one drug, taken otherwise.
            drugs = card.lateDrugs;
            if (drugs != null) {
                int resId = drugs.size() > 1 ? R.string.taken_all : R.string.taken;
                Context context = card.context;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        textCardTakeAll = resources.getString(resId);
                    }
                }
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // statusText shows cardStatus as it is. takeButton gets the skipped wording and
            // skipButton gets the taken wording.
            TextViewBindingAdapter.setText(this.statusText, textCardStatus_v2);
            TextViewBindingAdapter.setText(this.takeButton, textCardStatus);
            TextViewBindingAdapter.setText(this.skipButton, textCardTakeAll);
        }
        // Only bit 1, set by invalidateAll, re-attaches the listeners. A setCard alone changes the
        // texts but not the listeners.
        if ((dirtyFlags & 2) != 0) {
            this.takeButton.setOnClickListener(mSkipListener);
            this.skipButton.setOnClickListener(mSkipAllListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops a pending card bit, but bit 1 alone still passes mask 3, so the
            // texts are refreshed too.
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
        // Id 20 is the only accepted variable.
        if (20 == variableId) {
            setCard((LateRemindersHomeCard) variable);
        }
        else {
            found = false;
        }
        return found;
    }

    @Override
    public final void setCard(LateRemindersHomeCard Card) {
        // The card is stored before its bit is raised, so a rebind that sees the bit reads the new
        // card.
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

}
