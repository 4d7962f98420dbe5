/*
 * Routes a view click to one of four screen actions by kind: closing an alert on the home screen
 * and refreshing its data (0), selecting a day in a week calendar (1), forwarding a history event
 * to its view model (2), and requesting an update for a drug from a tapering list (any other
 * value). In every case the first constructor Object is the owning screen, fragment, view model or
 * adapter, and the second is the dialog, day, event or drug it acts on; each case casts them to
 * those types.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.tapering.TaperingMedAdapter;
import app.analytics.Analytics;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.dialogs.MessageDialog;
import app.dialogs.PrefsHelper;
import callbacks.DrugClickListener;
import app.history3.HistoryBulkActionViewModel;
import app.ui.WeekCalendarFragment;
import app.util.ViewUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaDay;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object second;
    public final Object third;

    public DispatchClickListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        switch (kind) {
            case 0:
                HomeContainerActivity homeContainerActivity = (HomeContainerActivity) obj2;
                Dialog dialog = (Dialog) obj;
                homeContainerActivity.getClass();
                dialog.dismiss();
                // Records that the discontinued-interval alert has been shown; the flag is written
                // before refreshData runs.
                homeContainerActivity.mSharedPrefManager.putBoolean("discontinuedIntervalMedsAlertShown", Boolean.TRUE, false);
                homeContainerActivity.refreshData();
                // Cards are flagged for adjustment before the in-app local broadcast goes out, so
                // receivers of the refresh intent find the flag already set.
                ZaldezaRunTime.getInstance().setCardAdjustmentRequired(true);
                LocalBroadcastManager.getInstance(homeContainerActivity).sendBroadcast(new Intent("REFRESH_KPHC_CARDS"));
                // A pending pill-not-found flag is cleared and replaced by a one-time data-updated
                // message with an OK button; when the flag is false nothing more is shown.
                if (homeContainerActivity.mSharedPrefManager.getBoolean("pillNotFoundAlertShown", false)) {
                    PrefsHelper prefsHelper = homeContainerActivity.mSharedPrefManager;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsHelper, "mSharedPrefManager");
                    prefsHelper.putBoolean("pillNotFoundAlertShown", Boolean.FALSE, false);
                    String string = homeContainerActivity.getResources().getString(R.string.data_updated_alert_message);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "context.resources.getStr\u2026ta_updated_alert_message)");
                    String string2 = homeContainerActivity.getResources().getString(R.string.ok_text);
                    DialogClickHandler dialogClickHandler = new DialogClickHandler(3);
                    new MessageDialog(homeContainerActivity, string, string2, dialogClickHandler, null, null).showStyled();
                    return;
                }
                return;
            case 1:
                WeekCalendarFragment weekCalendarFragment = (WeekCalendarFragment) obj2;
                ZaldezaDay zaldezaDay = (ZaldezaDay) obj;
                weekCalendarFragment.selectDate(zaldezaDay);
                // Also highlights the day in the neighbouring week pages: scheduleIndex 0 updates
                // only page 1, while scheduleIndex 3 updates pages 2 and 4.
                int index = weekCalendarFragment.scheduleIndex;
                if (index > 0) {
                    weekCalendarFragment.weekFragments.get(index - 1).highlightDay(zaldezaDay);
                }
                weekCalendarFragment.weekFragments.get(weekCalendarFragment.scheduleIndex + 1).highlightDay(zaldezaDay);
                return;
            case 2:
                HistoryBulkActionViewModel historyBulkActionViewModel = (HistoryBulkActionViewModel) obj2;
                HistoryEvent historyEvent = (HistoryEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyBulkActionViewModel, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(historyEvent, "$historyEvent");
                // The Kotlin checks throw if either captured value is null; otherwise the event
                // goes straight to the view model.
                historyBulkActionViewModel.onHistoryEventClicked(historyEvent);
                return;
            default:
                TaperingMedAdapter taperingMedAdapter = (TaperingMedAdapter) obj2;
                Drug drug = (Drug) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taperingMedAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drug, "$drug");
                // Blocks a quick second tap on the same view, and logs the update click only when
                // an Analytics instance exists.
                ViewUtils.preventDoubleClick(view);
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(taperingMedAdapter.getContext(), "Update_click", "source", "Quickview List Screen");
                }
                DrugClickListener drugClickListener = taperingMedAdapter.getDrugClickListener();
                drugClickListener.getClass();
                // Sets drugUpdateEvent to this row's drug; the listener taken from the adapter
                // must not be null.
                drugClickListener.drugUpdateEvent.setValue(drug);
                return;
        }
    }
}
