/*
 * Adds session cookies to a given cookie store, taking path and domain from
 * NetworkConfig.instance.requestHeaders. A keep-alive cookie, whose name and secure flag also come
 * from those headers, is added only when hasCookie finds no cookie of that name. The cookie named
 * by cookieName follows the same rule, while the kpLanguage cookie is added on every call.
 */
package cookies;

import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URLEncoder;

import app.network3.NetworkConfig;
import app.network3.SsoConstants;

public final class CookieWriter {
    public static CookieWriter instance;

    public static void writeCookies(String cookieValue, String ssoValue,
                                           String cookieName, CookieStore cookieStore, String language)
            throws UnsupportedEncodingException {

        NetworkConfig networkConfig = NetworkConfig.instance;

        if (!hasCookie(cookieStore, networkConfig.requestHeaders.get(SsoConstants.keepAliveCookieNameKey))) {
            // Only this value is URL-encoded as UTF-8, so a b is stored as a+b; ssoValue and
            // language go in as given.
            HttpCookie trustedDeviceCookie = new HttpCookie(networkConfig.requestHeaders.get(SsoConstants.keepAliveCookieNameKey),
                    URLEncoder.encode(cookieValue, "utf-8"));

            trustedDeviceCookie.setPath(networkConfig.requestHeaders
                    .get(SsoConstants.keepAliveCookiePathKey));
            trustedDeviceCookie.setDomain(networkConfig.requestHeaders
                    .get(SsoConstants.keepAliveCookieDomainKey));
            // Secure only when the configured value parses as true, ignoring case; a missing value
            // gives false.
            trustedDeviceCookie
                    .setSecure(false
                            || Boolean.valueOf(networkConfig.requestHeaders
                            .get(SsoConstants.keepAliveCookieSecureKey)));
            cookieStore.add(null, trustedDeviceCookie);

        }

        if (!hasCookie(cookieStore, cookieName)) {
            HttpCookie ssoCookie = new HttpCookie(cookieName, ssoValue);

            ssoCookie.setPath(networkConfig.requestHeaders
                    .get(SsoConstants.keepAliveCookiePathKey));
            ssoCookie.setDomain(networkConfig.requestHeaders
                    .get(SsoConstants.keepAliveCookieDomainKey));
            // The other two cookies are always marked secure.
            ssoCookie.setSecure(true);
            cookieStore.add(null, ssoCookie);

        }
        // The language cookie is always added.
        HttpCookie languageCookie = new HttpCookie("kpLanguage", language);
        languageCookie.setPath(networkConfig.requestHeaders.get(SsoConstants.keepAliveCookiePathKey));
        languageCookie.setDomain(networkConfig.requestHeaders.get(SsoConstants.keepAliveCookieDomainKey));
        languageCookie.setSecure(true);
        cookieStore.add(null, languageCookie);
    }

    /**
     * Matches by name alone, ignoring case, domain and path; a null cookieName never matches.
     */
    public static boolean hasCookie(CookieStore cookieStore, String cookieName) {
        for (HttpCookie cookie : cookieStore.getCookies()) {
            if (cookie.getName().equalsIgnoreCase(cookieName)) {
                return true;
            }
        }
        return false;
    }
}
