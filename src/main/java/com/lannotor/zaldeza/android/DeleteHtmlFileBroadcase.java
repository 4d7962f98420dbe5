/*
 * Receives a broadcast and, only when its action is the file-delete action string, asks AppUtils
 * to reschedule cached files. Any exception is caught, so onReceive returns normally.
 */
package com.lannotor.zaldeza.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import app.util3.AppUtils;

public class DeleteHtmlFileBroadcase extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.lannotor.dosecast.filehandling.ACTION_FILE_DELETE")) {
            try {
                AppUtils.rescheduleCachedFiles(context);
            } catch (IOException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
