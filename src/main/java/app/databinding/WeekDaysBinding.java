/*
 * Binds a WeeklySelectionFragment to seven row layouts so that tapping a row calls the fragment's
 * selectDay with a number fixed per row. Each row gets its own ClickListener with a distinct
 * source id, and _internalCallbackOnClick turns that id into the selectDay argument, doing nothing
 * while no fragment is set. setSummary marks bit 1 and invalidateAll() bit 2, but executeBindings
 * attaches the listeners only when bit 2 is present, so a later summary change just replaces the
 * fragment the handlers read at tap time. The day text views found through VIEW_IDS are passed to
 * the base class and get no bindings here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.WeeklySelectionFragment;
import app.databinding.generated.callback.ClickListener;
import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class WeekDaysBinding extends DrugSummaryBinding implements ClickListener.ClickHandler {
    /**
     * These views are found by id and fill slots 8 to 15; slot 0 is a LinearLayout and slots 1 to
     * 7 are the rows.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback10;
    public final ClickListener mCallback11;
    public final ClickListener mCallback12;
    public final ClickListener mCallback13;
    public final ClickListener mCallback9;
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;

    static {
        VIEW_IDS.put(R.id.daysLabel, 8);
        VIEW_IDS.put(R.id.sunday, 9);
        VIEW_IDS.put(R.id.tuesday, 10);
        VIEW_IDS.put(R.id.thursday, 11);
        VIEW_IDS.put(R.id.saturday, 12);
        VIEW_IDS.put(R.id.monday, 13);
        VIEW_IDS.put(R.id.wednesday, 14);
        VIEW_IDS.put(R.id.friday, 15);
    }

    public WeekDaysBinding(DataBindingComponent component, View rootView) {
        // Sixteen slots in all, matching the highest index 15 used in VIEW_IDS.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 16, null, VIEW_IDS));
    }

    private WeekDaysBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (TextView) bindings[8], (TextView) bindings[15], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Rows come from slots 1 to 7 in order, so rowOne is slot 1 and rowSeven slot 7.
        this.rowOne = (RelativeLayout) bindings[1];
        this.rowOne.setTag(null);
        this.rowTwo = (RelativeLayout) bindings[2];
        this.rowTwo.setTag(null);
        this.rowThree = (RelativeLayout) bindings[3];
        this.rowThree.setTag(null);
        this.rowFour = (RelativeLayout) bindings[4];
        this.rowFour.setTag(null);
        this.rowFive = (RelativeLayout) bindings[5];
        this.rowFive.setTag(null);
        this.rowSix = (RelativeLayout) bindings[6];
        this.rowSix.setTag(null);
        this.rowSeven = (RelativeLayout) bindings[7];
        this.rowSeven.setTag(null);
        // Registers this binding on the root view under the dataBinding tag id so library lookups
        // can find it.
        rootView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field names do not follow the source ids; what counts is the id each callback holds
        // and the row executeBindings gives it. Traced through both, rows one to seven call
        // selectDay with 1, 3, 5, 7, 2, 4 and 6.
        this.mCallback13 = new ClickListener(this, 4);
        this.mCallback14 = new ClickListener(this, 5);
        this.mCallback11 = new ClickListener(this, 2);
        this.mCallback12 = new ClickListener(this, 3);
        this.mCallback9 = new ClickListener(this, 1);
        this.mCallback15 = new ClickListener(this, 6);
        this.mCallback10 = new ClickListener(this, 7);
        // Sets bit 2, so the first binding pass attaches all seven row listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings tests.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 55 is accepted; the value must be a WeeklySelectionFragment or the cast throws.
        if (55 != variableId) {
            return false;
        }
        setSummary((WeeklySelectionFragment) variable);
        return true;
    }

    @Override
    public final void setSummary(WeeklySelectionFragment summary) {
        this.mSummary = summary;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings; the handlers read mSummary on each tap, so
            // a new fragment takes effect on the next tap without rebinding the rows.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override // app.databinding.generated.callback.ClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The fragment is read at tap time, so a tap before setSummary, or after it was set to
        // null, is ignored.
        boolean valid = false;
        switch (sourceId) {
            // Example: a tap on rowFive runs mCallback14, which holds source id 5, lands in case 5
            // and calls selectDay(2).
            case 1:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(1);
                return;
            case 2:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(3);
                return;
            case 3:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(5);
                return;
            case 4:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(7);
                return;
            case 5:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(2);
                return;
            case 6:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(4);
                return;
            // Case 7 belongs to mCallback10 on rowSeven; an id outside 1 to 7 matches no case and
            // does nothing.
            case 7:
                valid = mSummary != null ? true : false;
                if (valid) mSummary.selectDay(6);
        }
    }

    @Override
    public final void executeBindings() {

        long flag;
        synchronized (this) {
            // Copying and zeroing under the lock keeps a concurrent setter's bit for the next pass
            // instead of losing it.
            flag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll() has set bit 2, not on summary changes.
        if ((flag & 2) != 0) {
            this.rowFive.setOnClickListener(this.mCallback14);
            this.rowFour.setOnClickListener(this.mCallback13);
            this.rowOne.setOnClickListener(this.mCallback9);
            this.rowSeven.setOnClickListener(this.mCallback10);
            this.rowSix.setOnClickListener(this.mCallback15);
            this.rowThree.setOnClickListener(this.mCallback12);
            this.rowTwo.setOnClickListener(this.mCallback11);
        }
    }
}
