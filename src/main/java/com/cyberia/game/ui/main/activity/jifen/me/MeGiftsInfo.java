/*
 * Serializable holder for a list of gift records, where each record carries eight string fields
 * exposed through getter and setter pairs. PointsMePresenter passes the data of a BaseResponse of
 * this type straight to its view on success.
 */
package com.cyberia.game.ui.main.activity.jifen.me;

import java.io.Serializable;
import java.util.List;

public class MeGiftsInfo implements Serializable {

    /**
     * Stays null until setUserGiftList is called, so readers must be ready for a null list as well
     * as an empty one.
     */
    private List<UserGiftListBean> userGiftList;

    public List<UserGiftListBean> getUserGiftList() {
        return userGiftList;
    }

    public void setUserGiftList(List<UserGiftListBean> userGiftList) {
        this.userGiftList = userGiftList;
    }

    /**
     * Static nested, so entries can be created and serialized without an outer MeGiftsInfo; it
     * must be Serializable itself because serializing the outer object also serializes every
     * element of the list.
     */
    public static class UserGiftListBean implements Serializable{
        /**
         * Every field is a String, including create_time and game_id, so no parsing, number
         * handling or date handling happens here; callers convert values if they need to.
         */
        private String cdk;
        private String goods_details;
        private String create_time;
        private String game_name;
        private String game_id;
        private String use_desc;
        private String goods_name;
        private String game_img;

        public String getCdk() {
            return cdk;
        }

        public String getCreate_time() {
            return create_time;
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

        public String getUse_desc() {
            return use_desc;
        }

        public void setCdk(String cdk) {
            this.cdk = cdk;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public void setUse_desc(String use_desc) {
            this.use_desc = use_desc;
        }
    }
}
