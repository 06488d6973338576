/*
 * Holds one page of the platform list, with paging data plus item rows;
 * DaijinPresenter.getplatform passes it to the view's getListSuccess.
 */
package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

/**
 * 平台币列表
 */
public class PlatListBean implements Serializable {

    private PaginatedBean paginated;
    /**
     * Holds null until set, so a fresh object gives null here rather than an empty list.
     */
    private List<PtbListBean> ptbList;

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public List<PtbListBean> getPtbList() {
        return ptbList;
    }

    public void setPtbList(List<PtbListBean> ptbList) {
        this.ptbList = ptbList;
    }


    public static class PtbListBean implements Serializable{

        /**
         * All three values are kept as Strings, so any arithmetic on price or amount needs parsing
         * first.
         */
        private String g_id;
        private String goods_price;
        private String ptb_num;

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getPtb_num() {
            return ptb_num;
        }

        public void setPtb_num(String ptb_num) {
            this.ptb_num = ptb_num;
        }
    }
}
