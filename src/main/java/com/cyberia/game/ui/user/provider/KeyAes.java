/*
 * Encrypts and decrypts short texts with AES in CBC mode. A fresh random IV is packed in front of
 * the cipher text and the whole is Base64-encoded. encode and decode share keySpec, so the same
 * key string always maps to the same AES key. Every failure becomes "" rather than an exception.
 */
package com.cyberia.game.ui.user.provider;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the account file shared with games (see GameFileUtils).
 * Format: Base64 (no line breaks) of a random 16-byte IV followed by the AES/CBC/PKCS5Padding
 * cipher text of the UTF-8 text. A key of 16, 24 or 32 bytes (UTF-8) is used as is (AES-128/192/256);
 * any other key is first hashed with SHA-256.
 */
public class KeyAes {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    /**
     * One SecureRandom is shared by all encode calls. Each call draws a new IV, so the same data
     * encrypts to a different text each time.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyAes() {
    }

    /**
     * Encrypts data with key. Returns "" when data is null or encryption fails.
     */
    public static String encode(String key, String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Bytes 0 to 15 hold the IV and the rest holds the cipher text. With data "abc" (3
            // bytes), PKCS5 pads it to 16 bytes, so out is 32 bytes and the Base64 text is 44
            // characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    /**
     * Decrypts text made by {@link #encode}. Returns "" when text is empty, malformed or was not
     * encrypted with this key.
     */
    public static String decode(String key, String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(text.trim(), Base64.NO_WRAP);
            // CBC output is at least one 16-byte block, so input no longer than the IV holds no
            // cipher text and is rejected before the cipher runs.
            if (in.length <= IV_LENGTH) {
                return "";
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(in, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static SecretKeySpec keySpec(String key) throws GeneralSecurityException {
        byte[] raw = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        // For example, "abc" (3 bytes) becomes a 32-byte SHA-256 digest and so an AES-256 key,
        // while a 16-character ASCII key is used directly as AES-128.
        if (raw.length != 16 && raw.length != 24 && raw.length != 32) {
            raw = MessageDigest.getInstance("SHA-256").digest(raw);
        }
        return new SecretKeySpec(raw, "AES");
    }
}
