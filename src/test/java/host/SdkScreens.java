package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.lannotor.mymeds.R;

/**
 * The sign-in SDK's screen as the device runs it: started when the SDK asks for it, closed once it finished (Robolectric
 * only marks a finished activity), and closed at the end of each test, so that the next one starts its own.
 */
public final class SdkScreens {
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    /** The app's sign-in screen of the last {@link #signIn}. */
    public static Activity login;

    /** Closes the finished screens, runs the action, starts the screen that it asked for: that one, else the SDK's screen. */
    @SuppressWarnings("unchecked")
    public static Activity after(Runnable action) throws ClassNotFoundException {
        open.removeIf(screen -> screen.get().isFinishing() && close(screen));
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return SessionController.activity;
        }
        open.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup());
        shadowOf(Looper.getMainLooper()).idle();
        return open.get(open.size() - 1).get();
    }

    /** From the app's sign-in screen, signs the member in on the SDK's screen, which it returns. */
    public static Activity signIn(String user, String password) throws ClassNotFoundException {
        Activity signIn = open(user, password);
        signIn.findViewById(R.id.kpca_native_sign_in_button).performClick();
        return signIn;
    }

    /** Opens the SDK's sign-in screen from the app's and types the member's user ID and password there. */
    public static Activity open(String user, String password) throws ClassNotFoundException {
        Host.online();
        login = Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        Activity signIn = after(() -> login.findViewById(R.id.kp_sign_in_button).performClick());
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_userid_edittext)).setText(user);
        ((EditText) signIn.findViewById(R.id.kpca_native_sign_in_password_edittext)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        return signIn;
    }

    /** Runs the main looper until the view shows on the activity. */
    public static View waitFor(Activity activity, int id) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(20);
        }
        throw new AssertionError(Host.screen(activity));
    }

    /** Runs the main looper until the app's sign-in screen starts another activity, past the dialogs on the way. */
    public static Intent next() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 10 && next == null; i++) {
            next = Host.runUntilNext(login, 3000);
        }
        return next;
    }

    /** Brings an open screen back to the front (paused, then resumed), as when the screen over it closes. */
    public static void toFront(Activity screen) {
        open.stream().filter(controller -> controller.get() == screen).forEach(controller -> controller.pause().resume());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void closeAll() {
        open.removeIf(SdkScreens::close);
    }

    private static boolean close(ActivityController<? extends Activity> screen) {
        screen.pause().stop().destroy();
        return true;
    }
}
