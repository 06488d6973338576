/*
 * Holds one page of rebate records: a PaginatedBean with the page counters and a list of
 * RebateListBean entries. Each entry is a flat set of string fields. The field names match the
 * keys in the sample comments, so a mapper that binds keys to fields by name can fill them. The
 * outer class and both nested classes implement Serializable, so a filled object can be passed
 * along as a whole.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

public class RebatedInfo implements Serializable{
    /**
     * Null until setPaginated is called, so code reading the counters has to check it first.
     */
    private PaginatedBean paginated;
    /**
     * Null until setRebate_list is called. getRebate_list hands back this same list rather than a
     * copy, so changes made through it show up here.
     */
    private List<RebateListBean> rebate_list;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<RebateListBean> getRebate_list() {
        return rebate_list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public void setRebate_list(List<RebateListBean> rebate_list) {
        this.rebate_list = rebate_list;
    }

    /**
     * All three counters are primitive ints, so any counter that is never set reads 0, not null,
     * and can't be told apart from a real 0.
     */
    public static class PaginatedBean implements Serializable{
        /**
         * total : 3
         * more : 1
         * count : 2
         */

        private int total;
        private int more;
        private int count;

        public int getTotal() {
            return total;
        }

        public int getMore() {
            return more;
        }

        public int getCount() {
            return count;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * All nine fields are Strings, including the amount and the times. An absent value is
     * therefore null, not 0, and numeric use needs parsing first; the sample amount "10.00" keeps
     * its two decimals as text.
     */
    public static class RebateListBean implements Serializable {
        /**
         * rebate_id : 4103
         * game_name :
         * game_img :
         * recharge_amount : 10.00
         * recharge_time : 1539791694
         * status : 1
         * add_time : 1539791737
         * handle_time : 0
         * handle_remark :
         */

        private String rebate_id;
        private String game_name;
        private String game_img;
        private String recharge_amount;
        private String recharge_time;
        /**
         * Kept as a string code like "1" in the sample, so compare it with equals, not ==.
         */
        private String status;
        private String add_time;
        private String handle_time;
        private String handle_remark;

        public String getRebate_id() {
            return rebate_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getRecharge_time() {
            return recharge_time;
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

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setRecharge_time(String recharge_time) {
            this.recharge_time = recharge_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setHandle_time(String handle_time) {
            this.handle_time = handle_time;
        }

        public void setHandle_remark(String handle_remark) {
            this.handle_remark = handle_remark;
        }
    }
}
