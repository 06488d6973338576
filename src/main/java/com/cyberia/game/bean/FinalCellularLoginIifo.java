/*
 * Two-field model of the final one-tap login reply, with both values as strings.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of the last step of the one-tap login, after the password has been set: the member id and
 * the login token.
 */
public class FinalCellularLoginIifo implements Serializable {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
