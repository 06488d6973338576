/*
 * Carries one page of rows plus a nested PaginatedBean with more, total and count. Each row is a
 * CanRebateListBean that holds a game, server and role together with an amount and a rebate id.
 * The outer class and both nested classes implement Serializable, and the nested ones are static.
 * Rows and paging data can therefore be created and serialized without a CanRebateInfo. Fields are
 * filled either by setters or, for rows, all but add_time at once by the long constructor.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, Java derives one from the class structure. Adding, removing
 * or renaming fields here or in the nested classes makes earlier serialized forms fail to read
 * back.
 */
public class CanRebateInfo implements Serializable {

    /**
     * Inside this file PaginatedBean means the nested class below, which shadows any top-level
     * PaginatedBean of the same package.
     */
    private PaginatedBean paginated;
    /**
     * getCan_rebate_list returns this same reference, so edits through it change the bean. It is
     * null until set.
     */
    private List<CanRebateListBean> can_rebate_list;

    public List<CanRebateListBean> getCan_rebate_list() {
        return can_rebate_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setCan_rebate_list(List<CanRebateListBean> can_rebate_list) {
        this.can_rebate_list = can_rebate_list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public static class CanRebateListBean implements Serializable {

        private String game_id;
        private String game_icon;
        private String game_name;
        private String server_id;
        private String server_name;
        private String last_recharge_time;
        /**
         * can_rebate_amount and last_recharge_time are Strings, so callers must parse them
         * themselves and handle null.
         */
        private String can_rebate_amount;
        private String role_id;
        private String role_name;
        private String rebate_id;
        private String remark;
        /**
         * add_time is the only field the long constructor leaves out. Rows built that way keep
         * add_time null until setAdd_time is called.
         */
        private String add_time;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCan_rebate_amount() {
            return can_rebate_amount;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getLast_recharge_time() {
            return last_recharge_time;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public String getRemark() {
            return remark;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setCan_rebate_amount(String can_rebate_amount) {
            this.can_rebate_amount = can_rebate_amount;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setLast_recharge_time(String last_recharge_time) {
            this.last_recharge_time = last_recharge_time;
        }

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        /**
         * Arguments are assigned in field declaration order, game_id through remark. All eleven
         * are Strings, so swapping two still compiles and silently stores values under the wrong
         * fields.
         */
        public CanRebateListBean(String game_id, String game_icon, String game_name, String server_id, String server_name, String last_recharge_time, String can_rebate_amount, String role_id, String role_name, String rebate_id, String remark) {
            this.game_id = game_id;
            this.game_icon = game_icon;
            this.game_name = game_name;
            this.server_id = server_id;
            this.server_name = server_name;
            this.last_recharge_time = last_recharge_time;
            this.can_rebate_amount = can_rebate_amount;
            this.role_id = role_id;
            this.role_name = role_name;
            this.rebate_id = rebate_id;
            this.remark = remark;
        }

        /**
         * Declaring the long constructor removes Java's implicit no-argument one. This explicit
         * empty constructor keeps new CanRebateListBean() available, and it leaves every field
         * null.
         */
        public CanRebateListBean() {
        }
    }

    /**
     * Separate from ChargeInfo.PaginatedBean despite the same three int fields. Unlike that one it
     * is Serializable, so the two are not interchangeable; its fields read 0 when unset.
     */
    public static class PaginatedBean implements Serializable {

        private int more;
        private int total;
        private int count;

        public int getCount() {
            return count;
        }

        public int getMore() {
            return more;
        }

        public int getTotal() {
            return total;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
