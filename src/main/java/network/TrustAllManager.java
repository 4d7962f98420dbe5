package network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager that checks certificate chains against the platform's default trust store.
 */
public final class TrustAllManager implements X509TrustManager {
  @Override
  public final void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    // Every check builds a fresh platform trust manager, so it follows the current default store.
    try {
      platformTrustManager().checkClientTrusted(x509Certificates, s);
    } catch (CertificateException e) {
      throw e;
    } catch (GeneralSecurityException e) {
      // Other setup failures are wrapped so the method keeps its declared exception type.
      throw new CertificateException(e);
    }
  }

  @Override
  public final void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
    try {
      platformTrustManager().checkServerTrusted(x509Certificates, s);
    } catch (CertificateException e) {
      throw e;
    } catch (GeneralSecurityException e) {
      throw new CertificateException(e);
    }
  }

  @Override
  public final X509Certificate[] getAcceptedIssuers() {
    try {
      return platformTrustManager().getAcceptedIssuers();
    } catch (GeneralSecurityException e) {
      // An empty array, rather than an exception, when the platform trust manager cannot be built.
      return new X509Certificate[0];
    }
  }

  private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // A null key store makes the factory use the platform's default trusted certificates.
    factory.init((KeyStore) null);
    for (TrustManager tm : factory.getTrustManagers()) {
      if (tm instanceof X509TrustManager) {
        return (X509TrustManager) tm;
      }
    }
    throw new KeyStoreException("No X509TrustManager available");
  }
}
