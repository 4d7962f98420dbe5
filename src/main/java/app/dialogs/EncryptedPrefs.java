/*
 * Keeps string preferences in an Android SharedPreferences file with both keys and values stored
 * as Base64 of AES/OFB ciphertext. The constructor opens the file, hashes the secret into one AES
 * key and initialises three ciphers with it and the leading block of the shared iv array.
 * getString and putString first turn the plain key into its stored form through encryptKey, then
 * decrypt or encrypt the value. Lookups depend on doFinal returning a cipher to its initialised
 * state, so the same plain key maps to the same stored key on every call.
 */
package app.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedPrefs {

    // shared IV bytes; all zero until the first store has set up its ciphers
    public final static byte[] iv = new byte[32];

    /**
     * encryptCipher writes values, decryptCipher reads them back and keyCipher turns preference
     * names into stored keys; all three share one key and IV, so encryptCipher and keyCipher give
     * identical output for identical input.
     */
    public Cipher encryptCipher;
    public Cipher decryptCipher;
    public Cipher keyCipher;
    public SharedPreferences prefs;
    public String prefName;
    /**
     * Set to true only after initCiphers returns; while false, encryptKey hands back the plain
     * key.
     */
    public boolean enabled;

    public EncryptedPrefs(final Context context, final String secret) {
        final Random random = new SecureRandom();
        try {
            encryptCipher = Cipher.getInstance("AES/OFB/NoPadding");
            decryptCipher = Cipher.getInstance("AES/OFB/NoPadding");
            keyCipher = Cipher.getInstance("AES/OFB/NoPadding");
            prefName = "authcodePrefNew";
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            initCiphers(secret);
            enabled = true;
            random.nextBytes(iv);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // setup errors are ignored; the store then stays disabled
        }
    }

    /**
     * Hashes the UTF-8 bytes of the password with SHA-256, so any password yields a 32-byte
     * AES-256 key.
     */
    public final synchronized SecretKeySpec deriveKey(final String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        final MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes;
        synchronized (this) {
            digest.reset();
            bytes = password.getBytes("UTF-8");
            bytes = digest.digest(bytes);
        }
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * Must run after the three Cipher fields are created; it reads encryptCipher's block size, 16
     * bytes for AES, and copies only that many of the 32 iv bytes into the IV.
     */
    public final synchronized void initCiphers(final String secret) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        final SecretKeySpec key = deriveKey(secret);
        final IvParameterSpec ivSpec;
        synchronized (this) {
            final byte[] ivlocal;
            ivlocal = new byte[encryptCipher.getBlockSize()];
            System.arraycopy(iv, 0, ivlocal, 0, encryptCipher.getBlockSize());
            ivSpec = new IvParameterSpec(ivlocal);
        }
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        keyCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
    }

    /**
     * Returns Base64 without line breaks; OFB with no padding keeps the length, so a 5-byte input
     * becomes 5 cipher bytes and 8 Base64 characters.
     */
    public final synchronized String encrypt(final String input, final Cipher cipher) {
        byte[] bytes;
        try {
            bytes = input.getBytes("UTF-8");
            // The class lock serialises doFinal calls across every instance, not only this one.
            synchronized (EncryptedPrefs.class) {
                try {
                    bytes = cipher.doFinal(bytes);
                } catch (final IllegalBlockSizeException | BadPaddingException e) {
                    // the unencrypted bytes are kept when the cipher fails
                }
            }
        } catch (Exception e) {
            bytes = null;
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Reverses encrypt by Base64 decoding, running decryptCipher, then reading UTF-8; if building
     * the string throws, the stored text is returned as it was.
     */
    public final synchronized String decrypt(final String input) {
        byte[] bytes;
        bytes = Base64.decode(input, Base64.NO_WRAP);
        synchronized (EncryptedPrefs.class) {
            try {
                bytes = decryptCipher.doFinal(bytes);
            } catch (final IllegalBlockSizeException | BadPaddingException e) {
                // the decoded bytes are kept when the cipher fails
            }
        }
        try {
            return new String(bytes, 0, bytes.length, "UTF-8");
        } catch (Exception e) {
            return input;
        }
    }

    /**
     * getString, putString and PrefsHelper's set and remove methods all call this to map a plain
     * name to its stored key.
     */
    public final synchronized String encryptKey(final String input) {
        return (enabled ? encrypt(input, keyCipher) : input);
    }

    public final synchronized String getString(final String key, final String def) {
        // encryptKey is computed twice and gives the same result both times; the empty default
        // only matters if the entry disappears between the two calls.
        if (prefs.contains(encryptKey(key))) {
            return decrypt(prefs.getString(encryptKey(key), ""));
        } else {
            return def;
        }
    }

    public final synchronized void putString(final String key, final String value) {
        // A null value deletes the entry, so a later getString returns the caller's default.
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).apply();
        } else {
            prefs.edit().putString(encryptKey(key), encrypt(value, encryptCipher)).apply();
        }
    }
}
