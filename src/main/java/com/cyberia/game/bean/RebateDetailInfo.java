/*
 * Models one rebate application as read back from the server: the game, the member's server and
 * role, the recharge being claimed, and the review outcome. Every value, including amounts, times
 * and status, is a String. Callers therefore compare status with equals and parse amounts and
 * times before doing arithmetic.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * One rebate application as the detail screen shows it. Times are seconds since the epoch kept as
 * text; status is "0" under review, "1" being issued, "2" issued and "-1" rejected (handle_remark
 * then holds the reason).
 */
public class RebateDetailInfo implements Serializable {

    private String rebate_id;
    private String game_id;
    private String game_name;
    private String game_img;
    private String username;
    private String server_id;
    private String server_name;
    private String role_id;
    private String role_name;
    /**
     * Amount as text, e.g. "100.00"; parse it before comparing.
     */
    private String recharge_amount;
    /**
     * Time of the claimed recharge, in the same seconds-as-text form as add_time and handle_time.
     */
    private String recharge_time;
    /**
     * The member's own note, separate from handle_remark, which comes back with the review.
     */
    private String remark;
    /**
     * Compare with equals, e.g. "-1".equals(status) for a rejection; == on strings compares
     * references, not text.
     */
    private String status;
    private String add_time;
    private String handle_time;
    private String handle_remark;

    public String getRebate_id() {
        return rebate_id;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_img() {
        return game_img;
    }

    public String getUsername() {
        return username;
    }

    public String getServer_id() {
        return server_id;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public String getRecharge_time() {
        return recharge_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public String getHandle_remark() {
        return handle_remark;
    }
}
