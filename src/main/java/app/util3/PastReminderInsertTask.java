/*
 * Runnable that records one past reminder for a drug in the PASTREMINDERS table, unless the
 * repository already holds one for that drug at that time. The entry key is a Long timestamp in
 * milliseconds. It is divided by 1000 into seconds for the existence check, but it is stored
 * unchanged as PILLTIME. Data access is initialized from the AppUtils context before the
 * repository is queried.
 */
package app.util3;

import android.content.ContentValues;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.database.PillRepository;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.Map;

public final class PastReminderInsertTask implements Runnable {

    public final AppUtils  appUtils;
    public final Drug      drug;
    public final Map.Entry entry;

    public PastReminderInsertTask(final AppUtils appUtils, final Drug drug, final Map.Entry entry) {
        this.appUtils = appUtils;
        this.drug = drug;
        this.entry = entry;
    }

    @Override
    public final void run() {
        PillDataAccess.initialize(this.appUtils.context);
        final String guid = this.drug.getGuid();
        final long longValue = (Long) this.entry.getKey();
        // Integer division truncates, so a key of 1500 checks second 1.
        if (!PillRepository.hasPastReminder(new ZaldezaTime(longValue / 1000L), guid)) {
            final String osRelease = AppConfig.osRelease;
            final ContentValues contentValues = new ContentValues();
            contentValues.put("PILLID", guid);
            contentValues.put("PILLTIME", Long.valueOf(longValue));
            try {
                // An insert failure is caught, so run returns normally without adding the row.
                PillRepository.database.insert("PASTREMINDERS", contentValues);
            }
            catch (Exception ex) {
                ex.getMessage();
            }
        }
    }
}
