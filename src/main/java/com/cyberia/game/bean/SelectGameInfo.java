/*
 * Holds one page of games for the picker, each with only an id and a name, plus paging.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the flat game list used by the game picker.
 */
public class SelectGameInfo implements Serializable {

    private List<ListBean> list;
    private PaginatedBean paginated;

    public List<ListBean> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * A game as the picker returns it to its caller (as the Serializable extra "SelectGameInfo").
     */
    public static class ListBean implements Serializable {

        /**
         * gameid and gamename have no underscore, unlike game_id elsewhere; the field names must
         * match the reply keys.
         */
        private String gameid;
        private String gamename;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }
    }
}
