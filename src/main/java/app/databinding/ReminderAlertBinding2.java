/*
 * Binds a reminder alert: it applies bold, regular and italic typefaces to the title, message and
 * two buttons, and sends button clicks to the bound ReminderAlertActivity. Each setter stores a
 * value, sets one bit in mDirtyFlags under the object lock, notifies and requests a rebind.
 * executeBindings takes and clears the bits and updates only the views whose mask matches; 0x10
 * from invalidateAll matches every mask. Listeners are attached only on that full pass and read
 * the activity when clicked.
 */
package app.databinding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import config.AppState;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ReminderAlertBinding2 extends ReminderAlertBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 bold, 0x2 regular, 0x4 italic, 0x8 activity, 0x10 full rebind.
     */
    public long mDirtyFlags;
    public final ClickListener mCallback10;
    public final ClickListener mCallback9;

    static {
        sViewsWithIds.put(R.id.rootLayout, 5);
        sViewsWithIds.put(R.id.actionImage, 6);
    }

    public ReminderAlertBinding2(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root ScrollView, 1 to 4 the tagged views, and 5 and 6 the views
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ReminderAlertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (Button) bindings[4], (Button) bindings[3], (LinearLayout) bindings[5]);
        Button dismissButton = (Button) bindings[4];
        Button snoozeButton = (Button) bindings[3];
        mDirtyFlags = -1L;
        ScrollView scrollView = (ScrollView) bindings[0];
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.dismissButton.setTag(null);
        scrollView.setTag(null);
        this.snoozeButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 2 goes to the dismiss button and id 1 to the snooze button, as attached in
        // executeBindings.
        this.mCallback10 = new ClickListener(this, 2);
        this.mCallback9 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                ReminderAlertActivity reminderAlertActivity = this.activity;
                if (reminderAlertActivity != null)
                    reminderAlertActivity.onDismissClicked();
            }
        } else {
            ReminderAlertActivity reminderAlertActivity = this.activity;
            if (reminderAlertActivity != null) {
                // The alert may not be tied to a home card entry: expandedOrContracted and
                // position are both -1 and the current reminder adapter has no drug. In that case,
                // or when the alert came from a notification, the taken-earlier time is returned
                // as the activity result. Otherwise a local broadcast passes the entry's expanded
                // state and position back to the home card.
                if ((reminderAlertActivity.expandedOrContracted == -1 &&
                        reminderAlertActivity.position == -1 && RunTimeData.getInstance().
                        getDrugFromCurrentReminderAdapter() == null) || AppState.isFromNotification) {
                    reminderAlertActivity.getIntent().putExtra("TakenEarlierTime",
                            reminderAlertActivity.takenEarlierTime);
                    reminderAlertActivity.setResult(Activity.RESULT_OK, reminderAlertActivity.getIntent());
                    reminderAlertActivity.finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("action", "OK");
                    intent.putExtra("expandedOrContracted", reminderAlertActivity.expandedOrContracted);
                    intent.putExtra("position", reminderAlertActivity.position);
                    intent.setAction("REMINDER_HOME_CARD_SKIP_OR_SKIP_ALL_ACTION");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(reminderAlertActivity).sendBroadcast(intent);
                    reminderAlertActivity.finish();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Typeface tf1 = this.boldTypeface;
        Typeface tf2 = this.regularTypeface;
        Typeface tf3 = this.italicTypeface;
        // Example: setItalicTypeface alone leaves flags 0x4. 0x4 & 0x14 is nonzero, but 0x4 & 0x11
        // and 0x4 & 0x12 are zero, so only the two buttons change.
        long regularFlags = 0x12L & dirtyFlags;
        long italicFlags = 0x14L & dirtyFlags;
        if ((dirtyFlags & 0x11L) != 0L)
            this.titleText.setTypeface(tf1);
        if (regularFlags != 0L)
            this.messageText.setTypeface(tf2);
        // Listeners are attached only on a full rebind, so setActivity (0x8) triggers no view
        // update.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.dismissButton.setOnClickListener(this.mCallback10);
            this.snoozeButton.setOnClickListener(this.mCallback9);
        }
        if (italicFlags != 0L) {
            this.dismissButton.setTypeface(tf3);
            this.snoozeButton.setTypeface(tf3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 42 sets the bold typeface inline rather than through a setter, with the same bit,
        // notify and rebind steps.
        if (42 == variableId) {
            this.boldTypeface = (Typeface) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
            return true;
        }
        if (39 == variableId) {
            setRegularTypeface((Typeface) variable);
            return true;
        }
        if (41 == variableId) {
            setItalicTypeface((Typeface) variable);
            return true;
        }
        if (11 == variableId) {
            setActivity((ReminderAlertActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setActivity(ReminderAlertActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface typeface) {
        this.regularTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setItalicTypeface(Typeface typeface) {
        this.italicTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
