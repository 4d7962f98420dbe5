package app.dialogs;

import android.webkit.CookieManager;
import android.webkit.URLUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;
import org.kp.tpmg.mykpmeds.activation.model.GenericHttpResponse;

import app.config.AppConfig;
import app.network3.NetworkConfig;
import app.util3.AppUtils;
import network.HttpUtils;
import network.TlsSocketFactory;

/**
 * Helper class for creating and sending HTTP requests to
 * our server APIs.</br>
 * It has two methods to send the HTTP requests:</br>
 * <p>
 * sendRequest: Creates HttpUrlConnection, add required
 * headers, params and body and then send the request to our server.
 * It returns the input stream of the response.
 * </p>
 * <p>
 * request: Accepts the HttpUrl, method, headers, params and body.</br>
 * This method internally calls sendRequest() method of this class to
 * create HttpConnection, send the request to the server, to read the resposne and then
 * it takes the response string and creates a generic data structure and returns this data back.
 * </p>
 */

public final class HttpRequestClient {
	
    // Static instance of this class
    public static HttpRequestClient instance = null;

    /**
     * Creates the instance of the class on first use, under a class lock
     *
     * @return HttpRequestClient
     */
    public static HttpRequestClient getInstance() {
    	// The class lock ensures that concurrent first calls create only one instance.
    	synchronized (HttpRequestClient.class) {
			if(instance == null)
				instance = new HttpRequestClient();
		}
        return instance;
    }

    /**
     * Creates HttpUrlConnection, add required headers,
     * params and body and then send the request to our server.
     *
     * @return InputStream input stream of the response
     */
    public static InputStream sendRequest(final String url,
                                           String method,
                                           final Map<String, String> paramsMap,
                                           final Map<String, String> headersMap,
                                           final JSONObject body) throws IOException {

        // A null url yields null, which request() reports as a failed response.
        if (url == null) {
            return null;
        }
        final URL urlObj = new URL(url);
        // Opening does not connect yet. All settings below must come before getOutputStream or
        // getResponseCode, which do connect.
        URLConnection conn = urlObj.openConnection();

        InputStream inputStream = null;

        // Any URL without an https scheme takes the plain HttpURLConnection branch. A non-HTTP
        // scheme fails the cast there, and the method returns null.
        if (URLUtil.isHttpsUrl(url)) {
            try {
                conn = (HttpsURLConnection) conn;
                // Timeout ranges from milliseconds
                ((HttpsURLConnection) conn).setConnectTimeout(45000);
                ((HttpsURLConnection) conn).setReadTimeout(45000);
                ((HttpsURLConnection) conn).setDoInput(true);
                // Only non-GET methods get a request body. The comparison ignores case, so "get"
                // is also treated as GET.
                if (!"GET".equalsIgnoreCase(method)) {
                    ((HttpsURLConnection) conn).setDoOutput(true);
                }
                ((HttpsURLConnection) conn).setRequestMethod(method);
                ((HttpsURLConnection) conn).setRequestProperty("Accept-Charset", "UTF-8");
                ((HttpsURLConnection) conn).setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                ((HttpsURLConnection) conn).setSSLSocketFactory(NetworkConfig.instance.sslSocketFactory);
                // Headers are added rather than set, so a name that is already present keeps both
                // values.
                if (headersMap != null && headersMap.size() > 0) {
                    for (Map.Entry<String, String> param : headersMap.entrySet()) {
                        ((HttpsURLConnection) conn).addRequestProperty(param.getKey(), param.getValue());
                    }
                }
                // The cookie for the SSO domain is attached only when the request goes to that
                // domain or one of its subdomains.
                final String ssoDomain = AppConfig.ServiceUrls.getSsoCookieDomain();
                if (isSsoHost(urlObj.getHost(), ssoDomain)) {
                    String url1 = "https://" + ssoDomain;
                    String cookie = CookieManager.getInstance().getCookie(url1);
                    ((HttpsURLConnection) conn).addRequestProperty("Cookie", cookie);
                }
                // A GET request has no body, so no output stream is opened for it
                if (((HttpsURLConnection) conn).getDoOutput()) {
                    // Params are written before the JSON body, with no separator between them. The
                    // HTTP branch writes them in the opposite order.
                    final OutputStream outputStream = ((HttpsURLConnection) conn).getOutputStream();
                    // With no charset given, the writer uses the platform default, which is UTF-8
                    // on Android.
                    final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));
                    if (paramsMap != null) {
                        final String paramStr = buildQueryString(paramsMap);
                        writer.write(paramStr);
                    }
                    if (body != null) {
                        final String requestData = body.toString();
                        writer.write(requestData);
                    }
                    writer.flush();
                    writer.close();
                    outputStream.close();
                }
                final int responseCode = ((HttpsURLConnection) conn).getResponseCode();
                // Only status 200 yields a stream. Any other code, including other 2xx codes,
                // leaves the result null.
                if (responseCode == HttpsURLConnection.HTTP_OK) {
                    inputStream = ((HttpsURLConnection) conn).getInputStream();
                } else {
                    releaseConnection((HttpsURLConnection) conn);
                }
            } catch (Exception e) {
                // Any failure, including a timeout, leaves inputStream null, so the caller cannot
                // tell failure kinds apart.
                e.getMessage();
                releaseConnection((HttpsURLConnection) conn);
            }
        } else {
            // As in the HTTPS branch, output is enabled only for non-GET methods, but neither the
            // SSO cookie nor the custom socket factory is set.
            try {
                conn = (HttpURLConnection) conn;
                // Timeout ranges from milliseconds
                ((HttpURLConnection) conn).setConnectTimeout(45000);
                ((HttpURLConnection) conn).setReadTimeout(45000);
                ((HttpURLConnection) conn).setDoInput(true);
                if (!"GET".equalsIgnoreCase(method)) {
                    ((HttpURLConnection) conn).setDoOutput(true);
                }
                ((HttpURLConnection) conn).setRequestMethod(method);
                ((HttpURLConnection) conn).setRequestProperty("Accept-Charset", "UTF-8");
                ((HttpURLConnection) conn).setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                if (headersMap != null && headersMap.size() > 0) {
                    for (Map.Entry<String, String> param : headersMap.entrySet()) {
                        ((HttpURLConnection) conn).addRequestProperty(param.getKey(), param.getValue());
                    }
                }
                // A failure while writing the body is caught here, so the response code is still
                // read afterwards.
                try {
                    final OutputStream outputStream2 = ((HttpURLConnection) conn).getOutputStream();
                    final BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream2));
                    if (body != null) {
                        final String mesg = body.toString();
                        writer.write(mesg);
                    }
                    if (paramsMap != null) {
                        final String encodedData = buildQueryString(paramsMap);
                        writer.write(encodedData);
                    }
                    writer.flush();
                    writer.close();
                    outputStream2.close();
                } catch (Exception e) {
                    e.getMessage();
                }
                final int responseCode2 = ((HttpURLConnection) conn).getResponseCode();
                if (responseCode2 == HttpURLConnection.HTTP_OK) {
                    inputStream = ((HttpURLConnection) conn).getInputStream();
                } else {
                    releaseConnection((HttpURLConnection) conn);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return inputStream;
    }

    /**
     * Helper method to build the params with the map of
     * key, values. Its just a query string in the request post body.
     * Keys and values are URL encoded as UTF-8.
     *
     * @return String query string with all params
     */
    public static String buildQueryString(final Map<String, String> parms) throws UnsupportedEncodingException {
        // Example: {a=1, b=2} gives "a=1&b=2". Pairs follow the map's iteration order, an empty
        // map gives "", and a null map throws NullPointerException.
        final StringBuilder encodedParams = new StringBuilder();
        boolean paramAp = true;
        for (final Map.Entry<String, String> e : parms.entrySet()) {
            if (paramAp)
                paramAp = false;
            else
                encodedParams.append('&');

            encodedParams.append(URLEncoder.encode(String.valueOf(e.getKey()), "UTF-8"));
            encodedParams.append('=');
            encodedParams.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return encodedParams.toString();
    }

    private static boolean isSsoHost(final String host, final String ssoDomain) {
        if (host == null || ssoDomain == null) {
            return false;
        }
        final String domain = (ssoDomain.startsWith(".") ? ssoDomain.substring(1) : ssoDomain).toLowerCase(Locale.US);
        final String lowerHost = host.toLowerCase(Locale.US);
        return lowerHost.equals(domain) || lowerHost.endsWith("." + domain);
    }

    private static void releaseConnection(final HttpURLConnection connection) {
        final InputStream errorStream = connection.getErrorStream();
        try {
            if (errorStream != null) {
                HttpUtils.readStream(errorStream);
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            AppUtils.closeQuietly(errorStream);
        }
        connection.disconnect();
    }
    
    /**
     * Synchronized, so one instance sends one request at a time. This method always returns a
     * response: status false with data "ERROR" on any exception, null url or non-200 reply.
     */
    public final synchronized GenericHttpResponse request(final String url,
                                                    final String method,
                                                    final Map<String, String> paramsMap,
                                                    final Map<String, String> headersMap,
                                                    final JSONObject body) {
        InputStream inputStream = null;
        final GenericHttpResponse response = new GenericHttpResponse();
        try {
            configureTls();
            inputStream = sendRequest(url, method, paramsMap, headersMap, body);
            if (inputStream != null) {
                // The whole stream is read into a string before the finally block closes it.
                final String responseString = HttpUtils.readStream(inputStream);
				 response.setStatus(true);
                response.setData(responseString);
            } else {
                response.setStatus(false);
                response.setData("ERROR");
            }
        } catch (UnsupportedEncodingException e) {
            response.setStatus(false);
            response.setData("ERROR");
            e.getMessage();
        } catch (MalformedURLException e) {
            response.setStatus(false);
            response.setData("ERROR");
            e.getMessage();
        } catch (Exception e) {
            response.setStatus(false);
            response.setData("ERROR");
            e.getMessage();
        } finally {
			AppUtils.closeQuietly(null);
			AppUtils.closeQuietly(inputStream);
        }
        return response;
    }

    /**
     * Builds a TLS socket factory over the Android CA store with strict host name checking
     */
    public final void configureTls() {
        try {
            // The store must be loaded before use. Passing null for both arguments loads it
            // without a password.
            final KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            final TlsSocketFactory tlsSocketFactory = new TlsSocketFactory(keyStore);
            tlsSocketFactory.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER);
        } catch (KeyManagementException ke) {
            // ignored
        } catch (UnrecoverableKeyException ue) {
            // ignored
        } catch (KeyStoreException ke) {
            // ignored
        } catch (NoSuchAlgorithmException ne) {
            // ignored
        } catch (CertificateException ce) {
            // ignored
        } catch (IOException ie) {
            // ignored
        }
    }

}
