/*
 * Wraps a TLSv1.2 SSLContext that is set up with one caller-supplied trust manager. Each
 * createSocket overload hands the call to the context's own socket factory and then passes the
 * result through enableAllSupportedProtocols, so every SSLSocket it returns has every protocol its
 * provider supports enabled, not only the context defaults. Cipher-suite queries go straight to
 * the same factory.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

class CustomSSLSocketFactory @Throws(
        NoSuchAlgorithmException::class,
        KeyManagementException::class,
        KeyStoreException::class,
        UnrecoverableKeyException::class
) constructor(store: KeyStore?, manager: TrustManager) : SSLSocketFactory() {
    private val tag = "CustomSSLSocketFactory"

    /**
     * The init block runs at construction and must finish before any call reaches
     * sslContext.socketFactory, because an uninitialized context cannot supply one.
     */
    internal var sslContext = SSLContext.getInstance("TLSv1.2")

    //Initializing SSL setup
    init {
        // No key managers are supplied, so the context presents no client certificate, and the
        // null random source lets the provider choose its default.
        sslContext.init(null, arrayOf<TrustManager>(manager), null)!!
    }

    /**
     * A null or non-SSL socket comes back unchanged; for an SSLSocket, the enabled protocol list
     * is replaced by the full supported list.
     */
    private fun enableAllSupportedProtocols(socket: Socket?): Socket? {
        if (socket != null && socket is SSLSocket) {
           socket.enabledProtocols = socket.supportedProtocols
        }
        return socket
    }

    @Throws(IOException::class)
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean) =
            enableAllSupportedProtocols(sslContext.socketFactory!!
                    .createSocket(socket, host, port, autoClose))

    override fun getDefaultCipherSuites() = sslContext.socketFactory!!.defaultCipherSuites!!
    override fun getSupportedCipherSuites() = sslContext.socketFactory!!.supportedCipherSuites!!
    @Throws(IOException::class)
    override fun createSocket() =
            enableAllSupportedProtocols(sslContext.socketFactory!!.createSocket())

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int) =
            enableAllSupportedProtocols(sslContext.socketFactory!!
                    .createSocket(host, port))

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
            enableAllSupportedProtocols(sslContext.socketFactory!!
                    .createSocket(host, port, localHost, localPort))

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int) =
            enableAllSupportedProtocols(sslContext.socketFactory!!
                    .createSocket(host, port))

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) =
            enableAllSupportedProtocols(sslContext.socketFactory!!
                    .createSocket(address, port, localAddress, localPort))
}
