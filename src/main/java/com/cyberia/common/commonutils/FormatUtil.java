/*
 * Validates a phone number by matching the whole string; e.g. 13912345678 passes, while
 * 12912345678 fails on its second digit.
 */
package com.cyberia.common.commonutils;

public class FormatUtil {

    /**
     * True for an 11-digit mainland mobile number: 1, then 3-9, then nine digits.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }
}
