/*
 * Models the home page reply as a tree of beans: one top banner, a popular block, category
 * shortcuts and a list of sections. Each section, ListBeanX, is also an item of the
 * BaseRecyclerViewAdapterHelper multi-item adapter, which picks its layout from getItemType(). A
 * section also nests inside TopList and SpecialBannerlist, so one section can lead to another. The
 * image, size and link types nested here are distinct from GameInfo's even where their fields
 * match, so values cannot move between the two without copying. Only title and itemType have
 * setters.
 */
package com.cyberia.game.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The home page: one featured banner, the "everyone is playing" block, the category shortcuts
 * and the ordered sections. Sections are passed to other screens in Intents, so every type here is
 * Serializable. Mirrors the unused HomeListBean1.
 */
public class HomeListBean implements Serializable {

    /**
     * A single object that may be null; the header reaches the entry as
     * getBanner().getBanner_list(), two nullable steps.
     */
    private BannerBean banner;
    /**
     * May be null as a whole, apart from its two inner fields being null.
     */
    private PopularGameBean popularGame;
    /**
     * Shortcuts in reply order; each may hold a whole section in specialList.
     */
    private List<TopList> topList;
    /**
     * Sections in reply order. Sorting with Comparator.comparingInt(ListBeanX::getSort) puts sort
     * 1 before 3, and because Collections.sort is stable, sections with equal sort keep their
     * reply order.
     */
    private List<ListBeanX> list;

    public BannerBean getBanner() {
        return banner;
    }

    public PopularGameBean getPopularGame() {
        return popularGame;
    }

    public List<TopList> getTopList() {
        return topList;
    }

    /**
     * Returns the stored list without sorting it, so sorting it in place reorders this bean for
     * every holder.
     */
    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * Image pair of a game; callers show the thumbnail.
     */
    public static class GameImageBean implements Serializable {

        /**
         * Same single field as GameInfo.GameImageBean but a different class, so neither can be
         * passed as the other.
         */
        private String thumb;

        public String getThumb() {
            return thumb;
        }
    }

    /**
     * APK size for Android, for example "56M".
     */
    public static class GamaSizeBean implements Serializable {

        /**
         * Display text with a unit; strip the unit before parsing it as a number.
         */
        private String android_size;

        public String getAndroid_size() {
            return android_size;
        }
    }

    /**
     * Download URL for Android; for an H5 game, the URL of the game page.
     */
    public static class GamaUrlBean implements Serializable {

        /**
         * Nullable string; reach it through getGama_url() with a null check first.
         */
        private String android_url;

        public String getAndroid_url() {
            return android_url;
        }
    }

    /**
     * Holds a single banner entry, not a list, despite the field name banner_list.
     */
    public static class BannerBean implements Serializable {

        private BannerListBean banner_list;

        public BannerListBean getBanner_list() {
            return banner_list;
        }

        public static class BannerListBean implements Serializable {

            private String img;
            /**
             * "inner_web" or "outer_web" to open url; anything else opens the game of gameinfo.
             */
            private String banner_type;
            /**
             * Read it with banner_type compared constant-first, as "inner_web".equals(type), so a
             * null type goes to the game branch instead of throwing.
             */
            private String url;
            /**
             * Only the game branch uses it, and it may be null, so guard before calling
             * getGame_id().
             */
            private GameinfoBean gameinfo;

            public String getImg() {
                return img;
            }

            public String getBanner_type() {
                return banner_type;
            }

            public String getUrl() {
                return url;
            }

            public GameinfoBean getGameinfo() {
                return gameinfo;
            }

            public static class GameinfoBean implements Serializable {

                /**
                 * Enough of a game to open and describe it; there is no image field, so only the
                 * banner's img pictures it.
                 */
                private String game_id;
                private String game_name;
                private String game_classify_type;
                /**
                 * 0 when absent, outside the 1 to 4 species values used in these beans.
                 */
                private int game_species_type;
                private String introduction;
                /**
                 * Short welfare tags joined with "+".
                 */
                private String game_desc;
                /**
                 * Uses HomeListBean.GamaSizeBean, not GameInfo's class of the same name.
                 */
                private GamaSizeBean gama_size;

                public String getGame_id() {
                    return game_id;
                }

                public String getGame_name() {
                    return game_name;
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
            }
        }
    }

    /**
     * Either one pinned recommendation or, when that is null, a list of activity banners.
     */
    public static class PopularGameBean implements Serializable {

        private Recommend_top recommend_top;
        /**
         * Activity banners in reply order; each entry routes by its own type and value.
         */
        private List<Activity_top> activity_top;

        public Recommend_top getRecommend_top() {
            return recommend_top;
        }

        public List<Activity_top> getActivity_top() {
            return activity_top;
        }

        public static class Recommend_top implements Serializable {

            /**
             * Link route: "game_info" or "news_info"; value is the game or news id.
             */
            private String type;
            private String title;
            private String name;
            private String info;
            /**
             * Holds the target id as text for either route named in type.
             */
            private String value;
            private String img;
            private String btn;

            /**
             * Compare constant-first, as "game_info".equals(getType()), so a null or unknown type
             * matches neither route.
             */
            public String getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getInfo() {
                return info;
            }

            public String getValue() {
                return value;
            }

            public String getImg() {
                return img;
            }

            public String getBtn() {
                return btn;
            }
        }

        public static class Activity_top implements Serializable {

            private String img;
            /**
             * Link route: "outer_web", "inner_web", "game_info" or "news_info".
             */
            private String type;
            private String value;

            public String getImg() {
                return img;
            }

            /**
             * Compare constant-first as with Recommend_top, so a null type matches none of the
             * four routes.
             */
            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * A category shortcut of the home page.
     */
    public static class TopList implements Serializable {

        /**
         * Has the same type, param and specialList fields as SpecialBannerlist but is a separate
         * class, so shared routing code must take the three values rather than the object.
         */
        private String name;
        private String icon;
        private String type;
        private String param;
        /**
         * A full section held inside a shortcut; serializing the shortcut carries the whole nested
         * section with it.
         */
        private ListBeanX specialList;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getType() {
            return type;
        }

        public String getParam() {
            return param;
        }

        public ListBeanX getSpecialList() {
            return specialList;
        }
    }

    /**
     * One home-page section. tag names the kind of section, and only the list of that kind is
     * filled. itemType is set by the screen, not by the server.
     */
    public static class ListBeanX implements Serializable, MultiItemEntity {

        /**
         * Chooses which one of the ten lists below to read; compare it constant-first so a null
         * tag matches no kind.
         */
        private String tag;
        /**
         * For project sections, the layout: "1" to "5".
         */
        private String type;
        /**
         * Server heading text, and the one server field with a setter, so a screen can replace it
         * after decoding.
         */
        private String title;
        private String desc;
        private String top_image;
        /**
         * Sections are shown in ascending order of sort.
         */
        private int sort;
        /**
         * "2" when the section links to the category target_game_cate.
         */
        private String target_type;
        /**
         * Read only when target_type is "2"; "2".equals(getTarget_type()) keeps a null type from
         * throwing.
         */
        private String target_game_cate;
        /**
         * Not part of the reply: it stays 0 until setItemType is called, and the adapter then uses
         * whatever layout is registered for 0.
         */
        private int itemType;

        /**
         * The lists for tags other than this section's stay null, so reading a list that does not
         * match tag yields null, not an empty list.
         */
        private List<RecommendGameslistBean> recommendGameslist;
        private List<YouLikeGameslistBean> youLikeGameslist;
        private List<HotGameslistBean> hotGameslist;
        private List<SpecialBannerlist> specialBannerlist;
        private List<ProjectGameslistBean> projectGameslist;
        private List<ReserverGameslistBean> reserverGameslist;
        private List<StartingGameslistBean> startingGameslist;
        private List<VideoListlistBean> videoListlist;
        private List<HotCategorylistBean> hotCategorylist;
        private List<DiycategorylistBean> diycategorylist;

        public String getTag() {
            return tag;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Changes this object only, but sections are shared by reference through getList(), so the
         * new title shows wherever that same section is held.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public String getTop_image() {
            return top_image;
        }

        /**
         * 0 when absent, so a section without sort orders ahead of one with sort 1.
         */
        public int getSort() {
            return sort;
        }

        public String getTarget_type() {
            return target_type;
        }

        public String getTarget_game_cate() {
            return target_game_cate;
        }

        /**
         * MultiItemEntity's hook: the library's multi-item adapter reads it for each position to
         * choose a layout, so it must be set before the list is bound.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<RecommendGameslistBean> getRecommendGameslist() {
            return recommendGameslist;
        }

        public List<YouLikeGameslistBean> getYouLikeGameslist() {
            return youLikeGameslist;
        }

        public List<HotGameslistBean> getHotGameslist() {
            return hotGameslist;
        }

        public List<SpecialBannerlist> getSpecialBannerlist() {
            return specialBannerlist;
        }

        public List<ProjectGameslistBean> getProjectGameslist() {
            return projectGameslist;
        }

        public List<ReserverGameslistBean> getReserverGameslist() {
            return reserverGameslist;
        }

        public List<StartingGameslistBean> getStartingGameslist() {
            return startingGameslist;
        }

        public List<VideoListlistBean> getVideoListlist() {
            return videoListlist;
        }

        public List<HotCategorylistBean> getHotCategorylist() {
            return hotCategorylist;
        }

        public List<DiycategorylistBean> getDiycategorylist() {
            return diycategorylist;
        }

        /**
         * Game of the recommended section.
         */
        public static class RecommendGameslistBean implements Serializable {

            /**
             * The smallest game shape here: id, name, image and classify text, with no size or
             * link.
             */
            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            private String game_classify_type;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }
        }

        /**
         * Game of the "you may like" section, shown by its first screenshot.
         */
        public static class YouLikeGameslistBean implements Serializable {

            private String game_id;
            private String game_name;
            private String game_classify_type;
            /**
             * Take index 0 only after checking that the list is non-null and non-empty; get(0) on
             * an empty list throws IndexOutOfBoundsException.
             */
            private List<String> game_ur_list;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }
        }

        /**
         * Game of the hot section.
         */
        public static class HotGameslistBean implements Serializable {

            /**
             * Like RecommendGameslistBean plus introduction, game_desc and gama_size; it has no
             * link field, so it cannot start a download by itself.
             */
            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            private String game_classify_type;
            private String introduction;
            /**
             * Short welfare tags joined with "+".
             */
            private String game_desc;
            /**
             * May be null; test it before calling getAndroid_size().
             */
            private GamaSizeBean gama_size;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_classify_type() {
                return game_classify_type;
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
        }

        /**
         * A banner of the special-banner section. type "btSpecial" opens specialList as a project
         * page; other types open param as a web page.
         */
        public static class SpecialBannerlist implements Serializable {

            private String banner_img;
            /**
             * Compare as "btSpecial".equals(type), so a null type falls to the param branch rather
             * than throwing.
             */
            private String type;
            private String param;
            /**
             * A section inside a banner inside a section; Java serialization follows the whole
             * chain when the banner is serialized.
             */
            private ListBeanX specialList;

            public String getBanner_img() {
                return banner_img;
            }

            public String getType() {
                return type;
            }

            public String getParam() {
                return param;
            }

            public ListBeanX getSpecialList() {
                return specialList;
            }
        }

        /**
         * Game of a project (topic) section.
         */
        public static class ProjectGameslistBean implements Serializable {

            /**
             * The fullest game shape of the home sections, with link and orientation, though it
             * still lacks the counts and video fields of GameInfo.GameListBean.
             */
            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            private String game_desc;
            private String introduction;
            private String label;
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
             * Voucher kind as text; null when the reply omits it.
             */
            private String use_type;
            private GamaSizeBean gama_size;
            private GamaUrlBean gama_url;
            /**
             * Plain int, 0 when absent.
             */
            private int screen_orientation;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_desc() {
                return game_desc;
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
             * 0f when absent, which as a multiplier would price the game at 0; 0.8f turns 50 into
             * 40.
             */
            public float getDiscount() {
                return discount;
            }

            public String getUse_type() {
                return use_type;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public GamaUrlBean getGama_url() {
                return gama_url;
            }

            public int getScreen_orientation() {
                return screen_orientation;
            }
        }

        /**
         * Game of the reservation section.
         */
        public static class ReserverGameslistBean implements Serializable {

            /**
             * Carries maiyou_gameid besides game_id, as GameInfo.GameListBean does, plus a video
             * cover image.
             */
            private String game_id;
            private String maiyou_gameid;
            private String game_name;
            private GameImageBean game_image;
            private String game_classify_type;
            private String video_img_url;
            /**
             * Launch time, Unix seconds as a numeric string.
             */
            private String starting_time;
            /**
             * An int flag despite the is-prefix of its getter: 0 while not reserved.
             */
            private int is_reserve;

            public String getGame_id() {
                return game_id;
            }

            public String getMaiyou_gameid() {
                return maiyou_gameid;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }

            /**
             * Seconds as text: use Long.parseLong(s) * 1000L for milliseconds, in long so that
             * large values do not overflow int.
             */
            public String getStarting_time() {
                return starting_time;
            }

            /**
             * Returns int, so it cannot be used directly as an if condition; compare it, as in
             * isIs_reserve() == 0 for the not-reserved case.
             */
            public int isIs_reserve() {
                return is_reserve;
            }
        }

        /**
         * Game of the "launching today" section.
         */
        public static class StartingGameslistBean implements Serializable {

            /**
             * Has no image object; its pictures come only from game_ur_list, so the same
             * empty-list check as in YouLikeGameslistBean applies.
             */
            private String game_id;
            private String game_name;
            private String game_classify_type;
            /**
             * Launch time, Unix seconds as a numeric string.
             */
            private String starting_time;
            private List<String> game_ur_list;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            /**
             * Same seconds-as-text form as ReserverGameslistBean's starting_time.
             */
            public String getStarting_time() {
                return starting_time;
            }

            public List<String> getGame_ur_list() {
                return game_ur_list;
            }
        }

        /**
         * Game of the video section.
         */
        public static class VideoListlistBean implements Serializable {

            /**
             * Pairs a video with the game's size, image and classify text; it has no link field.
             */
            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            private String game_classify_type;
            private GamaSizeBean gama_size;
            /**
             * The two video strings may each be null, independently of the other.
             */
            private String video_url;
            private String video_img_url;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_classify_type() {
                return game_classify_type;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            public String getVideo_url() {
                return video_url;
            }

            public String getVideo_img_url() {
                return video_img_url;
            }
        }

        /**
         * A category of the hot-category section.
         */
        public static class HotCategorylistBean implements Serializable {

            /**
             * Only an id and a name: this section lists categories, not games.
             */
            private String game_classify_id;
            private String game_classify_name;

            public String getGame_classify_id() {
                return game_classify_id;
            }

            public String getGame_classify_name() {
                return game_classify_name;
            }
        }

        /**
         * Game of a custom-category section.
         */
        public static class DiycategorylistBean implements Serializable {

            /**
             * Same fields as ProjectGameslistBean minus screen_orientation, yet a separate class,
             * so an adapter bound to one cannot take the other without conversion.
             */
            private String game_id;
            private String game_name;
            private GameImageBean game_image;
            private String game_desc;
            private String introduction;
            private String label;
            private String game_classify_type;
            /**
             * 0 when absent, outside 1 to 4.
             */
            private int game_species_type;
            /**
             * 0f when absent; as in the project section, 0.5f turns 200 into 100.
             */
            private float discount;
            private String use_type;
            private GamaSizeBean gama_size;
            private GamaUrlBean gama_url;

            public String getGame_id() {
                return game_id;
            }

            public String getGame_name() {
                return game_name;
            }

            public GameImageBean getGame_image() {
                return game_image;
            }

            public String getGame_desc() {
                return game_desc;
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

            public float getDiscount() {
                return discount;
            }

            public String getUse_type() {
                return use_type;
            }

            public GamaSizeBean getGama_size() {
                return gama_size;
            }

            /**
             * May be null; call getAndroid_url() only after checking it.
             */
            public GamaUrlBean getGama_url() {
                return gama_url;
            }
        }
    }
}
