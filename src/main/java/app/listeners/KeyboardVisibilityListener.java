/*
 * Hides the medication form header while the soft keyboard appears to be open, and shows it again
 * 100 ms after it closes. On every global layout pass, it compares the visible window frame with
 * the root view's height.
 */
package app.listeners;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;

import app.databinding.AddOrEditMedicationBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AddOrEditMedicationActivity activity;

    public KeyboardVisibilityListener(AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.activity = addOrEditMedicationActivity;
    }

    @Override
    public final void onGlobalLayout() {
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.activity;
        Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        Rect rect = new Rect();
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = addOrEditMedicationActivity.binding;
        if (addOrEditMedicationBaseBinding == null) {
            // binding must be set before layout passes begin; otherwise
            // UninitializedPropertyAccessException is thrown.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        addOrEditMedicationBaseBinding.rootLayout.getWindowVisibleDisplayFrame(rect);
        addOrEditMedicationBaseBinding = addOrEditMedicationActivity.binding;
        if (addOrEditMedicationBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Example: with a root height of 2000 and a visible bottom of 1400, 600 is hidden, which
        // is above the 300 threshold, so the header is hidden; a bottom of 1800 leaves 200, and
        // the header is shown.
        int height = addOrEditMedicationBaseBinding.rootLayout.getRootView().getHeight();
        // A visible area more than 15% shorter than the root view means the keyboard is open
        if ((double) (height - rect.bottom) > (double) height * 0.15) {
            addOrEditMedicationBaseBinding = addOrEditMedicationActivity.binding;
            if (addOrEditMedicationBaseBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            addOrEditMedicationBaseBinding.headerText.setVisibility(View.GONE);
        } else {
            // Each layout pass with the keyboard closed posts one more delayed show on the main
            // looper, and the lambda reads binding when it runs, not when it is posted.
            new Handler(Looper.getMainLooper()).postDelayed(() -> addOrEditMedicationActivity.binding.headerText.setVisibility(View.VISIBLE), 100L);
        }
    }
}
