/*
 * A single dispatcher object serves several listener interfaces and forwards each callback to the
 * target set in its constructor. accept treats the target as a Kotlin function, and
 * onActivityResult treats it as a reminder activity. onTimeUpdate uses the type code to pick the
 * target class: 2 is a reminder card, 3 is an adapter, and any other value is a single reminder.
 * The target must match the callback that is used, or the cast throws ClassCastException.
 */
package app.ui.callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;

import app.config.AppConfig;
import app.home.ui.CurrentReminderAdapter;
import app.listeners.PushNotificationActivity;
import app.ui.PostponeDialogs;

import com.lannotor.zaldeza.android.DrugListAdapter;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import app.session.SessionManager;

import java.util.ArrayList;
import java.util.Iterator;

import lifecycle.LifecycleListener;

public final class CallbackDispatcher implements ContentCommitListener, DrugListAdapter.TimeSelectionListener, PostponeDialogs.PostponeListener, LifecycleListener, ActivityResultCallback {

    /**
     * This code is read only by onTimeUpdate, to choose which class to cast the target to.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object arg){
        // The target must implement Function1, and arg is passed through as is.
        Function1 action = (Function1) this.target;
        action.invoke(arg);
    }

    @Override
    public final void onActivityResult(Object arg){
        // The host of the activity is the context passed to the static refresh.
        PushNotificationActivity callee = (CurrentReminderActivityNew) this.target;
        ActivityResult result = (ActivityResult) arg;

        // Only an OK result refreshes the session, using the activity's
        // host as context.
        if (result.getResultCode() == Activity.RESULT_OK) {
            SessionManager manager = SessionManager.getInstance();
            PushNotificationActivity contextRef = callee.host;
            manager.getClass();
            SessionManager.refresh(contextRef);
        }
    }

    @Override
    public void onTimeUpdate(ZaldezaTime now) {
        Object 작용 = this.target;
        switch (type) {
            // The card stores the new time in GMT seconds, then starts a RefreshTask with argument
            // 5.
            case 2:
                CurrentReminderCard card = (CurrentReminderCard) 작용;
                card.selectedTime = now.getGmtSeconds();
                card.new RefreshTask().execute(new Integer[]{5});
                break;
            case 3:
                CurrentReminderAdapter adapter = (CurrentReminderAdapter) 작용;
                adapter.reminderTime = now.getGmtSeconds();
                // lastAction is set to the same code, 4, that is passed to applyActionToAll.
                adapter.lastAction = 4;
                adapter.applyActionToAll(4, adapter.selectedDrugs);
                break;
            // Any type other than 2 or 3 lands here.
            default:
                SingleCurrentReminder reminder = (SingleCurrentReminder) 작용;
                ArrayList<Drug> drugs = reminder.reminderDrugs;
                if (drugs != null) {
                    // Drugs without an action are moved to the second list.
                    Iterator<Drug> it = drugs.iterator();
                    while (it.hasNext()) {
                        Drug next = it.next();
                        if (next.getmAction() == 0) {
                            ArrayList<Drug> noActionDrugs = reminder.noActionDrugs;
                            if (noActionDrugs != null) {
                                noActionDrugs.add(next);
                            }
                            it.remove();
                        }
                    }
                }
                // Both global flags are set before performAction, so they are already set while
                // action 101 runs.
                AppConfig.isSyncing = true;
                AppConfig.isOffline = true;
                reminder.selectedTime = now.getGmtSeconds();
                reminder.performAction(101);
                break;
        }
    }
}
