/*
 * Dialog button handler shared by four screens, where the type code chosen at construction decides
 * both the action and the class the target is cast to. Type 0 cancels the dialog and refreshes a
 * medication detail screen's drug views. Type 1 copies a number picker's value into a refill
 * fragment, swaps the picker layout for a text label and writes "N day(s)" into it. Type 2
 * forwards the click to a date picker fragment. Any other type dismisses the dialog and opens an
 * app store page with a VIEW intent. A target that does not match its type fails with
 * ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import kotlin.jvm.internal.Intrinsics;

import org.kp.mdk.kpconsumerauth.ui.DatePickerDialogFragment;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import app.refill.ui.RefillDateFragment;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 needs a MedicationDetailActivity, 1 a RefillDateFragment, 2 a DatePickerDialogFragment,
     * and any other value a LoginActivity.
     */
    public final int type;
    public final Object target;

    public MultiActionDialogListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                MedicationDetailActivity activity = (MedicationDetailActivity) obj;
                // Called only for its null check, so a null target throws before the dialog is
                // cancelled.
                activity.getClass();
                dialog.cancel();
                activity.refreshDrugViews();
                return;
            case 1:
                RefillDateFragment fragment = (RefillDateFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NumberPicker numberPicker = fragment.numberPicker;
                // Each view field must be set before the click; otherwise
                // UninitializedPropertyAccessException is thrown.
                if (numberPicker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberPicker");
                    throw null;
                }
                // The value is stored first so that both labels below read the new frequency.
                fragment.repeatFrequency = numberPicker.getValue();
                View view = fragment.mRepeatFrequencyLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRepeatFrequencyLayout");
                    throw null;
                }
                view.setVisibility(View.GONE);
                TextView textView = fragment.mRefillRepeatFrequencyText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                    throw null;
                }
                textView.setVisibility(View.VISIBLE);
                TextView textView2 = fragment.mRefillRepeatFrequencyText;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                    throw null;
                }
                int frequency = fragment.repeatFrequency;
                // Only values above 1 take the plural string: 3 gives "3" plus days_space, while 1
                // and 0 both use day_space.
                textView2.setText(frequency + fragment.getString(frequency > 1 ? R.string.days_space : R.string.day_space));
                TextView textView3 = fragment.mRefillRepeatFrequencyText;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefillRepeatFrequencyText");
                    throw null;
                }
                int frequency2 = fragment.repeatFrequency;
                // The spoken description repeats the label and appends the double-tap-to-edit
                // hint.
                textView3.setContentDescription(frequency2 + fragment.getString(frequency2 > 1 ? R.string.days_space : R.string.day_space) + fragment.getString(R.string.double_tap_to_edit));
                return;
            case 2:
                // The original button index is passed through unchanged.
                DatePickerDialogFragment.forwardCancelClick((DatePickerDialogFragment) obj, dialog, which);
                return;
            // Reached by every type other than 0, 1 and 2.
            default:
                LoginActivity loginActivity = (LoginActivity) obj;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // The dialog is dismissed before the store page is opened.
                dialog.dismiss();
                Uri parse = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app");
                loginActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
        }
    }
}
