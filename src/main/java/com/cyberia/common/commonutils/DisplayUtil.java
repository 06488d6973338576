/*
 * Converts dp to pixels, reads the screen width and builds short random strings.
 */
package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.res.Resources;

import java.security.SecureRandom;

public class DisplayUtil {
    private static final String RANDOM_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px
        // instead of 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Five random letters or digits: the prefix the auth requests put before their base64 payload
     * (the server strips five characters).
     */
    public static String getRandomString() {
        StringBuilder sb = new StringBuilder(5);
        for (int i = 0; i < 5; i++) {
            // SecureRandom picks each of the five characters evenly from the 62 letters and
            // digits.
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
