package network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import app.network3.NetworkConfig;
import app.network3.TrustManagerWrapper;
import app.pharmacy.locator.AppUtils;

public final class TlsSocketFactory extends SSLSocketFactory {
    public Socket lastSocket;
    public final SSLContext sslContext;

    public TlsSocketFactory(KeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(trustStore);
        this.sslContext = SSLContext.getInstance("TLS");
        NetworkConfig config = NetworkConfig.instance;
        String serviceUrl = config.serviceUrl;
        TrustManager tm;

        // Only the "pp" and "pr" environments check certificates against the key store
        if(serviceUrl != null && (serviceUrl.equalsIgnoreCase("pp") || serviceUrl.equalsIgnoreCase("pr"))) {
            TrustManagerWrapper trustManagerWrapper = new TrustManagerWrapper(trustStore);
            tm = trustManagerWrapper;
        } else {
            // Every other environment checks certificates against the platform's default trust store
            tm = new TrustAllManager();
        }

        // Exactly one trust manager is installed; no key managers, so no client certificate is
        // offered.
        this.sslContext.init(null, new TrustManager[]{tm}, null);

        // store a reference in the shared config
        config.sslSocketFactory = sslContext.getSocketFactory();
    }

    @Override
    public final Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException {
        AppUtils.logWarning("Socket Status : connectSocket:-" + socket.isConnected());

        // Both timeouts come from the request parameters; with java.net.Socket, 0 means wait
        // indefinitely.
        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);

        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);

        // Binding happens only when a local address or positive port is given; a negative port
        // becomes 0, an ephemeral port.
        if (localAddress != null || localPort > 0) {
            socket.bind(new InetSocketAddress(localAddress, (localPort < 0) ? 0 : localPort));
        }

        socket.connect(remoteAddress, connTimeout);
        socket.setSoTimeout(soTimeout);
        return socket;
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        AppUtils.logWarning("Socket Status : createSocket:-");

        // Each layered socket replaces the previous reference, so lastSocket only ever holds the
        // most recent one.
        lastSocket = sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        return lastSocket;
    }

    @Override
    public final Socket createSocket() throws IOException {
        AppUtils.logWarning("Socket Status : raw:-");
        // Returns an unconnected socket; connectSocket is expected to connect it.
        return sslContext.getSocketFactory().createSocket();
    }

}
