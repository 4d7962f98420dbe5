package app.home.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.asynctask.AsyncTaskCoroutine;
import app.dao.PillDataAccess;

/**
 * The doses shown on a home card's detail screen. A dose's menu takes it at once or asks to
 * confirm a skip; the confirmation's broadcast reaches receiver, which skips every dose due at the
 * same time as the dose at the position sent back.
 */
public final class HomeCardDetailHolder {
    public final Activity activity;
    public final Context context;
    public final List<Drug> drugs;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            if ("OK".equals(intent.getStringExtra("action"))) {
                new DoseActionTask().execute(2, intent.getIntExtra("position", -1));
            }
        }
    };

    public HomeCardDetailHolder(Activity activity, List<Drug> drugs) {
        this.activity = activity;
        this.context = activity;
        this.drugs = drugs;
    }

    /** The drugs whose dose is due at the given time. */
    public static List<Drug> getDrugsAtTime(List<Drug> drugs, ZaldezaTime time) {
        List<Drug> result = new ArrayList<>();
        for (Drug drug : drugs) {
            if (time != null && time.equals(drug.getScheduledTime())) {
                result.add(drug);
            }
        }
        return result;
    }

    /**
     * Params are the action (2 skips every dose due at that time, any other takes the one dose)
     * and the dose's position. Afterwards the home screen refreshes its reminders and the detail
     * screen closes.
     */
    public final class DoseActionTask extends AsyncTaskCoroutine<Integer, Void, Void> {
        @Override
        protected Void doInBackground(Integer... params) {
            if (params[1] < 0 || params[1] >= drugs.size()) {
                return null;
            }
            Drug drug = drugs.get(params[1]);
            PillDataAccess.initialize(context);
            if (params[0] == 2) {
                PillDataAccess.skipPillsInSession(getDrugsAtTime(drugs, drug.getScheduledTime()), ZaldezaTime.now(), context, "Home Card");
            } else {
                PillDataAccess.takePillsInSession(Collections.singletonList(drug), context, "Home Card");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("REFRESH_CURRENT_REMINDERS"));
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
