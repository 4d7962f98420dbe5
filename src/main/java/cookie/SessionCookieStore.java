package cookie;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;

/**
 * The sign-in SDK's session cookies: one store for the process, filled from the responses that
 * network.RequestHandler receives and sent back with its requests.
 */
public final class SessionCookieStore {

    private static final SessionCookieStore INSTANCE = new SessionCookieStore();

    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    private SessionCookieStore() {
    }

    public static SessionCookieStore getInstance() {
        return INSTANCE;
    }

    public CookieStore getCookieStore() {
        return cookieManager.getCookieStore();
    }

    /**
     * The first stored cookie with this name, or null.
     */
    public HttpCookie getCookie(String name) {
        for (HttpCookie cookie : getCookieStore().getCookies()) {
            if (cookie.getName().equals(name)) {
                return cookie;
            }
        }
        return null;
    }

    public void removeCookie(String name, String path) {
        for (HttpCookie cookie : getCookieStore().getCookies()) {
            if (cookie.getName().equals(name) && (path == null || cookie.getPath() == null || path.equals(cookie.getPath()))) {
                getCookieStore().remove(null, cookie);
                for (URI uri : getCookieStore().getURIs()) {
                    getCookieStore().remove(uri, cookie);
                }
            }
        }
    }
}
