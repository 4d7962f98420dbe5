/*
 * On a click, asks for image-read permission and opens the adapter's file picker for the stored
 * row position once permission is held.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import app.dialogs.AppActions;

import com.lannotor.zaldeza.android.DrugListAdapter;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final DrugListAdapter adapter;
    public final int position;

    public StoragePermissionClickListener(DrugListAdapter drugListAdapter, int i) {
        this.adapter = drugListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        final DrugListAdapter drugListAdapter = this.adapter;
        // Clicks while the adapter is busy are ignored. Otherwise the row position is recorded in
        // pendingPosition before any permission check or picker call.
        if (!drugListAdapter.isBusy) {
            drugListAdapter.pendingPosition = this.position;
            int sdkInt = Build.VERSION.SDK_INT;
            final PushNotificationActivity pushNotificationActivity = drugListAdapter.activity;
            // API 33 and newer check READ_MEDIA_IMAGES directly and, when it is missing, request
            // it with request code 117. Older versions hand the check and request to AppActions
            // with code 107 and open the picker only when it returns true.
            if (sdkInt >= 33) {
                // 0 means the permission is already granted
                if (androidx.core.content.ContextCompat.checkSelfPermission(pushNotificationActivity.host, "android.permission.READ_MEDIA_IMAGES") == 0) {
                    drugListAdapter.openFilePicker();
                } else {
                    androidx.core.app.ActivityCompat.requestPermissions(pushNotificationActivity, new String[]{"android.permission.READ_MEDIA_IMAGES"}, 117);
                }
            } else {
                if (AppActions.checkOrRequestPermission(pushNotificationActivity.host, 107, "android.permission.READ_EXTERNAL_STORAGE")) {
                    drugListAdapter.openFilePicker();
                }
            }
        }
    }
}
