/*
 * Pairs a time string with a list of KFInfo.KaifuListBean entries in one Serializable holder.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class KFTodayInfo implements Serializable {
    /**
     * Starts as an empty string rather than null, so getTime needs no null check unless
     * setTime(null) is called.
     */
    private String time = "";

    private List<KFInfo.KaifuListBean> kaifu_list;

    public List<KFInfo.KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public void setKaifu_list(List<KFInfo.KaifuListBean> kaifu_list) {
        this.kaifu_list = kaifu_list;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
