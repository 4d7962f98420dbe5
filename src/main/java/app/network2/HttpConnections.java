/*
 * Opens HTTP connections according to agent settings. With the agent disabled, the plain
 * connection from url.openConnection is returned. Otherwise the connection must be HTTPS, and in
 * debug mode it gets a TLS socket factory built around DebugTrustManager.
 */
package app.network2;

import agent.AgentConfig;

import config.AppConfig;

import ssl.DebugTrustManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public final class HttpConnections {
    public static final String handlerTag = "dtxCommHandler";
    public static final int CONNECT_TIMEOUT;
    public static final int Service = 30000;

    static {
        boolean configEnabled = AppConfig.enabled;
        // Set to 10000 whatever AppConfig.enabled holds.
        CONNECT_TIMEOUT = 10000;
    }

    public static HttpURLConnection openConnection(URL url) throws IOException, GeneralSecurityException {
        if (!AgentConfig.enabled) {
            return (HttpURLConnection) url.openConnection();
        }
        // With the agent enabled, this cast makes an http URL throw ClassCastException.
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        if (AgentConfig.debugMode) {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{new DebugTrustManager(null, AgentConfig.debugMode)}, new SecureRandom());
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
        }
        return connection;
    }
}
