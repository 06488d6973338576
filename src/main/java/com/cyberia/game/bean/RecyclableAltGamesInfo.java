/*
 * Serves as the single reply model for three requests: listing games with recyclable alts, listing
 * one game's alts, and listing recycling records, each with paging. ListBean is a union of the
 * three shapes. Each reply fills only its own fields and leaves the rest null, so a screen must
 * read only the fields of the shape it asked for. Records nest their game and alt in GameBean and
 * AltBean, while game rows carry name and img directly.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by the alt-recycling requests. The same list item type carries three shapes:
 * <ul>
 *     <li>games with recyclable alts: id (the game), name, img, rechargedAmount, recyclable (how
 *     many alts) and recyclableCoin;</li>
 *     <li>the alts of one game: id (the alt), alias, rechargedAmount, recycledCoin and
 *     recycledAmount;</li>
 *     <li>recycling records: alt, game, recycledCoin, redeemdAmount, redeemEndTime,
 *     redeemedTime (seconds as text) and redeemUrl.</li>
 * </ul>
 */
public class RecyclableAltGamesInfo implements Serializable {

    /**
     * May be null if the reply has no paging; check it before reading more.
     */
    private PaginatedBean paginated;
    /**
     * Starts empty, so a reply without a list, or a screen that has no reply yet, reads an empty
     * list instead of null.
     */
    private List<ListBean> list = new ArrayList<>();

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable because a game row is passed to the alt-selection screen in an intent.
     */
    public static class ListBean implements Serializable {
        /**
         * Its meaning depends on the request that filled it: the game's id in game rows, the alt's
         * id in alt rows.
         */
        private String id;
        private String name;
        private ImgBean img;
        private String alias;
        private String rechargedAmount;
        /**
         * A count of alts as text, e.g. "3", not a yes/no flag.
         */
        private String recyclable;
        private String recyclableCoin;
        private String recycledAmount;
        private String recycledCoin;
        /**
         * Spelled as the server sends it.
         */
        private String redeemdAmount;
        private String redeemedTime;
        private String redeemEndTime;
        /**
         * Set only in recycling records; null in the other two shapes.
         */
        private String redeemUrl;
        /**
         * Filled only in recycling records; game rows use name and img on ListBean itself.
         */
        private GameBean game;
        private AltBean alt;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public ImgBean getImg() {
            return img;
        }

        public String getAlias() {
            return alias;
        }

        public String getRechargedAmount() {
            return rechargedAmount;
        }

        public String getRecyclable() {
            return recyclable;
        }

        public String getRecyclableCoin() {
            return recyclableCoin;
        }

        public String getRecycledAmount() {
            return recycledAmount;
        }

        public String getRecycledCoin() {
            return recycledCoin;
        }

        public String getRedeemdAmount() {
            return redeemdAmount;
        }

        public String getRedeemedTime() {
            return redeemedTime;
        }

        public String getRedeemEndTime() {
            return redeemEndTime;
        }

        public String getRedeemUrl() {
            return redeemUrl;
        }

        public GameBean getGame() {
            return game;
        }

        public AltBean getAlt() {
            return alt;
        }
    }

    /**
     * Shared by game rows and GameBean, so both read their picture through thumb.
     */
    public static class ImgBean implements Serializable {
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * The game of a recycling record.
     */
    public static class GameBean implements Serializable {
        private String name;
        private ImgBean img;

        public String getName() {
            return name;
        }

        public ImgBean getImg() {
            return img;
        }
    }

    /**
     * The recycled alt of a recycling record.
     */
    public static class AltBean implements Serializable {
        private String alias;

        public String getAlias() {
            return alias;
        }
    }
}
