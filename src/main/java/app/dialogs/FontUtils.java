package app.dialogs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.config.AppConfig;
import app.util3.AppUtils;

/**
 * The app's fonts, loaded once from assets/fonts, and the device and session keys: the device id,
 * the access token, the preferences secret and the database passphrase.
 */
public final class FontUtils {
    private static final HashMap<String, Typeface> typefaces = new HashMap<>();

    private FontUtils() {
    }

    // ---- fonts ----

    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = typefaces.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
            typefaces.put(name, typeface);
        }
        return typeface;
    }

    public static Typeface loadTypeface(Context context, String name) {
        return getTypeface(context, name);
    }

    public static Typeface setFontStyle(Context context, String name) {
        return getTypeface(context, name);
    }

    public static synchronized void clearCache() {
        typefaces.clear();
    }

    // ---- device ----

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The secret of the encrypted preferences, fixed for this app on this device. */
    public static String getSecretKey(Context context) {
        return context.getPackageName() + ":" + getDeviceId(context);
    }

    /** The database passphrase, derived from the preferences secret so that it never changes. */
    public static String getDatabasePassphrase(Context context) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((getSecretKey(context) + ":mykpmeds.db").getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getAppVersion(Context context) {
        return AppUtils.getAppVersion(context);
    }

    public static String getAppVersion(Fragment fragment) {
        return AppUtils.getAppVersion(fragment);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean shouldProceed(Context context) {
        return isNetworkAvailable(context);
    }

    /** The app may place the support phone calls (request code 106). */
    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The app has not registered a member on this device yet. */
    public static boolean isFirstRun(Context context) {
        return AppUtils.isBlank(PrefsHelper.getInstance(context).getString("kpGUID", ""));
    }

    // ---- session ----

    private static PrefsHelper prefs() {
        return PrefsHelper.getInstance(RunTimeData.getInstance().getmContext());
    }

    public static void saveAccessToken(String token) {
        prefs().putString("ssoAccessToken", token, false);
    }

    public static void saveToken(String token) {
        saveAccessToken(token);
    }

    public static String getAccessToken() {
        return prefs().getString("ssoAccessToken", "");
    }

    public static void updateSession(String ssoSessionId) {
        RunTimeData.getInstance().setRuntimeSSOSessionID(ssoSessionId);
    }

    public static void clearAuthState() {
        prefs().remove("ssoAccessToken");
    }

    public static void resetBasicData() {
        clearAuthState();
        RunTimeData.getInstance().setSigninRespObj(null);
    }

    public static void clearSession() {
        clearAuthState();
        RunTimeData.getInstance().setRuntimeSSOSessionID(null);
    }

    public static void resetSessionData() {
        clearSession();
        RunTimeData.getInstance().setSigninRespObj(null);
        RunTimeData.getInstance().setRegistrationResponse(null);
    }

    /** The headers that the app's service requests carry. */
    public static Map<String, String> getHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("X-os", "Android");
        headers.put("X-osversion", AppConfig.osVersion);
        headers.put("X-appName", AppConfig.appId);
        headers.put("X-clientVersion", getAppVersion(context));
        headers.put("X-deviceId", getDeviceId(context));
        String authorization = AppUtils.getAuthHeader(context);
        if (!AppUtils.isBlank(authorization)) {
            headers.put("Authorization", authorization);
        }
        return headers;
    }

    public static Map<String, String> getRequestHeaders(Context context) {
        return getHeaders(context);
    }

    // ---- mail ----

    public static Intent createEmailIntent(String address, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        return intent;
    }

    public static Intent buildEmailIntent(String address, String subject) {
        return createEmailIntent(address, subject);
    }
}
