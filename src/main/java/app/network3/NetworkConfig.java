/*
 * Process-wide holder of network settings, reached through the static instance: SSL socket
 * factory, app id, service URL and host, request and response header maps, and a cookie store.
 * Fields are public and mutable, so every caller shares one set of values.
 */
package app.network3;

import java.net.CookieManager;
import java.net.CookieStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import http.HttpResponseData;

public final class NetworkConfig {

    public static final NetworkConfig instance = new NetworkConfig();

    public HttpResponseData apiClient;

    public SSLSocketFactory sslSocketFactory;
    public String appId;
    public String serviceUrl;
    public String serviceHost;
    public Map<String, List<String>> responseHeaders;

    public Map<String, String> requestHeaders = new HashMap();

    private CookieStore cookieStore2;

    public static NetworkConfig getInstance() {
        return instance;
    }

    public Map<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public final void setCookieStore2(CookieStore cookieStore) {
        cookieStore2 = cookieStore;
    }

    // Creates the cookie store on first use.
    public final CookieStore getCookieStore2() {
        // A store given to setCookieStore2 is kept as is; otherwise a new CookieManager's store is
        // made once and reused. Setting null makes the next call build a fresh store.
        if (cookieStore2 == null)
            cookieStore2 = new CookieManager().getCookieStore();
        return cookieStore2;
    }

    public NetworkConfig() {
        appId = "YOUR_APP_ID";
        String lang = SsoConstants.language;
    }
}
