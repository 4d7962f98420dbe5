/*
 * Applies three typefaces (light, bold, regular) to the text views of a history layout. Each
 * setter stores its typeface in the superclass field, sets its bit (2 light, 4 bold, 8 regular),
 * notifies its property id and requests a rebind. executeBindings snapshots and clears the mask,
 * then updates only the view groups whose bits are set, and bit 16 from invalidateAll forces all
 * three groups. The constructor maps 16 slots: the root LinearLayout in slot 0, the seven bound
 * text views in slots 1–7 and the id'd views in slots 8–15.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.database.model.HistoryEvent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class HistoryBinding extends TypographyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and invalidateAll in the constructor narrows it to 16.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.historySettingsLayout, 8);
        sViewsWithIds.put(R.id.settingsLayout, 9);
        sViewsWithIds.put(R.id.historySettings, 10);
        sViewsWithIds.put(R.id.drugDetailsLayout, 11);
        sViewsWithIds.put(R.id.drugActionImage, 12);
        sViewsWithIds.put(R.id.clickableView, 13);
        sViewsWithIds.put(R.id.historyDisclaimer, 14);
        sViewsWithIds.put(R.id.no_history_records, 15);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // All three fields are read each pass, though only the groups with set bits are applied.
        Typeface typeface = this.lightTypeface;
        Typeface typeface2 = this.boldTypeface;
        Typeface typeface3 = this.regularTypeface;
        // 20 = 16|4: bold changed or full invalidation. For example, after only setBoldTypeface
        // the mask is 4, so 4&20 updates caption and name, while 4&24 and 4&18 are 0 and skip the
        // rest.
        long boldFlags = dirtyFlags & 20;
        // 24 = 16|8: regular changed or full invalidation.
        long regularFlags = 24 & dirtyFlags;
        // 18 = 16|2: light changed or full invalidation.
        if ((18 & dirtyFlags) != 0) {
            this.titleText.setTypeface(typeface);
            this.statusText.setTypeface(typeface);
            this.priceText.setTypeface(typeface);
            this.noteText.setTypeface(typeface);
        }
        if (regularFlags != 0) {
            this.bodyText.setTypeface(typeface3);
        }
        if (boldFlags != 0) {
            this.captionText.setTypeface(typeface2);
            this.nameText.setTypeface(typeface2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is in all three masks, so the next pass applies whatever each field holds,
            // including typefaces never set.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View view) {
        // 16 slots: the root, seven bound text views and the eight ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private HistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[12], (LinearLayout) bindings[11], (TextView) bindings[4], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[15], (TextView) bindings[7], (TextView) bindings[5], (RelativeLayout) bindings[9]);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.captionText.setTag(null);
        this.nameText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.noteText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids: 23 takes a HistoryEvent, 42 light, 41 bold and 39 regular typeface; any other id
        // returns false.
        if (23 == variableId) {
            HistoryEvent event = (HistoryEvent) variable;
            return true;
        } else if (42 == variableId) {
            setLightTypeface((Typeface) variable);
            return true;
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) variable);
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            setRegularTypeface((Typeface) variable);
            return true;
        }
    }

    @Override
    public final void setRegularTypeface(Typeface typeface) {
        this.regularTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // The notified property ids match the ids setVariable uses for each typeface.
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface typeface) {
        this.boldTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setLightTypeface(Typeface typeface) {
        this.lightTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
}
