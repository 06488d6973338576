/*
 * Holds one page of entries in the same outer shape as ActivityInfo: a PaginatedBean, two int
 * voucher counts and a list of TopNewsListBeans. Each entry nests a NewImageBean and a
 * GameInfoBean. GameInfoBean in turn nests GamaSizeBean and GameImageBean, giving three levels of
 * inner classes. Every nested class is non-static, so building any of them needs an instance of
 * the class that encloses it. Accessors are plain getters and setters with no checks and no
 * defaults beyond Java's.
 */
package com.cyberia.game.bean;

import java.util.List;

/**
 * 代金卷
 */
public class DJJInfo {

    /**
     * No import names PaginatedBean, so this is the package-level type, the same one ActivityInfo
     * uses.
     */
    private PaginatedBean paginated;
    /**
     * Both counts read 0 when never set, so a real zero cannot be told from a missing value.
     */
    private int valid_voucher;
    private int voucher;
    /**
     * getList returns this same reference, so changes through it alter the bean. It stays null
     * until set.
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
     * A separate class from ActivityInfo.TopNewsListBeans, despite sharing a name and most fields.
     * It drops status and type and adds use_type, game_types, meet_amount and game_info. Entries
     * of one type therefore cannot go into the other's list. As an inner class it is built with
     * djjInfo.new TopNewsListBeans().
     */
    public class TopNewsListBeans {

        private String id;
        private String name;
        private String new_content;
        /**
         * amount, total, surplus_total and received_total are Strings, so callers must parse them
         * and handle null. Compared as text, "10" orders before "9".
         */
        private String amount;
        private String total;
        private String surplus_total;
        private String start_time;
        private String end_time;
        private String is_received;
        private String news_id;
        private String news_type;
        private String news_title;
        private String news_date;
        private String received_total;
        private String game_id;
        private String game_name;
        private NewImageBean new_image;
        /**
         * use_type and game_types are free Strings; nothing here limits them to a set of values.
         */
        private String use_type;
        private String game_types;
        /**
         * Also text, so comparing it with amount means parsing both first. For example, "100" and
         * "20" must become 100 and 20 before a numeric check, since as text "100" sorts lower.
         */
        private String meet_amount;     //  满足价格
        /**
         * Null until setGame_info is called, so callers reaching into game_info should check it
         * first.
         */
        private GameInfoBean game_info;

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

        public String getSurplus_total() {
            return surplus_total;
        }

        public String getTotal() {
            return total;
        }

        public String getUse_type() {
            return use_type;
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

        public void setSurplus_total(String surplus_total) {
            this.surplus_total = surplus_total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUse_type(String use_type) {
            this.use_type = use_type;
        }

        public String getGame_types() {
            return game_types;
        }

        public String getMeet_amount() {
            return meet_amount;
        }


        public GameInfoBean getGame_info() {
            return game_info;
        }

        public void setGame_types(String game_types) {
            this.game_types = game_types;
        }

        public void setMeet_amount(String meet_amount) {
            this.meet_amount = meet_amount;
        }

        public void setGame_info(GameInfoBean game_info) {
            this.game_info = game_info;
        }

        /**
         * Inner class of TopNewsListBeans holding only source and thumb. It is a different type
         * from ActivityInfo's NewImageBean and from GameImageBean below, even though all three
         * hold the same two Strings.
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


        /**
         * Inner class, so creating one needs a TopNewsListBeans, as in entry.new GameInfoBean().
         * Its nested GamaSizeBean and GameImageBean each need a GameInfoBean in turn, as in
         * info.new GameImageBean().
         */
        public class GameInfoBean {

            private String game_classify_type;
            /**
             * discount is a String, so any price math based on it needs parsing by the caller.
             */
            private String discount;
            private String game_id;
            private String game_species_type;
            private String label;
            private String game_name;
            private String game_desc;
            private GameImageBean game_image;
            private String video_url;
            private String introduction;
            /**
             * maiyou_gameid is held beside game_id as a second id String; nothing here links or
             * checks the two.
             */
            private String maiyou_gameid;
            private GamaSizeBean gama_size;
            /**
             * has_voucher is the only boolean in these beans. It defaults to false, and its getter
             * follows the isX naming Java uses for booleans.
             */
            private boolean has_voucher;
            /**
             * getGame_ur_list returns this same list reference, so callers changing it change the
             * bean. It stays null until set.
             */
            private List<String> game_ur_list;


            public String getDiscount() {
                return discount;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public String getGame_id() {
                return game_id;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLabel() {
                return label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public String getVideo_url() {
                return video_url;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setGama_size(GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public void setGame_image(GameImageBean game_image) {
                this.game_image = game_image;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Holds android_size and ios_size as Strings, so sizes stay whatever text was set and
             * are never converted to numbers here.
             */
            public class GamaSizeBean {

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * Same two Strings as NewImageBean, but a distinct type, so a NewImageBean cannot be
             * passed to setGame_image or the reverse.
             */
            public class GameImageBean {

                private String thumb;
                private String source;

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
}
