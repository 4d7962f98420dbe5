/*
 * Binds an overdue refill reminder card. setCard stores the card and sets bit 0x1, and
 * invalidateAll sets 0x2. From those bits, executeBindings writes the formatted date texts and the
 * reminder note, and on full invalidation attaches click listeners to the two buttons. Each
 * listener carries a source id that _internalCallbackOnClick switches on. Both paths start a new
 * OverdueReminderTask on the current card. The secondary button first logs an analytics event and
 * sets the runtime flag for navigating to the refill screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.analytics.Analytics;
import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OverdueCardBinding extends RefillReminderOverdueCardBinding3 implements ClickListener.Listener {

    /**
     * Slots 6 to 15 come from these ids, and slots 0 to 5 are views tagged for binding. Four of
     * those go to the parent, slot 0 is the outer RelativeLayout and slot 3 is kept here.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    /**
     * It is declared here rather than in the parent and is filled from slot 3 in the constructor.
     */
    public final TextView reminderNoteText;

    /**
     * Source id 2, attached to secondaryButton.
     */
    public final ClickListener detailClickListener;

    /**
     * Source id 1, attached to primaryButton.
     */
    public final ClickListener cardClickListener;

    static {
        viewIdMap.put(R.id.card_header, 6);
        viewIdMap.put(R.id.card_detail_close, 7);
        viewIdMap.put(R.id.layout_title, 8);
        viewIdMap.put(R.id.card_detail_title, 9);
        viewIdMap.put(R.id.card_header_divider, 10);
        viewIdMap.put(R.id.card_footer, 11);
        viewIdMap.put(R.id.card_footer_divider, 12);
        viewIdMap.put(R.id.bottom_layout, 13);
        viewIdMap.put(R.id.card_footer_hint, 14);
        viewIdMap.put(R.id.card_detail_refill_reminder, 15);
    }

    public OverdueCardBinding(DataBindingComponent component, View root) {
        // There are sixteen slots because the highest mapped index is 15, and all of them are
        // resolved in one pass over root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 16, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private OverdueCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 1, 4, 5 and 2 are passed to the parent, which keeps its own fields for them.
        super(component, root, (TextView) bindings[1], (Button) bindings[4], (Button) bindings[5], (TextView) bindings[2]);

        LinearLayout bottomLayout = (LinearLayout) bindings[13];

        ImageView cardDetailClose = (ImageView) bindings[7];
        LinearLayout cardDetailRefillReminder = (LinearLayout) bindings[15];

        TextView cardDetailTitle = (TextView) bindings[9];
        RelativeLayout cardFooter = (RelativeLayout) bindings[11];
        View cardFooterDivider = (View) bindings[12];

        TextView cardFooterHint = (TextView) bindings[14];
        RelativeLayout cardHeader = (RelativeLayout) bindings[6];

        View cardHeaderDivider = (View) bindings[10];
        LinearLayout layoutTitle = (LinearLayout) bindings[8];

        // Views found through their binding tags have the tag reset to null now that they are held
        // in fields.
        titleText.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        reminderNoteText = (TextView) bindings[3];
        reminderNoteText.setTag(null);
        bodyText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Both listeners are assigned before invalidateAll, so they exist by the time any binding
        // pass attaches them.
        detailClickListener = new ClickListener(this, 2);
        cardClickListener = new ClickListener(this, 1);

        // invalidateAll() sets 0x2, so the first e() attaches the listeners and also writes the texts, which
        // stay null until a card is set.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // Source 1 comes from primaryButton. With no card set the tap does nothing.
                // Otherwise a fresh OverdueReminderTask, an inner class of that card, is executed
                // with an empty Void array.
                RefillReminderOverdueCard overdueCard = card;
                if (overdueCard != null) {
                    overdueCard.new OverdueReminderTask().execute(new Void[0]);
                }
                break;
            }
            case 2: {
                RefillReminderOverdueCard overdueCard = card;
                if (overdueCard != null) {
                    // The analytics event is logged only when Analytics has an instance, but the
                    // navigation flag is set and the task is started either way.
                    if (Analytics.getInstance() != null) {
                        Analytics.logEvent(overdueCard.context, "refill_meds", "source", "Refill reminder card");
                    }
                    RunTimeData.getInstance().setNavigateToRefillScreen(true);
                    overdueCard.new OverdueReminderTask().execute(new Void[0]);
                }
                break;
            }
        }
    }





    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String cardFormatOverdueDateCardReminderReminderNoteCardFormatOverdueDate = null;
        RefillReminder cardReminder = null;
        String cardFormatOverdueDate = null;
        String cardReminderReminderNote = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RefillReminderOverdueCard card = this.card;
        // Both 0x1 from setCard and 0x2 from invalidateAll fall within 0x3, so either one
        // recomputes all three texts.
        if ((dirtyFlags & (0x3L)) != 0) {

                // With no card every text stays null. With a card but no reminder, only the note
                // is null.
                cardFormatOverdueDate = (card) != null ? card.formatOverdueDate("h:mm a") : null;
                cardReminder = (card) != null ? card.reminder : null;
                cardFormatOverdueDateCardReminderReminderNoteCardFormatOverdueDate = (card) != null ? card.formatOverdueDate("EEEE, MMMM d") : null;
                cardReminderReminderNote = ((cardReminder) != null) ? cardReminder.getReminderNote() : (String)null;

        }
        if ((dirtyFlags & (0x3L)) != 0) {

            TextViewBindingAdapter.setText(titleText, cardFormatOverdueDateCardReminderReminderNoteCardFormatOverdueDate);

            TextViewBindingAdapter.setText(reminderNoteText, cardReminderReminderNote);

            TextViewBindingAdapter.setText(bodyText, cardFormatOverdueDate);
        }
        // 0x2 is set only by invalidateAll(), so setCard alone never reattaches the listeners.
        if ((dirtyFlags & (0x2L)) != 0) {

            // Example: a card set before the first pass leaves 0x3, so the texts are written and
            // the listeners attached in one pass. A later setCard leaves only 0x1, so only the
            // texts change.
            this.primaryButton.setOnClickListener(cardClickListener);
            this.secondaryButton.setOnClickListener(detailClickListener);
        }
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing observable is tracked, so every field change returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the same id setCard announces, and other ids are refused with false.
        if (20 == variableId) {
            setCard((RefillReminderOverdueCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCard(RefillReminderOverdueCard Card) {
        this.card = Card;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }


}
