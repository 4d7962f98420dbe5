/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and returns the digest as 64 lowercase hex
 * characters. It returns null for null or empty input, and also when the platform has no SHA-256
 * provider.
 */
package app.db.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import logging.Logger2;

public final class StringEncoder {

    public static final int NONE = 0;

    static {
        "0123456789abcdef".toCharArray();
        "000102030405060708090A0B0C0D0E0F101112131415161718191A1B1C1D1E1F202122232425262728292A2B2C2D2E2F303132333435363738393A3B3C3D3E3F404142434445464748494A4B4C4D4E4F505152535455565758595A5B5C5D5E5F606162636465666768696A6B6C6D6E6F707172737475767778797A7B7C7D7E7F808182838485868788898A8B8C8D8E8F909192939495969798999A9B9C9D9E9FA0A1A2A3A4A5A6A7A8A9AAABACADAEAFB0B1B2B3B4B5B6B7B8B9BABBBCBDBEBFC0C1C2C3C4C5C6C7C8C9CACBCCCDCECFD0D1D2D3D4D5D6D7D8D9DADBDCDDDEDFE0E1E2E3E4E5E6E7E8E9EAEBECEDEEEFF0F1F2F3F4F5F6F7F8F9FAFBFCFDFEFF"
                .toCharArray();
    }

    public static String sha256Hex(String input) {
        // Empty input returns null rather than the hash of the empty string.
        if (input != null && !input.isEmpty()) {
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(input.getBytes(StandardCharsets.UTF_8));

                byte[] bytes = digest.digest();
                StringBuilder result = new StringBuilder();
                for (byte b : bytes) {

                    // Masking with 0xFF reads the byte as unsigned, so byte -1 becomes 255 and
                    // gives "ff" instead of "ffffffff".
                    StringBuilder hex = new StringBuilder(Integer.toHexString(b & 0xFF));
                    // Pads single-digit values, so 0x0A becomes "0a" and every byte adds exactly
                    // two characters.
                    while (hex.length() < 2) {
                        hex.insert(0, "0");
                    }

                    result.append(hex);
                }

                return result.toString();
            }
            catch(NoSuchAlgorithmException e) {
                // After logging, control falls through to the null return.
                Logger2.log("MobileCore", "StringEncoder", "Failed to create sha2 hash " + e);
            }
        }

        return null;
    }
}
