/*
 * Builds a Retrofit instance for a given base URL. It first loads the Android CA key store and
 * wraps it in trustManager. It then builds an OkHttp client that reads trustManager together with
 * NetworkConfig's SSL socket factory, follows redirects and uses 60-second connect and read
 * timeouts. Responses are converted through a Gson-backed JSON converter factory.
 */
package app.network

import app.network3.NetworkConfig
import app.network3.TrustManagerWrapper
import network.TlsSocketFactory
import com.google.gson.Gson
import org.apache.http.conn.ssl.SSLSocketFactory
import retrofit2.Retrofit
import net.valnelor.JsonConverterFactory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class RetrofitFactory {

    companion object {
        /**
         * Static mutable slot, null until some caller assigns it.
         */
        @JvmField
        var instance : RetrofitFactory? = null
    }

    lateinit var trustManager : TrustManagerWrapper

    fun buildRetrofit(baseUrl : String) : Retrofit {
        // Key store failures are ignored; the client is then built without the custom SSL setup.
        try {
            val keyChain = KeyStore.getInstance("AndroidCAStore")
            // AndroidCAStore takes no stream or password, so both arguments are null.
            keyChain.load(null, null)
            val tlssf = TlsSocketFactory(keyChain)
            tlssf.setHostnameVerifier(SSLSocketFactory.STRICT_HOSTNAME_VERIFIER)
            trustManager = TrustManagerWrapper(keyChain)
        } catch (e : KeyManagementException) {
        } catch (e : UnrecoverableKeyException) {
        } catch (e : KeyStoreException) {
        } catch (e : NoSuchAlgorithmException) {
        } catch (e : CertificateException) {
        } catch (e : IOException) {
        }

        val client = OkHttpClient.Builder().apply {
            // If any builder step throws, the exception is caught, and the client is built with
            // only the settings applied before that step.
            try {
                val sslSocketFactory = NetworkConfig.getInstance().sslSocketFactory
                sslSocketFactory(sslSocketFactory, trustManager)
                followSslRedirects(true)
                followRedirects(true)
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
            } catch (e: Exception) {
                e.message
            }
        }.build()

        val gson = Gson()

        val builder = Retrofit.Builder()
        return builder.baseUrl(baseUrl)
            .addConverterFactory(JsonConverterFactory(gson))
            .client(client)
            .build()
    }
}
