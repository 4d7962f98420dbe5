package host;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/** The host's AndroidKeyStore, which Robolectric lacks: a JCA provider under that name with an in-memory KeyStore
 *  and an AES KeyGenerator that accepts KeyGenParameterSpec and keeps the (plain SunJCE) key under the spec's alias. */
public final class FakeAndroidKeyStore {
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new FakeProvider());
        }
    }

    public static final class FakeProvider extends Provider {
        public FakeProvider() {
            super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
            put("KeyStore.AndroidKeyStore", FakeKeyStore.class.getName());
            // The device's CA store, which the sign-in SDK's trust manager loads; empty here (the stand-ins speak plain HTTP).
            put("KeyStore.AndroidCAStore", FakeKeyStore.class.getName());
            put("KeyGenerator.AES", FakeAesKeyGenerator.class.getName());
        }
    }

    public static final class FakeKeyStore extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class FakeAesKeyGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;
        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) { spec = (KeyGenParameterSpec) params; }
        @Override protected void engineInit(int keysize, SecureRandom random) { throw new UnsupportedOperationException("needs KeyGenParameterSpec"); }
        @Override protected SecretKey engineGenerateKey() {
            try {
                KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
                g.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey k = g.generateKey();
                KEYS.put(spec.getKeystoreAlias(), k);
                return k;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
