/*
 * Collects the box's login for the game file. Gson writes private fields by reflection, so setters
 * are enough for writing, and only package_name has a getter to read it back.
 */
package com.cyberia.game.ui.user.provider.info;

/**
 * The account written, as AES-encrypted JSON, to the file that games read (GameFileUtils), so that
 * they can reuse the box's login.
 */
public class SaveAccountBean {

    private String username;
    private String phone;
    private String token;
    /**
     * 1 when real name and ID card are both set, else 0.
     */
    private int isAuth;
    /**
     * xh_name is written as given; nothing here derives it.
     */
    private String xh_name;
    /**
     * Package name of the app that wrote the file.
     */
    private String package_name;
    /**
     * Time of writing, in milliseconds.
     */
    private long updateDate;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setXh_name(String xh_name) {
        this.xh_name = xh_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
