/*
 * Binds the history detail screen's views. Three typefaces and a host activity are stored through
 * setters; each setter sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and restyles only the view groups whose bits were set. The
 * constructor maps the layout's 22 views once, hands them to the parent class and calls
 * invalidateAll, so the first pass applies every typeface and attaches both click listeners.
 * Clicks on the two action buttons come back through _internalCallbackOnClick, which marks the
 * dose skipped or taken on the activity's own binding and edit event. Until an activity is set,
 * those clicks do nothing.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.database.model.GetHistoryPreferences;
import com.lannotor.zaldeza.database.model.HistoryEditEvent;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;

import app.databinding.generated.callback.ClickListener;
import app.util3.AppUtils;
import kotlin.text.StringsKt;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;

public final class HistoryDetailBinding2 extends HistoryDetailBinding implements ClickListener.ClickHandler {
    /**
     * Places views found by resource id into slots 12 to 21 of the array built by mapBindings;
     * slots 0 to 11 come from the layout's binding tags, and together they make the 22 slots the
     * constructor asks for.
     */
    public static final SparseIntArray idIndexMap;
    /**
     * Bit set of pending updates: 1 bodyTypeface, 4 activity, 8 lightTypeface, 32 boldTypeface, 64
     * full rebind. Every mask in e() includes 64, so 64 alone refreshes everything. Read and
     * written only under the lock on this.
     */
    public long dirtyFlags;
    /**
     * Click listeners for the two action buttons, built with ids 1 and 2, the same values
     * _internalCallbackOnClick branches on; the skip listener goes on actionView and the take
     * listener on hintView.
     */
    public final ClickListener skipListener;
    public final ClickListener takeListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 12);
        idIndexMap.put(R.id.proxyNameLayout, 13);
        idIndexMap.put(R.id.proxy_member_image_frame_layout, 14);
        idIndexMap.put(R.id.member_profile_img, 15);
        idIndexMap.put(R.id.member_image_txt, 16);
        idIndexMap.put(R.id.historyEventDetails, 17);
        idIndexMap.put(R.id.drugDetails, 18);
        idIndexMap.put(R.id.drugImage, 19);
        idIndexMap.put(R.id.actionButtonsCard, 20);
        idIndexMap.put(R.id.buttonDivider, 21);
    }

    public HistoryDetailBinding2(DataBindingComponent dataBindingComponent, View view2) {
        // Collects every view under the root into one 22-slot array in a single tree walk, then
        // passes it to the private constructor.
        this(dataBindingComponent, view2, ViewDataBinding.mapBindings(dataBindingComponent, view2, 22, null, idIndexMap));
    }

    // Receives the views of the layout, mapped once by index.
    private HistoryDetailBinding2(DataBindingComponent dataBindingComponent, View view2, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, and each cast throws
        // if the layout puts a different view type in that slot.
        super(dataBindingComponent, view2,
                (CardView) bindings[20],
                (TextView) bindings[9],
                (View) bindings[12],
                (RelativeLayout) bindings[18],
                (TextView) bindings[6],
                (DrugDetailRoundedImageView) bindings[19],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[16],
                (ImageView) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        // All bits start set until invalidateAll() narrows them to 64.
        this.dirtyFlags = -1;
        // Tags on the bound views are cleared once mapping is done, since mapBindings has already
        // read them.
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.dateView.setTag((Object) null);
        this.timeView.setTag((Object) null);
        this.doseView.setTag((Object) null);
        this.noteView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.valueView.setTag((Object) null);
        this.footerView.setTag((Object) null);
        this.actionView.setTag((Object) null);
        this.hintView.setTag((Object) null);
        // Stores this binding on the root under the data binding tag id, so the binding can be
        // found again from the root view.
        view2.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.skipListener = new ClickListener(this, 1);
        this.takeListener = new ClickListener(this, 2);
        // Narrows dirtyFlags from all bits to 64 and schedules the first pass, which applies all
        // three typefaces and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void setBodyTypeface(Typeface typeface) {
        // Stores into boldTypeface and sets bit 32, which executeBindings applies only to
        // titleView; property id 39 is the id setVariable routes here.
        this.boldTypeface = typeface;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface typeface) {
        // Stored in lightTypeface (bit 8), which covers name, dosage, quantity and both buttons.
        this.lightTypeface = typeface;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setLightTypeface(Typeface typeface) {
        // Stores into bodyTypeface and sets bit 1, so the value reaches the body group: subtitle,
        // time, note, value and footer; property id 42.
        this.bodyTypeface = typeface;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setActivity(HistoryDetailActivity historyDetailActivity) {
        // Bit 4 is in none of the masks in executeBindings, so a new activity restyles nothing;
        // the click callback reads this.activity each time a click arrives.
        this.activity = historyDetailActivity;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Typeface typeface = this.lightTypeface;
        Typeface typeface2 = this.bodyTypeface;
        Typeface typeface3 = this.boldTypeface;
        // Example: after only setBoldTypeface, dirtyFlags is 8; 8 & 65 is 0, 8 & 72 is 8 and 8 &
        // 96 is 0, so only date, dose, label, action and hint get lightTypeface. After
        // invalidateAll, 64 passes all three masks and the listener check.
        long bodyFlags = dirtyFlags & 65;
        long lightFlags = dirtyFlags & 72;
        if ((dirtyFlags & 96) != 0) {
            this.titleView.setTypeface(typeface3);
        }
        if (bodyFlags != 0) {
            this.subtitleView.setTypeface(typeface2);
            this.timeView.setTypeface(typeface2);
            this.noteView.setTypeface(typeface2);
            this.valueView.setTypeface(typeface2);
            this.footerView.setTypeface(typeface2);
        }
        if (lightFlags != 0) {
            this.dateView.setTypeface(typeface);
            this.doseView.setTypeface(typeface);
            this.labelView.setTypeface(typeface);
            this.actionView.setTypeface(typeface);
            this.hintView.setTypeface(typeface);
        }
        // Listeners are attached only on a full rebind (bit 64), which is set by invalidateAll().
        if ((dirtyFlags & 64) != 0) {
            this.actionView.setOnClickListener(this.skipListener);
            this.hintView.setOnClickListener(this.takeListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment discards any other pending bits, which loses nothing because every mask
            // below includes 64.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts, including bit 4 alone, which executeBindings would clear
            // without changing any view.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Routes each known variable id to its branch and returns true; any other id returns
        // false, so the caller learns that this layout lacks the variable. A value of the wrong
        // type fails at its cast with ClassCastException.
        if (42 == i) {
            setLightTypeface((Typeface) obj);
        } else if (29 == i) {
            Boolean eventChanged = (Boolean) obj;
        } else if (9 == i) {
            setActivity((HistoryDetailActivity) obj);
        } else if (41 == i) {
            setBoldTypeface((Typeface) obj);
        } else if (15 == i) {
            Drug drug = (Drug) obj;
        } else if (39 != i) {
            return false;
        } else {
            setBodyTypeface((Typeface) obj);
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false, so no field change reported here marks this binding dirty.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        String str;
        boolean hasActivity = false;
        if (sourceId == 1) {
            HistoryDetailActivity historyDetailActivity = this.activity;
            if (historyDetailActivity != null) {
                hasActivity = true;
            }
            if (hasActivity) {
                HistoryDetailActivity historyDetailActivity2 = historyDetailActivity;
                HistoryDetailBinding binding = historyDetailActivity2.binding;
                historyDetailActivity.setButtonState(binding == null ? null : binding.actionView,
                        binding == null ? null : binding.hintView);
                HistoryDetailBinding binding2 = historyDetailActivity2.binding;
                if (binding2 != null) {
                    DrugDetailRoundedImageView drugDetailRoundedImageView = binding2.drugImage;
                    if (drugDetailRoundedImageView != null) {
                        ArrayList<String> list = AppUtils.stringList;
                        drugDetailRoundedImageView.setDrawable(ContextCompat.getDrawable(historyDetailActivity2, R.drawable.ic_skipped));
                    }
                }
                HistoryDetailBinding binding3 = historyDetailActivity2.binding;
                View drugImageView = binding3 == null ? null : binding3.drugImage;
                if (drugImageView != null) {
                    drugImageView.setContentDescription(historyDetailActivity2.getString(R.string.skipped));
                }
                HistoryEditEvent historyEditEvent = historyDetailActivity2.editEvent;
                if (historyEditEvent != null) {
                    historyEditEvent.setPillOperation("skipPill");
                }
                HistoryEditEvent historyEditEvent2 = historyDetailActivity2.editEvent;
                if (historyEditEvent2 != null) {
                    historyEditEvent2.setActionDateRequired(false);
                }
                historyDetailActivity2.resetState();
                // The edit is submitted only when StringsKt.equals does not match pillOperation with
                // "skipPill". resetState runs first either way.
                if (!StringsKt.equals(historyDetailActivity2.pillOperation, "skipPill", true)) {
                    // The compare ignores case (third argument true), and pillOperation is set
                    // before submitting, so a repeated skip click matches and submits nothing more
                    // unless pillOperation has changed in between.
                    historyDetailActivity2.pillOperation = "skipPill";
                    historyDetailActivity2.prepareEditEvent();
                    HistoryEditEvent historyEditEvent3 = historyDetailActivity2.editEvent;
                    GetHistoryPreferences preferences = historyEditEvent3 == null ? null : historyEditEvent3.getPreferences();
                    if (preferences != null) {
                        // The record date is the current GMT seconds converted to ISO text.
                        preferences.setRecordDate(AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
                    }
                    // The skip submit passes null where the take submit passes the action date in
                    // seconds. ZaldezaTime.now() is read again here, so the record date and these
                    // seconds can differ when a second boundary falls between the two reads.
                    historyDetailActivity2.submitEdit(null, String.valueOf(ZaldezaTime.now().getGmtSeconds()));
                }
            }
        } else if (sourceId == 2) {
            HistoryDetailActivity historyDetailActivity3 = this.activity;
            if (historyDetailActivity3 != null) {
                hasActivity = true;
            }
            if (hasActivity) {
                HistoryDetailActivity historyDetailActivity4 = historyDetailActivity3;
                HistoryDetailBinding binding4 = historyDetailActivity4.binding;
                historyDetailActivity3.setButtonState(binding4 == null ? null : binding4.hintView,
                        binding4 == null ? null : binding4.actionView);
                HistoryDetailBinding binding5 = historyDetailActivity4.binding;
                if (binding5 != null) {
                    DrugDetailRoundedImageView drugDetailRoundedImageView2 = binding5.drugImage;
                    if (drugDetailRoundedImageView2 != null) {
                        ArrayList<String> list = AppUtils.stringList;
                        drugDetailRoundedImageView2.setDrawable(ContextCompat.getDrawable(historyDetailActivity4, R.drawable.ic_taken));
                    }
                }
                HistoryDetailBinding binding6 = historyDetailActivity4.binding;
                View drugImageView2 = binding6 == null ? null : binding6.drugImage;
                if (drugImageView2 != null) {
                    drugImageView2.setContentDescription(historyDetailActivity4.getString(R.string.taken));
                }
                HistoryEditEvent historyEditEvent4 = historyDetailActivity4.editEvent;
                if (historyEditEvent4 != null) {
                    historyEditEvent4.setPillOperation("takePill");
                }
                HistoryEditEvent historyEditEvent5 = historyDetailActivity4.editEvent;
                if (historyEditEvent5 != null) {
                    // Unlike skip, take requires an action date, which the steps below fill in.
                    historyEditEvent5.setActionDateRequired(true);
                }
                historyDetailActivity4.resetState();
                // Same guard as in the skip branch, with takePill as the value that is set and
                // compared.
                if (!StringsKt.equals(historyDetailActivity4.pillOperation, "takePill", true)) {
                    historyDetailActivity4.pillOperation = "takePill";
                    historyDetailActivity4.prepareEditEvent();
                    HistoryEditEvent historyEditEvent6 = historyDetailActivity4.editEvent;
                    // Creates preferences when the edit event has none, so the dates below have
                    // somewhere to go; with no edit event, nothing is created and every date write
                    // is skipped.
                    if ((historyEditEvent6 == null ? null : historyEditEvent6.getPreferences()) == null) {
                        HistoryEditEvent historyEditEvent7 = historyDetailActivity4.editEvent;
                        if (historyEditEvent7 != null) {
                            historyEditEvent7.setPreferences(new GetHistoryPreferences());
                        }
                    }
                    // Without an edit event, or when the previous operation was not postponePill
                    // (ignoring case), the action date is the header event's time converted to
                    // ISO; a null header event passes null to the converter.
                    if (historyDetailActivity4.editEvent == null || !StringsKt.equals(historyDetailActivity4.previousOperation, "postponePill", true)) {
                        HistoryEditEvent historyEditEvent8 = historyDetailActivity4.editEvent;
                        GetHistoryPreferences preferences2 = historyEditEvent8 == null ? null : historyEditEvent8.getPreferences();
                        if (preferences2 != null) {
                            HistoryEvent historyEvent = historyDetailActivity4.headerEvent;
                            preferences2.setActionDate(AppUtils.unixSecondsToIso(historyEvent == null ? null : historyEvent.getHeaderTime()));
                        }
                    } else {
                        HistoryEditEvent historyEditEvent9 = historyDetailActivity4.editEvent;
                        GetHistoryPreferences preferences3 = historyEditEvent9 == null ? null : historyEditEvent9.getPreferences();
                        // The postponed time and the current time are compared as seconds strings.
                        // Example: postponed at 1000 with now at 2000 gives "1000" before "2000",
                        // so the postponed time has passed and becomes the action date as it is; a
                        // postponed time still ahead falls back to the header time.
                        if (AppUtils.toUnixSecondsString((preferences3 == null ? null : preferences3.getFinalPostponedDateTime()))
                                .compareTo(String.valueOf(ZaldezaTime.now().getGmtSeconds())) < 0) {
                            HistoryEditEvent historyEditEvent10 = historyDetailActivity4.editEvent;
                            GetHistoryPreferences preferences4 = historyEditEvent10 == null ? null : historyEditEvent10.getPreferences();
                            if (preferences4 != null) {
                                HistoryEditEvent historyEditEvent11 = historyDetailActivity4.editEvent;
                                GetHistoryPreferences preferences5 = historyEditEvent11 == null ? null : historyEditEvent11.getPreferences();
                                preferences4.setActionDate(preferences5 == null ? null : preferences5.getFinalPostponedDateTime());
                            }
                        } else {
                            HistoryEditEvent historyEditEvent12 = historyDetailActivity4.editEvent;
                            GetHistoryPreferences preferences6 = historyEditEvent12 == null ? null : historyEditEvent12.getPreferences();
                            if (preferences6 != null) {
                                HistoryEvent historyEvent2 = historyDetailActivity4.headerEvent;
                                preferences6.setActionDate(AppUtils.unixSecondsToIso(historyEvent2 == null ? null : historyEvent2.getHeaderTime()));
                            }
                        }
                    }
                    HistoryEditEvent historyEditEvent13 = historyDetailActivity4.editEvent;
                    GetHistoryPreferences preferences7 = historyEditEvent13 == null ? null : historyEditEvent13.getPreferences();
                    if (preferences7 != null) {
                        // The record date is set on both paths above, after the action date is
                        // chosen.
                        preferences7.setRecordDate(AppUtils.unixSecondsToIso(String.valueOf(ZaldezaTime.now().getGmtSeconds())));
                    }
                    HistoryEditEvent historyEditEvent14 = historyDetailActivity4.editEvent;
                    if (historyEditEvent14 == null) {
                        str = null;
                    } else {
                        GetHistoryPreferences preferences8 = historyEditEvent14.getPreferences();
                        str = preferences8 == null ? null : preferences8.getActionDate();
                    }
                    // The chosen action date is turned back into seconds text for the first
                    // argument, and the second argument is the current seconds, read once more.
                    historyDetailActivity4.submitEdit(AppUtils.toUnixSecondsString(str).toString(), String.valueOf(ZaldezaTime.now().getGmtSeconds()));
                }
            }
        }
    }
}
