/*
 * Runnable that does the same work as ReminderTimeRunnable. It initializes data access from the
 * AppUtils context, then inserts empty history for the drug list at the entry's time. The Long
 * millisecond key is truncated to whole seconds, so 1999 ms becomes 1 s.
 */
package app.util3;

import app.dao.PillDataAccess;

import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ReminderTimeUpdater implements Runnable {
    public final AppUtils appUtils;
    public final List drugList;
    public final Map.Entry entry;

    public ReminderTimeUpdater(final AppUtils appUtils, final ArrayList drugList, final Map.Entry entry) {
        this.appUtils = appUtils;
        this.drugList = drugList;
        this.entry = entry;
    }

    @Override
    public final void run() {
        PillDataAccess.initialize(this.appUtils.context);
        final List drugList = this.drugList;
        final ZaldezaTime zaldezaTime = new ZaldezaTime((Long) this.entry.getKey() / 1000L);
        PillDataAccess.insertEmptyHistory(drugList, zaldezaTime);
    }
}
