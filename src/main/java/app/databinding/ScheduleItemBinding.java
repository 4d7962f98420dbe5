/*
 * Binds a schedule list item that shows the same data twice: a user name in two name views and a
 * time header in two labels, with one adapter set on two RecyclerViews. Each setVariable branch
 * stores a value, sets a bit and requests a rebind. executeBindings copies and clears the bits
 * under the lock and updates only the matching views. Bit 1 is the regular typeface, 2 the item
 * data, 4 the bold typeface, 8 the adapter and 16 a full rebind.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper;

import app.listeners.DrugListAdapter2;
import app.listeners.ScheduleTime;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class ScheduleItemBinding extends ScheduleListItemBinding {

    public static final SparseIntArray viewIds;

    /**
     * These two views are taken from slots 5 and 2 here rather than passed to the superclass
     * constructor, which receives the other four tagged views.
     */
    public final TextView altNameView;
    public final TextView nameView;
    public long dirtyFlags;

    static {
        // Maps untagged view ids to slots 7 to 10. Slots 0 to 6 are the root layout and the tagged
        // views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lr_parent, 7);
        viewIds.put(R.id.lrTittle, 8);
        viewIds.put(R.id.lr_child, 9);
        viewIds.put(R.id.lrTittle1, 10);
    }

    public ScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ScheduleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[6], (TextView) bindings[1], (TextView) bindings[4]);
        // Every bit is dirty until invalidateAll() narrows this to the full-rebind bit.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.altNameView = (TextView) bindings[5];
        this.altNameView.setTag(null);
        this.mListRecyclerView.setTag(null);
        this.mSecondRecyclerView.setTag(null);
        this.mFirstLabel.setTag(null);
        this.mSecondLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Each mask pairs one value bit with the full-rebind bit 16: 17 for the regular typeface, 18
     * for the item data, 20 for the bold typeface and 24 for the adapter. For example, setting
     * only the item data gives flags 2: 2 & 18 rewrites the names, visibility and headers, while 2
     * & 17, 2 & 20 and 2 & 24 are 0, so the typefaces and adapters stay.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Typeface regularTypeface = this.mTypefaceRegular;
        ScheduleListItemDataWrapper itemData = this.mItemData;
        Typeface boldTypeface = this.mTypefaceBold;
        DrugListAdapter2 adapter = this.mViewModel;
        long regularDirty = 17 & dirtyFlags;
        long itemDataDirty = dirtyFlags & 18;
        long boldDirty = dirtyFlags & 20;
        long adapterDirty = dirtyFlags & 24;
        String userName = null;
        int proxyVisibility = 0;
        String timeHeader;
        if(itemDataDirty != 0) {
            String userFirstName;
            ScheduleTime scheduleMainTimeHeader;
            if(itemData != null) {
                // isProxyAvailable returns the visibility value directly, and that same value is
                // applied to both name views. With a null item, visibility stays 0 (View.VISIBLE)
                // and the name and header texts are null.
                proxyVisibility = itemData.isProxyAvailable();
                userFirstName = itemData.getUserFirstName();
                scheduleMainTimeHeader = itemData.getScheduleMainTimeHeader();
            }
            else {
                scheduleMainTimeHeader = null;
                userFirstName = null;
            }

            // A null header leaves the time text null rather than the string "null".
            timeHeader = scheduleMainTimeHeader != null ? scheduleMainTimeHeader.toString() : null;
            userName = userFirstName;
        }
        else {
            timeHeader = null;
        }

        if(itemDataDirty != 0) {
            this.nameView.setVisibility(proxyVisibility);
            TextViewBindingAdapter.setText(this.nameView, userName);
            TextViewBindingAdapter.setText(this.altNameView, userName);
            this.altNameView.setVisibility(proxyVisibility);
            TextViewBindingAdapter.setText(this.mFirstLabel, timeHeader);
            TextViewBindingAdapter.setText(this.mSecondLabel, timeHeader);
        }

        if(regularDirty != 0) {
            this.nameView.setTypeface(regularTypeface);
            this.altNameView.setTypeface(regularTypeface);
        }

        // Both RecyclerViews receive the same adapter instance.
        if(adapterDirty != 0) {
            this.mListRecyclerView.setAdapter(adapter);
            this.mSecondRecyclerView.setAdapter(adapter);
        }

        if(boldDirty != 0) {
            this.mFirstLabel.setTypeface(boldTypeface);
            this.mSecondLabel.setTypeface(boldTypeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 16 is in every mask, so this one bit refreshes all the views on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }

        this.requestRebind();
    }

    /**
     * Always returns false, so only setVariable and invalidateAll mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids are 42 for the regular typeface, 44 for the item data, 41 for the bold typeface and 18
     * for the adapter. Any other id returns false without touching the flags. Each accepted value
     * is cast first, so a wrong type throws ClassCastException before any field or bit is set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(42 == variableId) {
            this.mTypefaceRegular = (Typeface) variable;
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 1;
            }

            this.notifyPropertyChanged(42);
            this.requestRebind();
        }
        else if(44 == variableId) {
            this.mItemData = (ScheduleListItemDataWrapper) variable;
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 2;
            }

            this.notifyPropertyChanged(44);
            this.requestRebind();
        }
        else if(41 == variableId) {
            this.mTypefaceBold = (Typeface) variable;
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 4;
            }

            this.notifyPropertyChanged(41);
            this.requestRebind();
        }
        else {
            if(18 != variableId) {
                return false;
            }

            this.mViewModel = (DrugListAdapter2) variable;
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 8;
            }

            this.notifyPropertyChanged(18);
            this.requestRebind();
        }

        return true;
    }
}
