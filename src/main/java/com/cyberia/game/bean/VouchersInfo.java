/*
 * Serializable page of vouchers: list carries the entries and paginated the paging state, and each
 * VouchersList entry holds one voucher's game, amounts, use type, validity window and excluded
 * games. Every field is read through a getter only, so amounts and times stay text until a caller
 * parses them, and any field the reply does not set stays null.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's vouchers.
 */
public class VouchersInfo implements Serializable {

    private List<VouchersList> list;
    private PaginatedBean paginated;

    public List<VouchersList> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    /**
     * One voucher entry; its decimal amounts and Unix-second times have to be parsed by the
     * reader, e.g. end_time "0" means no end rather than 1970.
     */
    public static class VouchersList implements Serializable {

        /**
         * Empty for a voucher valid in every game.
         */
        private String game_id;
        private String game_name;
        private String name;
        /**
         * Decimal strings. meet_amount is the minimum recharge; "0" (or "0.0", "0.00") means
         * none.
         */
        private String amount;
        private String meet_amount;
        /**
         * "direct" for a voucher bound to one recharge tier.
         */
        private String use_type;
        /**
         * Unix seconds as numeric strings; "0" means unbounded.
         */
        private String start_time;
        private String end_time;
        /**
         * Games the voucher cannot be used in.
         */
        private List<ExceptGames> except_games;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getName() {
            return name;
        }

        public String getAmount() {
            return amount;
        }

        public String getMeet_amount() {
            return meet_amount;
        }

        public String getUse_type() {
            return use_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<ExceptGames> getExcept_games() {
            return except_games;
        }

        /**
         * Carries only an excluded game's name, so an exclusion can be shown to the member but not
         * matched against a game id.
         */
        public static class ExceptGames implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
