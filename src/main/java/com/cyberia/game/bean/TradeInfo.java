/*
 * Holds one page of trade listings with its paging, plus a short list of official picks.
 * AccountListBean describes a listing in full: game, server, price, amounts, device and species
 * codes, state and times. FeaturedListBean keeps only what a pick card needs. Device and species
 * codes arrive as strings while trade_type is an int, so the two kinds of codes are compared
 * differently.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of trade listings (sub-accounts for sale), plus the official picks.
 */
public class TradeInfo implements Serializable {

    private List<AccountListBean> account_list;
    private List<FeaturedListBean> featured_list;
    private PaginatedBean paginated;

    public List<AccountListBean> getAccount_list() {
        return account_list;
    }

    public List<FeaturedListBean> getFeatured_list() {
        return featured_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class AccountListBean implements Serializable {

        private String trade_id;
        private String title;
        private String game_name;
        private String account_icon;
        /**
         * Numeric strings: device "0" any, "1" Android, "2" iOS; species 1 BT, 2 discount,
         * 3 H5, 4 GM.
         */
        private String game_device_type;
        /**
         * Compared as text, e.g. "3".equals(game_species_type) for H5.
         */
        private String game_species_type;
        private String server_name;
        /**
         * Price as text; parse it before comparing or sorting.
         */
        private String trade_price;
        private String total_amount;
        /**
         * Listing state: 0 under review, 1 sold, 2 rejected, 3 on sale, -1 withdrawn.
         */
        private int trade_type;
        /**
         * Unix seconds as numeric strings.
         */
        private String trade_time;
        /**
         * Same form as trade_time: parse as a long and multiply by 1000, e.g. "1700000000" gives
         * 1700000000000 ms.
         */
        private String sell_time;

        public String getTrade_id() {
            return trade_id;
        }

        public String getTitle() {
            return title;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getAccount_icon() {
            return account_icon;
        }

        public String getGame_device_type() {
            return game_device_type;
        }

        public String getGame_species_type() {
            return game_species_type;
        }

        public String getServer_name() {
            return server_name;
        }

        public String getTrade_price() {
            return trade_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        /**
         * A missing key reads as 0, the int default, which is the same as under review.
         */
        public int getTrade_type() {
            return trade_type;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public String getSell_time() {
            return sell_time;
        }
    }

    /**
     * An official pick.
     */
    public static class FeaturedListBean implements Serializable {

        private String trade_id;
        private String title;
        private String game_name;
        /**
         * Picks carry the game's icon, while listings carry account_icon.
         */
        private String game_icon;
        /**
         * Price as text, like AccountListBean.trade_price.
         */
        private String trade_price;

        public String getTrade_id() {
            return trade_id;
        }

        public String getTitle() {
            return title;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_icon() {
            return game_icon;
        }

        public String getTrade_price() {
            return trade_price;
        }
    }
}
