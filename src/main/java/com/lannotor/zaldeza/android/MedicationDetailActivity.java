package com.lannotor.zaldeza.android;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;

import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.mykpmeds.activation.model.User;

import java.util.ArrayList;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.databinding.HistoryDetailLayoutBinding;
import app.dialogs.FontUtils;
import app.listeners.ConfirmDialogListener;
import app.listeners.DialogCloseListener;
import app.listeners.MedAsNeededToggleListener;
import app.listeners.MedDetailDismissListener;
import app.listeners.MedicationDeleteClickListener;
import app.listeners.MedicationScrollListener;
import app.listeners.PushNotificationActivity;
import app.listeners.ToggleCheckedListener;
import app.ui.AlertDialogs;
import app.util3.AppUtils;
import zaldeza.dose.DoseUtils;

/**
 * One medication, the one whose id the intent's "pill_id" holds; its name opens the enlarged image.
 */
public class MedicationDetailActivity extends PushNotificationActivity implements DoseUtils.DoseAlertListener {
    public static final int REQUEST_CODE = 0;

    public PillDataAccess dataAccess;
    public final ArrayList<Drug> selectedPills = new ArrayList<>();
    public ArrayList<Drug> takenDrugs = new ArrayList<>();
    public final MedicationDetailActivity activity = this;
    public String pillId;
    public String drugId;
    public Drug drug;
    public HistoryDetailLayoutBinding binding;
    public int doseCount;
    public boolean isReadOnly;
    public boolean isEditingSchedule;
    public boolean isEditing;
    public final Context activityContext = this;
    public final Context dialogContext = this;
    public PopupWindow popupWindow;
    public Typeface headerTypeface;
    public Typeface detailTypeface;
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    /** The set-alert switch's stop dialog; skipTaperCheck set, turning the switch off doesn't ask. */
    public boolean skipTaperCheck;
    public boolean isStopDialogShown;
    public boolean isTurnOffAlertClicked;
    public boolean isAlertShowing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.medication_detail_activity);
        dataAccess = PillDataAccess.getInstance(this);
        headerTypeface = FontUtils.setFontStyle(this, "Roboto-Medium.ttf");
        detailTypeface = FontUtils.setFontStyle(this, "Roboto-Regular.ttf");
        boldTypeface = headerTypeface;
        regularTypeface = detailTypeface;
        pillId = getIntent().getStringExtra("pill_id");
        drugId = pillId;
        drug = PillDataAccess.loadDrug(pillId);
        isReadOnly = RunTimeData.getInstance().isFromArchive();
        binding.scheduleSection.setActivity(this);
        binding.scheduleSection.setBoldTypeface(headerTypeface);
        binding.scheduleSection.setRegularTypeface(detailTypeface);
        binding.archiveBlock.setActivity(this);
        binding.archiveBlock.getRoot().setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
        binding.restoreDeleteBlock.getRoot().setVisibility(isReadOnly ? View.VISIBLE : View.GONE);
        binding.restoreDeleteBlock.primaryButton.setOnClickListener(v -> confirmDelete());
        binding.restoreDeleteBlock.secondaryButton.setOnClickListener(v -> restore());
        View edit = findViewById(R.id.edit_medication);
        edit.setVisibility(isReadOnly ? View.GONE : View.VISIBLE);
        edit.setOnClickListener(v -> startActivity(new Intent(this, AddOrEditMedicationActivity.class)
                .putExtra("launchMode", "EditPill").putExtra("pill_id", pillId)));
        binding.memberBinding.getViewTreeObserver().addOnScrollChangedListener(new MedicationScrollListener(this));
        TextView name = findViewById(R.id.medication_name);
        if (drug != null) {
            name.setText(drug.getName());
            name.setOnClickListener(v -> EnlargeImageActivity.start(this, drug.getGuid(), drug.getImageGuid()));
            binding.scheduleSection.dosageText.setText(drug.getDose());
            refreshScheduleViews();
            refreshAsNeededViews();
            refreshHeader();
            binding.scheduleSection.notesText.setText(drug.getNotes());
            if (isAsNeededDrug() || isTapering()) {
                long limit = drug.getSchedule().getDailyLimit();
                binding.scheduleSection.scheduleText.setText(limit <= 0 ? getString(R.string.no_dose_limit) : String.valueOf(limit));
            }
            String fdbCode = drug.getPreferences().getPreference("fdbCode");
            View drugInfo = findViewById(R.id.drug_information);
            drugInfo.setVisibility(AppUtils.isBlank(fdbCode) ? View.GONE : View.VISIBLE);
            drugInfo.setOnClickListener(v -> startActivity(new Intent(this, DrugEncyclopediaActivity.class).putExtra("fdbCode", fdbCode)));
        }
        binding.executePendingBindings();
    }

    public boolean isTapering() {
        return "asNeededWithAlert".equalsIgnoreCase(AppUtils.getScheduleChoice(drug));
    }

    public boolean isAsNeededDrug() {
        return "takeAsNeeded".equalsIgnoreCase(AppUtils.getScheduleChoice(drug));
    }

    /** Opens the tapering dose screen for this drug with the given launch type. */
    public void showDoseDialog(int launchType) {
        Intent intent = new Intent(this, TaperingMedDetailsActivity.class);
        intent.putExtra("pill_id", drug.getGuid());
        intent.putExtra("userId", drug.getUserID());
        intent.putExtra("launch_type", launchType);
        startActivity(intent);
    }

    @Override
    public void onDoseRecorded(Drug drug, boolean isMaxDose) {
        if (isMaxDose) {
            DoseUtils.showMaxDoseDialog(this, drug, this);
        } else {
            showDoseDialog(2);
        }
    }

    @Override
    public void onDoseSkipped(Drug drug) {
        showDoseDialog(2);
    }

    /** The set-alert switch turned on: the alert is set on the tapering screen (launch type 0). */
    public void scheduleAlert(int launchType) {
        showDoseDialog(launchType);
    }

    /** The set-alert switch turned off asks to stop the alert only while the drug has one. */
    public boolean shouldShowStopTapering() {
        return !skipTaperCheck && isTapering();
    }

    /** The stop dialog's stop button: the drug is taken as needed from now on, without its alert. */
    public void stopAlert() {
        AppUtils.switchToAsNeeded(host, drug, dataAccess, "Stop Alert");
        refreshScheduleViews();
        refreshAsNeededViews();
    }

    /** The stop dialog closed without stopping: the alert stays, and so does the switch. */
    public void onAlertClosed(AlertDialog dialog) {
        isStopDialogShown = false;
        refreshAsNeededViews();
        dialog.dismiss();
    }

    /** Opens the schedule screen for this drug: mode 0 adds a reminder, 1 edits the schedule. */
    public void addReminder(int mode) {
        RunTimeData.ScheduleData scheduleData = RunTimeData.getInstance().getScheduleData();
        scheduleData.isLoaded = true;
        scheduleData.isEditing = mode == 1;
        Intent intent = new Intent(this, ScheduleLoadingActivity.class);
        intent.putExtra("pill_id", pillId);
        startActivity(intent);
    }

    /** Lists the drug for a reminder from its instructions, then opens the schedule screen. */
    public void promptNlp(Drug drug) {
        RunTimeData.getInstance().getDrugsNLPRemindersList().put(drug.getGuid(), drug);
        addReminder(0);
    }

    /** Asks before the schedule is removed; confirming leaves the drug unscheduled. */
    public void confirmDeleteSchedule(boolean fromMenu) {
        AlertDialogs.showOkCancelDialog(this, R.string.__blank, R.string.delete_schedule_message, new AlertDialogs.DialogCallback() {
            @Override
            public void onConfirmed() {
                PillDataAccess.resetPillInterval(pillId, "undefined");
                drug.getPreferences().setPreference("scheduleChoice", "undefined");
                AppUtils.runDrugTask(host, drug);
            }

            @Override
            public void onCanceled() {
            }
        });
    }

    /** Turning as-needed on while the drug has timed doses asks first; the screen is redrawn when the dialog closes. */
    public void showAsNeededConfirmation(boolean asNeeded) {
        AlertDialog dialog = new AlertDialog.Builder(host)
                .setMessage(R.string.as_needed_confirmation)
                .setPositiveButton(R.string.ok_text, new ConfirmDialogListener(this, asNeeded))
                .setNegativeButton(R.string.cancel_text, new DialogCloseListener(0))
                .create();
        dialog.setOnDismissListener(new MedDetailDismissListener(this));
        RunTimeData.getInstance().setAlertDialogInstance(dialog);
        dialog.show();
    }

    public void applyScheduleChoice(String scheduleChoice) {
        PillDataAccess.updateScheduleChoice(scheduleChoice, pillId);
    }

    public void refreshDrugViews() {
        drug = PillDataAccess.loadDrug(pillId);
        binding.scheduleSection.dosageText.setText(drug.getDose());
    }

    public void refreshHeader() {
        User user = PillDataAccess.getUser(drug.getUserID());
        binding.footerBinding.setText(user != null ? user.getFirstName() : null);
    }

    /** The as-needed switch follows the drug's schedule choice, without running its listener. */
    public void refreshScheduleViews() {
        boolean asNeeded = isAsNeededDrug() || isTapering();
        binding.scheduleSection.setSwitchOn(asNeeded);
        binding.scheduleSection.notifySwitch.setOnCheckedChangeListener(null);
        binding.scheduleSection.notifySwitch.setChecked(asNeeded);
        binding.scheduleSection.notifySwitch.setOnCheckedChangeListener(new MedAsNeededToggleListener(this));
    }

    public void refreshReminderViews() {
        boolean timed = drug.getSchedule().getTimeList() != null && drug.getSchedule().getTimeList().length() > 0;
        binding.scheduleSection.reminderLayout.setVisibility(timed ? View.VISIBLE : View.GONE);
    }

    /** The set-alert switch follows the drug's alert, without running its listener. */
    public void refreshAsNeededViews() {
        binding.scheduleSection.favoriteSwitch.setOnCheckedChangeListener(null);
        binding.scheduleSection.favoriteSwitch.setChecked(isTapering());
        binding.scheduleSection.favoriteSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0));
    }

    public void updateDoseLimitView() {
        binding.scheduleSection.scheduleLayout.setVisibility(View.VISIBLE);
    }

    /** Applies the choice that the confirmation asked about: confirmed, the drug is taken as needed. */
    public class UpdateDrugTask extends AsyncTask<Void, Void, Void> {
        private final boolean confirmed;

        public UpdateDrugTask(boolean confirmed) {
            this.confirmed = confirmed;
        }

        @Override
        protected Void doInBackground(Void... params) {
            if (confirmed) {
                drug.getPreferences().setPreference("scheduleChoice", "takeAsNeeded");
                applyScheduleChoice("takeAsNeeded");
                drug.setScheduleGuid(AppUtils.generateReplayId());
                PillDataAccess.updatePillScheduleGuid(drug.getScheduleGuid(), pillId);
                AppUtils.runDrugTask(activityContext, drug);
            }
            return null;
        }
    }

    /** Brings the archived drug back to the medication list and queues its EditPill entry. */
    public void restore() {
        ContentValues values = new ContentValues();
        values.put("archived", "0");
        PillRepository.database.update("PILLPREFERENCE", values, "PILLID=?", new String[]{pillId});
        drug.setArchived(false);
        AppUtils.runDrugTask(host, drug);
        finish();
    }

    /** Asks before the archived drug is deleted; cancel keeps it. */
    public void confirmDelete() {
        AlertDialog dialog = new AlertDialog.Builder(host)
                .setTitle(R.string.delete_med)
                .setMessage(R.string.delete_med_description)
                .setPositiveButton(R.string.delete_med, new MedicationDeleteClickListener(this, this))
                .setNegativeButton(R.string.cancel_text, new DialogCloseListener(0))
                .create();
        RunTimeData.getInstance().setAlertDialogInstance(dialog);
        dialog.show();
    }

    /** Deletes the drug (params: context, pill id) from this device and queues its DeletePill entry and its photo's delete for the server. */
    public class ArchiveDeleteTask extends AsyncTask<Object, Void, Void> {
        @Override
        protected Void doInBackground(Object... params) {
            Context context = (Context) params[0];
            String id = (String) params[1];
            PillDataAccess.initialize(context);
            PillDataAccess.saveLogEntry(context, AppUtils.buildLogEntry(context, drug, "DeletePill"));
            String imageGuid = PillRepository.getPillImageGuid(id);
            if (!AppUtils.isBlank(imageGuid)) {
                PillDataAccess.queueImageDelete(id, imageGuid);
            }
            for (String table : new String[]{"PILL_HISTORY", "PASTREMINDERS", "PILL_SCHEDULE", "PILLPREFERENCE", "PILL"}) {
                PillRepository.database.delete(table, "PILLID = ?", new String[]{id});
            }
            return null;
        }
    }
}
