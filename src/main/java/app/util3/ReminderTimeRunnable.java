/*
 * Runnable that inserts empty history entries for every drug in the list at one reminder time. The
 * entry key, a Long in milliseconds, is turned into whole seconds by integer division, so 2999 ms
 * becomes 2 s. Data access is initialized from the AppUtils context first.
 */
package app.util3;

import app.dao.PillDataAccess;

import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReminderTimeRunnable implements Runnable {
    public final AppUtils appUtils;
    public final List drugList;
    public final Map.Entry entry;

    public ReminderTimeRunnable(final AppUtils appUtils, final ArrayList drugList, final Map.Entry entry) {
        this.appUtils = appUtils;
        this.drugList = drugList;
        this.entry = entry;
    }

    @Override
    public final void run() {
        PillDataAccess.initialize(this.appUtils.context);
        PillDataAccess.insertEmptyHistory(this.drugList, new ZaldezaTime((Long)this.entry.getKey() / 1000L));
    }
}
