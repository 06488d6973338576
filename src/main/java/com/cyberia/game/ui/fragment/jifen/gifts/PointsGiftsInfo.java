/*
 * Holds one page of redeemable gift items as returned by the points-gift list request, together
 * with its pagination data. Both this class and each UserDetailedListBean are Serializable, which
 * lets GiftsSendDialog put a single item into its arguments Bundle with putSerializable. Every
 * member is a plain field with a getter and setter, and no value is checked or converted here.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.game.bean.PaginatedBean;

import java.io.Serializable;
import java.util.List;

public class PointsGiftsInfo implements Serializable {

    private PaginatedBean paginated;
    /**
     * Read and written only through getUserDetailedList and setUserDetailedList, whose names
     * differ from the field name.
     */
    private List<UserDetailedListBean> giftList;


    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<UserDetailedListBean> getUserDetailedList() {
        return giftList;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public void setUserDetailedList(List<UserDetailedListBean> userDetailedList) {
        this.giftList = userDetailedList;
    }

    /**
     * One gift item, and every field is a String or int, so it serializes without extra work.
     */
    public static class UserDetailedListBean implements Serializable {

        private String closing_date;
        private String create_time;
        /**
         * Sent as "g_id" in the redeem request, while game_id and game_name are passed to the game
         * detail screen.
         */
        private String g_id;
        private String game_id;
        /**
         * Loaded with rounded corners in the dialog, which falls back to game_icon when loading
         * fails.
         */
        private String game_img;
        private String game_name;
        private String goods_details;
        private String goods_name;
        private String goods_num;
        /**
         * Kept as text and printed directly before the redeem label, so no number formatting is
         * applied.
         */
        private String goods_price;
        private int is_receive;
        /**
         * An int, unlike goods_num, and shown in the stock line exactly as stored, including 0 or
         * a negative value.
         */
        private int surplus_num;
        /**
         * Shown in the dialog's text_duihuan view.
         */
        private String use_desc;

        public String getClosing_date() {
            return closing_date;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getG_id() {
            return g_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_img() {
            return game_img;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public int getSurplus_num() {
            return surplus_num;
        }

        public String getUse_desc() {
            return use_desc;
        }

        /**
         * The setters only assign, so a null value passes straight to the dialog's text views.
         */
        public void setClosing_date(String closing_date) {
            this.closing_date = closing_date;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_img(String game_img) {
            this.game_img = game_img;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
        }

        /**
         * Any int is accepted, since no range is checked.
         */
        public void setSurplus_num(int surplus_num) {
            this.surplus_num = surplus_num;
        }

        public void setUse_desc(String use_desc) {
            this.use_desc = use_desc;
        }

    }
}
