/*
 * Runnable that closes the last socket made by the shared HTTP client's TLS socket factory when it
 * is still connected or not yet closed, then drops the client's factory reference. A close error
 * is logged. Any other exception, such as one from a null factory, is swallowed.
 */
package app.util3;

import java.io.IOException;

import app.pharmacy.locator.AppUtils;
import cookies.CookieHttpClient;
import network.TlsSocketFactory;

public final class SocketCloser implements Runnable {

	@Override
	public final void run() {
		try {
			final CookieHttpClient cookieHttpClient = CookieHttpClient.getInstance();
			TlsSocketFactory varTlsSocketFactory = cookieHttpClient.sslSocketFactory;
			if (varTlsSocketFactory.lastSocket != null && (varTlsSocketFactory.lastSocket.isConnected() || !varTlsSocketFactory.lastSocket.isClosed())) {
				try {
					varTlsSocketFactory.lastSocket.close();
				} catch (final IOException e){
					AppUtils.logDebug(e.getMessage());
				}
			}
			final CookieHttpClient cookieHttpClient2 = CookieHttpClient.getInstance();
			if (cookieHttpClient2.sslSocketFactory != null) {
				cookieHttpClient2.sslSocketFactory = null;
			}
		} catch (final Exception ignored) {
		}
	}
}
