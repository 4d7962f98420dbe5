/*
 * Base class for activities. It applies the secure-window flag, registers with SessionManager, and
 * checks session validity on every resume. onResume marks the app visible in RunTimeData and
 * onPause clears that mark. When the session is invalid, it notifies SessionManager, removes the
 * stored "ssoSessionId" and finishes the activity. Every user interaction restarts the inactivity
 * timer unless AppConfig.isTimerDisabled is set.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.AppActions;
import app.dialogs.FontUtils;
import app.dialogs.PrefsHelper;
import androidx.core.app.ActivityCompat;
import app.session.SessionManager;
import app.util3.AlarmManagerHelper;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public SessionManager sessionHelper;
    /**
     * Stays null until the first onResume assigns it.
     */
    public PrefsHelper sessionStore;
    public AlarmManagerHelper appLockHelper;
    public final BaseActivity _thisActivity = this;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.secureWindow) {
            // Set in onCreate, before any content is shown, so the window is protected from its
            // first frame.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        appLockHelper = AlarmManagerHelper.getInstance(this);
        sessionHelper = SessionManager.getInstance();
        sessionHelper.getClass();
        SessionManager.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RunTimeData.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, so a multi-permission request counts as granted
        // when its first entry was granted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 106) {
                // Rechecks the permission through FontUtils before dialing, rather than trusting
                // the callback alone.
                if (FontUtils.isPermissionGranted(this)) {
                    AppActions.callPhoneNumber(this);
                }
            }
        } else {
            // Platform behaviour: shouldShowRequestPermissionRationale returns false after a
            // permanent denial, and in that case the denied dialog is shown instead of the OK
            // dialog.
            if (requestCode == 106 && permissions.length > 0) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    AppActions.showOkDialog(this, AppActions.getPermissionMessage(this, requestCode));
                } else {
                    AppActions.showPermissionDeniedDialog(this, AppActions.getPermissionMessage(this, requestCode));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        appLockHelper.update(this);
        RunTimeData.getInstance().setAppVisibleFlg(true);
        sessionStore = PrefsHelper.getInstance(this);

        sessionHelper.getClass();
        // The order is: notify SessionManager, drop the stored id, then finish. A subclass's own
        // code after super.onResume() still runs, because finish() does not return early from it.
        if (!SessionManager.isSessionValid(this)) {
            sessionHelper.getClass();
            SessionManager.onSessionInvalid(this);
            sessionStore.remove("ssoSessionId");
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        if (!AppConfig.isTimerDisabled) {
            sessionHelper.getClass();
            SessionManager.WelcomeScreenHelper.restartTimerTask(this);
        }
    }
}
