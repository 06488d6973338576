/*
 * Holds three strings (an id, a name and a start time), each null until its setter is called.
 * starttime is kept as text and is never parsed here.
 */
package com.cyberia.game.bean;

public class MykaifuInfo {

    private String kaifuid;
    private String kaifuname;
    private String starttime;

    public String getKaifuid() {
        return kaifuid;
    }

    public String getKaifuname() {
        return kaifuname;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setKaifuid(String kaifuid) {
        this.kaifuid = kaifuid;
    }

    public void setKaifuname(String kaifuname) {
        this.kaifuname = kaifuname;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
