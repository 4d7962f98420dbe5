package util;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.network3.NetworkConfig;

/**
 * Sends JSON requests to the app's services.
 */
public final class HttpRequests {

    /**
     * POSTs body with the given headers. The caller reads the status and the response from the
     * returned connection.
     */
    public static HttpURLConnection postWithHeader(String url, Map<String, String> headers, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (connection instanceof HttpsURLConnection && NetworkConfig.instance.sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(NetworkConfig.instance.sslSocketFactory);
        }
        connection.setConnectTimeout(45000);
        connection.setReadTimeout(45000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }
}
