package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.model.Drug;

import app.util.ViewUtils;
import app.config.AppConfig;
import app.databinding.generated.callback.ClickListener;
import reminder.ui.LateReminderViewModel;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the late-reminders screen: an included toolbar layout, a list adapter, typefaces, and
 * three buttons whose clicks act on the host activity.
 */
public final class LateRemindersBinding2 extends LateRemindersBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes passed_reminder_list_header, which is placed at array index
        // 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"passed_reminder_list_header"}, new int[]{9}, new int[]{R.layout.passed_reminder_list_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.circular_progress_bar, 8);
        sViewsWithIds.put(R.id.lr_proxy_container, 10);
    }

    // listeners
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;

    // dirty flag
    public long mDirtyFlags = -1;

    public LateRemindersBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array indices up to 10 are read below, so 11 entries are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LateRemindersBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.view.View) bindings[8]
                , (android.widget.ExpandableListView) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (LateRemindersBindingBase) bindings[9] // includes
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        buttonLayout.setTag(null);
        listView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }

        titleView.setTag(null);
        subtitleView.setTag(null);
        countView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is the initial-pass bit, and every branch in e() tests it.
            mDirtyFlags = 0x40L;
        }
        // toolbarBinding is dereferenced without a null check, so it must be present. Resetting it
        // here makes the include redraw along with this binding.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included toolbar, is observed, and only its field id 0 sets bit
        // 0x1.
        if (localFieldId != 0) {
            return false;
        }
        LateRemindersBindingBase toolbar = (LateRemindersBindingBase) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown variable ids return false.
        boolean variableSet = true;
        if (42 == variableId) {
            setMediumTypeface((android.graphics.Typeface) variable);
        }
        else if (41 == variableId) {
            setRegularTypeface((android.graphics.Typeface) variable);
        }
        else if (3 == variableId) {
            setData((app.reminder.ReminderListAdapter) variable);
        }
        else if (39 == variableId) {
            setBoldTypeface((android.graphics.Typeface) variable);
        }
        else if (11 == variableId) {
            setActivity((com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMediumTypeface(@Nullable android.graphics.Typeface MediumTypeface) {
        // This value goes to regularTypeface under bit 0x2. e() applies it to titleView,
        // countView and the toolbar's bold typeface.
        this.regularTypeface = MediumTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public final void setRegularTypeface(@Nullable android.graphics.Typeface RegularTypeface) {
        // This value goes to boldTypeface under bit 0x4. e() applies it to both buttons.
        this.boldTypeface = RegularTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
    @Override
    public final void setData(@Nullable app.reminder.ReminderListAdapter Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setBoldTypeface(@Nullable android.graphics.Typeface BoldTypeface) {
        // This value goes to mediumTypeface under bit 0x10. e() applies it to subtitleView and
        // the toolbar's regular typeface.
        this.mediumTypeface = BoldTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setActivity(@Nullable com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass is
        // handled on the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface regularTypeface = this.regularTypeface;
        android.graphics.Typeface boldTypeface = this.boldTypeface;
        app.reminder.ReminderListAdapter data = this.data;
        android.graphics.Typeface mediumTypeface = this.mediumTypeface;
        com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity activity = this.activity;

        // Click listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.cancelButton.setOnClickListener(clickListener2);
            this.confirmButton.setOnClickListener(clickListener3);
            this.buttonLayout.setOnClickListener(clickListener1);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.cancelButton.setTypeface(boldTypeface);
            this.confirmButton.setTypeface(boldTypeface);
        }
        // A null adapter is passed to setAdapter unchanged.
        if ((dirtyFlags & 0x48L) != 0) {
            this.listView.setAdapter(data);
        }
        // 0x60 means the activity changed (0x20) or this is the initial pass. The include receives
        // the same activity.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarBinding.setActivity(activity);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.toolbarBinding.setMediumTypeface(regularTypeface);
            this.titleView.setTypeface(regularTypeface);
            this.countView.setTypeface(regularTypeface);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbarBinding.setRegularTypeface(mediumTypeface);
            this.subtitleView.setTypeface(mediumTypeface);
        }
        // Runs on every pass whatever flags were set, after this binding's own views are updated.
        executeBindingsOn(this.toolbarBinding);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activity
        LateRemindersActivity activity = this.activity;

        // activity is read once per click. With a null activity every case does nothing.
        switch (sourceId) {
            // Case 2 (cancelButton) disables the button for a second and collects every drug with a guid and
            // action 0. It then launches ReminderAlertActivity in skipped mode.
            case 2: {
                // activity != null
                boolean activityNull = activity != null;


                if (activityNull) {
                    // activity.binding
                    LateRemindersBinding activityBinding = activity.binding;
                    // binding.btnSkipAll
                    Button btnSkipAll = activityBinding.cancelButton;

                    ViewUtils.preventDoubleClick(btnSkipAll);

                    LateReminderViewModel viewModel = activity.lateReminderViewModel;
                    // A fresh list is assigned rather than the old one being cleared, so anything
                    // still holding the previous list keeps its contents.
                    viewModel.selectedList = new ArrayList<>();

                    for (Drug drug : activity.drugList) {
                        // drug.guid != null && drug.mAction == 0


                        boolean guidNull = (drug.getGuid()) != (null);
                        boolean drugGetMAction = drug.getmAction() == 0;

                        if (guidNull && drugGetMAction) {

                            // lateReminderViewModel
                            LateReminderViewModel lateReminderViewModel = activity.lateReminderViewModel;

                            lateReminderViewModel.selectedList.add(drug);
                        }
                    }

                    // The activity's own intent is replaced and then reused as the launch intent,
                    // so getIntent() afterwards returns this one.
                    activity.setIntent(new Intent(activity, ReminderAlertActivity.class));

                    activity.getIntent().putExtra("LaunchMode",
                            activity.getResources().getString(R.string.skipped));

                    activity.getIntent().putExtra("actionTitle",
                            activity.getResources().getString(R.string.skipped));

                    LateReminderViewModel lateReminderViewModel = activity.lateReminderViewModel;
                    String actionMessage;
                    // Exactly one selection gets the singular message. Zero or several selections
                    // get the skip-all message.
                    if (lateReminderViewModel.selectedList.size() == 1) {
                        actionMessage = activity.getResources().getString(R.string.skip_alert_message);
                    } else {
                        actionMessage = activity.getResources().getString(R.string.skipall_alert_message);
                    }

                    // actionMessage


                    activity.getIntent().putExtra("actionMessage",
                            actionMessage);
                    Intent intent = activity.getIntent();

                    activity.resultLauncher.launch(intent);

                }
                break;
            }
            case 1: {
                if ((activity) != (null)) {
                    // no action bound to this view
                }
                break;
            }
            // Case 3 (confirmButton) marks every drug with a guid and action 0 as action 1 and
            // collects those drugs. It then shows loading and continues on another thread.
            case 3: {
                if ((activity) != (null)) {


                    // activity.binding
                    LateRemindersBinding activityBinding = activity.binding;
                    // binding.btnTakenAll
                    Button btnTakenAll = activityBinding.confirmButton;

                    ViewUtils.preventDoubleClick(btnTakenAll);
                    // Set before the background work is queued, so readers see the batch as in
                    // progress from this point.
                    AppConfig.takenAllInProgress = true;

                    LateReminderViewModel viewModel = activity.lateReminderViewModel;
                    // processedList is cleared in place, while selectedList below is replaced with
                    // a new list.
                    viewModel.processedList.clear();
                    LateReminderViewModel selectionViewModel = activity.lateReminderViewModel;
                    selectionViewModel.selectedList = new ArrayList<>();

                    for (Drug drug : activity.drugList) {
                        // drug.guid != null && drug.mAction == 0


                        boolean guidNull = (drug.getGuid()) != (null);
                        boolean drugGetMAction = drug.getmAction() == 0;

                        // Drugs are set to action 1 as they are collected, so a second tap finds
                        // no drugs left with action 0.
                        if (guidNull && drugGetMAction) {

                            // drug.mAction = 1

                            drug.setmAction(1);

                            // lateReminderViewModel
                            LateReminderViewModel lateReminderViewModel = activity.lateReminderViewModel;

                            lateReminderViewModel.selectedList.add(drug);
                        }
                    }

                    activity.setLoading(true);

                    androidx.activity.d_2 switchActionRunnable = new androidx.activity.d_2(activity, 14);
                    // The runnable runs on a new single-thread executor created for this tap, not
                    // on the calling thread.
                    java.util.concurrent.ExecutorService background =
                            Executors.newSingleThreadExecutor();
                    background.execute(switchActionRunnable);
                    background.shutdown();
                }
                break;
            }
            default:
                break;
        }
    }

}
