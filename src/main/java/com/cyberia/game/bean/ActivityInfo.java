/*
 * Holds one page of entries with the counters that come with it: a PaginatedBean, two int voucher
 * counts and a list of TopNewsListBeans, each of which may carry a nested NewImageBean with source
 * and thumb Strings. All members are plain fields behind getters and setters with no checks, so
 * whatever a caller sets is returned unchanged. Both nested types are inner rather than static.
 * Each TopNewsListBeans therefore needs an enclosing ActivityInfo, and each NewImageBean an
 * enclosing TopNewsListBeans.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * 活动列表
 */
public class ActivityInfo {

    /**
     * No import names PaginatedBean, so this resolves to a top-level type in this package. It is
     * not the nested PaginatedBean of CanRebateInfo or ChargeInfo, which are separate types.
     */
    private PaginatedBean paginated;
    /**
     * Unset ints read as 0, so callers of getValid_voucher and getVoucher cannot tell a count of
     * zero from a count that was never filled.
     */
    private int valid_voucher;
    private int voucher;
    /**
     * getList hands out this same reference, so changes made through it alter the bean. It stays
     * null until setList assigns it.
     */
    private List<TopNewsListBeans> list;

    public List<TopNewsListBeans> getList() {
        return list;
    }

    public PaginatedBean getPaginated() {
        return paginated;
    }

    public int getValid_voucher() {
        return valid_voucher;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setList(List<TopNewsListBeans> list) {
        this.list = list;
    }

    public void setPaginated(PaginatedBean paginated) {
        this.paginated = paginated;
    }

    public void setValid_voucher(int valid_voucher) {
        this.valid_voucher = valid_voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }


    /**
     * As a non-static inner class, an instance can only be made with an enclosing object, as in
     * activity.new TopNewsListBeans(). A plain new works only from code that already runs inside
     * an ActivityInfo.
     */
    public class TopNewsListBeans {

        private String id;
        private String name;
        private String new_content;
        /**
         * amount, total, surplus_total and received_total are Strings. Any arithmetic needs the
         * caller to parse them and to handle null or non-numeric text. Comparing them as text also
         * misorders values: "10" sorts before "9".
         */
        private String amount;
        private String total;
        private String surplus_total;
        private String start_time;
        private String end_time;
        /**
         * is_received is a String rather than a boolean, so callers must test its text themselves.
         */
        private String is_received;
        private String news_id;
        private String news_type;
        private String news_title;
        private String news_date;
        private String received_total;
        private String game_id;
        private String game_name;
        /**
         * status and type are the only int fields in this class; like the outer counters they read
         * 0 when never set.
         */
        private int status;
        private int type;
        private NewImageBean new_image;

        public String getAmount() {
            return amount;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getId() {
            return id;
        }

        public String getIs_received() {
            return is_received;
        }

        public String getName() {
            return name;
        }

        public String getNew_content() {
            return new_content;
        }

        public NewImageBean getNew_image() {
            return new_image;
        }

        public String getNews_date() {
            return news_date;
        }

        public String getNews_id() {
            return news_id;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getNews_type() {
            return news_type;
        }

        public String getReceived_total() {
            return received_total;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getSurplus_total() {
            return surplus_total;
        }

        public String getTotal() {
            return total;
        }

        public int getType() {
            return type;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_received(String is_received) {
            this.is_received = is_received;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNew_content(String new_content) {
            this.new_content = new_content;
        }

        public void setNew_image(NewImageBean new_image) {
            this.new_image = new_image;
        }

        public void setNews_date(String news_date) {
            this.news_date = news_date;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public void setReceived_total(String received_total) {
            this.received_total = received_total;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Also an inner class, so creating one needs an enclosing TopNewsListBeans, as in
         * entry.new NewImageBean(). source and thumb are stored as given, with no check on their
         * form.
         */
        public class NewImageBean {

            private String source;
            private String thumb;

            public String getSource() {
                return source;
            }

            public String getThumb() {
                return thumb;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
