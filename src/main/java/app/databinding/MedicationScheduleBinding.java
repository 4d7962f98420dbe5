/*
 * Binds the medication schedule screen from a 44-slot array of views. It applies layoutMode
 * visibility, bold and regular typefaces, a DrugListAdapter on the reminder list and eight click
 * listeners. Each setter stores its value, sets its dirty bit, notifies its property id and
 * requests a rebind. executeBindings snapshots the flags, applies only the view groups whose masks
 * match, then always runs the included single_med_schedule_screen binding. Clicks travel through
 * ClickListener instances numbered 1 to 8 into _internalCallbackOnClick, which dispatches on that
 * number to the ScheduleFragment presenter and ignores the click while presenter is null.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.databinding.generated.callback.ClickListener;
import app.listeners.DrugListAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the medication schedule screen. Dirty bits: 0x2 layoutMode, 0x4 regularTypeface, 0x8
 * viewModel, 0x10 boldTypeface and 0x20 presenter. invalidateAll() sets 0x40 for a full pass. Every access to
 * mDirtyFlags is made under the lock on this.
 */
public final class MedicationScheduleBinding extends BaseScreenBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 44 must equal the slot count passed at construction. Slot 9 holds the include
        // "single_med_schedule_screen", whose binding lands in slot 23 and is cast to
        // DrugDetailBindingBase4.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(9, new String[] { "single_med_schedule_screen" },
                new int[] { 23 },
                new int[] { R.layout.single_med_schedule_screen }
        );
        // Views found by resource id fill slots 24 to 43. Lower slots come from layout tags,
        // except slot 23, which holds the include's binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.svMain, 25);
        sViewsWithIds.put(R.id.create_new_schedule, 26);
        sViewsWithIds.put(R.id.spinner, 27);
        sViewsWithIds.put(R.id.proxy_member_image_frame_layout, 28);
        sViewsWithIds.put(R.id.member_profile_img, 29);
        sViewsWithIds.put(R.id.member_image_txt, 30);
        sViewsWithIds.put(R.id.spinner_arrow, 31);
        sViewsWithIds.put(R.id.noMedicationLayout, 32);
        sViewsWithIds.put(R.id.labelLayout, 33);
        sViewsWithIds.put(R.id.summaryDivider, 34);
        sViewsWithIds.put(R.id.summarySelectedDivider, 35);
        sViewsWithIds.put(R.id.addMedicationsForNewSchedule, 36);
        sViewsWithIds.put(R.id.frequency_selector_layout, 37);
        sViewsWithIds.put(R.id.lrReminderTittle, 38);
        sViewsWithIds.put(R.id.lrMedType, 39);
        sViewsWithIds.put(R.id.lrMedTime, 40);
        sViewsWithIds.put(R.id.hidden, 41);
        sViewsWithIds.put(R.id.frame_container1, 42);
        sViewsWithIds.put(R.id.frame_container2, 43);
    }
    /**
     * It starts with all bits set until invalidateAll() in the constructor replaces it with 0x40.
     */
    public long mDirtyFlags = -1;
    // views
    public final View scheduleSummary;
    /**
     * scheduleSummary (slot 4) and summaryBar (slot 8) are kept here rather than in the
     * superclass. Both switch visibility with layoutMode.
     */
    public final View summaryBar;
    // listeners
    public final ClickListener mCallback6;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on, and the digit
     * in the name is that id. For example, mCallback8 on secondaryButton passes 8.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    public final ClickListener mCallback4;
    public final ClickListener mCallback7;
    public final ClickListener mCallback5;
    public final ClickListener mCallback8;

    public MedicationScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // The count 44 and both lookup tables must stay in step with the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private MedicationScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[10]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[36]
                , (TextView) bindings[6]
                , (Button) bindings[7]
                , (TextView) bindings[1]
                , (Button) bindings[22]
                , (Button) bindings[19]
                , (TextView) bindings[15]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[42]
                , (FrameLayout) bindings[43]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[37]
                , (RelativeLayout) bindings[33]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[39]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[30]
                , (ImageView) bindings[29]
                , (Button) bindings[21]
                , (TextView) bindings[18]
                , (LinearLayout) bindings[32]
                , (TextView) bindings[14]
                , (DrugDetailBindingBase4) bindings[23]
                , (Spinner) bindings[27]
                , (ImageView) bindings[31]
                , (TextView) bindings[3]
                , (View) bindings[34]
                , (View) bindings[35]
                , (NestedScrollView) bindings[25]
                , (Toolbar) bindings[24]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (CardView) bindings[2]
                , (Button) bindings[20]);
        // Each view located through its layout tag has that tag cleared once it is mapped.
        this.titleView.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.primaryButton.setTag(null);
        this.messageView.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.actionLabel.setTag(null);
        this.footerLabel.setTag(null);
        this.captionView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.scheduleSummary = (View) bindings[4];
        this.scheduleSummary.setTag(null);
        this.summaryBar = (View) bindings[8];
        this.summaryBar.setTag(null);
        this.buttonRow.setTag(null);
        this.reminderList.setTag(null);
        this.skipButton.setTag(null);
        this.nameLabel.setTag(null);
        this.timeLabel.setTag(null);
        // The include is registered as a child only when its slot produced a binding.
        if (this.includedBinding!=null) {
            setContainedBinding(this.includedBinding);
        }
        this.statusLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.countLabel.setTag(null);
        this.cardView.setTag(null);
        this.confirmButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are built after the views are mapped and before invalidateAll. The full
        // pass that invalidateAll schedules attaches them, so they must already be non-null.
        mCallback6 = new ClickListener(this, 6);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback7 = new ClickListener(this, 7);
        mCallback5 = new ClickListener(this, 5);
        mCallback8 = new ClickListener(this, 8);
        this.invalidateAll();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Whether presenter is null is read once, before the switch. Every case tests that same
        // result, so every click is dropped while no presenter is set.
        boolean presenterJavaLangObjectNull = false;
        // localize variables for thread safety
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull2 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull3 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull4 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull5 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull6 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull7 = false;

        switch(sourceId) {
            // Case 6 comes from confirmButton and selects option 2. Case 5 comes from
            // tertiaryButton and selects option 1.
            case 6: {
                // presenter != null
                presenterJavaLangObjectNull5 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull5) {

                    presenter.onOptionSelected(2);
                }
                break;
            }
            // Case 1 comes from cardView.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull6 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull6) {
                    // opens the spinner unless the current schedule data is flagged as being edited
                    if ((RunTimeData.getInstance().getScheduleData() == null
                            || !RunTimeData.getInstance().getScheduleData().isEditing)
                            && presenter.isSpinnerEnabled()) {
                        // The click is forwarded to the presenter's own binding, opening its
                        // typeSpinner as if the user had tapped it.
                        presenter.binding.typeSpinner.performClick();
                    }
                }
                break;
            }
            // Source ids 2 and 3 both call onSelectClick with the clicked view, so primaryButton
            // and footerLabel act the same.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull1 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull1) {

                    presenter.onSelectClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull2 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull2) {

                    presenter.onSelectClick(callbackArg_0);
                }
                break;
            }
            // Case 4 comes from actionLabel, the only source that calls onActionClick.
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull3 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull3) {

                    presenter.onActionClick();
                }
                break;
            }
            case 5: {
                // presenter != null
                presenterJavaLangObjectNull4 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull4) {

                    presenter.onOptionSelected(1);
                }
                break;
            }
            case 7: {
                // presenter != null
                presenterJavaLangObjectNull7 = presenterJavaLangObjectNull;
                if (presenterJavaLangObjectNull7) {

                    presenter.onOptionSelected(4);
                }
                break;
            }
            // secondaryButton has id 8 and maps to option 3, while skipButton has id 7 and
            // maps to option 4.
            case 8: {
                // presenter != null
                if (presenterJavaLangObjectNull) {

                    presenter.onOptionSelected(3);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int layoutMode = this.layoutMode;
        // Both visibility results start at 0 and are only assigned and applied when mask 0x42
        // matches.
        int layoutModeInt0ViewGONEViewVISIBLE = 0;


        boolean layoutModeNot0 = false;


        Typeface boldTypeface = this.boldTypeface;
        int layoutModeInt0ViewVISIBLEViewGONE = 0;
        Typeface regularTypeface = this.regularTypeface;


        DrugListAdapter javaLangObjectNullViewModel = this.viewModel;


        // With layoutMode 0, scheduleSummary is VISIBLE and headerLayout and summaryBar are
        // GONE. Any other value, for example 2, reverses all three.
        if ((dirtyFlags & 0x42L) != 0) {

                // layoutMode != 0
                layoutModeNot0 = (layoutMode) != (0);
            if ((dirtyFlags & 0x42L) != 0) {
                if(layoutModeNot0) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // layoutMode == 0 ? View.VISIBLE : View.GONE
                layoutModeInt0ViewVISIBLEViewGONE = ((layoutModeNot0) ? (View.GONE) : (View.VISIBLE));
                // layoutMode == 0 ? View.GONE : View.VISIBLE
                layoutModeInt0ViewGONEViewVISIBLE = ((layoutModeNot0) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0x50 matches the bold typeface bit 0x10 or the full-pass bit 0x40. The same six
        // labels always receive the bold face together.
        if ((dirtyFlags & 0x50L) != 0) {
            this.titleView.setTypeface(boldTypeface);
            this.actionLabel.setTypeface(boldTypeface);
            this.footerLabel.setTypeface(boldTypeface);
            this.nameLabel.setTypeface(boldTypeface);
            this.timeLabel.setTypeface(boldTypeface);
            this.statusLabel.setTypeface(boldTypeface);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.headerLayout.setVisibility(layoutModeInt0ViewGONEViewVISIBLE);
            this.scheduleSummary.setVisibility(layoutModeInt0ViewVISIBLEViewGONE);
            this.summaryBar.setVisibility(layoutModeInt0ViewGONEViewVISIBLE);
        }
        // Mask 0x44 matches the regular typeface bit 0x4 or the full pass, and covers ten views.
        if ((dirtyFlags & 0x44L) != 0) {
            this.subtitleView.setTypeface(regularTypeface);
            this.primaryButton.setTypeface(regularTypeface);
            this.messageView.setTypeface(regularTypeface);
            this.secondaryButton.setTypeface(regularTypeface);
            this.tertiaryButton.setTypeface(regularTypeface);
            this.captionView.setTypeface(regularTypeface);
            this.skipButton.setTypeface(regularTypeface);
            this.dateLabel.setTypeface(regularTypeface);
            this.countLabel.setTypeface(regularTypeface);
            this.confirmButton.setTypeface(regularTypeface);
        }
        // Listeners are attached only on a full pass, because the listener fields never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback8);
            this.tertiaryButton.setOnClickListener(mCallback5);
            this.actionLabel.setOnClickListener(mCallback4);
            this.footerLabel.setOnClickListener(mCallback3);
            this.skipButton.setOnClickListener(mCallback7);
            this.cardView.setOnClickListener(mCallback1);
            this.confirmButton.setOnClickListener(mCallback6);
        }
        // Mask 0x48 matches the viewModel bit 0x8 or the full pass, so the adapter is swapped only
        // when a new one is set.
        if ((dirtyFlags & 0x48L) != 0) {
            this.reminderList.setAdapter(javaLangObjectNullViewModel);
        }
        // The include runs on every pass, whichever bits were set.
        executeBindingsOn(includedBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Pending work in the included screen also counts as pending for this binding.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings (0x40, 0x42, 0x44, 0x48 and 0x50), so
            // this one bit forces every view group to update.
            mDirtyFlags = 0x40L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int absoluteFieldId) {
        // Only local field 0 is observed. It sets bit 0x1 when the whole object changes
        // (absoluteFieldId 0), and any other change returns false.
        switch (localFieldId) {
            case 0 :
                if (absoluteFieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids map as follows: 35 is layoutMode, 41 the regular typeface, 3 viewModel, 42 the bold
        // typeface and 45 presenter. Unknown ids return false. The (int) cast unboxes the value,
        // so layoutMode must arrive as a non-null Integer.
        if (35 == variableId) {
            setLayoutMode((int) variable);
        }
        else if (41 == variableId) {
            setRegularTypeface((Typeface) variable);
        }
        else if (3 == variableId) {
            setViewModel((DrugListAdapter) variable);
        }
        else if (42 == variableId) {
            setBoldTypeface((Typeface) variable);
        }
        else if (45 == variableId) {
            setPresenter((com.lannotor.zaldeza.android.ScheduleFragment) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(DrugListAdapter viewModel) {

        this.viewModel = viewModel;

        synchronized(this) {
                // Bit 0x8 is picked up by mask 0x48, which reassigns the reminder list's adapter.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLayoutMode(int layoutMode) {

        this.layoutMode = layoutMode;

        synchronized(this) {
                // Bit 0x2 is picked up by mask 0x42. For example, switching from 0 to 1 hides
                // scheduleSummary and shows headerLayout and summaryBar.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.regularTypeface = regularTypeface;
        synchronized(this) {
            // Bit 0x4 is picked up by mask 0x44.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setBoldTypeface(Typeface boldTypeface) {
        this.boldTypeface = boldTypeface;
        synchronized(this) {
            // Bit 0x10 is picked up by mask 0x50.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setPresenter(com.lannotor.zaldeza.android.ScheduleFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x20, because the presenter is read at click
            // time. Setting the bit only makes a pass pending.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
}
