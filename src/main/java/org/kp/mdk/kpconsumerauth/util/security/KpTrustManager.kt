/*
 * Wraps the X509 trust manager made from a caller-supplied KeyStore. build must run first: it
 * initializes a TrustManagerFactory on that store, keeps the first X509TrustManager it finds and
 * returns this. After that, the check and issuer methods delegate to the kept manager.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class KpTrustManager : X509TrustManager {
    private val tag = "KpTrustManager"
    /**
     * This stays null until build succeeds, and each later build call replaces it with a manager
     * for the new store.
     */
    internal var defaultTrustManager: X509TrustManager? = null

    @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    fun build(localKeyStore: KeyStore): KpTrustManager {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(localKeyStore)
        val trustManagers = tmf.trustManagers
        // An empty manager list is reported as NoSuchAlgorithmException, while a list with no X509
        // entry raises IllegalStateException through error.
        if (trustManagers.isEmpty()) {
            throw NoSuchAlgorithmException("Trust manager not available")
        } else {
            defaultTrustManager = findX509TrustManager(tmf)
            if (defaultTrustManager == null) {
                error("Couldn't find X509TrustManager")
            }
        }

        return this
    }

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager?.checkClientTrusted(chain, authType)
    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(certificates: Array<X509Certificate>, authType: String) {
        defaultTrustManager?.checkServerTrusted(certificates, authType)
    }

    /**
     * Returns an empty array while no delegate is set.
     */
    override fun getAcceptedIssuers()  = defaultTrustManager?.acceptedIssuers ?: arrayOf()

    internal fun findX509TrustManager(tmf: TrustManagerFactory): X509TrustManager? {
        for (tm in tmf.trustManagers) {
            if (tm is X509TrustManager) {
                return tm
            }
        }
        return null
    }

}
