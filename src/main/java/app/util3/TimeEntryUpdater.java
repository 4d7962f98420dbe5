/*
 * Runnable that initializes data access with the owner's context, then inserts empty history for
 * the time list. The time is built from the map entry's Long key divided by 1000, so 1500000000000
 * becomes 1500000000.
 */
package app.util3;

import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.dao.PillDataAccess;

public final class TimeEntryUpdater implements Runnable
{
    public final List      timeList;
    public final AppUtils  owner;
    public final Map.Entry entry;

    public TimeEntryUpdater(AppUtils owner, ArrayList timeList, Map.Entry entry)
    {
        this.owner = owner;
        this.timeList = timeList;
        this.entry = entry;
    }

    @Override
    public final void run()
    {
        PillDataAccess.initialize(this.owner.context);
        final ZaldezaTime time = new ZaldezaTime((Long) this.entry.getKey() / 1000L);
        PillDataAccess.insertEmptyHistory(this.timeList, time);
    }
}
