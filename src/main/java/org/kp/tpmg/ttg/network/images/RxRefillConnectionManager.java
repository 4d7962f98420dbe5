/*
 * Opens HTTPS connections for service calls and returns them already connected, or returns null
 * after logging any failure. Each connection carries the caller's headers, the WebView cookies for
 * the session host and a JSON content type. Callers share one instance, created lazily by
 * getInstance. Every makeRequest first rebuilds a socket factory from the Android CA key store
 * into a field. The connection itself then takes its SSL socket factory from SslSettings.
 */
package org.kp.tpmg.ttg.network.images;

import android.webkit.CookieManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import ssl.SslSettings;

import sslfactory.TrustedSocketFactory;

import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;

import session.AppSession;

import util.AppLogger;
import util.StringUtils2;

public class RxRefillConnectionManager {

    /**
     * Set on the first getInstance call and returned on every later call.
     */
    private static RxRefillConnectionManager INSTANCE = null;

    /**
     * Replaced on each successful createSocketFactory call and left unchanged when that call
     * throws.
     */
    TrustedSocketFactory socketFactory;

    /**
     * Loads the device CA store (the "AndroidCAStore" type is loaded with a null stream and
     * password) and wraps it in a factory with strict hostname checking. Each listed checked
     * exception is logged and swallowed, so the method returns whatever the field already held,
     * which is null if the first build fails.
     */
    private SocketFactory createSocketFactory() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            socketFactory = new TrustedSocketFactory(keyStore);
            socketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        } catch (KeyManagementException e) {
            AppLogger.logException("KeyManagementException", e);
        } catch (UnrecoverableKeyException e) {
            AppLogger.logException("UnrecoverableKeyException", e);
        } catch (KeyStoreException e) {
            AppLogger.logException("KeyStoreException", e);
        } catch (NoSuchAlgorithmException e) {
            AppLogger.logException("NoSuchAlgorithmException", e);
        } catch (CertificateException e) {
            AppLogger.logException("CertificateException", e);
        } catch (IOException e) {
            AppLogger.logException("IOException", e);
        }
        return socketFactory;
    }

    private String getCookies() {
        if (!StringUtils2.isNullOrEmpty(AppSession.getInstance().getHost())) {
            try {
                return CookieManager.getInstance().getCookie("https://" + AppSession.getInstance().getHost());
            } catch (Exception e) {
                AppLogger.logMessage(e.getMessage());
            }
        }
        return null;
    }

    public static RxRefillConnectionManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RxRefillConnectionManager();
        }
        return INSTANCE;
    }

    private void initializeSSL() {
        createSocketFactory();
    }

    /**
     * Applies requestType as the HTTP method. Every exception is caught and logged, and the method
     * then returns null. A non-HTTPS URL makes the cast below throw ClassCastException, which
     * lands in the generic branch.
     */
    public HttpURLConnection makeRequest(String serviceUrl, String requestType, Map<String, String> headers, Map<String, String> params) {
        String tag = "Exception: %s";
        try {
            initializeSSL();
            // The instrumented wrapper records network timing and keeps the URLConnection API.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(serviceUrl).openConnection());
            // Sets a 45 second connect timeout; no read timeout is set here.
            httpsURLConnection.setConnectTimeout(45000);
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.setRequestMethod(requestType);
            httpsURLConnection.setSSLSocketFactory(SslSettings.getInstance().getSocketFactory());
            // Caller headers go in first. The setRequestProperty call for Content-Type below
            // replaces any Content-Type the caller passed, so every request is sent as
            // application/json.
            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    httpsURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            httpsURLConnection.addRequestProperty("Cookie", getCookies());
            httpsURLConnection.setRequestProperty("Content-Type", "application/json");
            // Connects here, so the caller gets an open connection and reads the response from it.
            httpsURLConnection.connect();
            return httpsURLConnection;
        } catch (IOException e) {
            // I/O failures are logged with their own tag; all other exceptions keep the default
            // tag.
            tag = "I/O exception: %s";
            AppLogger.logException(tag, e);
        } catch (Exception e) {
            AppLogger.logException(tag, e);
        }
        return null;
    }
}
