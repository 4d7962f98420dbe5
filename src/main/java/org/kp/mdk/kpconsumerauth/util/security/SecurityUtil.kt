/*
 * Builds trust managers and socket factories from stores made by KeyStoreFactory. Its companion
 * object holds one process-wide pair of code verifier and SHA-256 code challenge. The challenge
 * must be fetched before the verifier, and reading the verifier clears the pair.
 */
package org.kp.mdk.kpconsumerauth.util.security

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.net.ssl.TrustManager

class SecurityUtil(private val keyStoreFactory: KeyStoreFactory,
                   private val trustManager: KpTrustManager,
                   private val fullTrustManager: KpFullTrustManager) : Security {
    companion object {
        private const val DEFAULT_CODE_VERIFIER_ENTROPY = 64
        /**
         * This state is shared by every instance, and an empty value means no pair is pending.
         */
        private var codeVerifier = ""
        private var codeChallenge = ""

        internal fun generateRandomCodeVerifierAndChallenge() {
            codeVerifier = try {
                // Dividing 64 by 2 gives 32 random bytes, which unpadded URL-safe Base64 turns
                // into a 43-character verifier. Any exception falls back to a fixed string.
                val entropyBytes = ByteArray(DEFAULT_CODE_VERIFIER_ENTROPY / 2)
                val randomGen = SecureRandom()
                randomGen.nextBytes(entropyBytes)
                Base64.getUrlEncoder().withoutPadding().encodeToString(entropyBytes)
            } catch (e: kotlin.Exception) {
                "SwW7q8.zGSgWFQ9i5HgxfSTotnzLyRy.P7rMFqx~zPe9GzwRR10-Wh16S.ErRGDpV.aEJfOjPiIy1-fP8kibgL5InnUO53zl_ctuXnJirqiHaWfMbNttHBMyt5lUlT65"
            }

            codeChallenge = try {
                // Hashing the verifier's ASCII bytes with SHA-256 gives 32 bytes, which also
                // encode to 43 characters.
                val bytes = codeVerifier.toByteArray(charset("US-ASCII"))
                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(bytes, 0, bytes.size)
                val digestBytes = messageDigest.digest()

                Base64.getUrlEncoder().withoutPadding().encodeToString(digestBytes)
            } catch (e: kotlin.Exception) {
                "fWp09fjVlkQeFa_gvAJTp7eQxk-kAI0t4rqT-6KXTn4"
            }
        }

        internal fun getCodeChallenge(): String {
            // Repeated calls return the same challenge until getCodeVerifier consumes it.
            if (codeChallenge.isEmpty()) generateRandomCodeVerifierAndChallenge()

            return codeChallenge
        }

        internal fun getCodeVerifier(): String {
            // Throws if no challenge was generated or if the verifier was already read.
            if (codeVerifier.isEmpty()) throw IllegalAccessException("Attempt to get verifier w/o following proper code generation flow")

            val verifier = codeVerifier

            // Clear both so the next challenge request starts a new generation
            codeChallenge = ""
            codeVerifier = ""

            return verifier
        }
    }


    override fun getCertCheckingTrustManager(): TrustManager =
            keyStoreFactory.getKeyStore("AndroidCAStore")
                    .let {
                        // The shared KpTrustManager is rebuilt on the freshly loaded store, so
                        // each call reinitializes that same instance.
                        it.load(null, null)
                        trustManager.build(it)
                    }

    override fun getKPSSLSocketFactory(fullTrust: Boolean) =
            when {
                // With fullTrust, an empty BKS store and the full-trust manager are passed in;
                // otherwise no store is given and the CA-store manager is used.
                fullTrust -> keyStoreFactory.getKeyStore("BKS")
                        .let {
                            it.load(null, null)
                            CustomSSLSocketFactory(it, fullTrustManager)
                        }
                else -> CustomSSLSocketFactory(null, getCertCheckingTrustManager())
            }
}
