/*
 * Hashes a string with MD5 and returns hex text, creating a new MessageDigest on every call so
 * nothing is shared between calls.
 */
package com.cyberia.common.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Security {

    /**
     * MD5 of the UTF-8 bytes of text as 32 lower-case hex digits.
     */
    public static String getMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // String.valueOf turns null into the text "null", so a null argument is hashed as that
            // four-letter string.
            byte[] bytes = digest.digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // The mask keeps negative bytes from being sign-extended, so -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected; it is
            // rethrown unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
