package app.listeners;

import android.content.BroadcastReceiver;

/**
 * Base of the screens that follow the app-lock state and show push messages, with the receiver
 * that such a screen registers while it is shown.
 */
public class BaseStateActivity extends PushNotificationActivity {
    public BroadcastReceiver registeredReceiver = pushReceiver;

    /** Shows the state again after a state download; a screen that shows state overrides it. */
    public void refreshState() {
    }

    /** Ties work on the registered receiver to the screen that holds it. */
    public static final class DrugReminderReceiver {
        public final BaseStateActivity outer;

        public DrugReminderReceiver(BaseStateActivity outer) {
            this.outer = outer;
        }
    }
}
