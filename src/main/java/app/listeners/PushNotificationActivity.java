/*
 * Base screen activity that sets up the app lock helper, font scale and expiry message on
 * creation. While resumed it listens for this app's PUSH_NOTIFICATION_RECEIVER broadcasts and
 * shows their title and body in a dialog. It marks SessionState not ready while resumed and ready
 * while paused, lets a backPressListener take over the back key, and finishes with RESULT_CANCELED
 * on the Up button. When it finishes for good, it unregisters its activity id from the helper and
 * clears host.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import app.config.BaseActivity;
import app.dialogs.MessageDialog;
import app.util3.AlarmManagerHelper;
import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.State;

@SuppressLint("Registered")
public class PushNotificationActivity extends BaseActivity implements ActivityLauncher {

    /**
     * Gives a meaningful result once onCreate has assigned appLockHelper.
     */
    public final State getState() {
        return appLockHelper.getState(this);
    }

    public LayoutInflater inflater;
    /**
     * Self-reference used by listeners such as ClickDispatcher. onDestroy sets it to null, so
     * calls through it after that throw NullPointerException.
     */
    public PushNotificationActivity host = this;
    /**
     * When set, the back key calls it with a null View instead of the default handling, so it must
     * not depend on the view.
     */
    public View.OnClickListener backPressListener = null;
    /** The message of the session-expiry dialog that a failed registration shows. */
    public String expiryMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the helper is already in place while the base class
        // runs its creation steps.
        appLockHelper = AlarmManagerHelper.getInstance(this);
        super.onCreate(savedInstanceState);
        AppUtils.clampFontScale(getBaseContext(), getResources().getConfiguration());
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        expiryMessage = AlarmManagerHelper.getExpiryMessage(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is destroyed only to be recreated, such as on a
        // configuration change, so the unregister runs only when the screen is leaving for good.
        if (isFinishing()) {
            AlarmManagerHelper alarmManagerHelper = appLockHelper;
            Intent intent = getIntent();
            alarmManagerHelper.getClass();
            alarmManagerHelper.unregister(AlarmManagerHelper.getActivityId(this, intent));
        }
        host = null;
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            View.OnClickListener onClickListener = backPressListener;
            if (onClickListener != null) {
                onClickListener.onClick(null);
                return true;
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            host.setResult(RESULT_CANCELED);
            host.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        SessionState.getInstance().ready = true;
        // onResume registers the receiver again, so each pause releases that registration.
        try {
            host.unregisterReceiver(pushReceiver);
        } catch (Exception ignore) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionState.getInstance().ready = false;
        appLockHelper.onActivityResumed(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("PUSH_NOTIFICATION_RECEIVER");
        // The receiver is registered on every resume and released on pause, and any registration
        // exception is swallowed.
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 the export flag can be passed, and RECEIVER_NOT_EXPORTED keeps out
                // broadcasts sent by other apps.
                host.registerReceiver(pushReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                host.registerReceiver(pushReceiver, intentFilter);
            }
        } catch (Exception ignore) {
        }
    }

    // Shows an in-app dialog for push notifications that carry a title and a body.
    public final BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String title = intent.getStringExtra("title");
                String message = intent.getStringExtra("body");
                // Both extras must be non-blank; a null intent or a missing title or body shows
                // nothing.
                if (!AppUtils.isBlank(title) && !AppUtils.isBlank(message)) {

                    // The dialog's button uses DialogClickHandler action 0, which only dismisses
                    // it.
                    new MessageDialog(PushNotificationActivity.this,
                            title,
                            message,
                            getResources().getString(R.string.ok_text),
                            new DialogClickHandler(0)).showStyled();
                }
            }
        }
    };

    @Override
    public final String getScreenName() {
        // Uses the runtime class, so each subclass reports its own simple name.
        return getClass().getSimpleName();
    }
}
