/*
 * Plain holder for one login row. Its public fields are filled by the caller and read back through
 * getters with the same names.
 */
package com.cyberia.game.ui.user.provider.info;

/**
 * The login shared with games through the content provider (a row of its "user" table).
 */
public class LoginProviderInfo {

    public int _id;
    public String user_id;
    public String userName;
    public String phone;
    public String token;
    /**
     * 1 when the member has passed real-name verification, else 0.
     */
    public int isAuth;

    public String getUser_id() {
        return user_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getIsAuth() {
        return isAuth;
    }
}
