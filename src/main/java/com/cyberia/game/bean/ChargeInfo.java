/*
 * Holds one page of order rows as OrderListBean objects plus a nested PaginatedBean with more,
 * total and count, all exposed as plain getter and setter pairs with no checks.
 */
package com.cyberia.game.bean;

import java.util.List;

public class ChargeInfo {

    private PaginatedBean paginated;
    /**
     * getOrder_list returns this same reference, so edits through it change the bean. It stays
     * null until assigned.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Static nested, so rows can be created without a ChargeInfo. All seven fields are Strings and
     * stay null until set, so callers must parse recharge_amount and recharge_time themselves.
     */
    public static class OrderListBean {

        private String order_id;
        private String game_name;
        private String game_icon;
        private String rebate_id;
        private String pay_type;
        private String recharge_amount;
        private String recharge_time;

        public String getGame_icon() {
            return game_icon;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getRebate_id() {
            return rebate_id;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getRecharge_time() {
            return recharge_time;
        }

        public void setGame_icon(String game_icon) {
            this.game_icon = game_icon;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public void setRebate_id(String rebate_id) {
            this.rebate_id = rebate_id;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setRecharge_time(String recharge_time) {
            this.recharge_time = recharge_time;
        }
    }

    /**
     * Shadows any top-level PaginatedBean inside ChargeInfo and is a distinct type from
     * CanRebateInfo.PaginatedBean. It does not implement Serializable, and its int fields read 0
     * when unset.
     */
    public static class PaginatedBean {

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
