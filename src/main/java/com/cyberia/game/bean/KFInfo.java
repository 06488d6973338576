/*
 * Models one page of the server-opening reply: the openings, the days that have openings, and
 * paging data. Callers read kaifu_list for rows, kaifu_date_list for the date strip and paginated
 * for further pages. Each KaifuListBean repeats the game's list fields beside the opening's own
 * id, name and start time, so a row can be drawn without a separate game lookup.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the server-opening timetable (getKaiFuList). kaifu_date_list holds the days that
 * have openings for the requested list type, used by the date strip of the upcoming list.
 */
public class KFInfo implements Serializable {

    /**
     * Null if the reply has no kaifu_list, so callers check for both null and empty before drawing
     * rows.
     */
    private List<KaifuListBean> kaifu_list;
    /**
     * One string per day with openings; the format comes from the server and is not parsed here.
     */
    private List<String> kaifu_date_list;
    private PaginatedBean paginated;

    public List<KaifuListBean> getKaifu_list() {
        return kaifu_list;
    }

    public List<String> getKaifu_date_list() {
        return kaifu_date_list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * One server opening: the game's list fields plus the server's id, name and start time.
     */
    public static class KaifuListBean implements Serializable {

        private String game_id;
        private String game_name;
        private GameInfo.GameImageBean game_image;
        private String introduction;
        private String label;
        /**
         * Classify names joined as one string.
         */
        private String game_classify_type;
        /**
         * 1 BT, 2 discount, 3 H5, 4 GM.
         */
        private int game_species_type;
        /**
         * Fraction of the full price; 1 means no discount.
         */
        private float discount;
        /**
         * "direct" or "deduct" when the game has vouchers of that kind.
         */
        private String use_type;
        private GameInfo.GamaSizeBean gama_size;
        private GameInfo.GamaUrlBean gama_url;
        /**
         * A primitive int, so it is 0 when the reply omits it.
         */
        private int screen_orientation;
        /**
         * Identifies this opening apart from game_id, so the same game can appear once for each
         * server it opens.
         */
        private String kaifu_id;
        private String kaifu_name;
        /**
         * Opening time, Unix seconds as a numeric string.
         */
        private String kaifu_start_date;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public GameInfo.GameImageBean getGame_image() {
            return game_image;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLabel() {
            return label;
        }

        public String getGame_classify_type() {
            return game_classify_type;
        }

        public int getGame_species_type() {
            return game_species_type;
        }

        /**
         * Returns the raw fraction, so 0.5 means half price; as a primitive float it also reads 0
         * when the field is absent.
         */
        public float getDiscount() {
            return discount;
        }

        public String getUse_type() {
            return use_type;
        }

        public GameInfo.GamaSizeBean getGama_size() {
            return gama_size;
        }

        public GameInfo.GamaUrlBean getGama_url() {
            return gama_url;
        }

        public int getScreen_orientation() {
            return screen_orientation;
        }

        public String getKaifu_id() {
            return kaifu_id;
        }

        public String getKaifu_name() {
            return kaifu_name;
        }

        /**
         * Returns seconds as text, not milliseconds: a value such as "60" must become 60 * 1000 =
         * 60000 before use as a millisecond time.
         */
        public String getKaifu_start_date() {
            return kaifu_start_date;
        }
    }
}
