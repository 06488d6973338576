/*
 * Holds one page of the voucher centre reply: a title, one row per game in list, and the paging
 * state in paginated. Each row pairs the game's voucher count and total with a nested game card
 * holding image, classify and species types, introduction, welfare tags and Android size. Every
 * class down to GameImageBean and GamaSizeBean implements Serializable, so the whole graph can be
 * serialized together; one non-serializable nested type would make serializing the outer object
 * fail. There are no setters, so values come from the parsed reply, matched by field name.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Voucher centre: per game, how many vouchers can be claimed and their total value.
 */
public class NewVoucherList implements Serializable {

    private String title;
    /**
     * Has no initializer, so it stays null, not empty, when the reply lacks the key.
     */
    private List<ListBean> list;
    /**
     * Read getMore() from it to decide whether another page can be requested.
     */
    private PaginatedBean paginated;

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public static class ListBean implements Serializable {

        private String game_id;
        private String game_name;
        /**
         * Number of vouchers of the game.
         */
        private String count_amount;
        /**
         * Total value of the vouchers, a decimal string.
         */
        private String total_amount;
        /**
         * The card carries its own game_name, a separate field from ListBean.game_name.
         */
        private GameInfoBean game_info;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getCount_amount() {
            return count_amount;
        }

        /**
         * Kept as text, so it must be parsed before summing or comparing, e.g. "12.50" gives 12.5.
         */
        public String getTotal_amount() {
            return total_amount;
        }

        public GameInfoBean getGame_info() {
            return game_info;
        }

        public static class GameInfoBean implements Serializable {

            private String game_name;
            private GameImageBean game_image;
            private String game_classify_type;
            /**
             * The card's only numeric field; a missing key reads as 0, the int default.
             */
            private int game_species_type;
            private String introduction;
            /**
             * Short welfare tags joined with "+".
             */
            private String game_desc;
            /**
             * The field name is the key it is filled from, so renaming it would leave it null.
             */
            private GamaSizeBean gama_size;

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public int getGame_species_type() {
                return game_species_type;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public static class GameImageBean implements Serializable {

                /**
                 * URL of the game's small image.
                 */
                private String thumb;

                public String getThumb() {
                    return thumb;
                }
            }

            public static class GamaSizeBean implements Serializable {

                /**
                 * Android package size, kept as text in whatever form the reply uses.
                 */
                private String android_size;

                public String getAndroid_size() {
                    return android_size;
                }
            }
        }
    }
}
