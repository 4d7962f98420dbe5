/*
 * Binds the current-reminders screen: it maps the inflated layout into view fields, attaches five
 * click listeners, sets the reminder list adapter on the expandable list and applies one typeface
 * to four views. Setters store a value, OR a bit into dirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the lock, updates only the views whose
 * bits are set, then rebinds the included toolbar binding. Bit 1 marks a toolbar field change, 2
 * the typeface, 4 the activity, 8 the adapter and 16 a full rebind. Clicks arrive by source id in
 * _internalCallbackOnClick and act on the activity held in this.activity.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import app.config.AppConfig;
import lambda.ActivityCallback;
import reminder.ui.ReminderCallbacks;
import app.ui.PostponeDialogs;
import app.reminder.CurrentReminderViewModel;
import app.reminder.ReminderListAdapter;
import app.util.ViewUtils;

import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class CurrentReminderBinding extends CurrentReminderActivityBinding implements ClickHandler {

    /**
     * Describes the one included layout: the toolbar layout sits under the view at index 0 and its
     * binding is stored in slot 12 of the 13-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; here the
     * progress bar goes to slot 11.
     */
    public static final SparseIntArray viewIds;

    /**
     * Each listener carries a source id from 1 to 5 that _internalCallbackOnClick switches on. The
     * views they attach to are chosen in executeBindings.
     */
    public final ClickListener defaultListener;
    public final ClickListener editNameListener;
    public final ClickListener skipAllListener;
    public final ClickListener takenAllListener;
    public final ClickListener takenEarlierListener;
    /**
     * Bit set of pending changes; it is read and written only inside synchronized(this).
     */
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[] {"reminder_screen_toolbar_redesign"}, new int[] {12}, new int[] {R.layout.reminder_screen_toolbar_redesign});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.circular_progress_bar, 11);
    }

    public CurrentReminderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns 13 slots indexed by the numbers used below,
        // with the included toolbar binding in slot 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private CurrentReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's view type, so a layout whose views differ in type at these
        // indices fails here with ClassCastException.
        super(bindingComponent, root, (LinearLayout) bindings[2], (View) bindings[11], (ExpandableListView) bindings[1], (RelativeLayout) bindings[0], (HeaderSignInBinding) bindings[12], (LinearLayout) bindings[3], (Button) bindings[4], (RelativeLayout) bindings[9], (TextView) bindings[10], (LinearLayout) bindings[5], (Button) bindings[6], (RelativeLayout) bindings[7], (TextView) bindings[8]);
        // Every bit is dirty until invalidateAll() narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        // Clearing the tags removes the binding tags that mapBindings used to locate these views.
        this.bottomBlockingAlertRel.setTag(null);
        this.expandableList.setTag(null);
        this.bottomAlertButtonLin.setTag(null);
        // the included toolbar binding belongs to this binding
        ViewDataBinding toolbar = this.listAdapter;
        if (toolbar != null) {
            setContainedBinding(toolbar);
        }
        this.footerAlertButtonLin.setTag(null);
        this.bottomAlertButton.setTag(null);
        this.emptyCurrentRemindersContainerReldsdj.setTag(null);
        this.emptyCurrentRemindersTextView.setTag(null);
        this.bottomLayout.setTag(null);
        this.footerAlertButton.setTag(null);
        this.currentRemTopHeadingRelative.setTag(null);
        this.bottomBlockingAlertTextView.setTag(null);
        // Registering this object on the root lets DataBindingUtil.getBinding(root) return it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Listener ids are 1 default, 2 skip all, 3 taken all, 4 taken earlier and 5 edit name.
        // Each id must match a case in _internalCallbackOnClick.
        this.takenEarlierListener = new ClickListener(this, 4);
        this.editNameListener = new ClickListener(this, 5);
        this.skipAllListener = new ClickListener(this, 2);
        this.takenAllListener = new ClickListener(this, 3);
        this.defaultListener = new ClickListener(this, 1);
        // Called after the listeners are created, so the full rebind it schedules attaches
        // non-null listeners.
        invalidateAll();
    }

    /**
     * Each case reads this.activity at click time, so a click before setActivity, or after it is
     * set to null, does nothing. The activity's binding and viewModel properties must already be
     * set: an unset one throws UninitializedPropertyAccessException naming the property.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        CurrentReminderActivityNew activity;
        switch(sourceId) {
            case 1:
                activity = this.activity;
                if(activity != null) {
                    activity.getClass();
                }
                break;
            case 2:
                activity = this.activity;
                if(activity != null) {
                    CurrentReminderActivityBinding binding = activity.binding;
                    if(binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout skipAllLayout = binding.footerAlertButtonLin;
                    ViewUtils.preventDoubleClick(skipAllLayout);
                    CurrentReminderViewModel viewModel = activity.viewModel;
                    if(viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    viewModel.clearSelection();
                    // Replaces the activity's own intent with one aimed at ReminderAlertActivity.
                    // The extras below are added to that same object, which is then launched
                    // through alertLauncher, so the activity's getIntent() returns it afterwards.
                    activity.setIntent(new Intent(activity, ReminderAlertActivity.class));
                    activity.getIntent().putExtra("LaunchMode", activity.getResources().getString(R.string.skipped));
                    activity.getIntent().putExtra("actionTitle", activity.getResources().getString(R.string.skipped));
                    CurrentReminderViewModel currentViewModel = activity.viewModel;
                    if(currentViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    String message;
                    // A count of exactly 1 uses the single-skip text, and any other count,
                    // including 0, uses the skip-all text. For example, 3 reminders give
                    // skipall_alert_message.
                    if(currentViewModel.getReminderCount() == 1) {
                        message = activity.getResources().getString(R.string.skip_alert_message);
                    }
                    else {
                        message = activity.getResources().getString(R.string.skipall_alert_message);
                    }

                    activity.getIntent().putExtra("actionMessage", message);
                    Intent intent = activity.getIntent();
                    activity.alertLauncher.launch(intent);
                }
                break;
            case 3:
                activity = this.activity;
                if(activity != null) {
                    CurrentReminderActivityBinding binding = activity.binding;
                    if(binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    LinearLayout takenAllLayout = binding.bottomLayout;
                    ViewUtils.preventDoubleClick(takenAllLayout);
                    AppConfig.takeAllPending = true;
                    AppConfig.takeAllRefreshPending = true;
                    activity.performAction(102);
                }
                break;
            case 4:
                activity = this.activity;
                if(activity != null) {
                    CurrentReminderViewModel viewModel = activity.viewModel;
                    if(viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    // Resets the drug list to a fresh empty list and clears the selection before
                    // the dialog opens.
                    viewModel.drugs = new ArrayList<>();
                    CurrentReminderViewModel currentViewModel = activity.viewModel;
                    if(currentViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    currentViewModel.clearSelection();
                    // The dialog is seeded with the current time and the taken text as its label.
                    // It reports back through ActivityCallback id 4 and is shown under the tag
                    // "taken_earlier_time".
                    new PostponeDialogs(activity, new ActivityCallback(activity, 4), ZaldezaTime.now(),
                            activity.context.getResources().getString(R.string.taken_text))
                            .show(activity.getSupportFragmentManager(), "taken_earlier_time");
                }
                break;
            case 5:
                activity = this.activity;
                if(activity != null) {
                    CurrentReminderViewModel viewModel = activity.viewModel;
                    if(viewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    viewModel.drugs = new ArrayList<>();
                    CurrentReminderViewModel currentViewModel = activity.viewModel;
                    if(currentViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }

                    currentViewModel.clearSelection();
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // Any fragment already registered under "fragment_edit_name" is removed first,
                    // so the snooze dialog shown under that tag does not sit beside an older one.
                    // commit() only schedules the removal; it still runs before the show
                    // transaction because both go through the same FragmentManager queue.
                    Fragment existingFragment = fragmentManager.findFragmentByTag("fragment_edit_name");
                    if(existingFragment != null) {
                        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.remove(existingFragment);
                        transaction.commit();
                    }

                    ReminderCallbacks callbacks = new ReminderCallbacks(activity);
                    // The listener is replaced on each click, so the dialog reports to a
                    // ReminderCallbacks built for the current activity.
                    activity.snoozeDialog.listener = callbacks;
                    activity.snoozeDialog.show(fragmentManager, "fragment_edit_name");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Snapshots and clears dirtyFlags under the lock, so a setter that runs during the view
     * updates sets bits that the next pass picks up. Mask 18 is typeface or full rebind, and mask
     * 24 is adapter or full rebind. For example, after only setViewModel the flags are 8: 8 & 24
     * sets the adapter, while 8 & 18 and 8 & 16 are 0, so typefaces and listeners stay untouched.
     * Bit 4 for the activity is in no mask, because the listeners read this.activity only when
     * clicked.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Typeface typeface = this.typeface;
        ReminderListAdapter adapter = this.viewModel;
        long typefaceDirty = dirtyFlags & 18;
        long adapterDirty = dirtyFlags & 24;
        // bit 16 is only set by a full invalidation
        if((dirtyFlags & 16) != 0) {
            // The blocking alert gets listener id 1, the footer id 2, the bottom layout id 3, the
            // top heading id 4 and the empty-state container id 5.
            this.bottomBlockingAlertRel.setOnClickListener(this.defaultListener);
            this.footerAlertButtonLin.setOnClickListener(this.skipAllListener);
            this.emptyCurrentRemindersContainerReldsdj.setOnClickListener(this.editNameListener);
            this.bottomLayout.setOnClickListener(this.takenAllListener);
            this.currentRemTopHeadingRelative.setOnClickListener(this.takenEarlierListener);
        }

        if(adapterDirty != 0) {
            this.expandableList.setAdapter(adapter);
        }

        if(typefaceDirty != 0) {
            this.bottomAlertButton.setTypeface(typeface);
            this.emptyCurrentRemindersTextView.setTypeface(typeface);
            this.footerAlertButton.setTypeface(typeface);
            this.bottomBlockingAlertTextView.setTypeface(typeface);
        }

        // The included toolbar binding is rebound on every pass, whatever bits were set here.
        executeBindingsOn(this.listAdapter);
    }

    /**
     * Pending if this binding has any bit set or the included toolbar binding still has pending
     * work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }

        }

        if(this.listAdapter.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Sets exactly bit 16 and drops any other pending bits, since bit 16 already enables every
     * mask in executeBindings. The included toolbar is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16;
        }

        this.listAdapter.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only local field 0, the included toolbar, is observed. A fieldId of 0 from it sets bit 1 and
     * reports a change; any other fieldId or local field returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if(localFieldId != 0) {
            return false;
        }

        HeaderSignInBinding toolbar = (HeaderSignInBinding) object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 1;
                changed = true;
            }
        }

        return changed;
    }

    /**
     * Routes a variable by id: 41 is the typeface, 2 the activity and 3 the adapter, and any other
     * id returns false. A value of the wrong type throws ClassCastException in the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if(41 == variableId) {
            this.setTypeface(((Typeface)variable));
        }
        else if(2 == variableId) {
            this.setActivity(((CurrentReminderActivityNew)variable));
        }
        else {
            if(3 != variableId) {
                return false;
            }

            this.setViewModel(((ReminderListAdapter)variable));
        }

        return true;
    }

    /**
     * Stores the activity that the click handler uses and sets bit 4. No view update in
     * executeBindings depends on that bit.
     */
    @Override
    public final void setActivity(CurrentReminderActivityNew activity) {
        this.activity = activity;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 4;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * Setting the adapter marks bit 8, which executeBindings turns into setAdapter on the
     * expandable list.
     */
    @Override
    public final void setViewModel(ReminderListAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 8;
        }

        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Bit 2 makes the next pass apply this typeface to the bottom alert button, the empty-state
     * text, the footer button and the blocking alert text.
     */
    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 2;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
