/*
 * Creates a RequestHandler using the certificate-checking trust manager and socket factory from
 * SecurityUtil, with certificate checks on, trust of all hosts off and request logging off.
 */
package org.kp.mdk.kpconsumerauth.request

import network.RequestHandler
import org.kp.mdk.kpconsumerauth.util.security.CustomSSLSocketFactory
import org.kp.mdk.kpconsumerauth.util.security.SecurityUtil
import javax.net.ssl.X509TrustManager

class KPRequestDecorator(
    private val securityUtil: SecurityUtil
) {

    fun decorateRequestHandler(): RequestHandler {
        val builder = RequestHandler.Builder()
        // The as? cast yields null when the returned manager is not an X509TrustManager, and that
        // null is set on the builder unchanged.
        val trustManager: X509TrustManager? =
            securityUtil.getCertCheckingTrustManager() as? X509TrustManager
        val sslSocketFactory: CustomSSLSocketFactory = securityUtil.getKPSSLSocketFactory(true)
        builder.trustManager = trustManager
        builder.sslSocketFactory = sslSocketFactory
        builder.enableCertCheck = true
        builder.trustAllHosts = false
        builder.logRequests = false
        return RequestHandler(builder)
    }
}
