/*
 * Holds the token and member id returned by the account actions. Setters let a stored copy be
 * changed in place.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of login, register, modifyPwd, bindPhone and forgetPwd: the member's id and login token.
 * The whole object is stored as sp_key_login_info; a non-empty user_id means "logged in".
 */
public class LoginInfo implements Serializable {

    /**
     * Login token (used in WebView URLs and the account file shared with games).
     */
    private String token;
    /**
     * Member id, sent as member_id with every request.
     */
    private String user_id;

    public String getToken() {
        return token;
    }

    /**
     * Replacing only the token leaves user_id as it was, so the logged-in check, which reads
     * user_id, does not change.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
