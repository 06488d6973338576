/*
 * Models one page of the voucher list returned for DaijinPresenter.getList and delivered to the
 * view's getTypeListSuccess. The outer object pairs the paging data with a list of VoucherListBean
 * rows. Each row is a plain holder of one voucher's values, with getters and setters and no other
 * logic.
 */
package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

/**
 * 代金券列表
 */
public class VoucherList implements Serializable {

    /**
     * Paging data for this page, of the same PaginatedBean type that PlatListBean uses.
     */
    private PaginatedBean paginated;
    /**
     * Holds null until set, so reading it on a fresh object gives null, not an empty list.
     */
    private List<VoucherListBean> voucherList;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<VoucherListBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherListBean> voucherList) {
        this.voucherList = voucherList;
    }



    /**
     * One voucher row. Every value is a String except surplus_converted_num, so amounts and counts
     * must be parsed before they can be compared or added.
     */
    public static class VoucherListBean implements Serializable {

        private String v_id;
        private String voucher_type;
        private String valid_day;
        private String goods_price;
        private String voucher_amount;
        private String voucher_meet_amount;
        /**
         * purchase_limits, converted_num, surplus_num and surplus_converted_num have the same
         * names and types as in SendsDaijinInfo, the exchange response.
         */
        private String purchase_limits;
        private String converted_num;
        private String count_num;
        private String surplus_num;
        /**
         * closing_date is kept as the raw String; no date parsing happens here.
         */
        private String closing_date;
        private int surplus_converted_num;

        public String getClosing_date() {
            return closing_date;
        }

        public String getConverted_num() {
            return converted_num;
        }

        public String getCount_num() {
            return count_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getPurchase_limits() {
            return purchase_limits;
        }

        /**
         * Returns 0, the int default, when the value was never set, unlike the String getters,
         * which return null.
         */
        public int getSurplus_converted_num() {
            return surplus_converted_num;
        }

        public String getSurplus_num() {
            return surplus_num;
        }

        public String getV_id() {
            return v_id;
        }

        public String getValid_day() {
            return valid_day;
        }

        public String getVoucher_amount() {
            return voucher_amount;
        }

        public String getVoucher_meet_amount() {
            return voucher_meet_amount;
        }

        public String getVoucher_type() {
            return voucher_type;
        }

        /**
         * Setters are plain assignments with no checks, so any String, including null, is stored
         * as given.
         */
        public void setClosing_date(String closing_date) {
            this.closing_date = closing_date;
        }

        public void setConverted_num(String converted_num) {
            this.converted_num = converted_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setPurchase_limits(String purchase_limits) {
            this.purchase_limits = purchase_limits;
        }

        public void setSurplus_converted_num(int surplus_converted_num) {
            this.surplus_converted_num = surplus_converted_num;
        }

        public void setSurplus_num(String surplus_num) {
            this.surplus_num = surplus_num;
        }

        public void setV_id(String v_id) {
            this.v_id = v_id;
        }

        public void setValid_day(String valid_day) {
            this.valid_day = valid_day;
        }

        public void setVoucher_amount(String voucher_amount) {
            this.voucher_amount = voucher_amount;
        }

        public void setVoucher_meet_amount(String voucher_meet_amount) {
            this.voucher_meet_amount = voucher_meet_amount;
        }

        public void setVoucher_type(String voucher_type) {
            this.voucher_type = voucher_type;
        }
    }
}
