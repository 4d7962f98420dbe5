/*
 * Binds the late-reminders home card: the title text follows the card's title, and the two buttons
 * act on the card's list of late drugs. Setting the card marks bit 1 and the constructor's
 * invalidateAll marks bit 2. executeBindings rewrites the title when either bit is set and
 * attaches the listeners only on the bit-2 pass. A click on id 1 registers the card's skip
 * receiver and opens the skip alert; a click on id 2 starts the card's ReminderActionTask. With no
 * card set, clicks do nothing.
 */
package app.databinding;

import android.content.Context;
import android.content.IntentFilter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.LateRemindersHomeCard;
import com.lannotor.zaldeza.model.Drug;

import java.util.List;

import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import app.util3.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the late reminders card. The title text comes from card.title. The first (negative) button
 * (callback id 1) leads to the skip alert; the second (positive) button (id 2) runs ReminderActionTask.
 */
public final class LateRemindersCardBinding3 extends LateRemindersCardBinding2 implements ClickHandler {

    /**
     * Slots 4 to 9 hold views without binding expressions; slot 0 is the root, and slots 1 to 3
     * are the title and the two buttons passed to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickListener mCallback37;
    public final ClickListener mCallback38;

    static {
        VIEW_IDS.put(R.id.card_header, 4);
        VIEW_IDS.put(R.id.card_detail_close, 5);
        VIEW_IDS.put(R.id.card_detail_title, 6);
        VIEW_IDS.put(R.id.recycler_late_reminder_list, 7);
        VIEW_IDS.put(R.id.card_footer, 8);
        VIEW_IDS.put(R.id.card_footer_divider, 9);
    }

    public LateRemindersCardBinding3(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    private LateRemindersCardBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objMapBindings) {
        super(dataBindingComponent, view, (TextView) objMapBindings[1], (Button) objMapBindings[2], (Button) objMapBindings[3]);
        Button button = (Button) objMapBindings[2];
        this.titleView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((RelativeLayout) objMapBindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 is attached to firstButton and id 2 to secondButton in executeBindings.
        this.mCallback37 = new ClickListener(this, 1);
        this.mCallback38 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        int i = 0;
        if (sourceId != 1) {
            if (sourceId == 2) {
                LateRemindersHomeCard lateRemindersHomeCard = this.card;
                if ((lateRemindersHomeCard != null ? 1 : 0) != 0) {
                    List<? extends Drug> list = lateRemindersHomeCard.lateDrugs;
                    if (list != null) {
                        list.size();
                    }
                    // Each click starts a fresh ReminderActionTask on the card instance, passing
                    // the single value 3.
                    lateRemindersHomeCard.new ReminderActionTask().execute(new Integer[]{3});
                    return;
                }
                return;
            }
            return;
        }
        LateRemindersHomeCard lateRemindersHomeCard2 = this.card;
        if ((lateRemindersHomeCard2 != null ? 1 : 0) != 0) {
            List<? extends Drug> list2 = lateRemindersHomeCard2.lateDrugs;
            if (list2 != null) {
                list2.size();
            }
            Context context = lateRemindersHomeCard2.context;
            if (context != null) {
                // Registration comes before the alert and happens whenever the context is
                // non-null, even when lateDrugs is null and no alert follows.
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).registerReceiver(lateRemindersHomeCard2.skipActionReceiver, new IntentFilter("REMINDER_HOME_CARD_SKIP_OR_SKIP_ALL_ACTION"));
            }
            List<? extends Drug> list3 = lateRemindersHomeCard2.lateDrugs;
            if (list3 != null) {
                int size = list3.size();
                // The plural variant is used when more than one drug is late: 3 drugs give
                // SkipAllPill, while 1 or 0 give SkipPill.
                AppUtils.launchSkipAlert(lateRemindersHomeCard2.context, 4, size > 1 ? "SkipAllPill" : "SkipPill");
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LateRemindersHomeCard lateRemindersHomeCard;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The card is read only when bit 1 or bit 2 is set; otherwise the title is left untouched.
        if ((dirtyFlags & 3) == 0) {
            lateRemindersHomeCard = null;
        } else {
            lateRemindersHomeCard = this.card;
        }
        // Example: setCard(null) sets the flags to 1, so 1&3 is nonzero and the title text is set
        // to null.
        String str = (3 & dirtyFlags) != 0 ? lateRemindersHomeCard != null ? lateRemindersHomeCard.title : null : null;
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // Listeners are attached once; later setCard passes leave them in place.
        if ((dirtyFlags & 2) != 0) {
            this.firstButton.setOnClickListener(this.mCallback37);
            this.secondButton.setOnClickListener(this.mCallback38);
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
        // Only variable 20, the card, is accepted.
        if (20 != variableId) {
            return false;
        }
        setCard((LateRemindersHomeCard) value);
        return true;
    }

    @Override
    public void setCard(LateRemindersHomeCard card) {
        // The card is stored before the rebind request, so the next executeBindings reads its new
        // title.
        this.card = card;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
