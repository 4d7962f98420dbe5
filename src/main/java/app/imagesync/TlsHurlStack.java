package app.imagesync;

import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import app.network3.NetworkConfig;

/**
 * HurlStack subclass that applies the configured SSLSocketFactory to every connection.
 */
public final class TlsHurlStack extends HurlStack {

    public TlsHurlStack(SSLSocketFactory sslSocketFactory) {
        super(null, sslSocketFactory);
    }

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection connection = super.createConnection(url);
        // The factory is read from NetworkConfig on every connection, so it wins over the one
        // given to the constructor; a plain http connection has none to take.
        if (connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(NetworkConfig.instance.sslSocketFactory);
        }
        return connection;
    }
}
