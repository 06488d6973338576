/*
 * Read-only Serializable reply holder; both fields have getters only, so they are filled only by
 * reflection or deserialization, and stay null if never set.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of the SMS code request.
 */
public class VerifyCodeInfo implements Serializable {

    private String verify_code;
    /**
     * The phone number the code went to, as a 5-character prefix followed by its Base64 form.
     */
    private String mobile;

    public String getVerify_code() {
        return verify_code;
    }

    public String getMobile() {
        return mobile;
    }
}
