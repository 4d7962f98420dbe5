/*
 * Maps a popup menu choice on the enlarged image screen to an action by comparing the item title,
 * ignoring case, with resource strings. Camera and gallery choices open the image picker through
 * the activity's launcher, but only when the needed permission is already granted. Delete and the
 * app-image choice are handed back to the activity by string id.
 */
package app.activation.login;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lannotor.mymeds.R;

import androidx.core.content.ContextCompat;
import app.dialogs.AppActions;
import androidx.core.app.ActivityCompat;
import heartbeat.CaptureUtils;
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

/**
 * Handles menu item clicks (Camera, Gallery, Delete, etc.)
 */
public final class EnlargeImageMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final EnlargeImageActivity activity;

    public EnlargeImageMenuListener(EnlargeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Matching uses the visible title text, so a title that equals none of the four strings
        // falls through and does nothing.
        String title = item.getTitle().toString();

        if (title.equalsIgnoreCase(activity.getResources().getString(R.string.use_camera))) {
            if (AppActions.checkOrRequestPermission(activity.hostActivity, 101, Manifest.permission.CAMERA)) {
                CaptureUtils.launchImagePicker(activity.hostActivity, true, activity.imagePickerLauncher);
            }
        } else if (title.equalsIgnoreCase(activity.getResources().getString(R.string.photo_gallery))) {
            // From Android 13 on, gallery access needs READ_MEDIA_IMAGES, requested with code 117.
            // When it is missing, only the request is made and no picker opens from this click.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(activity.hostActivity, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity.hostActivity,
                            new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                            117);
                } else {
                    CaptureUtils.launchImagePicker(activity.hostActivity, false, activity.imagePickerLauncher);
                }
            } else {
                // Before Android 13 the storage permission goes through AppActions with code 107,
                // and the picker opens only when that call returns true.
                if (AppActions.checkOrRequestPermission(activity,
                        107,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    CaptureUtils.launchImagePicker(activity.hostActivity, false, activity.imagePickerLauncher);
                }
            }
        } else if (title.equalsIgnoreCase(activity.getResources().getString(R.string.delete_image))) {
            activity.handleImageOption(R.string.delete_image);
        } else if (title.equalsIgnoreCase(activity.getResources().getString(R.string.my_kp_meds_image))) {
            activity.handleImageOption(R.string.my_kp_meds_image);
        }
        // True marks every click as handled, including unmatched titles.
        return true;
    }
}
