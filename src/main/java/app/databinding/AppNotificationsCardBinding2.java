/*
 * Binds the app-notifications card layout to an AppNotificationsCard and routes its two button
 * clicks through ClickListener ids. The constructor finds the views with mapBindings, and
 * invalidateAll then schedules a first executeBindings, which is the only pass that attaches the
 * listeners. setCard or setVariable stores the card, but nothing in the layout reads it, so the
 * card is consulted only when a button is clicked. One click finishes the hosting activity with
 * RESULT_OK; the other first opens the system notification settings for the app's package and then
 * finishes.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.AppNotificationsCard;

import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class AppNotificationsCardBinding2 extends AppNotificationsCardBinding implements ClickHandler {

    /**
     * Maps view ids that carry no binding expression to their slot in the array mapBindings
     * returns; slots 0 to 2 are left for the root and the two buttons used in the constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Dirty bits: 1 means the card changed, 2 means the initial bind. The value starts as -1
     * (every bit set) until invalidateAll() narrows it to 2.
     */
    public long dirtyFlags = -1L;
    /**
     * Id 2 handler, attached to negativeButton; its click opens notification settings before
     * finishing.
     */
    public final ClickListener mCallback10;
    /**
     * Id 1 handler, attached to positiveButton; its click only finishes the activity.
     */
    public final ClickListener mCallback9;

    static {
        VIEW_IDS.put(R.id.card_header, 3);
        VIEW_IDS.put(R.id.card_detail_close, 4);
        VIEW_IDS.put(R.id.layout_title, 5);
        VIEW_IDS.put(R.id.card_title, 6);
        VIEW_IDS.put(R.id.card_subtitle, 7);
        VIEW_IDS.put(R.id.card_header_divider, 8);
        VIEW_IDS.put(R.id.app_notifications_card_detail_footer, 9);
        VIEW_IDS.put(R.id.scroll_view, 10);
    }

    public AppNotificationsCardBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots: indexes 0 to 2 plus the eight from VIEW_IDS (3 to 10).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, VIEW_IDS));
    }

    private AppNotificationsCardBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objMapBindings) {
        super(dataBindingComponent, view, (Button) objMapBindings[1], (Button) objMapBindings[2]);
        // Clears the tags the views were found by, so the buttons and root keep no leftover tag.
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        ((RelativeLayout) objMapBindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback10 = new ClickListener(this, 2);
        this.mCallback9 = new ClickListener(this, 1);
        // Runs after both callbacks exist, because the executeBindings it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        int i = 0;
        // Only ids 1 and 2 act; a null card turns either click into a no-op.
        if (sourceId != 1) {
            if (sourceId == 2) {
                AppNotificationsCard appNotificationsCard = this.card;
                if ((appNotificationsCard != null ? 1 : 0) != 0) {
                    if (appNotificationsCard != null) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            // NEW_TASK lets startActivity work from a context that may not be an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Context context = appNotificationsCard.context;
                            // With a null context this extra is null, and no activity is started
                            // below.
                            intent.putExtra("android.provider.extra.APP_PACKAGE", context != null ? context.getPackageName() : null);
                            Context context2 = appNotificationsCard.context;
                            if (context2 != null) {
                                context2.startActivity(intent);
                            }
                            // The context must be an AppCompatActivity; otherwise the cast throws
                            // and the catch takes it, skipping setResult and finish after settings
                            // have already opened.
                            Activity activity = (androidx.appcompat.app.AppCompatActivity) appNotificationsCard.context;
                            if (activity != null) {
                                activity.setResult(Activity.RESULT_OK);
                            }
                            Activity activity2 = (androidx.appcompat.app.AppCompatActivity) appNotificationsCard.context;
                            if (activity2 != null) {
                                activity2.finish();
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Id 1 runs the same finish sequence without opening settings; a failing cast is caught
        // the same way.
        AppNotificationsCard appNotificationsCard2 = this.card;
        if ((appNotificationsCard2 != null ? 1 : 0) != 0) {
            if (appNotificationsCard2 != null) {
                try {
                    Activity activity3 = (androidx.appcompat.app.AppCompatActivity) appNotificationsCard2.context;
                    if (activity3 != null) {
                        activity3.setResult(Activity.RESULT_OK);
                    }
                    Activity activity4 = (androidx.appcompat.app.AppCompatActivity) appNotificationsCard2.context;
                    if (activity4 != null) {
                        activity4.finish();
                    }
                    return;
                } catch (Exception e2) {
                    e2.getMessage();
                    return;
                }
            }
            return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the initial-bind bit attaches listeners; a setCard pass (bit 1) leaves them as they
        // are, since clicks read this.card at click time.
        if ((dirtyFlags & 2) != 0) {
            this.positiveButton.setOnClickListener(this.mCallback9);
            this.negativeButton.setOnClickListener(this.mCallback10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setter until executeBindings zeroes the flags.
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
        // No observable fields are tracked, so no field change ever schedules a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 20 is accepted; any other id returns false, so the caller can tell it
        // was not set.
        if (20 != variableId) {
            return false;
        }
        setCard((AppNotificationsCard) value);
        return true;
    }

    @Override
    public void setCard(AppNotificationsCard card) {
        // Stored before bit 1 is marked and a rebind requested; later clicks act on this stored
        // card.
        this.card = card;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }
}
