/*
 * Binds a BatteryOptimizerInfoCard to a battery-optimisation info card and handles its two
 * buttons. On a rebind it compares Build.MANUFACTURER with two string resources read through the
 * card's context, and the result decides which instruction layouts and the divider are visible.
 * The two buttons get ClickListener callbacks with source ids 1 and 2, which route back into
 * _internalCallbackOnClick. Each click path writes preferences or opens settings, then finishes
 * request code 0 and posts an ActionRunnable. In dirtyFlags, bit 1 marks a new card and bit 2 a
 * full invalidate; executeBindings takes and clears them under the object's lock.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.analytics.Analytics;
import app.databinding.generated.callback.ClickListener;
import app.dao.PillDataAccess;
import app.dialogs.PrefsHelper;
import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class BatteryOptimizerBinding extends BaseBatteryOptimizerCardBinding implements ClickListener.ClickHandler {
    /**
     * Maps view ids to slots 7 to 32 of the 33-slot bindings array. Slots below 7 are filled from
     * binding tags, and the constructor clears the tags of the views it reads from those slots.
     */
    public static final SparseIntArray VIEW_INDEX;
    public long dirtyFlags;
    /**
     * Both listeners are created once in the constructor. They are attached only when bit 2 is
     * set, because they do not depend on the card.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.layout_others, 7);
        sparseIntArray.put(R.id.card_header, 8);
        sparseIntArray.put(R.id.card_detail_close, 9);
        sparseIntArray.put(R.id.layout_title, 10);
        sparseIntArray.put(R.id.card_title, 11);
        sparseIntArray.put(R.id.card_subtitle, 12);
        sparseIntArray.put(R.id.card_header_divider, 13);
        sparseIntArray.put(R.id.battery_card_detail_footer, 14);
        sparseIntArray.put(R.id.scroll_view, 15);
        sparseIntArray.put(R.id.settings_notification, 16);
        sparseIntArray.put(R.id.settings_adjust, 17);
        sparseIntArray.put(R.id.line1, 18);
        sparseIntArray.put(R.id.samsung_step11, 19);
        sparseIntArray.put(R.id.samsung_step1, 20);
        sparseIntArray.put(R.id.line2, 21);
        sparseIntArray.put(R.id.samsung_step22, 22);
        sparseIntArray.put(R.id.samsung_step2, 23);
        sparseIntArray.put(R.id.line3, 24);
        sparseIntArray.put(R.id.samsung_step33, 25);
        sparseIntArray.put(R.id.samsung_step3, 26);
        sparseIntArray.put(R.id.googlesteps1, 27);
        sparseIntArray.put(R.id.google_step1, 28);
        sparseIntArray.put(R.id.googlesteps2, 29);
        sparseIntArray.put(R.id.google_step2, 30);
        sparseIntArray.put(R.id.googlesteps3, 31);
        sparseIntArray.put(R.id.google_step3, 32);
    }

    public BatteryOptimizerBinding(DataBindingComponent component, View root) {
        // 33 is one more than the highest index in VIEW_INDEX, so every mapped slot fits.
        this(component, root, ViewDataBinding.mapBindings(component, root, 33, null, VIEW_INDEX));
    }

    private BatteryOptimizerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Button) bindings[1], (Button) bindings[2], (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (View) bindings[7], (RelativeLayout) bindings[5]);
        this.dirtyFlags = -1;
        // The remaining bound views are only checked for their type
        RelativeLayout batteryCardDetailFooter = (RelativeLayout) bindings[14];
        ImageView cardDetailClose = (ImageView) bindings[9];
        RelativeLayout cardHeader = (RelativeLayout) bindings[8];
        View cardHeaderDivider = (View) bindings[13];
        TextView cardSubtitle = (TextView) bindings[12];
        TextView cardTitle = (TextView) bindings[11];
        TextView googleStep1 = (TextView) bindings[28];
        TextView googleStep2 = (TextView) bindings[30];
        TextView googleStep3 = (TextView) bindings[32];
        LinearLayout googleSteps1 = (LinearLayout) bindings[27];
        LinearLayout googleSteps2 = (LinearLayout) bindings[29];
        LinearLayout googleSteps3 = (LinearLayout) bindings[31];
        LinearLayout layoutTitle = (LinearLayout) bindings[10];
        LinearLayout line1 = (LinearLayout) bindings[18];
        LinearLayout line2 = (LinearLayout) bindings[21];
        LinearLayout line3 = (LinearLayout) bindings[24];
        TextView samsungStep1 = (TextView) bindings[20];
        TextView samsungStep11 = (TextView) bindings[19];
        TextView samsungStep2 = (TextView) bindings[23];
        TextView samsungStep22 = (TextView) bindings[22];
        TextView samsungStep3 = (TextView) bindings[26];
        TextView samsungStep33 = (TextView) bindings[25];
        ScrollView scrollView = (ScrollView) bindings[15];
        TextView settingsAdjust = (TextView) bindings[17];
        TextView settingsNotification = (TextView) bindings[16];
        this.mFirstButton.setTag((Object) null);
        this.mSecondButton.setTag((Object) null);
        this.mFirstLayout.setTag((Object) null);
        this.mSecondLayout.setTag((Object) null);
        this.mDivider.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        ((RelativeLayout) bindings[3]).setTag((Object) null);
        // Registers this binding on the root view so the data-binding library can return it for
        // that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each ClickListener carries a source id that _internalCallbackOnClick uses to tell which
        // button was pressed. Both are created before invalidateAll, so the first pass can attach
        // them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only bit 2. executeBindings tests mask 3 for the layouts, so
            // the visibility rules are applied on the first pass even before a card is set.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 20 is accepted; setCard reports the same id through
        // notifyPropertyChanged.
        if (20 != variableId) {
            return false;
        }
        setCard((BatteryOptimizerInfoCard) variable);
        return true;
    }

    @Override
    public final void setCard(BatteryOptimizerInfoCard Card) {
        this.card = Card;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    // True when the manufacturer equals (ignoring case) or contains the given string resource
    private static boolean getBoolFromStr(String str, Context context, int strResId) {
        String str2;
        // A null context yields no resource string and so returns false without looking at the
        // manufacturer; a null manufacturer also returns false.
        if (context != null) {
            str2 = context.getString(strResId);
        } else {
            str2 = null;
        }
        if (str2 == null) {
            return false;
        }
        // The equality test ignores case, but the containment test passes false for ignoreCase and
        // so is case-sensitive. A manufacturer that differs from the resource value only in letter
        // case matches. A longer manufacturer string that holds the value in different case does
        // not.
        return str != null && kotlin.text.StringsKt.equals(str, str2, true) || str != null && kotlin.text.StringsKt.contains(str, str2, false);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        boolean samsung = false;
        boolean google = false;
        boolean other = false;
        int mFirstLayout2 = 0;
        int mSecondLayout2 = 0;
        int mThirdLayout2 = 0;
        int mDivider2 = 0;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BatteryOptimizerInfoCard card = this.card;
        // Either bit 1 (new card) or bit 2 (full invalidate) makes the layout visibility be
        // recomputed.
        long cardChanged = 3 & dirtyFlags2;
        if (cardChanged != 0) {
            // With a null card all three flags stay false. That gives a hidden divider, hidden
            // first and third layouts and a visible second layout.
            if (card != null) {
                samsung = getBoolFromStr(Build.MANUFACTURER, card.context, R.string.samsung);
                google = getBoolFromStr(Build.MANUFACTURER, card.context, R.string.google);
                // Neither a Samsung nor a Google device
                other = !getBoolFromStr(Build.MANUFACTURER, card.context, R.string.samsung)
                        && !getBoolFromStr(Build.MANUFACTURER, card.context, R.string.google);
            }
            if (cardChanged != 0) {
                // Bits 4 to 512 record which branch each of the three flags took.
                dirtyFlags2 |= samsung ? 32 : 16;
            }
            if ((3 & dirtyFlags2) != 0) {
                dirtyFlags2 |= google ? 512 : 256;
            }
            if ((3 & dirtyFlags2) != 0) {
                dirtyFlags2 |= other ? 8 | 128 : 4 | 64;
            }
            // A samsung match shows the divider and the second layout, a google match the first and
            // second layouts, and neither only the third.
            mDivider2 = samsung ? View.VISIBLE : View.GONE;
            // If the manufacturer matched both resources, samsung and google would both be true
            // and other false, so the divider and the first and second layouts would all show.
            mFirstLayout2 = google ? View.VISIBLE : View.GONE;
            mSecondLayout2 = other ? View.GONE : View.VISIBLE;
            mThirdLayout2 = other ? View.VISIBLE : View.GONE;
        }
        if ((2 & dirtyFlags2) != 0) {
            // Listeners are attached only on a full invalidate, not each time a new card arrives.
            this.mFirstButton.setOnClickListener(this.mCallback1);
            this.mSecondButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags2 & 3) != 0) {
            this.mFirstLayout.setVisibility(mFirstLayout2);
            this.mSecondLayout.setVisibility(mSecondLayout2);
            this.mThirdLayout.setVisibility(mThirdLayout2);
            this.mDivider.setVisibility(mDivider2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceView, View view) {
        // Source id 1 comes from mCallback1, which is attached to mFirstButton.
        if (sourceView == 1) {
            BatteryOptimizerInfoCard card = this.card;
            if (card != null) {
                // Make sure the data access layer is initialised before touching the preferences
                PillDataAccess.getInstance(card.context);
                PrefsHelper prefs = PrefsHelper.getInstance(card.context);
                Boolean value = Boolean.FALSE;
                // Stores false under this key, then stores the same false value under the
                // show-card key below through a second PrefsHelper lookup.
                prefs.putBoolean("BatteryOptmizationDecision", value, false);
                PillDataAccess.getInstance(card.context);
                PrefsHelper.getInstance(card.context).putBoolean("ShowBatteryOptimizationCard", value, false);
                // The cast runs before the null check, so this path expects card.context to be an
                // AppCompatActivity. finishActivity(0) finishes an activity this one started with
                // request code 0.
                Activity activity = (AppCompatActivity) card.context;
                if (activity != null) {
                    activity.finishActivity(0);
                }
                // new Handler() uses the calling thread's looper, so the ActionRunnable runs after
                // this click handler returns.
                new Handler().post(new app.emoji.ActionRunnable(card.context, 7));
            }
        } else if (sourceView == 2) {
            BatteryOptimizerInfoCard card = this.card;
            if (card != null) {
                // The analytics event is logged only when an Analytics instance exists.
                if (Analytics.Companion.getInstance() != null) {
                    Analytics.logEvent(card.context, "battery_optimization_settings");
                }
                // Any exception from starting the settings screen is caught. The activity is then
                // still finished and the runnable still posted, even when nothing handles the
                // intent.
                try {
                    Context context = card.context;
                    if (context != null) {
                        context.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                Activity activity = (AppCompatActivity) card.context;
                if (activity != null) {
                    activity.finishActivity(0);
                }
                new Handler().post(new app.emoji.ActionRunnable(card.context, 7));
            }
        }
    }
}
