/*
 * Declares how callers obtain a certificate-checking trust manager and a socket factory chosen by
 * the fullTrust flag.
 */
package org.kp.mdk.kpconsumerauth.util.security

import javax.net.ssl.TrustManager

interface Security {
    fun getCertCheckingTrustManager(): TrustManager
    fun getKPSSLSocketFactory(fullTrust: Boolean): CustomSSLSocketFactory
}
