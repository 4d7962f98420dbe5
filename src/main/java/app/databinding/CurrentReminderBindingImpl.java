/*
 * Binds a current-reminder layout to four variables (the reminder activity, a drug list adapter
 * and two typefaces) and sends clicks on five layouts to reminder actions. Each setter stores its
 * value, ORs one bit into dirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, applies only the view updates whose bits are set, and executes the
 * included toolbar binding. Click listeners are ClickListener instances carrying ids 1 to 5. Each
 * one calls back into _internalCallbackOnClick, where the id picks the action: a skip alert, an
 * action request, a taken-at dialog or the snooze dialog.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import app.databinding.generated.callback.ClickListener;
import app.config.AppConfig;
import app.reminder.DrugListFragment;
import app.ui.PostponeDialogs;
import app.ui.SnoozeDialogFragment;
import app.ui.callback.CallbackDispatcher;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public final class CurrentReminderBindingImpl extends SingleReminderBindingBase implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdIndex;

    /**
     * Pending-update bits: 1 included toolbar changed, 2 regular typeface, 4 reminder, 8 list
     * adapter, 16 medium typeface, 32 full rebind. The -1 start value is replaced by 32 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final ClickListener callback1;

    public final ClickListener callback2;

    public final ClickListener callback3;

    public final ClickListener callback4;

    public final ClickListener callback5;

    static {
        // Sized for 16 view slots (0–15), the same count passed to ViewDataBinding.m in the public
        // constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(16);
        includedLayouts = includes;
        int[] stoIncludes = {13};

        // The toolbar layout is included from the root (slot 0) and its binding lands in slot 13,
        // which the constructor casts to HeaderSignInBinding.
        includedLayouts.setIncludes(0, new String[] {"reminder_screen_toolbar_redesign"}, stoIncludes, new int[] {R.layout.reminder_screen_toolbar_redesign});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.circular_progress_bar, 12);
        viewIdIndex.put(R.id.proxy_name_layout, 14);
        viewIdIndex.put(R.id.recycler_current_reminder_detail_list, 15);
    }

    public CurrentReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdIndex));
    }

    private CurrentReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects in that position. Slot
        // 12 comes from viewIdIndex and slot 13 from the included toolbar.
        super(bindingComponent, root, ((LinearLayout) bindings[3]), (View) bindings[12], ((RelativeLayout) bindings[0]), ((TextView) bindings[1]), ((RecyclerView) bindings[2]), (HeaderSignInBinding) bindings[13], (LinearLayout) bindings[4], (Button) bindings[5], ((RelativeLayout) bindings[10]), ((TextView) bindings[11]), (LinearLayout) bindings[6], (Button) bindings[7], ((RelativeLayout) bindings[8]), (TextView) bindings[9]);
        // Tags on the bound views are cleared once the views have been mapped to their slots.
        this.detailLayout.setTag((Object)null);
        this.actionLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.reminderList.setTag((Object)null);
        // link the included toolbar binding to this one
        if (this.headerSignIn != null) {
            setContainedBinding(this.headerSignIn);
        }
        this.singleLayout.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.prnLayout.setTag((Object)null);
        this.prnText.setTag((Object)null);
        this.multiLayout.setTag((Object)null);
        this.snoozeButton.setTag((Object)null);
        this.holidayLayout.setTag((Object)null);
        this.valueText.setTag((Object)null);
        // Stores this binding on the root under the library's dataBinding id, so lookups from the
        // root view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.callback4 = new ClickListener(this, 4);
        this.callback2 = new ClickListener(this, 2);
        this.callback5 = new ClickListener(this, 5);
        this.callback3 = new ClickListener(this, 3);
        this.callback1 = new ClickListener(this, 1);
        // Sets bit 32 so the first executeBindings applies every view update and wires all five
        // click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the same lock the setters use. A setter that runs
        // during this pass marks a fresh bit and schedules another pass, so its change is not
        // lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Typeface regularTypeface = this.mRegularTypeface;
        DrugListFragment viewModel = this.mListener;
        Typeface boldTypeface = this.mMediumTypeface;
        // Each mask pairs one variable's bit with the full-rebind bit 32. Example: after only
        // setRegularTypeface, dirtyFlags is 2. Then 2 & 34 = 2 applies the font to four views,
        // while 2 & 40 and 2 & 48 are 0, so the adapter and the title font are left alone.
        long dirtyFlagsfor34 = dirtyFlags & 34;
        long dirtyFlagsfor40 = dirtyFlags & 40;
        long dirtyFlagsfor48 = dirtyFlags & 48;
        // Listeners are set only on a full rebind; they read this.mReminder at click time, so bit 4
        // never needs a pass of its own.
        if ((dirtyFlags & 32) != 0) {
            this.detailLayout.setOnClickListener(this.callback1);
            this.singleLayout.setOnClickListener(this.callback2);
            this.prnLayout.setOnClickListener(this.callback5);
            this.multiLayout.setOnClickListener(this.callback3);
            this.holidayLayout.setOnClickListener(this.callback4);
        }
        if (dirtyFlagsfor48 != 0) {
            this.titleText.setTypeface(boldTypeface);
        }
        if (dirtyFlagsfor40 != 0) {
            this.reminderList.setAdapter(viewModel);
        }
        if (dirtyFlagsfor34 != 0) {
            this.actionButton.setTypeface(regularTypeface);
            this.prnText.setTypeface(regularTypeface);
            this.snoozeButton.setTypeface(regularTypeface);
            this.valueText.setTypeface(regularTypeface);
        }
        // Runs on every pass, including one where only bit 1 is set, which none of the masks above
        // tests.
        executeBindingsOn(headerSignIn);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or the included toolbar binding
        // still has its own.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (headerSignIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, so any individual bits are dropped. Bit 32 alone covers them
            // because every mask in executeBindings includes it. The toolbar binding is
            // invalidated as well, so both rebind together.
            this.dirtyFlags = 32;
        }
        headerSignIn.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding. Any other id is ignored and reports no
        // change.
        switch (localFieldId) {
        case 0 :
            return onChangeItemAdapter((HeaderSignInBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemAdapter(HeaderSignInBinding ItemAdapter, int fieldId) {
        // Only property id 0 of the toolbar binding marks bit 1. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        // The id is the one given to each ClickListener: 1 detail, 2 single, 3 multi, 4 holiday
        // and 5 PRN layout. Every case reads mReminder at click time and does nothing when it is
        // null.
        switch (id) {
        case 1: {
            SingleCurrentReminder reminder = this.mReminder;
            if (reminder != null) {
                reminder.getClass();
            }
            break;
        }
        case 2: {
            SingleCurrentReminder reminder = this.mReminder;
            if (reminder != null) {
                SingleReminderBindingBase item = reminder.binding;
                if (item == null) {
                    // Throws UninitializedPropertyAccessException when the activity's binding
                    // property was never assigned. The same check guards overDueAdapter below.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout local = item.singleLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(local, "binding.skipAll");
                ViewUtils.preventDoubleClick(local);
                ArrayList<Drug> list = new ArrayList<Drug>();
                DrugListFragment item2 = reminder.overDueAdapter;
                if (item2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("overDueAdapter");
                    throw null;
                }
                // Collects the overdue adapter's drugs whose action is still 0. The list is used
                // only for its size when the message is chosen.
                Iterator<Drug> it = item2.drugList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Drug item3 = it.next();
                    if (item3.getmAction() == 0) {
                        list.add(item3);
                    }
                }
                // A new intent replaces the activity's own intent on each click, so extras from an
                // earlier click are not carried over.
                reminder.setIntent(new Intent(reminder, ReminderAlertActivity.class));
                reminder.getIntent().putExtra("LaunchMode", reminder.getResources().getString(R.string.skipped));
                reminder.getIntent().putExtra("actionTitle", reminder.getResources().getString(R.string.skipped));
                // Exactly one collected drug picks skip_alert_message; zero or several pick
                // skipall_alert_message. Example: actions 0, 0 and 1 give a list of 2, which
                // selects the skip-all text.
                String message = list.size() == 1 ? reminder.getResources().getString(R.string.skip_alert_message) : reminder.getResources().getString(R.string.skipall_alert_message);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "{\n            resources.\u2026_alert_message)\n        }");
                reminder.getIntent().putExtra("actionMessage", message);

                Intent intent = reminder.getIntent();
                reminder.alertLauncher.launch(intent);
            }
            break;
        }
        case 3: {
            SingleCurrentReminder reminder = this.mReminder;
            if (reminder != null) {
                SingleReminderBindingBase item = reminder.binding;
                if (item == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout local = item.multiLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(local, "binding.takenAll");
                ViewUtils.preventDoubleClick(local);
                // Both global flags are set before performAction(102) runs, so that call and
                // anything it starts see them as true.
                AppConfig.isSyncing = true;
                AppConfig.isOffline = true;
                reminder.performAction(102);
            }
            break;
        }
        case 4: {
            FragmentActivity activity = this.mReminder;
            if (activity != null) {
                // Shows a PostponeDialogs fragment built with the current time and the "Taken"
                // label, under the tag taken_at_dialog. Its CallbackDispatcher is created on the
                // same activity.
                new PostponeDialogs(activity, new CallbackDispatcher(activity, 6), ZaldezaTime.now(), "Taken").show(activity.getSupportFragmentManager(), "taken_at_dialog");
            }
            break;
        }
        case 5: {
            SingleCurrentReminder reminder = this.mReminder;
            if (reminder != null) {
                FragmentManager fragmentManager = reminder.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                // Removes any fragment already holding the fragment_edit_name tag, so the snooze
                // dialog shown under that tag below does not sit alongside an earlier one.
                Fragment fragmentById = fragmentManager.findFragmentByTag("fragment_edit_name");
                if (fragmentById != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragmentById);
                    transaction.commit();
                }
                reminder.ui.ReminderCallbacks listener = new reminder.ui.ReminderCallbacks(reminder);

                SnoozeDialogFragment item = reminder.snoozeDialog;
                // The activity's single snoozeDialog instance gets a fresh ReminderCallbacks for
                // this activity before each show.
                item.listener = listener;
                item.show(fragmentManager, "fragment_edit_name");
            }
            break;
        }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps variable ids to setters: 2 reminder, 3 listener, 39 medium typeface and 41 regular
        // typeface. Any other id returns false, so the caller knows the variable is not part of
        // this layout.
        switch(variableId) {
        case 2 :
            setReminder((SingleCurrentReminder) variable);
            return true;
        case 3 :
            setListener((DrugListFragment) variable);
            return true;
        case 39 :
            setMediumTypeface((android.graphics.Typeface) variable);
            return true;
        case 41 :
            setRegularTypeface((android.graphics.Typeface) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setReminder(SingleCurrentReminder reminder) {
        // The field is written before the flag is marked, so a pass triggered by the flag reads
        // the new value. notifyPropertyChanged informs observers, and requestRebind schedules
        // executeBindings.
        this.mReminder = reminder;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
    @Override
    public final void setListener(DrugListFragment viewModel) {
        this.mListener = viewModel;
        synchronized(this) {
            // Bit 8 falls in mask 40, so the next pass sets this fragment again as the
            // RecyclerView adapter.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
    @Override
    public final void setMediumTypeface(Typeface boldTypeface) {
        this.mMediumTypeface = boldTypeface;
        synchronized(this) {
            // Bit 16 falls in mask 48, so only titleText's typeface changes on the next pass.
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.mRegularTypeface = regularTypeface;
        synchronized(this) {
            // Bit 2 falls in mask 34, which applies this font to the action, PRN, snooze and value
            // views.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

}
