/*
 * Delegates client checks, server chain checks and the accepted-issuer list to the first
 * X509TrustManager that the platform's default TrustManagerFactory yields.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpFullTrustManager : X509TrustManager {

    /**
     * This is built on first use. Calling init with a null KeyStore makes the factory use the
     * system default trust anchors, and first() throws if no X509 manager comes back.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = platformTrustManager.acceptedIssuers

}
