/*
 * Binds the medication detail screen: it applies typefaces and visibilities to its views and turns
 * clicks on five of them into actions on the bound MedicationDetailActivity. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock, notifies and requests a rebind.
 * executeBindings then takes and clears the bits and reapplies only the view groups whose mask
 * matches; 0x100 from invalidateAll matches every group. An included scroll layout binding, held
 * as scrollContainer, is invalidated, checked and executed together with this one.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.analytics.Analytics;
import app.databinding.generated.callback.ClickListener;
import app.databinding.generated.callback.ClickListener.ClickHandler;
import com.lannotor.mymeds.R;
import app.listeners.BackgroundTaskRunnable;
import com.lannotor.zaldeza.android.GreatJobAlertForTakenAllActivity;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;
import config.AppState;
import app.dao.PillDataAccess;
import app.util3.AppUtils;
import app.listeners.MedicationMenuDismissListener;
import app.listeners.MedicationMenuItemClickListener;
import app.listeners.ScrollToBottomRunnable;

import java.util.ArrayList;

import zaldeza.dose.DoseUtils;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class MedicationDetailBinding4 extends MedicationDetailBinding3 implements ClickHandler {

    /**
     * Describes the one included layout, as_needed_info_layout, placed at slot 28 inside the root
     * at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views located by resource id only, assigned to slots 29 to 46.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 scroll container changed, 0x2 activity, 0x4 editable, 0x8 bold typeface, 0x40
     * regular typeface, 0x80 switch state, 0x100 full rebind.
     */
    public long mDirtyFlags;
    public final TextView titleText2;
    public final RelativeLayout takeAsNeededLayout;
    public final TextView scheduleDetailText;
    public final ClickListener mCallback130;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    public final ClickListener mCallback2;
    public final ClickListener mCallback5;

    public MedicationDetailBinding4(DataBindingComponent bindingComponent,
            View root) {
        // 47 slots, from the root at 0 to the last id-only view at 46.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private MedicationDetailBinding4(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. Each cast must
        // match the view type at that slot or it fails at runtime.
        super(bindingComponent, root, (RelativeLayout) bindings[6], (View) bindings[43], (TextView) bindings[16], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[17],
                (RelativeLayout) bindings[4], (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[7],
                (TextView) bindings[8], (ScrollLayoutBinding) bindings[28], (RelativeLayout) bindings[29], (RelativeLayout) bindings[37], (RelativeLayout) bindings[38], (RelativeLayout) bindings[36], (RelativeLayout) bindings[34],
                (RelativeLayout) bindings[32], (LinearLayout) bindings[41], (TextView) bindings[15], (RelativeLayout) bindings[44], (TextView) bindings[14], (TextView) bindings[13],
                (LinearLayout) bindings[46], (RelativeLayout) bindings[12], (LinearLayout) bindings[31], (TextView) bindings[5], (SwitchCompat) bindings[35],
                (LinearLayout) bindings[20], (Button) bindings[21], (TextView) bindings[22], (Button) bindings[24], (LinearLayout) bindings[23], (TextView) bindings[3],
                (SwitchCompat) bindings[33], (TextView) bindings[45]);
        RelativeLayout actionsLayout = (RelativeLayout) bindings[6];
        TextView dosageText = (TextView) bindings[2];
        RelativeLayout footerLayout = (RelativeLayout) bindings[4];
        Button editButton = (Button) bindings[21];
        Button deleteButton = (Button) bindings[24];
        // All bits start set, but invalidateAll() below replaces them with 0x100 before any pass runs.
        mDirtyFlags = -1;
        // Clears the tags that mapBindings used to locate these views.
        this.actionsLayout.setTag(null);
        this.editText.setTag(null);
        this.dosageText.setTag(null);
        this.endDateText.setTag(null);
        this.footerText.setTag(null);
        this.footerLayout.setTag(null);
        this.frequencyText.setTag(null);
        this.nameText.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleText2 = (TextView) bindings[1];
        this.titleText2.setTag(null);
        this.takeAsNeededLayout = (RelativeLayout) bindings[19];
        this.takeAsNeededLayout.setTag(null);
        this.scheduleDetailText = (TextView) bindings[27];
        this.scheduleDetailText.setTag(null);
        this.notesText.setTag(null);
        this.priceLabelText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.refillText.setTag(null);
        // Registers the included scroll binding as local field 0, so its changes reach
        // onFieldChange.
        if (this.scrollContainer != null) {
            setContainedBinding(this.scrollContainer);
        }
        this.sideEffectsText.setTag(null);
        this.scheduleText.setTag(null);
        this.startDateText.setTag(null);
        this.detailsLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.tagsLayout.setTag(null);
        this.editButton.setTag(null);
        this.tagsText.setTag(null);
        this.deleteButton.setTag(null);
        this.extraLayout.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the id that onClick tests. 1 is dosageText, 2 is
        // footerLayout, 3 is actionsLayout, 4 is editButton and 5 is deleteButton, as
        // wired in e().
        this.mCallback130 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 5);
        // Schedules the first pass, which under 0x100 attaches the five listeners and applies
        // every typeface and visibility group.
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes = includes;
        // The layout at root slot 0 includes as_needed_info_layout, whose binding lands in slot
        // 28.
        includes.setIncludes(0, new String[]{"as_needed_info_layout"}, new int[]{28}, new int[]{R.layout.as_needed_info_layout});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rel_main, 29);
        viewsWithIds.put(R.id.headerLayout, 30);
        viewsWithIds.put(R.id.scheduleTimeLayout, 31);
        viewsWithIds.put(R.id.rel_switch_dose, 32);
        viewsWithIds.put(R.id.takeAsNeededSwitch, 33);
        viewsWithIds.put(R.id.rel_set_alert, 34);
        viewsWithIds.put(R.id.set_alert_switch, 35);
        viewsWithIds.put(R.id.rel_next_alert, 36);
        viewsWithIds.put(R.id.rel_mute_alert, 37);
        viewsWithIds.put(R.id.rel_mute_alert_settings, 38);
        viewsWithIds.put(R.id.collapse_icon, 39);
        viewsWithIds.put(R.id.scheduleDetailsSection, 40);
        viewsWithIds.put(R.id.reminderTimes, 41);
        viewsWithIds.put(R.id.divider, 42);
        viewsWithIds.put(R.id.dose_divider, 43);
        viewsWithIds.put(R.id.rl_max_dose, 44);
        viewsWithIds.put(R.id.tv_popup_display, 45);
        viewsWithIds.put(R.id.scheduleReadOnlyLayout, 46);
    }

    /**
     * Dispatches a click by listener id, and every branch does nothing when no activity is bound.
     * i starts at 1 and has two roles: it drops to 0 when the activity is null, and in the delete
     * branch it is reused as the over-daily-limit flag.
     */
    @Override
    public final void _internalCallbackOnClick(int id,
            View view) {
        int i = 1;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id == 5) {
                            MedicationDetailActivity recordActivity = this.activity;
                            if (recordActivity == null) {
                                i = 0;
                            }
                            if (i != 0) {
                                // The delete button doubles as an update button. When its text
                                // equals the update string, ignoring case, the click opens the
                                // dose dialog for the drug's alert type instead of recording a
                                // dose.
                                if (recordActivity.binding.scheduleSection.deleteButton.getText().toString()
                                        .equalsIgnoreCase(recordActivity.getResources().getString(R.string.update_string))) {
                                    Analytics.logEvent(recordActivity.host, "Update_click", "source",
                                            "Med Detail Screen");
                                    recordActivity.showDoseDialog(
                                            DoseUtils.getAlertType(recordActivity, recordActivity.drug));
                                } else {
                                    PillDataAccess.getInstance(recordActivity.host);
                                    // The dose being recorded is today's taken count plus one, and
                                    // a daily limit of 0 or -1 counts as no limit. Example: with a
                                    // limit of 3 and 3 already taken, doseCount is 4, which
                                    // exceeds 3. With 2 taken, doseCount is 3 and stays within the
                                    // limit.
                                    recordActivity.doseCount = PillDataAccess.getTakenCountToday(recordActivity.drug.getGuid()) + 1;
                                    recordActivity.drug.setScheduleDeletedFromTrash(false);
                                    // i stays 1 only when this dose goes over a set daily limit
                                    if (recordActivity.doseCount <= recordActivity.drug.getSchedule().getDailyLimit()
                                            || recordActivity.drug.getSchedule().getDailyLimit() == 0L
                                            || recordActivity.drug.getSchedule().getDailyLimit() == -1L) {
                                        i = 0;
                                    }
                                    // Tapering drugs check timing first. Once the alert time has
                                    // passed, an over-limit dose shows the max dose dialog and any
                                    // other dose opens dose dialog type 2. Before that time the
                                    // early-record dialog is shown and told whether the limit is
                                    // exceeded.
                                    if (recordActivity.isTapering()) {
                                        Analytics.logEvent(recordActivity.host, "Tapering_record_click",
                                                "source", "Med Detail Screen");
                                        if (DoseUtils.isAlertTimePassed(recordActivity.drug.get_notifyAfter())) {
                                            if (i != 0) {
                                                DoseUtils.showMaxDoseDialog(recordActivity.host, recordActivity.drug,
                                                        recordActivity);
                                            } else {
                                                recordActivity.showDoseDialog(2);
                                            }
                                        } else {
                                            DoseUtils.showEarlyRecordDoseDialog(recordActivity, recordActivity.drug,
                                                    recordActivity, i != 0);
                                        }
                                    } else if (recordActivity.isAsNeededDrug()) {
                                        // As-needed drugs within the limit are recorded at once:
                                        // the drug becomes the only entry in takenDrugs, a task
                                        // runs on a background thread, and the confirmation screen
                                        // opens in AddToHistory mode.
                                        if (i != 0) {
                                            DoseUtils.showMaxDoseDialog(recordActivity.host, recordActivity.drug,
                                                    recordActivity);
                                        } else {
                                            (recordActivity.takenDrugs = new ArrayList<>()).add(recordActivity.drug);
                                            AsyncTask.execute(new androidx.activity.m_2(recordActivity, 7));
                                            Intent intent = new Intent(recordActivity, GreatJobAlertForTakenAllActivity.class);
                                            intent.putExtra("LaunchMode", "AddToHistory");
                                            recordActivity.startActivity(intent);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        MedicationDetailActivity reminderActivity = this.activity;
                        if (reminderActivity == null) {
                            i = 0;
                        }
                        if (i != 0) {
                            // Before any reminder is added, the drug's current schedule choice is
                            // saved under this pill id and the drug task is run.
                            Analytics.trackScreen(reminderActivity, "med_reminder_add");
                            PillDataAccess pillDataAccess = reminderActivity.dataAccess;
                            String str = AppUtils.getScheduleChoice(reminderActivity.drug);
                            String drugId = reminderActivity.pillId;
                            pillDataAccess.updateScheduleChoice(str, drugId);
                            Drug drug = reminderActivity.drug;
                            AppUtils.runDrugTask(reminderActivity.host, drug);
                            String str2 = AppState.mode;
                            boolean shouldPerformNlp;
                            // An empty config value or any exception while reading it leaves NLP
                            // off. Any value other than "true", in any letter case, also parses to
                            // false.
                            try {
                                if (!AppUtils.isEmpty(AppUtils.getConfigValue("shouldPerformNLP"))) {
                                    shouldPerformNlp = Boolean.parseBoolean(AppUtils.getConfigValue("shouldPerformNLP"));
                                } else {
                                    shouldPerformNlp = false;
                                }
                            } catch (Exception e) {
                                e.getMessage();
                                shouldPerformNlp = false;
                            }
                            if (shouldPerformNlp) {
                                Drug managedDrug = reminderActivity.drug;
                                // With NLP on, a managed drug in the detail view gets an NLP
                                // prompt instead of a reminder, unless RunTimeData already holds
                                // NLP reminders for its guid. Every other case falls through to
                                // addReminder(0).
                                if (managedDrug != null && managedDrug.isManaged()
                                        && RunTimeData.getInstance().isMedDetailView()) {
                                    if (!RunTimeData.getInstance().getDrugsNLPRemindersList()
                                            .containsKey(reminderActivity.drug.getGuid())) {
                                        reminderActivity.promptNlp(reminderActivity.drug);
                                        return;
                                    }
                                    reminderActivity.addReminder(0);
                                    return;
                                }
                            }
                            reminderActivity.addReminder(0);
                        }
                    }
                } else {
                    // Branch 3 matches branch 2 but inflates the alert info layout.
                    MedicationDetailActivity alertInfoActivity = this.activity;
                    if (alertInfoActivity == null) {
                        i = 0;
                    }
                    if (i != 0) {
                        if (!alertInfoActivity.isReadOnly && !RunTimeData.getInstance().isFromArchive()) {
                            alertInfoActivity.binding.scheduleSection.extraText.setVisibility(View.VISIBLE);
                            alertInfoActivity.binding.memberBinding.post(new ScrollToBottomRunnable(alertInfoActivity));
                        }
                        View infoView = ((LayoutInflater) alertInfoActivity.getSystemService("layout_inflater"))
                                .inflate(R.layout.as_needed_alert_info_layout, null);
                        new Handler(Looper.getMainLooper())
                                .postDelayed(new BackgroundTaskRunnable(0, alertInfoActivity, infoView), 200L);
                    }
                }
            } else {
                MedicationDetailActivity infoActivity = this.activity;
                if (infoActivity == null) {
                    i = 0;
                }
                if (i != 0) {
                    // Read-only screens and drugs opened from the archive skip showing extraText
                    // and the scroll to the bottom. The info view is still inflated and handed on.
                    if (!infoActivity.isReadOnly && !RunTimeData.getInstance().isFromArchive()) {
                        infoActivity.binding.scheduleSection.extraText.setVisibility(View.VISIBLE);
                        infoActivity.binding.memberBinding.post(new ScrollToBottomRunnable(infoActivity));
                    }
                    View infoView = ((LayoutInflater) infoActivity.getSystemService("layout_inflater"))
                            .inflate(R.layout.as_needed_info_layout, null);
                    // The view is inflated with no parent, so it is not attached here.
                    // BackgroundTaskRunnable receives it on the main thread after a 200 ms delay.
                    new Handler(Looper.getMainLooper())
                            .postDelayed(new BackgroundTaskRunnable(0, infoActivity, infoView), 200L);
                }
            }
        } else {
            MedicationDetailActivity menuActivity = this.activity;
            if (menuActivity == null) {
                i = 0;
            }
            if (i != 0) {
                // Anchored to dosageText, the same view this listener is attached to.
                PopupMenu popupMenu = new PopupMenu(menuActivity.host,
                        menuActivity.binding.scheduleSection.dosageText);
                // Menu items come from edit_schedule_menu. Dismissal and item choice go to
                // listeners that hold the activity, and the item listener also gets the popup.
                popupMenu.getMenuInflater().inflate(R.menu.edit_schedule_menu, popupMenu.getMenu());
                popupMenu.setOnDismissListener(new MedicationMenuDismissListener(menuActivity));
                popupMenu.setOnMenuItemClickListener(new MedicationMenuItemClickListener(menuActivity, popupMenu));
                popupMenu.show();
            }
        }
    }

    /**
     * Takes the pending bits and clears them in one locked step, so a setter that runs during the
     * pass marks a fresh rebind instead of being lost. Bound values are read into locals once;
     * each view group is then updated only when its mask shares a bit with the taken flags.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean editable = this.isEditable;
        Typeface tf1 = this.boldTypeface;
        Typeface tf2 = this.regularTypeface;
        boolean switchOn = this.isSwitchOn;
        // 0x104 is an editable change or a full rebind. Editable hides takeAsNeededLayout and shows
        // detailsLayout; read-only does the reverse.
        long editableFlags = dirtyFlags & 0x104;
        // These zero defaults equal View.VISIBLE. They are only applied when the matching mask is
        // set, and in that case they are overwritten first.
        int tagsVisibility = 0;
        int takeAsNeededVisibility;
        int detailsVisibility;
        if (editableFlags != 0L) {
            if (editableFlags != 0L) {
                if (editable) {
                    dirtyFlags |= 0x400;
                    dirtyFlags |= 0x10000;
                } else {
                    dirtyFlags |= 0x200;
                    dirtyFlags |= 0x8000;
                }
            }
            takeAsNeededVisibility = editable ? View.GONE : View.VISIBLE;
            detailsVisibility = editable ? View.VISIBLE : View.GONE;
        } else {
            takeAsNeededVisibility = 0;
            detailsVisibility = 0;
        }
        // Example: after setSwitchOn(true) alone the flags are 0x80. 0x80 & 0x180 is nonzero but
        // 0x80 & 0x104 is zero, so only tagsLayout and extraLayout change.
        long switchFlags = dirtyFlags & 0x180;
        int extraVisibility;
        if (switchFlags != 0L) {
            if (switchFlags != 0L) {
                if (switchOn) {
                    dirtyFlags |= 0x1000;
                    dirtyFlags |= 0x4000;
                } else {
                    dirtyFlags |= 0x800;
                    dirtyFlags |= 0x2000;
                }
            }
            // switchOn hides tagsLayout and shows extraLayout; off does the reverse.
            tagsVisibility = switchOn ? View.GONE : View.VISIBLE;
            extraVisibility = switchOn ? View.VISIBLE : View.GONE;
        } else {
            extraVisibility = 0;
        }
        // Listeners are attached only on a full rebind. They read the activity when clicked, so a
        // setActivity call (0x2) needs no pass of its own.
        if ((dirtyFlags & 0x100) != 0L) {
            this.actionsLayout.setOnClickListener(this.mCallback130);
            this.dosageText.setOnClickListener(this.mCallback3);
            this.footerLayout.setOnClickListener(this.mCallback2);
            this.editButton.setOnClickListener(this.mCallback4);
            this.deleteButton.setOnClickListener(this.mCallback5);
        }
        // 0x140 is a regular typeface change (0x40) or a full rebind.
        if ((dirtyFlags & 0x140) != 0L) {
            this.editText.setTypeface(tf2);
            this.endDateText.setTypeface(tf2);
            this.footerText.setTypeface(tf2);
            this.frequencyText.setTypeface(tf2);
            this.nameText.setTypeface(tf2);
            this.scheduleDetailText.setTypeface(tf2);
            this.priceText.setTypeface(tf2);
            this.sideEffectsText.setTypeface(tf2);
            this.scheduleText.setTypeface(tf2);
            this.startDateText.setTypeface(tf2);
            this.tagsText.setTypeface(tf2);
        }
        // 0x108 is a bold typeface change (0x8) or a full rebind.
        if ((dirtyFlags & 0x108) != 0L) {
            this.dosageText.setTypeface(tf1);
            this.titleText2.setTypeface(tf1);
            this.notesText.setTypeface(tf1);
            this.priceLabelText.setTypeface(tf1);
            this.quantityText.setTypeface(tf1);
            this.refillText.setTypeface(tf1);
            this.subtitleText.setTypeface(tf1);
            this.titleText.setTypeface(tf1);
        }
        // Uses the same mask as the computation above, so the visibilities applied here were
        // always computed in this pass; the switch group below works the same way.
        if ((dirtyFlags & 0x104) != 0L) {
            this.takeAsNeededLayout.setVisibility(takeAsNeededVisibility);
            this.detailsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0x180) != 0L) {
            this.tagsLayout.setVisibility(tagsVisibility);
            this.extraLayout.setVisibility(extraVisibility);
        }
        // Runs the included scroll layout's pending bindings in the same pass.
        executeBindingsOn(this.scrollContainer);
    }

    /**
     * Also reports pending work when only the included scroll layout has some.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.scrollContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets to the full-rebind bit alone and invalidates the included scroll binding too, so both
     * are fully reapplied on the next pass.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.scrollContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0, the included scroll layout, is registered, so any other local id returns
     * false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeScrollContainer((ScrollLayoutBinding) object, fieldId);
    }

    /**
     * Field id 0 from the included binding sets bit 0x1 and is reported as handled; any other
     * field id returns false.
     */
    private boolean onChangeScrollContainer(ScrollLayoutBinding scrollLayoutBinding, int idx) {
        if (idx == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false only for variable ids it does not list. A null value for id 28 or 51 fails
     * when it is unboxed to boolean.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (6 == variableId) {
            setActivity((MedicationDetailActivity) variable);
            return true;
        }
        if (28 == variableId) {
            setEditable((Boolean) variable);
            return true;
        }
        if (41 == variableId) {
            setBoldTypeface((Typeface) variable);
            return true;
        }
        if (15 == variableId) {
            Drug _arg = (Drug) variable;
            return true;
        }
        if (47 == variableId) {
            ((Boolean) variable).booleanValue();
            return true;
        }
        if (42 == variableId) {
            setRegularTypeface((Typeface) variable);
            return true;
        }
        if (51 == variableId) {
            setSwitchOn((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * Each setter stores its value before setting its bit, so the pass triggered by the rebind
     * request reads the new value.
     */
    @Override
    public final void setActivity(MedicationDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setDrug(Drug variable) {
    }

    @Override
    public final void setEditable(boolean editable) {
        this.isEditable = editable;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface typeface) {
        this.boldTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface typeface) {
        this.regularTypeface = typeface;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setSwitchOn(boolean switchOn) {
        this.isSwitchOn = switchOn;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }
}
