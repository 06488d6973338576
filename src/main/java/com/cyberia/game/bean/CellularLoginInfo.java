/*
 * Model of the one-tap login reply: a list of accounts, each with an id, a token, a username, the
 * encrypted password and a password-set flag. Instances are kept through Java serialization with
 * no serialVersionUID. Renaming the classes or changing their fields can therefore make saved
 * copies unreadable.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the carrier one-tap login: the accounts bound to the phone number of the SIM. It is
 * stored whole in the preferences, so it and its items are Serializable.
 */
public class CellularLoginInfo implements Serializable {

    /**
     * Null when the reply had no users. Callers check the size to tell one account from several.
     */
    private List<usersdate> users;

    /**
     * Returns the list itself, so callers see and share the same entries.
     */
    public List<usersdate> getUsers() {
        return users;
    }

    /**
     * One account bound to the phone number.
     */
    public static class usersdate implements Serializable {

        private String id;
        private String token;
        private String username;
        /**
         * The account password, AES-encrypted by the server.
         */
        private String tick;
        /**
         * False until the account has a password of its own; such an account must set one
         * before it can log in.
         */
        private boolean isSetPassword;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getTick() {
            return tick;
        }

        public boolean isSetPassword() {
            return isSetPassword;
        }
    }
}
