/*
 * Shared sign-on constants: the device language and OS release captured once at class load, fixed
 * tag and cookie key strings, and the trusted name lists that TrustManagerWrapper checks server
 * certificates against.
 */
package app.network3;

import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

public final class SsoConstants {

    public static final String language = Locale.getDefault().getLanguage();
    public static final String osVersion = Build.VERSION.RELEASE;
    public static final String osName = "android";

    public static final String signonTag = "signon";
    public static final String keepAliveTag = "keepalive";
    public static final String systemStatusTag = "systemstatus";
    public static final String keepAliveCookieNameKey = "keepAliveCookieName";
    public static final String keepAliveCookiePathKey = "keepAliveCookiePath";
    public static final String keepAliveCookieDomainKey = "keepAliveCookieDomain";
    public static final String keepAliveCookieSecureKey = "keepAliveCookieIsSecure";
    public static final String ssoCookieName = "ObSSOCookie";
    /**
     * Both lists start null and are not filled here; TrustManagerWrapper iterates them, so they
     * must be assigned before a server check runs.
     */
    public static ArrayList<String> trustedCommonNames;
    public static ArrayList<String> trustedOrganizations;

    static {
        String deviceModel = Build.MODEL;
    }
}
