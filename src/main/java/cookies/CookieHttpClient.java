/*
 * Runs HTTPS GET requests that send a caller's cookies and gather response cookies into one
 * process-wide CookieManager. requestUrl adds the given headers plus a Cookie header built from
 * the passed store. On status 200 or 302 it merges each Set-Cookie header, opening the Location
 * target once when the response has none. mergeCookie updates a same-named cookie in place or adds
 * a new one. The shared store and the response are then published on NetworkConfig.instance.
 */
package cookies;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;

import http.HttpResponseData;
import app.network3.NetworkConfig;
import network.TlsSocketFactory;
import app.pharmacy.locator.AppUtils;

public final class CookieHttpClient {
    /**
     * Created lazily by getInstance while holding the class lock.
     */
    public static CookieHttpClient instance;
    /**
     * Rebuilt at the start of every requestUrl call and left null when building it throws.
     */
    public TlsSocketFactory sslSocketFactory;
    /**
     * Status of the latest request; one shared value for all callers of the singleton.
     */
    public int responseCode;

    /**
     * Process-wide cookie jar: mergeCookie writes to it, and requestUrl hands its store back after
     * each request that gets a response.
     */
    public static final CookieManager cookieManager;
    static {
        CookieStore cookieStore = new CookieManager().getCookieStore();
        cookieManager = new CookieManager();
    }

    /**
     * Matches by name alone, ignoring case, domain and path: a stored session=a merged with
     * SESSION=b leaves one cookie, session=b.
     */
    public static void mergeCookie(HttpCookie cookie) {

        CookieManager cManager = cookieManager;

        //Iterate over all cookies and see if its already set
        List<HttpCookie> cookies = cManager.getCookieStore().getCookies();
        if (cookies != null) {
            boolean alreadyExists = false;
            for (HttpCookie c : cookies) {
                if (c.getName().equalsIgnoreCase(cookie.getName())) {
                    AppUtils.logWarning("OAM -- Cookie found -- " + cookie.getName());
                    alreadyExists = true;
                    c.setValue(cookie.getValue());
                    break;
                }
            }

            //if cookie doesnt exist then just add it
            if (!alreadyExists) {
                cManager.getCookieStore().add(null, cookie);
            }
        }
    }

    public static CookieHttpClient getInstance() {
        synchronized (CookieHttpClient.class) {
            if (instance == null) {
                instance = new CookieHttpClient();
            }
            return instance;
        }
    }

    /**
     * Returns the response object holding the shared cookie store, or null when any step throws.
     * requestHeaders and store must not be null, and header keys and values must be strings.
     */
    public final HttpResponseData requestUrl(String location, HashMap requestHeaders, CookieStore store) {

        URL url = null;
        HttpsURLConnection httpsURLConnection = null;

        // A malformed location leaves url null, so openConnection below throws and the method
        // returns null.
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }

        try {
            initTrustStore();
            httpsURLConnection = (HttpsURLConnection) url.openConnection();
            httpsURLConnection.setConnectTimeout(45 * 1000);
            httpsURLConnection.setRequestMethod("GET");
            httpsURLConnection.setDoInput(false);
            httpsURLConnection.setDoOutput(false);

            // The static call sets the default for later connections, while the instance flag
            // turns following off here, so a 302 reaches the cookie code below.
            HttpsURLConnection.setFollowRedirects(true);
            httpsURLConnection.setInstanceFollowRedirects(false);
            httpsURLConnection.setRequestMethod("GET");
            // TLS uses the factory held by NetworkConfig.instance, which has to be set before this
            // call.
            httpsURLConnection.setSSLSocketFactory(NetworkConfig.instance.sslSocketFactory);

            if (requestHeaders.size() > 0) {
                Iterator it = requestHeaders.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    httpsURLConnection.addRequestProperty((String) pair.getKey(), (String) pair.getValue());
                }
            }

            // Send the cookies of the given store along with the request
            List<HttpCookie> storedCookies = store.getCookies();
            if (storedCookies != null) {
                StringBuilder cookieHeader = new StringBuilder();
                for (HttpCookie cookie : storedCookies) {
                    cookie.getName();
                    cookie.getValue();
                    cookie.getDomain();
                    // Each stored cookie adds one name=value pair to a single Cookie header.
                    if (cookieHeader.length() > 0) {
                        cookieHeader.append("; ");
                    }
                    cookieHeader.append(cookie.getName()).append("=").append(cookie.getValue());
                }
                // Cookies a=1 and b=2 give the header a=1; b=2, and an empty store adds no header.
                if (cookieHeader.length() > 0) {
                    httpsURLConnection.addRequestProperty("Cookie", cookieHeader.toString());
                }
            }

            // getResponseCode sends the request; codes other than 200 and 302 skip cookie
            // collection but still return the shared store.
            this.responseCode = httpsURLConnection.getResponseCode();
            HttpResponseData responseData = new HttpResponseData();
            if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_OK) {

                Map<String, List<String>> headerFields = httpsURLConnection.getHeaderFields();
                Map<String, List<String>> cookieHeaders = null;
                String redirectedUrl = null;
                NetworkConfig.instance.responseHeaders = headerFields;
                redirectedUrl = httpsURLConnection.getHeaderField("Location");
                List<String> newCookies = headerFields.get("Set-Cookie");
                Objects.toString(newCookies);

                if (newCookies != null) {
                    for (String cookie : newCookies) {
                        List<HttpCookie> httpCookies = HttpCookie.parse(cookie);
                        // Only the first cookie parsed from each Set-Cookie line is merged; a line
                        // that parse cannot read throws and ends in a null result.
                        mergeCookie(httpCookies.get(0));
                    }
                } else if (redirectedUrl != null) {
                    // No cookies set here, so collect them from the redirect target
                    URL url1 = new URL(url, redirectedUrl);
                    HttpsURLConnection conn = (HttpsURLConnection) url1.openConnection();
                    conn.connect();
                    cookieHeaders = conn.getHeaderFields();
                    conn.disconnect();
                    Objects.toString(cookieHeaders);
                    List<String> newCookies1 = cookieHeaders.get("Set-Cookie");
                    if (newCookies1 != null) {
                        for (String cookie : newCookies1) {
                            List<HttpCookie> httpCookies = HttpCookie.parse(cookie);
                            mergeCookie(httpCookies.get(0));
                        }
                    }

                }

            }
            // The same shared store goes into the response and to NetworkConfig, which also keeps
            // the response object.
            responseData.cookieStore = cookieManager.getCookieStore();
            NetworkConfig.instance.setCookieStore2(cookieManager.getCookieStore());
            NetworkConfig.instance.apiClient = responseData;
            return responseData;

        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }

        return null;
    }

    /**
     * Builds a TLS socket factory over Android's CA store with strict hostname checks; each listed
     * failure is only logged.
     */
    public final void initTrustStore() {

        sslSocketFactory = null;

        try {

            KeyStore trustStore = KeyStore.getInstance("AndroidCAStore");// Trusted CA Keystore
            // The Android CA store loads without a stream or password, hence the two nulls.
            trustStore.load(null, null);
            sslSocketFactory = new TlsSocketFactory(trustStore);
            sslSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        } catch (KeyManagementException ex) {
            AppUtils.logDebug(ex.getMessage());
        } catch (UnrecoverableKeyException ex) {
            AppUtils.logDebug(ex.getMessage());
        } catch (KeyStoreException ex) {
            AppUtils.logDebug(ex.getMessage());
        } catch (NoSuchAlgorithmException ex) {
            AppUtils.logDebug(ex.getMessage());
        } catch (CertificateException ex) {
            AppUtils.logDebug(ex.getMessage());
        } catch (IOException ex) {
            AppUtils.logDebug(ex.getMessage());
        }
    }
}
