/*
 * Encodes bytes as upper-case hexadecimal for signature strings.
 */
package com.cyberia.game.util;

/**
 * Byte encodings used by the pay gateways' signatures.
 */
public class CodingUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private CodingUtils() {
    }

    /**
     * Bytes as upper-case hex, two characters a byte; "" for null.
     */
    public static String bin2hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask removes sign extension: byte -1 shifted right is still -1, and & 0x0f gives
            // 15, so the byte becomes "FF".
            sb.append(HEX[(b >> 4) & 0x0f]);
            sb.append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
