package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.AppServers;

/**
 * What the network and the launcher give the program here: the app's servers (the stand-in, where
 * the settings point), and the start of the activity that the manifest names for MAIN/LAUNCHER.
 */
public final class Host {
    public static AppServers servers;
    private static final Map<Class<? extends Service>, Service> services = new HashMap<>();

    public static void start() throws IOException {
        servers = AppServers.start();
    }

    public static void stop() {
        servers.stop();
    }

    public static Activity launch() throws ClassNotFoundException {
        online();
        // A device has an id (Robolectric leaves it unset); the app's servers know the device by it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return start(main);
    }

    /** The device's active network reaches the internet, as a connected phone's does. */
    public static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent as the started activity gets it on a phone, its extras written to a parcel and read back. */
    public static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /**
     * Runs the main looper, in real time for the network and in looper time for animations, until
     * the activity starts another one (returned) or shows a dialog (null), or the time is up.
     */
    public static Intent runUntilNext(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        Dialog before = ShadowDialog.getLatestDialog();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                return null;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /**
     * Runs the main looper in real time and starts each service that the program asked for, one
     * instance per service as on a device, until done holds (true) or the time is up (false).
     */
    @SuppressWarnings("unchecked")
    public static boolean runServicesUntil(BooleanSupplier done, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
                services.computeIfAbsent(type, t -> Robolectric.buildService(t).create().get()).onStartCommand(next, 0, 1);
            }
            Thread.sleep(20);
        }
        return true;
    }

    /** The activity's name and the texts on screen, the dialog's first when one shows. */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        collect(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The tables in the app's database file of that name. */
    public static List<String> tables(String database) {
        List<String> names = new ArrayList<>();
        String path = RuntimeEnvironment.getApplication().getDatabasePath(database).getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'android_%' ORDER BY name", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    /**
     * A member of the sign-in stand-in signs in on the sign-in screen, through the SDK's screen, and
     * reaches home (returned: the intent that opens it); the SDK's screen then leaves the foreground.
     */
    public static Intent signIn(String user, String password) throws Exception {
        servers.ping.accounts.put(user, password);
        online();
        Activity login = start(new Intent(RuntimeEnvironment.getApplication(), org.kp.tpmg.mykpmeds.activation.activity.LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(com.lannotor.mymeds.R.id.kp_sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent sdk = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> sdkScreen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(sdk.getComponent().getClassName()), sdk).setup();
        Activity signIn = sdkScreen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) signIn.findViewById(com.lannotor.mymeds.R.id.kpca_native_sign_in_userid_edittext)).setText(user);
        ((TextView) signIn.findViewById(com.lannotor.mymeds.R.id.kpca_native_sign_in_password_edittext)).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        signIn.findViewById(com.lannotor.mymeds.R.id.kpca_native_sign_in_button).performClick();
        Intent home = runUntilNext(login, 30000);
        sdkScreen.pause().stop();
        return home;
    }

    /**
     * Started from the launcher (Splash, then the sign-in screen), the member signs in; home opens
     * once the state download has stored the member and closed the progress dialog.
     */
    public static Activity signedInHome(String user, String password) throws Exception {
        runUntilNext(launch(), 20000);
        Activity home = start(signIn(user, password));
        String member = standin.PingServer.guid(user);
        runServicesUntil(() -> {
            try (Cursor c = app.database.PillRepository.database.rawQuery("SELECT USERID FROM USER WHERE USERID = ?", new String[]{member})) {
                return c.moveToFirst();
            } catch (IllegalStateException e) {
                return false; // a background task closed the shared connection under the query
            }
        }, 20000);
        runServicesUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        return home;
    }
}
