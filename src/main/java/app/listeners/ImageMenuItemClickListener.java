/*
 * Handles the profile image popup on the member settings screen by matching the tapped item's
 * title, case-insensitively, against string resources for camera, gallery, delete, cancel and
 * zoom. Camera and gallery first check or request the needed permission and only then launch the
 * picker with the activity's result launcher, so a picked image comes back through that launcher.
 * Zoom opens EnlargeImageActivity for the member being managed.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import app.dialogs.AppActions;
import heartbeat.CaptureUtils;
import kotlin.text.StringsKt;

public final class ImageMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenu imageTakingMenu;

    public final SettingsManageMembersActivity activity;

    public ImageMenuItemClickListener(SettingsManageMembersActivity settingsManageMembersActivity, PopupMenu popupMenu) {
        this.activity = settingsManageMembersActivity;
        this.imageTakingMenu = popupMenu;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SettingsManageMembersActivity activity = this.activity;
        PopupMenu imageTakingMenu = this.imageTakingMenu;
        // String.valueOf turns a null title into "null", so an item without a title does not
        // throw.
        boolean useCamera = StringsKt.equals(String.valueOf(menuItem.getTitle()), activity.getResources().getString(R.string.use_camera), true);
        ActivityResultLauncher<Intent> imageLauncher = activity.getPickImageLauncher();
        if (useCamera) {
            // The picker opens only when checkOrRequestPermission returns true under request code
            // 101; the true flag passed here is what sets this call apart from the gallery
            // branches, which pass false.
            if (AppActions.checkOrRequestPermission(activity, 101, "android.permission.CAMERA")) {
                CaptureUtils.launchImagePicker(activity, true, imageLauncher);
            }
        } else if (StringsKt.equals(String.valueOf(menuItem.getTitle()), activity.getResources().getString(R.string.photo_gallery), true)) {
            // Android 13+ uses the media images permission instead of external storage
            if (Build.VERSION.SDK_INT >= 33) {
                // 0 is PackageManager.PERMISSION_GRANTED; when it is missing, the permission is
                // requested under code 117 and no picker opens on this tap.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 117);
                } else {
                    CaptureUtils.launchImagePicker(activity, false, imageLauncher);
                }
            } else if (AppActions.checkOrRequestPermission(activity, 107, "android.permission.READ_EXTERNAL_STORAGE")) {
                CaptureUtils.launchImagePicker(activity, false, imageLauncher);
            }
        } else if (StringsKt.equals(String.valueOf(menuItem.getTitle()), activity.getResources().getString(R.string.delete_image), true)) {
            activity.showDefaultInitials();
            activity.setHasProfileImage(true);
            activity.setImageChanged(false);
        } else if (StringsKt.equals(String.valueOf(menuItem.getTitle()), activity.getResources().getString(R.string.cancel), true)) {
            imageTakingMenu.dismiss();
        } else if (StringsKt.equals(String.valueOf(menuItem.getTitle()), activity.getResources().getString(R.string.zoom_image), true)) {
            // The member goes as a serializable extra under MemberObj, plus is_from_user_settings,
            // so EnlargeImageActivity receives both.
            Bundle bundle = new Bundle();
            bundle.putSerializable("MemberObj", activity.manageMember);
            Intent intent = new Intent(activity, EnlargeImageActivity.class);
            intent.putExtras(bundle);
            intent.putExtra("is_from_user_settings", true);
            activity.startActivity(intent);
        }
        // Always reports the click as handled, including titles that match no branch.
        return true;
    }
}
