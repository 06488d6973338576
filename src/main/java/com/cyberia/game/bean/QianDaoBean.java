/*
 * Holds a monthly summary: a string month_max_keep_day, an int month_keep_day, a money_sign_day
 * string, today's integral as an int and a list of date strings. Every field changes only through
 * its setter.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class QianDaoBean implements Serializable {

    private String month_max_keep_day;
    /**
     * month_keep_day is an int while month_max_keep_day is a string, so comparing the two needs a
     * parse step.
     */
    private int month_keep_day;
    private String money_sign_day;
    /**
     * 今日签到获得积分
     */
    private int today_sign_get_integral;

    /**
     * Null until setSign_date_list is called. Entries are plain strings, and no date parsing
     * happens here.
     */
    private List<String> sign_date_list;

    public String getMoney_sign_day() {
        return money_sign_day;
    }

    public int getMonth_keep_day() {
        return month_keep_day;
    }

    public String getMonth_max_keep_day() {
        return month_max_keep_day;
    }

    public List<String> getSign_date_list() {
        return sign_date_list;
    }

    /**
     * This getter and setToday_sign_get_balance read and write the field today_sign_get_integral.
     * There is no separate balance field.
     */
    public int getToday_sign_get_balance() {
        return today_sign_get_integral;
    }

    public void setMoney_sign_day(String money_sign_day) {
        this.money_sign_day = money_sign_day;
    }

    public void setMonth_keep_day(int month_keep_day) {
        this.month_keep_day = month_keep_day;
    }

    public void setMonth_max_keep_day(String month_max_keep_day) {
        this.month_max_keep_day = month_max_keep_day;
    }

    public void setSign_date_list(List<String> sign_date_list) {
        this.sign_date_list = sign_date_list;
    }

    public void setToday_sign_get_balance(int today_sign_get_integral) {
        this.today_sign_get_integral = today_sign_get_integral;
    }
}
