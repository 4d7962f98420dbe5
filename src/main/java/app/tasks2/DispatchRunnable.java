package app.tasks2;

import android.content.Context;
import android.os.HandlerThread;

import androidx.appcompat.widget.f1_2;

import com.google.android.material.R;
import com.google.android.material.datepicker.h0_2;
import com.google.android.material.textfield.TextInputLayout;
import com.lannotor.zaldeza.android.Splash;
import com.lannotor.zaldeza.model.ZaldezaDay;

import java.util.ArrayList;
import java.util.Date;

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
    * kind selects one of five actions: 0 to 3, with any other value taking the default. first and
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
            case 0: {
                androidx.room.QueryInterceptorDatabase bindingBase = (androidx.room.QueryInterceptorDatabase) this.first;
                String query = (String) this.second;
                Intrinsics.checkNotNullParameter(bindingBase, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                throw null;
            }
            case 1:
                Runnable command = (Runnable) this.first;
                f1_2.d(this.second);
                Intrinsics.checkNotNullParameter(command, "$command");
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 2:
                com.google.android.material.datepicker.d_2 watcher = (com.google.android.material.datepicker.d_2) this.first;
                String text = (String) this.second;
                // Builds a three-line error: the invalid-format message, the expected pattern, and
                // an example date.
                TextInputLayout textInputLayout = watcher.c;
                Context context = textInputLayout.getContext();
                String invalidFormat = context.getString(R.string.mtrl_picker_invalid_format);
                // char 160 is a non-breaking space, so the pattern never wraps at its spaces. For
                // example, "MM dd yyyy" stays on one line.
                String useFormat = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), text.replace(' ', (char) 160));
                String exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example);
                Date date = new Date(h0_2.f().getTimeInMillis());
                String example = String.format(exampleFormat, watcher.u.format(date).replace(' ', (char) 160));
                textInputLayout.setError(invalidFormat + "\n" + useFormat + "\n" + example);
                watcher.a();
                return;
            case 3:
                Splash splash = (Splash) this.first;
                HandlerThread handlerThread = (HandlerThread) this.second;
                int requestCode = Splash.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(splash, "this$0");
                Intrinsics.checkNotNullParameter(handlerThread, "$handlerThread");
                // A location download starts only when this check on the configured URL is false
                // and no download has been flagged yet.
                if (!AppUtils.isBlank(AppUtils.getConfigValue("kpLocationsDBURL"))) {
                    if (AppSettings.instance == null) {
                        AppSettings.instance = new AppSettings();
                    }
                    AppSettings appSettings = AppSettings.instance;
                    if (appSettings != null && !appSettings.download) {
                        if (appSettings == null) {
                            AppSettings.instance = new AppSettings();
                        }
                        AppSettings appSettings2 = AppSettings.instance;
                        if (appSettings2 != null) {
                            // Flagged before starting, so a later run sees download set and does
                            // not start a second one.
                            appSettings2.download = true;
                        }
                        new LocationDownloader().start(splash.getApplicationContext(), splash, AppUtils.getConfigValue("kpLocationsDBURL"));
                    }
                }
                // Reached on every path, so the handler thread is shut down whether or not a
                // download started.
                handlerThread.getLooper().quit();
                handlerThread.quit();
                return;
            default:
                HistoryCalendarFragment historyCalendarFragment = (HistoryCalendarFragment) this.first;
                ArrayList result = (ArrayList) this.second;
                Intrinsics.checkNotNullParameter(historyCalendarFragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "$result");
                // The list is cleared and refilled in place, so anything holding historyResults
                // sees the new rows. hasHistory is false for an empty result.
                ArrayList arrayList = historyCalendarFragment.historyResults;
                arrayList.clear();
                arrayList.addAll(result);
                historyCalendarFragment.hasHistory = !arrayList.isEmpty();
                ZaldezaDay zaldezaDay = historyCalendarFragment.weekStartDay;
                // Both week bounds must be set before this runs. weekStartDay is checked first,
                // and either one missing throws.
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
