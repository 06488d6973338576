/*
 * Holds one page of recharge orders: a list of OrderListBean records plus a PaginatedBean with the
 * same three int counters as RebatedInfo's page bean, declared here as its own type. Unlike the
 * classes in RebatedInfo, none of the classes here implement Serializable.
 */
package com.cyberia.game.bean;

import java.util.List;

public class RechargeInfo {


    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<OrderListBean> pay_list;
    private PaginatedBean paginated;

    public List<OrderListBean> getPay_list() {
        return pay_list;
    }

    public void setPay_list(List<OrderListBean> pay_list) {
        this.pay_list = pay_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    /**
     * Every order field is a string, so recharge_amount keeps the text as given, such as "10.00"
     * in the sample. Sums or comparisons need parsing first.
     */
    public static class OrderListBean {
        /**
         * recharge_time : 1522056343
         * recharge_amount : 10.00
         * pay_type : 微信
         * order_id : 179124876
         */

        private String recharge_time;
        private String recharge_amount;
        private String pay_type;
        private String order_id;
        /**
         * Not in the sample above; it is handled like the other string fields, and its getter and
         * setter are listed first.
         */
        private String recharge_coin;

        public String getRecharge_coin() {
            return recharge_coin;
        }

        public void setRecharge_coin(String recharge_coin) {
            this.recharge_coin = recharge_coin;
        }

        public String getRecharge_time() {
            return recharge_time;
        }

        public void setRecharge_time(String recharge_time) {
            this.recharge_time = recharge_time;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }

    /**
     * A separate type from RebatedInfo.PaginatedBean even though the fields match, so one can't be
     * assigned to the other. Its ints read 0 until set.
     */
    public static class PaginatedBean {
        /**
         * total : 1
         * more : 1
         * count : 1
         */

        private int total;
        private int more;
        private int count;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
