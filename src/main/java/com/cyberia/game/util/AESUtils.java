/*
 * Decrypts server values with the fixed app key by handing them to KeyAes.decode, so the
 * IV-prefixed Base64 format and the "" on failure both come from there.
 */
package com.cyberia.game.util;

import com.cyberia.game.ui.user.provider.KeyAes;

/**
 * AES helper for values the server sends encrypted with the app key (Constants.AES256KEY), such
 * as the password ("tick") of a one-tap login account. Same format as {@link KeyAes}.
 */
public class AESUtils {

    private AESUtils() {
    }

    /**
     * Decrypts text with the app key; "" when text is empty or cannot be decrypted.
     */
    public static String decrypt(String text) {
        return KeyAes.decode(Constants.AES256KEY, text);
    }
}
