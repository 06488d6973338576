/*
 * Holds one home-page feed as a tree of serializable beans: a banner block, a list of sections and
 * a popular-game block. All of them are filled and read through getters and setters that store and
 * return references unchanged. Each section (ListBeanX) carries seven list fields of different
 * element types, plus a view-type number it reports through MultiItemEntity so a multi-item
 * adapter can pick a row layout per section. Nested classes repeat the size, url, image and
 * qqnumber shapes under differently suffixed names; being distinct types, they need field-by-field
 * copying to convert. Unset fields keep Java defaults: null, 0 or false.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree. It declares no serialVersionUID, so the JVM computes one from the class's
 * shape. Adding, removing or retyping fields or non-private members changes that number, and bytes
 * written by an earlier build then fail to read back with InvalidClassException. The same applies
 * to every nested Serializable class in this file.
 */
public class HomeListBean1 implements Serializable {
    /**
     * The single banner block. It stays null until setBanner runs, and getBanner returns that same
     * instance, so edits made through the returned object show up here.
     */
    private BannerBean banner;
    /**
     * Sections, in whatever order the stored list holds them. getList returns the live list, so
     * adding or removing entries through it changes this bean directly. A null list is stored as
     * given, so callers must check it before iterating.
     */
    private List<ListBeanX> list;
    /**
     * The popular-game block. Like the other two root fields it may be null, and nothing in the
     * class links it to the sections in list.
     */
    private PopularGameBean popularGame;

    public BannerBean getBanner() {
        return banner;
    }

    /**
     * Setters keep the reference passed in rather than a copy. A caller that holds on to the
     * argument and mutates it later changes what this bean reports.
     */
    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public PopularGameBean getPopularGame() {
        return popularGame;
    }

    public void setPopularGame(PopularGameBean popularGame) {
        this.popularGame = popularGame;
    }

    /**
     * Wraps the banner data for the feed. The banner_list field holds one BannerListBean, not a
     * collection, so only a single banner entry fits in this block without changing the field
     * type.
     */
    public static class BannerBean implements Serializable {

        private BannerListBean banner_list;

        public BannerListBean getBanner_list() {
            return banner_list;
        }

        public void setBanner_list(BannerListBean banner_list) {
            this.banner_list = banner_list;
        }

        /**
         * One banner entry: picture, text, colour, ordering and status, a url_type/url_val pair,
         * and game details including two string lists. Every scalar is a String, including those
         * that look numeric, so any arithmetic or comparison by value needs an explicit parse by
         * the caller.
         */
        public static class BannerListBean implements Serializable {

            private String ad_id;
            /**
             * Colour kept as raw text. Converting it, for example with
             * android.graphics.Color.parseColor, throws IllegalArgumentException on text it cannot
             * read, so null and bad values must be handled before that call.
             */
            private String color;
            private String game_id;
            private String game_name;
            private String game_size;
            /**
             * id, ad_id and game_id are three independent strings. None is derived from another,
             * so code that acts on a banner must read the specific one it needs.
             */
            private String id;
            private String img;
            private String remark;
            /**
             * sort is text, so ordering banners by it compares characters unless parsed first. As
             * strings, "10" comes before "9" because '1' is less than '9'. Integer.parseInt gives
             * 10 and 9 and the right order, but it throws NumberFormatException on null or
             * non-digit text.
             */
            private String sort;
            /**
             * status is also text. Testing it against an expected value needs equals, since two
             * strings with the same characters need not be the same object for ==.
             */
            private String status;
            private String text;
            /**
             * url_type and url_val are stored as an independent pair, and no setter checks one
             * against the other. A caller that switches on url_type must still cope with url_val
             * being null or empty.
             */
            private String url_type;
            private String url_val;
            /**
             * Two lists of strings that stay null when unset. Their getters expose the stored
             * lists themselves, not copies.
             */
            private List<String> tag_name;
            private List<String> version;

            public String getAd_id() {
                return ad_id;
            }

            public void setAd_id(String ad_id) {
                this.ad_id = ad_id;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_size() {
                return game_size;
            }

            public void setGame_size(String game_size) {
                this.game_size = game_size;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl_type() {
                return url_type;
            }

            public void setUrl_type(String url_type) {
                this.url_type = url_type;
            }

            public String getUrl_val() {
                return url_val;
            }

            public void setUrl_val(String url_val) {
                this.url_val = url_val;
            }

            public List<String> getTag_name() {
                return tag_name;
            }

            public void setTag_name(List<String> tag_name) {
                this.tag_name = tag_name;
            }

            public List<String> getVersion() {
                return version;
            }

            public void setVersion(List<String> version) {
                this.version = version;
            }
        }
    }

    /**
     * Groups one recommend_top entry with a list of activity_top entries. Both field types are
     * nested classes of TypeGeneralnfo, which are separate types from the like-named classes
     * declared inside this bean. An instance of one cannot be assigned where the other is
     * expected.
     */
    public static class PopularGameBean implements Serializable {

        /**
         * Inside this class a bare Recommend_top would resolve to the inner class declared below.
         * The qualified TypeGeneralnfo name is what keeps this field, its getter and its setter on
         * the other type; dropping the prefix would silently retarget all three.
         */
        private TypeGeneralnfo.Recommend_top recommend_top;
        /**
         * The same qualification applies to the list's element type. The list may be null or
         * empty, and getActivity_top hands back the stored list itself.
         */
        private List<TypeGeneralnfo.Activity_top> activity_top;

        public TypeGeneralnfo.Recommend_top getRecommend_top() {
            return recommend_top;
        }

        public void setRecommend_top(TypeGeneralnfo.Recommend_top recommend_top) {
            this.recommend_top = recommend_top;
        }

        public List<TypeGeneralnfo.Activity_top> getActivity_top() {
            return activity_top;
        }

        public void setActivity_top(List<TypeGeneralnfo.Activity_top> activity_top) {
            this.activity_top = activity_top;
        }

        /**
         * A non-static inner class, so every instance carries a hidden reference to a
         * PopularGameBean. It can only be created through an existing one, as outerBean.new
         * Recommend_top(). It holds seven independent strings, all null until their setters run.
         */
        public class Recommend_top{

            /**
             * type and value form a pair whose pairing is left to the caller. Nothing here checks
             * one against the other, and each can be set without the other.
             */
            private String type;
            private String title;
            private String name;
            private String info;
            private String value;
            private String img;
            private String btn;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getBtn() {
                return btn;
            }

            public void setBtn(String btn) {
                this.btn = btn;
            }
        }

        /**
         * Also a non-static inner class, so the same rule applies: it needs an enclosing
         * PopularGameBean instance to be constructed. It holds an image string beside a type/value
         * pair.
         */
        public class Activity_top{

            private String img;
            private String type;
            private String value;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * One home-page section. Beside its header fields it holds seven list fields, each of a
     * different element type, and nothing here decides which of them a section fills, so readers
     * must null-check each list they use. It implements MultiItemEntity from
     * BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType to choose the
     * layout registered for that number.
     */
    public static class ListBeanX implements Serializable, MultiItemEntity {

        /**
         * type is a string stored as given, while itemType below is a separate int. Setting one
         * never updates the other, so code that decides a section's view type from type must call
         * setItemType itself.
         */
        private String type;
        /**
         * top_image, tag and title are plain strings. Each setter replaces the value without
         * trimming or checking it, so an empty string and null remain distinct.
         */
        private String top_image;
        private String tag;
        private String title;
        /**
         * sort is an int and reads as 0 when never set. Sections with no sort therefore tie with
         * each other and with any section whose sort really is 0.
         */
        private int sort;
        private String project_id;

        /**
         * Each of the seven lists stays null until its setter runs. An absent list and an empty
         * one are therefore different states, and callers that treat them alike must test for
         * both.
         */
        private List<VideoListlistBean> videoListlist;
        private List<StartingGameslistBean> startingGameslist;
        private List<HotGameslistBean> hotGameslist;
        /**
         * hotCategorylist holds category entries, not games. A routine that walks every list of a
         * section expecting game fields such as game_id must leave this one out.
         */
        private List<HotCategorylistBean> hotCategorylist;
        /**
         * Entries in projectGameslist are MultiItemEntity objects too. Each carries an itemType of
         * its own, independent of this section's.
         */
        private List<ProjectGameslistBean> projectGameslist;
        private List<RecommendGameslistBean> recommendGameslist;

        private List<ReserverGameslistBean> reserverGameslist;

        /**
         * Starts at 0 and changes only through setItemType. Every section should get its type
         * before an adapter that maps type numbers to layouts reaches it, because 0 is then the
         * number looked up.
         */
        private int itemType;


        public List<HotCategorylistBean> getHotCategorylist() {
            return hotCategorylist;
        }

        public void setHotCategorylist(List<HotCategorylistBean> hotCategorylist) {
            this.hotCategorylist = hotCategorylist;
        }

        public String getTop_image() {
            return top_image;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTop_image(String top_image) {
            this.top_image = top_image;
        }

        public List<HotGameslistBean> getHotGameslist() {
            return hotGameslist;
        }

        public void setHotGameslist(List<HotGameslistBean> hotGameslist) {
            this.hotGameslist = hotGameslist;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getProject_id() {
            return project_id;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public List<VideoListlistBean> getVideoListlist() {
            return videoListlist;
        }

        public void setVideoListlist(List<VideoListlistBean> videoListlist) {
            this.videoListlist = videoListlist;
        }

        public List<StartingGameslistBean> getStartingGameslist() {
            return startingGameslist;
        }

        public void setStartingGameslist(List<StartingGameslistBean> startingGameslist) {
            this.startingGameslist = startingGameslist;
        }

        public List<ProjectGameslistBean> getProjectGameslist() {
            return projectGameslist;
        }

        public void setProjectGameslist(List<ProjectGameslistBean> projectGameslist) {
            this.projectGameslist = projectGameslist;
        }

        public List<RecommendGameslistBean> getRecommendGameslist() {
            return recommendGameslist;
        }

        public void setRecommendGameslist(List<RecommendGameslistBean> recommendGameslist) {
            this.recommendGameslist = recommendGameslist;
        }

        public List<ReserverGameslistBean> getReserverGameslist() {
            return reserverGameslist;
        }

        public void setReserverGameslist(List<ReserverGameslistBean> reserverGameslist) {
            this.reserverGameslist = reserverGameslist;
        }

        /**
         * Fulfils the MultiItemEntity contract by returning whatever setItemType last stored. It
         * does no mapping from type or from which list is filled.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int, negatives included. Keeping the value within the numbers the adapter
         * has layouts for is the caller's job.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
        /**
         * Game entry for the reserved-games list. reserved_total, game_download_num,
         * game_comment_num and game_trade_num are Strings, while the video like and share counts
         * are ints, so the two groups need different handling. Integer.parseInt("12") gives 12,
         * but parseInt(null) or non-digit text throws NumberFormatException, whereas an unset int
         * simply reads 0.
         */
        public static class ReserverGameslistBean  implements Serializable{

            private String game_name;
            private String label;
            private String game_desc;
            private String maiyou_gameid;
            /**
             * discount is text. Whether it holds a plain number or display text is not fixed here,
             * so any numeric use needs a guarded parse.
             */
            private String discount;
            /**
             * Primitive booleans read false when never set. A value that was never supplied and
             * one explicitly false cannot be told apart.
             */
            private boolean has_voucher;
            private boolean is_give_first_recharge;
            private String reserved_total;
            /**
             * game_id, maiyou_gameid, cp_game_id and cp_channel_id are stored independently, and
             * none is computed from another. Code that needs a particular id must read that exact
             * field, which may be null even when the others are set.
             */
            private String game_id;
            private String cp_channel_id;
            private String cp_game_id;

            private String introduction;
            /**
             * screen_orientation is kept as text. Turning it into a platform orientation constant
             * happens outside this bean.
             */
            private String screen_orientation;
            private String comment_topic_id;
            /**
             * The liked flag and counters are primitives with no bounds check. Incrementing
             * videoLikeNum past Integer.MAX_VALUE (2147483647) wraps to -2147483648.
             */
            private boolean videoIsLiked;
            private int videoLikeNum;
            private int videoShareNum;
            /**
             * down_type is an int defaulting to 0, while game_download_num, declared nearby, is a
             * String. The two need different handling despite sitting side by side.
             */
            private int down_type;

            private String video_url;
            private String package_name;
            private String game_classify_type;
            private String game_species_type;
            private String game_download_num;
            private String status;
            private List<String> game_ur_list;
            /**
             * Each nested object may be null by itself. Reading gama_size.getAndroid_size() needs
             * a null check on gama_size first, then on the returned string.
             */
            private GamaSizeBeanXX gama_size;
            private GamaUrlBeanXX gama_url;
            private GameImageBeanXX game_image;
            private GameQqnumberBeanXX game_qqnumber;

            private String game_attribute;

            private String game_comment_num;

            private String game_trade_num;
            /**
             * starting_time is a String. Date arithmetic needs parsing with a format the caller
             * must know, and a bad value fails at that parse, never in this setter.
             */
            private String starting_time;
            private String vip_ios_url;
            /**
             * Wildcard element type: elements come back as Object and must be cast or tested one
             * by one. Through a List<?> reference, nothing except null can be added.
             */
            private List<?> kaifu_list;

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            /**
             * Returns the stored List<?> itself. Casting it to List<String> compiles only with an
             * unchecked warning, and an element of another type then fails later with
             * ClassCastException where it is used, not here.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }
            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }
            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public GamaSizeBeanXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXX gama_url) {
                this.gama_url = gama_url;
            }

            public GameImageBeanXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXX game_image) {
                this.game_image = game_image;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public GameQqnumberBeanXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            /**
             * Boolean getters put the is prefix before the field name as it stands, giving
             * isVideoIsLiked, isHas_voucher and isIs_give_first_recharge. java.beans introspection
             * turns these into the property names videoIsLiked, has_voucher and
             * is_give_first_recharge.
             */
            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            /**
             * The backing field is declared after these accessors. Java resolves a field by name
             * across the whole class body, so its position has no effect on the methods.
             */
            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            private String video_img_url;

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }


            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }


            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            /**
             * Android and iOS sizes as two independent strings. Either may be null while the other
             * is set, so pick the one for the current platform and check that one.
             */
            public static class GamaSizeBeanXX  implements Serializable {

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * Download addresses per platform, stored as given with no parsing. A malformed value
             * only fails where a caller opens or requests it.
             */
            public static class GamaUrlBeanXX  implements Serializable {

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }
            /**
             * Three strings held together but read and written separately. Updating game_qunnum
             * does not touch game_qunnum_key or game_customernum.
             */
            public static class GameQqnumberBeanXX  implements Serializable {

                private String game_qunnum;
                private String game_qunnum_key;
                private String game_customernum;

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }
            }
            /**
             * A source/thumb image pair. Neither getter substitutes the other, so a caller wanting
             * a fallback, such as thumb when source is null, must apply it itself.
             */
            public static class GameImageBeanXX   implements Serializable{
                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                private String source;
                private String thumb;
            }
        }
        /**
         * A lighter entry for the recommended list. Unlike the other game beans it carries no
         * nested image, size, url or qqnumber object; instead it has a game_icon string and both
         * game_desc and desc as separate fields.
         */
        public static class RecommendGameslistBean  implements Serializable{

            private String game_id;
            private String game_name;
            /**
             * game_icon is a single string here, whereas the other list beans reach their images
             * through a nested source/thumb object. Shared image-loading code has to branch on the
             * bean type.
             */
            private String game_icon;
            private String game_desc;
            /**
             * desc and game_desc are independent, and setting one leaves the other unchanged.
             */
            private String desc;
            private String label;
            /**
             * The comment count is text under the name comment_total. The other game beans use
             * game_comment_num, so code written for several list types cannot read one field name
             * for all of them.
             */
            private String comment_total;
            private String maiyou_gameid;
            private String discount;
            private boolean has_voucher;
            private boolean is_give_first_recharge;
            private String game_classify_type;

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getGame_icon() {
                return game_icon;
            }

            public void setGame_icon(String game_icon) {
                this.game_icon = game_icon;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getComment_total() {
                return comment_total;
            }

            public void setComment_total(String comment_total) {
                this.comment_total = comment_total;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }
        }
        /**
         * Project-list entry that is also a MultiItemEntity with its own itemType, separate from
         * the enclosing section's. A list of these can feed a multi-type adapter directly, each
         * row picking its layout from this number. Its fields are declared in three scattered
         * groups, but they form one flat set.
         */
        public static class ProjectGameslistBean  implements Serializable,MultiItemEntity {

            private String game_id;
            private String game_name;
            private boolean has_voucher;
            private boolean is_give_first_recharge;
            private String introduction;
            private String label;
            private String discount;
            private String game_comment_num;
            private String comment_topic_id;
            private String gytype;

            /**
             * Starts at 0 and changes only through setItemType. Nothing derives it from gytype or
             * any other field.
             */
            private int itemType;

            /**
             * title and project_id repeat field names of ListBeanX, but the two copies are not
             * linked. Setting them on a section does not reach its entries, and the reverse also
             * holds.
             */
            private String title;
            private String project_id;
            private String vip_ios_url;

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public GamaSizeBeanX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanX gama_url) {
                this.gama_url = gama_url;
            }

            public GameImageBeanX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanX game_image) {
                this.game_image = game_image;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            /**
             * This second group of fields backs the accessors above. Declaring it after them does
             * not affect how those accessors compile or run.
             */
            private String game_species_type;
            private String maiyou_gameid;
            private String screen_orientation;
            private String game_classify_type;
            private String game_attribute;
            private String game_download_num;
            /**
             * down_type defaults to 0 when never set, the same as in the other beans, and is
             * stored as given.
             */
            private int down_type;
            private String game_desc;
            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getGytype() {
                return gytype;
            }

            public void setGytype(String gytype) {
                this.gytype = gytype;
            }

            /**
             * Returns the value last given to setItemType, as the MultiItemEntity contract asks. A
             * multi-type adapter over a list of these entries uses it to choose each row's layout.
             */
            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Any int is accepted. Values the adapter has no layout for are not caught here.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getProject_id() {
                return project_id;
            }

            public void setProject_id(String project_id) {
                this.project_id = project_id;
            }

            /**
             * These nested objects use the X-suffixed classes defined inside this bean, not the XX
             * ones of ReserverGameslistBean. The shapes match field for field, but converting one
             * means building a new object, for example new GamaSizeBeanX() followed by both
             * setters.
             */
            private GameQqnumberBeanX game_qqnumber;
            private List<String> game_ur_list;
            private GamaSizeBeanX gama_size;
            private GamaUrlBeanX gama_url;
            private GameImageBeanX game_image;
            private String package_name;

            public GameQqnumberBeanX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            /**
             * The same three-string shape as the other qqnumber beans, but a distinct type, so it
             * cannot stand in for GameQqnumberBeanXX or the others without copying.
             */
            public static class GameQqnumberBeanX  implements Serializable {

                private String game_qunnum;
                private String game_qunnum_key;
                private String game_customernum;

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }
            }

            /**
             * Per-platform sizes as text. Nothing checks a unit or format, so two sizes can only
             * be compared after the caller parses both.
             */
            public static class GamaSizeBeanX  implements Serializable{

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * Per-platform addresses stored as given. An empty string and null remain distinct, so
             * a check for a usable address must test both.
             */
            public static class GamaUrlBeanX  implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }
            /**
             * Image pair for project entries. Its fields follow the accessors in the source, which
             * changes nothing at runtime.
             */
            public static class GameImageBeanX   implements Serializable{
                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                private String source;
                private String thumb;
            }
        }
        /**
         * Category entry with an id and a display name, both strings, and no link to any game
         * entry. Matching the id against another needs equals, not ==.
         */
        public static class HotCategorylistBean implements Serializable{

            /**
             * game_classify_id is text even where it may look numeric. Comparing "07" with "7" by
             * equals gives false, while parsing both gives equal values.
             */
            private String game_classify_id;
            private String game_classify_name;

            public String getGame_classify_id() {
                return game_classify_id;
            }

            public void setGame_classify_id(String game_classify_id) {
                this.game_classify_id = game_classify_id;
            }

            public String getGame_classify_name() {
                return game_classify_name;
            }

            public void setGame_classify_name(String game_classify_name) {
                this.game_classify_name = game_classify_name;
            }
        }
        /**
         * Hot-games entry with nearly the same field set as ReserverGameslistBean, including
         * reserved_total and the video fields. Its nested types carry no suffix (GamaSizeBean and
         * so on) and are separate classes from the suffixed ones.
         */
        public static class HotGameslistBean  implements Serializable{

            private String game_id;
            private String game_name;
            private String game_desc;
            private String label;
            private String maiyou_gameid;
            private String discount;
            private boolean has_voucher;
            private boolean is_give_first_recharge;
            private String cp_channel_id;
            private String cp_game_id;


            private String introduction;
            private String screen_orientation;
            private String comment_topic_id;
            private boolean videoIsLiked;
            private int videoLikeNum;
            private int videoShareNum;
            private int down_type;

            private String video_url;
            private String package_name;
            private String game_classify_type;
            private String game_species_type;
            private String game_download_num;
            private String status;
            private List<String> game_ur_list;
            private GamaSizeBean gama_size;
            private GamaUrlBean gama_url;
            private GameImageBean game_image;


            private String game_attribute;

            private String game_comment_num;

            private String game_trade_num;
            private String starting_time;
            private String vip_ios_url;
            private List<?> kaifu_list;
            /**
             * reserved_total is stored here too, as a String. A hot entry can carry it just as a
             * reserved entry does, and numeric use needs a parse.
             */
            private String reserved_total;

            /**
             * The game_qqnumber accessors appear before their field. Like every field here, it
             * stays null until set and is returned as stored.
             */
            public GameQqnumberBean getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBean game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            private GameQqnumberBean game_qqnumber;
            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }
            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }
            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBean gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBean getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBean gama_url) {
                this.gama_url = gama_url;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBean game_image) {
                this.game_image = game_image;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            private String video_img_url;


            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }


            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            /**
             * Unsuffixed size pair for hot entries. It is its own type, so assigning it to a
             * GamaSizeBeanX or GamaSizeBeanXX field does not compile.
             */
            public static class GamaSizeBean  implements Serializable {

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * Unsuffixed url pair for hot entries. Both values are independent strings, and either
             * can be the only one present.
             */
            public static class GamaUrlBean  implements Serializable {

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }
            /**
             * qqnumber shape for hot entries. All three strings default to null and are returned
             * exactly as set.
             */
            public static class GameQqnumberBean  implements Serializable {

                private String game_qunnum;
                private String game_qunnum_key;
                private String game_customernum;

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }
            }
            /**
             * source/thumb pair for hot entries, declared after its accessors like the other image
             * beans. Either value may be null independently.
             */
            public static class GameImageBean   implements Serializable{
                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }

                private String source;
                private String thumb;
            }
        }
        /**
         * Groups start-time entries: a time string and a group string with a list of ListBean
         * games. The inner entries carry a group field of their own, stored separately, and
         * nothing keeps the two equal.
         */
        public static class StartingGameslistBean  implements Serializable{

            /**
             * time is text, so sorting groups by it compares characters. That matches
             * chronological order only when every value uses the same fixed-width format.
             */
            private String time;
            private String group;
            /**
             * The games under this group. A null list and an empty one are different states, and
             * getList returns the stored reference either way.
             */
            private List<ListBean> list;


            public String getGroup() {
                return group;
            }

            public void setGroup(String group) {
                this.group = group;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Here package_name, comment_topic_id and game_comment_num are typed Object, and
             * kaifu_list and game_ur_list are List<?>, so their getters give no String. Reading
             * them as text needs a type check or String.valueOf, and String.valueOf((Object) null)
             * yields the four-letter text "null", not null.
             */
            public static class ListBean  implements Serializable{

                private String game_desc;


                private GamaSizeBeanXXX gama_size;
                private GamaUrlBeanXXX gama_url;
                private String game_attribute;

                /**
                 * The entry's own group string. Setting the enclosing StartingGameslistBean's
                 * group does not change it.
                 */
                private String group;

                private String game_name;

                private String label;
                private String game_classify_type;

                private String maiyou_gameid;

                private String game_trade_num;
                private String vip_ios_url;

                private String game_download_num;
                private String discount;
                private boolean has_voucher;
                private boolean is_give_first_recharge;

                private String game_id;
                private String cp_channel_id;
                private String cp_game_id;

                private String introduction;
                private String screen_orientation;
                private int down_type;

                private String video_url;
                /**
                 * Typed Object where the sibling beans use String. An equals test against a String
                 * succeeds only if the stored object is itself a String with the same characters,
                 * so a non-String value compares unequal even when it prints the same.
                 */
                private Object package_name;
                private String game_species_type;
                /**
                 * comment_topic_id is also Object here. Code shared with beans that hold it as a
                 * String must convert before comparing.
                 */
                private Object comment_topic_id;
                /**
                 * The comment count as Object. A numeric use has to inspect the runtime type
                 * first, since the value may be a String, a Number or null.
                 */
                private Object game_comment_num;

                private GameQqnumberBeanXXX game_qqnumber;

                private List<?> kaifu_list;
                /**
                 * game_ur_list is List<?> here, while the other beans use List<String>. Elements
                 * must be checked before use as text, and nothing but null can be added through
                 * this reference.
                 */
                private List<?> game_ur_list;
                private GameImageBeanXXX game_image;

                public String getGame_desc() {
                    return game_desc;
                }

                public void setGame_desc(String game_desc) {
                    this.game_desc = game_desc;
                }

                public String getGame_classify_type() {
                    return game_classify_type;
                }

                public void setGame_classify_type(String game_classify_type) {
                    this.game_classify_type = game_classify_type;
                }

                public GamaSizeBeanXXX getGama_size() {
                    return gama_size;
                }

                public void setGama_size(GamaSizeBeanXXX gama_size) {
                    this.gama_size = gama_size;
                }

                public GamaUrlBeanXXX getGama_url() {
                    return gama_url;
                }

                public void setGama_url(GamaUrlBeanXXX gama_url) {
                    this.gama_url = gama_url;
                }

                public String getGame_attribute() {
                    return game_attribute;
                }

                public void setGame_attribute(String game_attribute) {
                    this.game_attribute = game_attribute;
                }

                public String getGroup() {
                    return group;
                }

                public void setGroup(String group) {
                    this.group = group;
                }

                public String getGame_name() {
                    return game_name;
                }

                public void setGame_name(String game_name) {
                    this.game_name = game_name;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getMaiyou_gameid() {
                    return maiyou_gameid;
                }

                public void setMaiyou_gameid(String maiyou_gameid) {
                    this.maiyou_gameid = maiyou_gameid;
                }

                public String getGame_trade_num() {
                    return game_trade_num;
                }

                public void setGame_trade_num(String game_trade_num) {
                    this.game_trade_num = game_trade_num;
                }

                public String getVip_ios_url() {
                    return vip_ios_url;
                }

                public void setVip_ios_url(String vip_ios_url) {
                    this.vip_ios_url = vip_ios_url;
                }

                public String getGame_download_num() {
                    return game_download_num;
                }

                public void setGame_download_num(String game_download_num) {
                    this.game_download_num = game_download_num;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public boolean isHas_voucher() {
                    return has_voucher;
                }

                public void setHas_voucher(boolean has_voucher) {
                    this.has_voucher = has_voucher;
                }

                public boolean isIs_give_first_recharge() {
                    return is_give_first_recharge;
                }

                public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                    this.is_give_first_recharge = is_give_first_recharge;
                }

                public String getGame_id() {
                    return game_id;
                }

                public void setGame_id(String game_id) {
                    this.game_id = game_id;
                }

                public String getCp_channel_id() {
                    return cp_channel_id;
                }

                public void setCp_channel_id(String cp_channel_id) {
                    this.cp_channel_id = cp_channel_id;
                }

                public String getCp_game_id() {
                    return cp_game_id;
                }

                public void setCp_game_id(String cp_game_id) {
                    this.cp_game_id = cp_game_id;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public void setIntroduction(String introduction) {
                    this.introduction = introduction;
                }

                public String getScreen_orientation() {
                    return screen_orientation;
                }

                public void setScreen_orientation(String screen_orientation) {
                    this.screen_orientation = screen_orientation;
                }

                public int getDown_type() {
                    return down_type;
                }

                public void setDown_type(int down_type) {
                    this.down_type = down_type;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                /**
                 * Returns the stored Object unchanged. Assigning the result to a String needs a
                 * cast that throws ClassCastException if the value is some other type.
                 */
                public Object getPackage_name() {
                    return package_name;
                }

                public void setPackage_name(Object package_name) {
                    this.package_name = package_name;
                }

                public String getGame_species_type() {
                    return game_species_type;
                }

                public void setGame_species_type(String game_species_type) {
                    this.game_species_type = game_species_type;
                }

                public Object getComment_topic_id() {
                    return comment_topic_id;
                }

                public void setComment_topic_id(Object comment_topic_id) {
                    this.comment_topic_id = comment_topic_id;
                }

                public Object getGame_comment_num() {
                    return game_comment_num;
                }

                public void setGame_comment_num(Object game_comment_num) {
                    this.game_comment_num = game_comment_num;
                }

                public GameQqnumberBeanXXX getGame_qqnumber() {
                    return game_qqnumber;
                }

                public void setGame_qqnumber(GameQqnumberBeanXXX game_qqnumber) {
                    this.game_qqnumber = game_qqnumber;
                }

                public List<?> getKaifu_list() {
                    return kaifu_list;
                }

                public void setKaifu_list(List<?> kaifu_list) {
                    this.kaifu_list = kaifu_list;
                }

                public List<?> getGame_ur_list() {
                    return game_ur_list;
                }

                public void setGame_ur_list(List<?> game_ur_list) {
                    this.game_ur_list = game_ur_list;
                }

                public GameImageBeanXXX getGame_image() {
                    return game_image;
                }

                public void setGame_image(GameImageBeanXXX game_image) {
                    this.game_image = game_image;
                }

                /**
                 * The triple-X size pair for starting entries. It has the same two fields as the
                 * other size beans but is not assignable to them.
                 */
                public static class GamaSizeBeanXXX  implements Serializable{

                    private String android_size;
                    private String ios_size;

                    public String getAndroid_size() {
                        return android_size;
                    }

                    public void setAndroid_size(String android_size) {
                        this.android_size = android_size;
                    }

                    public String getIos_size() {
                        return ios_size;
                    }

                    public void setIos_size(String ios_size) {
                        this.ios_size = ios_size;
                    }
                }

                /**
                 * The triple-X url pair. Each platform's address is set and read on its own.
                 */
                public static class GamaUrlBeanXXX  implements Serializable{

                    private String android_url;
                    private String ios_url;

                    public String getAndroid_url() {
                        return android_url;
                    }

                    public void setAndroid_url(String android_url) {
                        this.android_url = android_url;
                    }

                    public String getIos_url() {
                        return ios_url;
                    }

                    public void setIos_url(String ios_url) {
                        this.ios_url = ios_url;
                    }
                }
                /**
                 * The triple-X qqnumber shape. Its three strings are independent and default to
                 * null.
                 */
                public static class GameQqnumberBeanXXX  implements Serializable{

                    private String game_qunnum;
                    private String game_qunnum_key;
                    private String game_customernum;

                    public String getGame_qunnum() {
                        return game_qunnum;
                    }

                    public void setGame_qunnum(String game_qunnum) {
                        this.game_qunnum = game_qunnum;
                    }

                    public String getGame_qunnum_key() {
                        return game_qunnum_key;
                    }

                    public void setGame_qunnum_key(String game_qunnum_key) {
                        this.game_qunnum_key = game_qunnum_key;
                    }

                    public String getGame_customernum() {
                        return game_customernum;
                    }

                    public void setGame_customernum(String game_customernum) {
                        this.game_customernum = game_customernum;
                    }
                }
                /**
                 * The triple-X image pair, with fields after accessors as elsewhere. Neither
                 * getter falls back to the other value.
                 */
                public static class GameImageBeanXXX   implements Serializable{
                    public String getSource() {
                        return source;
                    }

                    public void setSource(String source) {
                        this.source = source;
                    }

                    public String getThumb() {
                        return thumb;
                    }

                    public void setThumb(String thumb) {
                        this.thumb = thumb;
                    }

                    private String source;
                    private String thumb;
                }
            }
        }
        /**
         * Video-list entry. Beside the usual game fields it stores video_url, video_img_url, the
         * liked flag and the two counters, and it uses the four-X nested types defined at the end
         * of this class.
         */
        public static class VideoListlistBean  implements Serializable{

            private String video_url;
            private String video_img_url;
            private String game_id;
            private String cp_channel_id;
            private String cp_game_id;
            private String game_name;
            /**
             * game_image uses GameImageBeanXXXX, so image code written for another suffix cannot
             * take this object without copying source and thumb across.
             */
            private GameImageBeanXXXX game_image;
            private String game_desc;
            private String package_name;
            private int down_type;
            private String game_download_num;
            private String game_classify_type;
            private GameQqnumberBeanXXXX game_qqnumber;
            private String discount;
            private String introduction;
            private String screen_orientation;
            private String label;
            private String comment_topic_id;
            private boolean has_voucher;
            private boolean is_give_first_recharge;
            private String game_species_type;
            private String maiyou_gameid;
            private String vip_ios_url;
            /**
             * Like and share state as primitives: false and 0 when never set. Changing them here
             * updates only this bean, and any other copy of the same game elsewhere keeps its old
             * values.
             */
            private boolean videoIsLiked;
            private int videoLikeNum;
            private int videoShareNum;

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }

            public void setGame_ur_list(List<String> game_ur_list) {
                this.game_ur_list = game_ur_list;
            }

            public GamaSizeBeanXXXX getGama_size() {
                return gama_size;
            }

            public void setGama_size(GamaSizeBeanXXXX gama_size) {
                this.gama_size = gama_size;
            }

            public GamaUrlBeanXXXX getGama_url() {
                return gama_url;
            }

            public void setGama_url(GamaUrlBeanXXXX gama_url) {
                this.gama_url = gama_url;
            }

            /**
             * These fields are declared between accessors. Their position does not affect the
             * getters and setters above, which refer to them by name.
             */
            private List<String> game_ur_list;
            private GamaSizeBeanXXXX gama_size;
            private GamaUrlBeanXXXX gama_url;
            private List<?> kaifu_list;

            public String getGame_attribute() {
                return game_attribute;
            }

            public void setGame_attribute(String game_attribute) {
                this.game_attribute = game_attribute;
            }

            /**
             * game_attribute and the following count and status fields are strings declared late
             * in the class. They start null and are returned exactly as set.
             */
            private String game_attribute;
            private String game_comment_num;
            private String game_trade_num;
            private String starting_time;
            private String status;
            /**
             * reserved_total is present on video entries too, stored as text with no relation to
             * the other counts.
             */
            private String reserved_total;


            public String getGame_comment_num() {
                return game_comment_num;
            }

            public void setGame_comment_num(String game_comment_num) {
                this.game_comment_num = game_comment_num;
            }

            public String getGame_trade_num() {
                return game_trade_num;
            }

            public void setGame_trade_num(String game_trade_num) {
                this.game_trade_num = game_trade_num;
            }

            public String getStarting_time() {
                return starting_time;
            }

            public void setStarting_time(String starting_time) {
                this.starting_time = starting_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getReserved_total() {
                return reserved_total;
            }

            public void setReserved_total(String reserved_total) {
                this.reserved_total = reserved_total;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            public void setVideo_img_url(String video_img_url) {
                this.video_img_url = video_img_url;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getCp_channel_id() {
                return cp_channel_id;
            }

            public void setCp_channel_id(String cp_channel_id) {
                this.cp_channel_id = cp_channel_id;
            }

            public String getCp_game_id() {
                return cp_game_id;
            }

            public void setCp_game_id(String cp_game_id) {
                this.cp_game_id = cp_game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public void setGame_name(String game_name) {
                this.game_name = game_name;
            }

            public GameImageBeanXXXX getGame_image() {
                return game_image;
            }

            public void setGame_image(GameImageBeanXXXX game_image) {
                this.game_image = game_image;
            }

            public String getGame_desc() {
                return game_desc;
            }

            public void setGame_desc(String game_desc) {
                this.game_desc = game_desc;
            }

            public String getPackage_name() {
                return package_name;
            }

            public void setPackage_name(String package_name) {
                this.package_name = package_name;
            }

            public int getDown_type() {
                return down_type;
            }

            public void setDown_type(int down_type) {
                this.down_type = down_type;
            }

            public String getGame_download_num() {
                return game_download_num;
            }

            public void setGame_download_num(String game_download_num) {
                this.game_download_num = game_download_num;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public void setGame_classify_type(String game_classify_type) {
                this.game_classify_type = game_classify_type;
            }

            public GameQqnumberBeanXXXX getGame_qqnumber() {
                return game_qqnumber;
            }

            public void setGame_qqnumber(GameQqnumberBeanXXXX game_qqnumber) {
                this.game_qqnumber = game_qqnumber;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getScreen_orientation() {
                return screen_orientation;
            }

            public void setScreen_orientation(String screen_orientation) {
                this.screen_orientation = screen_orientation;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getComment_topic_id() {
                return comment_topic_id;
            }

            public void setComment_topic_id(String comment_topic_id) {
                this.comment_topic_id = comment_topic_id;
            }

            public boolean isHas_voucher() {
                return has_voucher;
            }

            public void setHas_voucher(boolean has_voucher) {
                this.has_voucher = has_voucher;
            }

            public boolean isIs_give_first_recharge() {
                return is_give_first_recharge;
            }

            public void setIs_give_first_recharge(boolean is_give_first_recharge) {
                this.is_give_first_recharge = is_give_first_recharge;
            }

            public String getGame_species_type() {
                return game_species_type;
            }

            public void setGame_species_type(String game_species_type) {
                this.game_species_type = game_species_type;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public void setMaiyou_gameid(String maiyou_gameid) {
                this.maiyou_gameid = maiyou_gameid;
            }

            public String getVip_ios_url() {
                return vip_ios_url;
            }

            public void setVip_ios_url(String vip_ios_url) {
                this.vip_ios_url = vip_ios_url;
            }

            /**
             * Returns the stored List<?> as is. Elements are Objects, and writing through this
             * view accepts only null.
             */
            public List<?> getKaifu_list() {
                return kaifu_list;
            }

            public void setKaifu_list(List<?> kaifu_list) {
                this.kaifu_list = kaifu_list;
            }

            public boolean isVideoIsLiked() {
                return videoIsLiked;
            }

            public void setVideoIsLiked(boolean videoIsLiked) {
                this.videoIsLiked = videoIsLiked;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }

            public int getVideoShareNum() {
                return videoShareNum;
            }

            public void setVideoShareNum(int videoShareNum) {
                this.videoShareNum = videoShareNum;
            }

            /**
             * The four-X image pair, with fields declared before the accessors here. The order
             * changes nothing at runtime.
             */
            public static class GameImageBeanXXXX  implements  Serializable{

                private String source;
                private String thumb;

                public String getSource() {
                    return source;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public String getThumb() {
                    return thumb;
                }

                public void setThumb(String thumb) {
                    this.thumb = thumb;
                }
            }
            /**
             * The four-X size pair. Android and iOS values are independent strings that may each
             * be null.
             */
            public static class GamaSizeBeanXXXX  implements Serializable{

                private String android_size;
                private String ios_size;

                public String getAndroid_size() {
                    return android_size;
                }

                public void setAndroid_size(String android_size) {
                    this.android_size = android_size;
                }

                public String getIos_size() {
                    return ios_size;
                }

                public void setIos_size(String ios_size) {
                    this.ios_size = ios_size;
                }
            }

            /**
             * The four-X url pair. Values are not parsed here, so a malformed address surfaces
             * only where it is used.
             */
            public static class GamaUrlBeanXXXX  implements Serializable{

                private String android_url;
                private String ios_url;

                public String getAndroid_url() {
                    return android_url;
                }

                public void setAndroid_url(String android_url) {
                    this.android_url = android_url;
                }

                public String getIos_url() {
                    return ios_url;
                }

                public void setIos_url(String ios_url) {
                    this.ios_url = ios_url;
                }
            }

            /**
             * The four-X qqnumber shape, the last of five structurally identical but mutually
             * unassignable qqnumber classes in this file.
             */
            public static class GameQqnumberBeanXXXX  implements Serializable{

                private String game_qunnum;
                private String game_qunnum_key;
                private String game_customernum;

                public String getGame_qunnum() {
                    return game_qunnum;
                }

                public void setGame_qunnum(String game_qunnum) {
                    this.game_qunnum = game_qunnum;
                }

                public String getGame_qunnum_key() {
                    return game_qunnum_key;
                }

                public void setGame_qunnum_key(String game_qunnum_key) {
                    this.game_qunnum_key = game_qunnum_key;
                }

                public String getGame_customernum() {
                    return game_customernum;
                }

                public void setGame_customernum(String game_customernum) {
                    this.game_customernum = game_customernum;
                }
            }
        }
    }
}
