/*
 * Handles the button taps of three different dialogs, chosen by kind: archiving the medication
 * shown on a detail screen (0), calling a reminder phone number from a fragment (1), and calling a
 * number from a web page's phone link (any other value). The constructor stores its first Object
 * in third and its second in second, and each case casts them to its own types, so the argument
 * order and types must match the kind or the casts throw ClassCastException. Both call cases store
 * the phone number in RunTimeData before checking CALL_PHONE, so it is set even when the call does
 * not start in this tap.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;

import app.analytics.Analytics;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.AppActions;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.WebViewActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs by kind: for 0 pass the detail activity then the Drug; for 1 the
     * phone string then the fragment; otherwise the phone-link handler then the number string.
     */
    public DialogActionListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.third = obj;
        this.second = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.third;
        switch (kind) {
            case 0:
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity) obj2;
                Drug drug = (Drug) obj;
                medicationDetailActivity.getClass();
                Analytics.getInstance().getClass();
                Analytics.logEvent(medicationDetailActivity, "med_archive", "source", "Med details");
                // Marks the in-memory Drug archived, then writes the same flag to the
                // PILLPREFERENCE row keyed by the screen's pillId.
                drug.setArchived(true);
                PillDataAccess.initialize(medicationDetailActivity.activity);
                String str = medicationDetailActivity.pillId;
                // getClass() calls like this one only throw if the reference is null; they change
                // no state.
                PillDataAccess.database.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("archived", "1");
                // Keeps the stored dosage type, and a blank one is written as custom: an empty
                // value becomes "custom" while "tablet" stays "tablet".
                String dosageType = PillRepository.getDosageType(str);
                boolean isBlank = AppUtils.isBlank(dosageType);
                String customType = "custom";
                contentValues.put("dosageType", isBlank ? "custom" : dosageType);
                // A SQLException is caught and its message discarded, so the archive flow goes on
                // even if the row was not updated.
                try {
                    PillRepository.database.update("PILLPREFERENCE", contentValues, "PILLID=?", new String[]{str});
                } catch (SQLException e) {
                    e.getMessage();
                }
                // Only a schedule with at least one time entry is flagged as added or updated; a
                // null or empty time list leaves the flag as it was.
                if (medicationDetailActivity.drug.getSchedule().getTimeList() != null && medicationDetailActivity.drug.getSchedule().getTimeList().length() > 0) {
                    medicationDetailActivity.drug.setScheduleAddedOrUpdated(true);
                }
                AppUtils appUtils = AppUtils.instance;
                Drug drug2 = medicationDetailActivity.drug;
                appUtils.getClass();
                AppUtils.removeDrugHistory(medicationDetailActivity, drug2);
                PillDataAccess.initialize(medicationDetailActivity.activity);
                String str2 = medicationDetailActivity.pillId;
                PillDataAccess.database.getClass();
                DrugActions.dataManager.getClass();
                // The dosage type is read again after the update, so the Drug's preferences get
                // the value now in the table, with the same custom fallback for a blank one.
                String dosageType2 = PillRepository.getDosageType(str2);
                medicationDetailActivity.drug.getPreferences().setPreference("dosageType", !AppUtils.isBlank(dosageType2) ? dosageType2 : customType);
                // runDrugTask gets the updated drug before the screen closes; finish() and then
                // onBackPressed() leave the detail screen.
                AppUtils.runDrugTask(medicationDetailActivity.activity, medicationDetailActivity.drug);
                medicationDetailActivity.activity.finish();
                medicationDetailActivity.onBackPressed();
                return;
            case 1:
                String str3 = (String) obj2;
                ReminderFragment reminderFragment = (ReminderFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                // Dashes are removed before the tel: URI is built, so 555-0100 becomes
                // tel:5550100; a null number gives the text tel:null.
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + (str3 != null ? str3.replace("-", "") : null)));
                RunTimeData.getInstance().setRunTimePhoneNumber(str3);
                androidx.fragment.app.FragmentActivity requireActivity = reminderFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Request code 106; when the permission is not yet granted, the call is not
                // started in this click.
                if (AppActions.checkOrRequestPermission(requireActivity, 106, "android.permission.CALL_PHONE")) {
                    reminderFragment.startActivity(intent);
                    return;
                }
                return;
            default:
                WebViewActivity.PhoneLinkHandler phoneLinkHandler = (WebViewActivity.PhoneLinkHandler) obj2;
                String str4 = (String) obj;
                phoneLinkHandler.getClass();
                dialogInterface.dismiss();
                // The handler's own url is used as the call URI as it stands; the number string is
                // only stored in RunTimeData.
                Intent intent2 = new Intent("android.intent.action.CALL", Uri.parse(phoneLinkHandler.url));
                RunTimeData.getInstance().setRunTimePhoneNumber(str4);
                Context context = phoneLinkHandler.activity;
                if (AppActions.checkOrRequestPermission(context, 106, "android.permission.CALL_PHONE")) {
                    context.startActivity(intent2);
                    return;
                }
                return;
        }
    }
}
