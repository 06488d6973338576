/*
 * Mutable holder for one saved account entry; unlike the other beans it is not Serializable, so it
 * cannot be put whole into an Intent extra or a Serializable store.
 */
package com.cyberia.game.bean;

/**
 * One saved account of the login screen's account list (a row of the local t_person table).
 */
public class UserNameListInfo {

    private String userName;
    private String passWord;
    /**
     * Order in the list: 1 is the account used last.
     */
    private String number;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
