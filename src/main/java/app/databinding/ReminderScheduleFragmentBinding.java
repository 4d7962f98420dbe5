/*
 * Binds a reminder schedule card through six variables: two typefaces, two colors, an expanded
 * flag and a CardState. Each setter stores its value, sets its own dirty bit and schedules a
 * rebind. executeBindings takes and clears the bits under the lock and redoes only the view
 * updates whose mask matches, and the full-refresh bit 0x40 is in every mask. Six ClickListeners
 * with ids 1 to 6 route taps to _internalCallbackOnClick, which hands each tap to the current
 * CardState.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.AlertDialogs;
import app.databinding.generated.callback.ClickListener;
import app.util.ViewUtils;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.CardState;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ReminderScheduleFragmentBinding extends DrugCardBindingBase implements ClickListener.ClickHandler {

    /**
     * Eight views are found by resource id instead of by binding tag and placed in slots 14 to 21;
     * the other slots are found through their binding tags.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.reminders_container, 14);
        VIEWS_WITH_IDS.put(R.id.ic_add_reminder_plus, 15);
        VIEWS_WITH_IDS.put(R.id.addReminderLabel, 16);
        VIEWS_WITH_IDS.put(R.id.start_date_card, 17);
        VIEWS_WITH_IDS.put(R.id.startDateRelativeLayout, 18);
        VIEWS_WITH_IDS.put(R.id.end_date_card, 19);
        VIEWS_WITH_IDS.put(R.id.endDateRelativeLayout, 20);
        VIEWS_WITH_IDS.put(R.id.reminders_container_monthly, 21);
    }

    public final ClickListener deleteTimeCallback;
    public final ClickListener addTimeCallback;
    public final ClickListener repeatCallback;
    public final ClickListener removeReminderCallback;
    public final ClickListener addReminderCallback;
    public final ClickListener toggleCallback;
    /**
     * Starts at -1 so every bit is set until invalidateAll() replaces the mask with 0x40.
     */
    public long dirtyFlags = -1;

    public ReminderScheduleFragmentBinding(DataBindingComponent bindingComponent, View rootView) {
        // There are 22 slots in all, with slot 0 being the root LinearLayout.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 22, null, VIEWS_WITH_IDS));
    }

    private ReminderScheduleFragmentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                (RelativeLayout) bindings[3],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[11],
                (ImageView) bindings[10],
                (ImageView) bindings[7],
                (TextView) bindings[9],
                (RelativeLayout) bindings[20],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[12],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[21],
                (Button) bindings[13],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (RelativeLayout) bindings[18],
                (TextView) bindings[5]);

        TextView addReminderLabel = (TextView) bindings[16];

        CardView endDateCard = (CardView) bindings[19];

        ImageView addReminderIcon = (ImageView) bindings[15];

        CardView startDateCard = (CardView) bindings[17];

        // The tags that located these views are cleared once mapBindings is done with them.
        rootLayout.setTag(null);
        headerLayout.setTag(null);
        footerRow.setTag(null);
        bottomRow.setTag(null);
        mreminderTriangle.setTag(null);
        mreminderAction.setTag(null);
        mdrugDetailsChevron.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        mtvDrugName.setTag(null);
        mtvDrugDate.setTag(null);
        actionButton.setTag(null);
        captionTextView.setTag(null);
        countTextView.setTag(null);
        mbadgeText.setTag(null);
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids match the cases in _internalCallbackOnClick. executeBindings attaches each
        // listener to a view on a full refresh.
        deleteTimeCallback = new ClickListener(this, 5);
        addTimeCallback = new ClickListener(this, 2);
        repeatCallback = new ClickListener(this, 6);
        removeReminderCallback = new ClickListener(this, 4);
        addReminderCallback = new ClickListener(this, 3);
        toggleCallback = new ClickListener(this, 1);
        // Called last so that the listeners exist before the full refresh that must attach them.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // The ids match those each setter notifies: 42 body typeface, 38 card state, 19 primary
        // color, 27 expanded, 41 title typeface and 50 accent color. The casts unbox Integer and
        // Boolean, so a null color or expanded value throws NullPointerException.
        if (42 == variableId) {
            setBodyTypeface((Typeface) variable);
        } else if (38 == variableId) {
            setCardState((CardState) variable);
        } else if (19 == variableId) {
            setPrimaryColor((Integer) variable);
        } else if (27 == variableId) {
            setExpanded((Boolean) variable);
        } else if (41 == variableId) {
            setTitleTypeface((Typeface) variable);
        } else if (50 == variableId) {
            setAccentColor((Integer) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bottomRowVisibleGone = 0;
        int topRowVisibleGone = 0;
        String captionLabelReminderWeeklyCaptionLabelAndroidStringHowlonggonandroidStringHow = null;
        // Each value is read once into a local, so a setter running during the pass cannot change
        // it halfway.
        Typeface titleTypeface = mTitleTypeface;
        int hasAccentColor = mAccentColor;
        Typeface bodyTypeface = mBodyTypeface;
        boolean hasExpanded = mExpanded;
        int hasPrimaryColor = mPrimaryColor;
        // Mask 0x48 is the expanded bit 0x8 plus the full refresh bit 0x40.
        if ((dirtyFlags & 0x48L) != 0) {

            if ((dirtyFlags & 0x48L) != 0) {
                if (hasExpanded) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                if (hasExpanded) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read expanded ? View.VISIBLE : View.GONE
            bottomRowVisibleGone = ((hasExpanded) ? (View.VISIBLE) : (View.GONE));
            // read expanded ? @string/monthly_reminder : @string/how_long_do_need_this_schedule
            captionLabelReminderWeeklyCaptionLabelAndroidStringHowlonggonandroidStringHow = ((hasExpanded) ? (captionTextView.getResources().getString(R.string.monthly_reminder)) : (captionTextView.getResources().getString(R.string.how_long_do_need_this_schedule)));
            // read expanded ? View.GONE : View.VISIBLE
            topRowVisibleGone = ((hasExpanded) ? (View.GONE) : (View.VISIBLE));
        }

        // Listeners by case: rootLayout 1, countTextView 2, mreminderTriangle 3, mreminderAction
        // 4, bottomRow 5, actionButton 6.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(toggleCallback);
            this.bottomRow.setOnClickListener(deleteTimeCallback);
            this.mreminderTriangle.setOnClickListener(addReminderCallback);
            this.mreminderAction.setOnClickListener(removeReminderCallback);
            this.actionButton.setOnClickListener(repeatCallback);
            this.countTextView.setOnClickListener(addTimeCallback);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The two visibilities are always opposite, so exactly one of headerLayout and
            // footerRow is VISIBLE.
            this.headerLayout.setVisibility(topRowVisibleGone);
            this.footerRow.setVisibility(bottomRowVisibleGone);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.captionTextView, captionLabelReminderWeeklyCaptionLabelAndroidStringHowlonggonandroidStringHow);
        }
        // Each remaining mask is one variable's bit plus 0x40: 0x44 primary color, 0x60 accent
        // color, 0x41 body typeface, 0x50 title typeface.
        if ((dirtyFlags & 0x44L) != 0) {
            this.bottomRow.setBackgroundColor(hasPrimaryColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mreminderTriangle.setColorFilter(hasAccentColor);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mreminderAction.setTypeface(bodyTypeface);
            this.mdrugDetailsChevron.setTypeface(bodyTypeface);
            this.countTextView.setTypeface(bodyTypeface);
            this.mbadgeText.setTypeface(bodyTypeface);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.mtvDrugName.setTypeface(titleTypeface);
            this.mtvDrugDate.setTypeface(titleTypeface);
            this.actionButton.setTypeface(titleTypeface);
            this.captionTextView.setTypeface(titleTypeface);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending variable bits. That is harmless because every mask
            // checked in executeBindings includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitleTypeface(Typeface TitleTypeface) {
        // Each setter stores first and then sets its bit under the lock, so a pass that sees the
        // bit also sees the new value.
        this.mTitleTypeface = TitleTypeface;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setAccentColor(int AccentColor) {
        this.mAccentColor = AccentColor;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final void setBodyTypeface(Typeface BodyTypeface) {
        this.mBodyTypeface = BodyTypeface;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setPrimaryColor(int PrimaryColor) {
        this.mPrimaryColor = PrimaryColor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void setCardState(CardState cardState) {
        // Bit 0x2 is tested by no mask in executeBindings, so a new CardState redraws nothing and
        // only affects later taps.
        this.mCardState = cardState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // Every case first checks mCardState, so taps before setCardState do nothing.
        switch (id) {
            case 1: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    // reminderList is a raw ArrayList; only its size is used here.
                    ArrayList reminderList = cardState.reminderList;
                    int size = reminderList.size();
                    int maxReminders = cardState.maxReminders;
                    // A time is added only while the list is below maxReminders, for example 2 of
                    // 3.
                    if (size < maxReminders) {
                        // time shown by the most recently added reminder row
                        View reminderTimeView = ((RelativeLayout) cardState.binding.mrcLayoutAction.findViewById(cardState.lastReminderId)).findViewById(R.id.reminder_time);
                        String lastTime = ((TextView) reminderTimeView).getText().toString();
                        ViewUtils.preventDoubleClick(cardState.binding.rootLayout);
                        String newTime;
                        // 300 and lastTime go to the 24-hour or 12-hour computation, chosen by the
                        // device's clock setting, and cardState.hour and minute are then formatted
                        // in that same style.
                        if (DateFormat.is24HourFormat(cardState.getContext())) {
                            cardState.computeTime24Hour(300, lastTime);
                            newTime = AppUtils.format24HourTime(cardState.hour, cardState.minute);
                        } else {
                            cardState.computeTime12Hour(300, lastTime);
                            newTime = AppUtils.format12HourTime(cardState.hour, cardState.minute);
                        }
                        // This is stored on cardState before the duplicate check, so even a
                        // refused time stays as newReminderTime.
                        cardState.newReminderTime = newTime;
                        // A time already in scheduledTimes is refused with an alert instead of
                        // being added twice.
                        if (cardState.scheduledTimes.contains(newTime)) {
                            AlertDialogs.showAlertMessage(cardState.getActivity(), cardState.getString(R.string.unable_to_schedule_title),
                                    cardState.getString(R.string.unable_to_schedule_message));
                        } else {
                            cardState.addReminderTime(cardState.newReminderTime);
                        }
                    }
                    // Checked again after the possible add, so the tapped rootLayout is hidden as
                    // soon as the list holds maxReminders entries.
                    if (reminderList.size() == maxReminders) {
                        cardState.binding.rootLayout.setVisibility(View.GONE);
                    }
                    // Runs even when nothing was added, whether because the list was full or
                    // because the time was a duplicate.
                    RunTimeData.getInstance().setScheduleEdited(true);
                    Context context = cardState.getContext();
                    AppUtils.focusView(context, cardState.binding.rootLayout);
                }
                break;
            }
            // Cases 2 and 4 both call onOptionClicked, with 1 and 2 respectively, from
            // countTextView and mreminderAction.
            case 2: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    cardState.onOptionClicked(1);
                }
                break;
            }
            case 3: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    cardState.addReminder();
                }
                break;
            }
            case 4: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    cardState.onOptionClicked(2);
                }
                break;
            }
            case 5: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    cardState.deleteTimeSlot();
                }
                break;
            }
            case 6: {
                CardState cardState = mCardState;
                if (cardState != null) {
                    // Only this case passes the tapped view on to CardState.
                    cardState.onMonthlyRepeat(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
