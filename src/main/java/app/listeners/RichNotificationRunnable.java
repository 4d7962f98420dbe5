/*
 * Records a take or skip for a list of pills on behalf of a rich notification, then starts a fresh
 * state download.
 */
package app.listeners;

import android.content.Context;

import com.lannotor.zaldeza.model.ZaldezaTime;
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService;

import java.util.ArrayList;
import java.util.List;

import app.dao.PillDataAccess;

public final class RichNotificationRunnable implements Runnable {
    public final Context context;
    public final List items;
    public final String notificationTag;
    public final String stateName;

    public RichNotificationRunnable(Context context, String str, ArrayList arrayList) {
        this.context = context;
        this.stateName = str;
        this.items = arrayList;
        this.notificationTag = "rich notification";
    }

    @Override
    public final void run() {
        Context context = this.context;
        // Initialization happens before takeOrSkipPills, which uses the same data access class.
        PillDataAccess.initialize(context);
        // The timestamp is taken when run executes, not when the runnable was built.
        ZaldezaTime zaldezaTimeNow = ZaldezaTime.now();
        PillDataAccess.takeOrSkipPills(context, this.stateName, this.items, zaldezaTimeNow, this.notificationTag);
        StateDownloadIntentService.startStateDownload(context);
    }
}
