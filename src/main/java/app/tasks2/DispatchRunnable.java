/*
 * Runs one of two actions with two arguments cast per kind. Kind 3 takes a splash screen and a
 * handler thread. It starts a one-time download of the locations database when a URL is configured
 * and the app settings show no download yet, then quits that thread. Any other kind copies history
 * results into a calendar fragment, records whether any exist, and redraws the calendar between
 * the fragment's week start and possible week end days.
 */
package app.tasks2;

import android.os.HandlerThread;

import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.model.ZaldezaDay;

import java.util.ArrayList;

import app.history2.HistoryCalendarFragment;
import app.location.download.LocationDownloader;
import app.settings.AppSettings;
import app.util3.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Dispatch {@code Runnable}.
 *
 */
public final class DispatchRunnable implements Runnable {
   /**
    * kind selects one of two actions: 3, with any other value taking the default. first and
    * second are cast per kind.
    */
   public final int kind;
   public final Object first;
   public final Object second;

   public DispatchRunnable(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                Splash splash = (Splash) this.first;
                HandlerThread handlerThread = (HandlerThread) this.second;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                // With a blank configured URL nothing is downloaded, but the thread is still quit
                // below.
                if (!AppUtils.isBlank(AppUtils.getConfigValue("kpLocationsDBURL"))) {
                    // Creates the shared settings singleton on first use so that the download flag
                    // can be read.
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings();
                    }
                    AppSettings appSettings = AppSettings.instance;
                    // The flag is set to true before the downloader starts, so a later run of this
                    // case finds it set and skips a second download.
                    if (appSettings != null && !appSettings.download) {
                        if (appSettings == null) {
                            AppSettings.instance = new AppSettings();
                        }
                        AppSettings appSettings2 = AppSettings.instance;
                        if (appSettings2 != null) {
                            appSettings2.download = true;
                        }
                        new LocationDownloader().start(splash.getApplicationContext(), null, AppUtils.getConfigValue("kpLocationsDBURL"));
                    }
                }
                // Every path through this case reaches here, so both the looper and the thread are
                // quit after this single task.
                handlerThread.getLooper().quit();
                handlerThread.quit();
                return;
            default:
                HistoryCalendarFragment historyCalendarFragment = (HistoryCalendarFragment) this.first;
                ArrayList result = (ArrayList) this.second;
                Intrinsics.checkNotNullParameter(historyCalendarFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                ArrayList arrayList = historyCalendarFragment.historyResults;
                // The fragment's list is cleared first, so afterwards it holds exactly the new
                // results rather than an appended set.
                arrayList.clear();
                arrayList.addAll(result);
                historyCalendarFragment.hasHistory = !arrayList.isEmpty();
                ZaldezaDay zaldezaDay = historyCalendarFragment.weekStartDay;
                // If either day is still null, Kotlin's uninitialized-property exception is thrown
                // and the calendar is not updated. The results and hasHistory have already changed
                // by then.
                if (zaldezaDay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekStartDay");
                    throw null;
                } else {
                    ZaldezaDay zaldezaDay2 = historyCalendarFragment.possibleWeekEndDay;
                    if (zaldezaDay2 != null) {
                        historyCalendarFragment.updateCalendar(zaldezaDay, zaldezaDay2);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("possibleWeekEndDay");
                    throw null;
                }
        }
    }
}
