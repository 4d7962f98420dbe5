package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;

import app.databinding.generated.callback.ClickListener;
import history.ItemClickHandler;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a row of seven clickable day slots. Each slot reports its zero-based position, together
 * with the current count, to the status handler.
 */
public final class HistoryCalendarDrugActionBinding extends MedicationActionsBinding implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to array slots 9 to 16. The constructor reads those entries as views, but
     * e() binds nothing to them.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback5;
    public final ClickListener mCallback6;
    public final ClickListener mCallback7;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.history_calendar_drug_action_weeks_holder, 9);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_sunday, 10);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_monday, 11);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_tuesday, 12);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_wednesday, 13);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_thursday, 14);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_friday, 15);
        sViewsWithIds.put(R.id.history_calendar_drug_action_image_saturday, 16);
    }

    public HistoryCalendarDrugActionBinding(DataBindingComponent bindingComponent, View root) {
        // The array returned here is indexed up to 16 below, so it must hold at least 17 entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private HistoryCalendarDrugActionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Arguments are positional, and many neighbours share a type, so a swapped index still
        // compiles but binds the wrong view.
        super(bindingComponent, root
                , (android.widget.LinearLayout) views[7]
                , (android.widget.ImageView) views[15]
                , (android.widget.ImageView) views[11]
                , (android.widget.ImageView) views[16]
                , (android.widget.ImageView) views[10]
                , (android.widget.ImageView) views[14]
                , (android.widget.ImageView) views[12]
                , (android.widget.ImageView) views[13]
                , (android.widget.LinearLayout) views[3]
                , (android.widget.LinearLayout) views[8]
                , (android.widget.LinearLayout) views[2]
                , (android.widget.LinearLayout) views[6]
                , (android.widget.LinearLayout) views[4]
                , (android.widget.LinearLayout) views[5]
                , (android.widget.LinearLayout) views[9]
                , (android.widget.TextView) views[1]
                , (android.widget.LinearLayout) views[0]
        );
        // Bound views lose their layout tags. Only the root keeps a tag, and that tag points at
        // this binding.
        this.buttonLayout.setTag(null);
        this.dataContainer.setTag(null);
        this.badgeLayout.setTag(null);
        this.imageLayout.setTag(null);
        this.leftActionsLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.medicationCount.setTag(null);
        this.rightActionsLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x10, so the first pass in e() also attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x10 is the initial-pass bit. Every branch in e() tests it, so setting it alone
                // forces a full rebind.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit counts, including one set by a setter while a pass is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, which tells the caller the variable does not belong
        // to this layout.
        if (42 == variableId) {
            setTypeface((android.graphics.Typeface) variable);
        }
        else if (37 == variableId) {
            setMedicationCount((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setListener((ItemClickHandler) variable);
        }
        else if (22 == variableId) {
            // The description is stored and flagged inline with bit 0x8.
            this.mDesc = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTypeface(@Nullable android.graphics.Typeface Typeface) {
        mTypeface = Typeface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setMedicationCount(@Nullable java.lang.Integer Count) {
        this.mMedicationCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Status (0x4) and count (0x2) drive no branch in e(). Both are read fresh on each click
     * instead.
     */
    @Override
    public final void setListener(@Nullable ItemClickHandler Status) {
        this.mListener = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs after this point is
            // picked up by the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface typeface = mTypeface;
        java.lang.String description = mDesc;

        // Listeners are attached only on the initial pass, which fixes the reported positions:
        // buttonLayout 5, dataContainer 1, badgeLayout 6, imageLayout 0, leftActionsLayout 4, footerLayout 2,
        // actionsLayout 3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonLayout.setOnClickListener(mCallback6);
            this.dataContainer.setOnClickListener(mCallback2);
            this.badgeLayout.setOnClickListener(mCallback7);
            this.imageLayout.setOnClickListener(mCallback1);
            this.leftActionsLayout.setOnClickListener(mCallback5);
            this.footerLayout.setOnClickListener(mCallback3);
            this.actionsLayout.setOnClickListener(mCallback4);
        }
        // 0x18 means the description changed (0x8) or this is the initial pass (0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.medicationCount, description);
        }
        // 0x11 means the typeface changed (0x1) or this is the initial pass. A null typeface is
        // passed on as is.
        if ((dirtyFlags & 0x11L) != 0) {
            this.medicationCount.setTypeface(typeface);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener and mMedicationCount at click time, so the latest values apply without a
        // rebind. With a null status the click is ignored. A null count is passed on unchanged.
        switch(sourceId) {
            // Example: callback 7 sits on badgeLayout and reports position 6.
            case 7: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(6, count);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(4, count);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(2, count);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(0, count);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(5, count);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(3, count);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety

                // status
                ItemClickHandler status = mListener;
                // count
                java.lang.Integer count = mMedicationCount;
                // status != null


                boolean statusJavaLangObjectNull = (status) != (null);




                if (statusJavaLangObjectNull) {


                    status.onItemClick(1, count);
                }
                break;
            }
            // Ids outside 1 to 7 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeface
        flag 1 (0x2L): count
        flag 2 (0x4L): status
        flag 3 (0x8L): description
        flag 4 (0x10L): null
    flag mapping end*/
}
