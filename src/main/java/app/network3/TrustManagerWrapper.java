/*
 * X509 trust manager that wraps the platform default manager built from a given key store and adds
 * a name check for servers. Client chains go to the platform manager alone. A server chain must
 * first pass the platform check. It must then hold a certificate whose subject common name matches
 * SsoConstants.trustedCommonNames and whose organization matches
 * SsoConstants.trustedOrganizations; otherwise a CertificateException is thrown.
 */
package app.network3;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.pharmacy.locator.AppUtils;
import network.HttpUtils;

public final class TrustManagerWrapper implements X509TrustManager {

    /**
     * Set by the constructor; both checks and getAcceptedIssuers call through it.
     */
    public X509TrustManager delegate;

    public TrustManagerWrapper(KeyStore keyStore) {
        try {
            // Per the standard JSSE contract, a null keyStore makes the factory fall back to the
            // platform's default trust material.
            TrustManagerFactory TrustManagerFactoryInstance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            TrustManagerFactoryInstance.init(keyStore);
            if (TrustManagerFactoryInstance.getTrustManagers().length == 0) {
                throw new NoSuchAlgorithmException("Trust manager not available");
            }
            TrustManager[] trustmanagers = TrustManagerFactoryInstance.getTrustManagers();
            X509TrustManager x509TrustManager = null;
            // If several X509 managers are returned, only the first is kept.
            for (TrustManager tm : trustmanagers) {
                if (tm instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) tm;
                    break;
                }
            }
            delegate = x509TrustManager;

            if (delegate == null) {
                throw new IllegalStateException("Couldn't find X509TrustManager");
            }

        } catch (NoSuchAlgorithmException e) {
            e.getMessage();
        } catch (KeyStoreException e) {
            e.getMessage();
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        try {
            delegate.checkClientTrusted(chain, authType);
        } catch (java.security.cert.CertificateException e) {
            // A platform rejection is rethrown with a fixed message in place of the platform's
            // own.
            throw new CertificateException("CertificateException at checkClientTrusted");
        } catch (Exception e) {
            AppUtils.logDebug(" " + e.getMessage());
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] servercertificates, String authType) throws java.security.cert.CertificateException {

        try {
            delegate.checkServerTrusted(servercertificates, authType);
        } catch (java.security.cert.CertificateException e) {
            // Every failure of the platform check ends the method here with the same message,
            // before any name test runs.
            throw new CertificateException("Service API host could not be trusted.");

        } catch (Exception e) {
            AppUtils.logDebug(e.getMessage());
            // The platform check did not pass, so the chain is not trusted.
            throw new CertificateException("Service API host could not be trusted.");
        }

        // Certificates are tried in chain order, and the search stops at the first one that passes
        // both name tests.
        boolean foundVerifiedCert = false;
        for (int i = 0; i < servercertificates.length && !foundVerifiedCert; i++) {
            java.security.cert.X509Certificate x509certificate = servercertificates[i];
            // The subject DN text is split on commas, then each part on equals signs; a part such
            // as CN=host gives label CN and value host, and parts without an equals sign are
            // skipped.
            String subjectPrincipal = x509certificate.getSubjectDN().getName();
            String issuerPrincipal = x509certificate.getIssuerDN().getName();
            Date startDate = x509certificate.getNotBefore();
            Date endDate = x509certificate.getNotAfter();
            BigInteger serialNum = x509certificate.getSerialNumber();
            String sigAlgName = x509certificate.getSigAlgName();

            String certName = x509certificate.getSubjectX500Principal().getName("RFC1779");
            String[] certNameArray = subjectPrincipal.split(",");

            // Each list keeps distinct values for one label, and labels must equal CN, OU or O
            // exactly to be collected.
            ArrayList<String> commonNameArray = new ArrayList();
            ArrayList<String> OrgUnitArray = new ArrayList();
            ArrayList<String> OrgArray = new ArrayList();

            for (int j = 0; j < certNameArray.length; j++) {
                String[] labelValuePair = certNameArray[j].split("=");
                if (labelValuePair.length > 1) {
                    String label = labelValuePair[0];
                    String value = labelValuePair[1];
                    if ("CN".equals(label)) {
                        if (!commonNameArray.contains(value)) {
                            commonNameArray.add(value);
                        }
                    } else if ("OU".equals(label)) {
                        if (!OrgUnitArray.contains(value)) {
                            OrgUnitArray.add(value);
                        }
                    } else if ("O".equals(label)) {
                        if (!OrgArray.contains(value)) {
                            OrgArray.add(value);
                        }
                    }
                }
            }
            // Only the first certificate in the chain has its common names logged.
            if (i == 0) {
                for (int j = 0; j < commonNameArray.size(); j++) {
                    AppUtils.logWarning("Server certificate names : " + commonNameArray.get(j));
                }
            }
            // A certificate is considered only if it has at least one CN value and at least one O
            // value.
            if (commonNameArray.size() > 0 && OrgArray.size() > 0) {
                for (String serviceHostName : SsoConstants.trustedCommonNames) {
                    // A trusted name matches if any of four tests succeeds: listContainsSubstring
                    // with the name as given or upper-cased in Locale.US, or exact membership of
                    // either form in the CN list.
                    if (HttpUtils.listContainsSubstring(serviceHostName, commonNameArray)
                            || HttpUtils.listContainsSubstring(serviceHostName.toUpperCase(Locale.US), commonNameArray)
                            || commonNameArray.contains(serviceHostName)
                            || commonNameArray.contains(serviceHostName.toUpperCase(Locale.US))) {
                        // Organizations are tested only after a name has matched, using the same
                        // four tests against the O list; one hit marks the chain verified.
                        for (String serviceOrgName : SsoConstants.trustedOrganizations) {
                            if (HttpUtils.listContainsSubstring(serviceOrgName, OrgArray) || HttpUtils.listContainsSubstring(serviceOrgName.toUpperCase(Locale.US), OrgArray)
                                    || OrgArray.contains(serviceOrgName)
                                    || OrgArray.contains(serviceOrgName.toUpperCase(Locale.US))
                            ) {
                                foundVerifiedCert = true;
                                break;
                            }
                        }
                    }
                    // Leaves the name loop; the outer loop condition then ends the chain search.
                    if (foundVerifiedCert) {
                        break;
                    }
                }
            }
        }
        // No certificate passed both the common-name and organization tests.
        if (!foundVerifiedCert) {
            throw new CertificateException("Service API host could not be trusted.");
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}
