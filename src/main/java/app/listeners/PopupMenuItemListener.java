/*
 * Handles the photo source popup on the medication form by comparing the clicked item's title,
 * ignoring case, with the camera and gallery strings. The camera choice launches the image picker
 * in camera mode once the camera permission is held. The gallery choice checks the image-read
 * permission that fits the Android version and launches the picker in gallery mode when that
 * permission is held. Titles that match neither do nothing.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;

import androidx.activity.result.ActivityResultLauncher;
import heartbeat.CaptureUtils;
import app.dialogs.AppActions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PopupMenuItemListener
implements PopupMenu.OnMenuItemClickListener {
    public final AddOrEditMedicationActivity activity;

    public PopupMenuItemListener(AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.activity = addOrEditMedicationActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.activity;
        Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Matching is by displayed title, so it depends on the menu items using exactly these
        // string resources.
        boolean useCamera = StringsKt.equals(String.valueOf(menuItem.getTitle()), addOrEditMedicationActivity.getResources().getString(R.string.use_camera), true);
        ActivityResultLauncher<Intent> imagePickerLauncher = addOrEditMedicationActivity.imagePickerLauncher;
        if (useCamera) {
            BaseStateActivity thisActivity = addOrEditMedicationActivity._thisActivity;
            Intrinsics.checkNotNullExpressionValue(thisActivity, "_thisActivity");
            // When checkOrRequestPermission returns false, this call does not launch the picker;
            // 101 is the request code passed with the camera permission.
            if (AppActions.checkOrRequestPermission(thisActivity, 101, "android.permission.CAMERA")) {
                BaseStateActivity pickerActivity = addOrEditMedicationActivity._thisActivity;
                Intrinsics.checkNotNullExpressionValue(pickerActivity, "_thisActivity");
                CaptureUtils.launchImagePicker(pickerActivity, true, imagePickerLauncher);
            }
        } else if (StringsKt.equals(String.valueOf(menuItem.getTitle()), addOrEditMedicationActivity.getResources().getString(R.string.photo_gallery), true)) {
            // On API 33 and up, READ_MEDIA_IMAGES is checked and requested with code 117 when
            // missing; older versions use READ_EXTERNAL_STORAGE with code 107.
            if (Build.VERSION.SDK_INT >= 33) {
                // checkSelfPermission returns 0, PERMISSION_GRANTED, when the permission is held;
                // any other value leads to the request.
                if (ContextCompat.checkSelfPermission(addOrEditMedicationActivity._thisActivity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    ActivityCompat.requestPermissions(addOrEditMedicationActivity._thisActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 117);
                } else {
                    BaseStateActivity thisActivity = addOrEditMedicationActivity._thisActivity;
                    Intrinsics.checkNotNullExpressionValue(thisActivity, "_thisActivity");
                    CaptureUtils.launchImagePicker(thisActivity, false, imagePickerLauncher);
                }
            } else if (AppActions.checkOrRequestPermission(addOrEditMedicationActivity, 107, "android.permission.READ_EXTERNAL_STORAGE")) {
                BaseStateActivity thisActivity = addOrEditMedicationActivity._thisActivity;
                Intrinsics.checkNotNullExpressionValue(thisActivity, "_thisActivity");
                CaptureUtils.launchImagePicker(thisActivity, false, imagePickerLauncher);
            }
        }
        // Returns true for every item, so the click counts as handled even when nothing was
        // launched.
        return true;
    }
}
