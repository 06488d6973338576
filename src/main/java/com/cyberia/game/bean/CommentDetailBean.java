/*
 * Model of one review entry: its author, counters, moderation state, pictures, replies and, on
 * some lists, the reviewed game. Most fields are read-only. like_count, me_like and replyList have
 * setters, so a screen can update a shown review in place without reloading it.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One game review, as shown in the review lists and on the review detail page.
 */
public class CommentDetailBean implements Serializable {

    /**
     * Id of this entry. Compare it with comment_id to tell a reply in "my reviews" from a review.
     */
    private String id;
    /**
     * Set on the entries of "my reviews" when the entry is a reply; then it names the review the
     * reply belongs to. Empty or "0" otherwise.
     */
    private String comment_id;
    private String content;
    /**
     * Unix seconds as a numeric string.
     */
    private String time;
    private String device_name;
    private String user_icon;
    private String user_nickname;
    /**
     * The author's level and review count arrive as strings. Parse them before any arithmetic.
     */
    private String user_level;
    private String user_comment_count;
    /**
     * Numeric strings; callers parse them and write the new like count back as a string.
     */
    private String like_count;
    /**
     * A numeric string like like_count. Parse it before counting.
     */
    private String reply_count;
    /**
     * 1 when the current member has liked this review.
     */
    private int me_like;
    /**
     * Review state: "0" under review, "1" approved, "-1" rejected.
     */
    private String status;
    private String reward_intergral_amount;
    private List<String> pic_list;
    /**
     * Set when the entry answers another user; both are empty for a plain review.
     */
    private String reply_user_id;
    private String reply_nickname;
    /**
     * The replies shown under the review. getReplyList returns whatever list was last set or
     * parsed.
     */
    private List<ReplyDetailBean> replyList;
    /**
     * The reviewed game, filled on the lists that show the game instead of the author.
     */
    private GameInfoBean game_info;

    public String getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_level() {
        return user_level;
    }

    public String getUser_comment_count() {
        return user_comment_count;
    }

    public String getLike_count() {
        return like_count;
    }

    /**
     * Keep this in step with setMe_like. Example: liking a review with like_count "12" and me_like
     * 0 gives "13" and 1, and unliking turns it back.
     */
    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getReply_count() {
        return reply_count;
    }

    public int getMe_like() {
        return me_like;
    }

    /**
     * Only 1 marks a like. Set 0 to clear it.
     */
    public void setMe_like(int me_like) {
        this.me_like = me_like;
    }

    public String getStatus() {
        return status;
    }

    public String getReward_intergral_amount() {
        return reward_intergral_amount;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    /**
     * Replaces the reference, not the contents, so the list passed in is the one getReplyList
     * returns afterwards.
     */
    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }

    public GameInfoBean getGame_info() {
        return game_info;
    }

    /**
     * A separate class from GameDetailInfo.GameInfoBean. It holds only the id, name, image and
     * tags, so a change to one does not reach the other.
     */
    public static class GameInfoBean implements Serializable {

        private String game_id;
        private String game_name;
        private GameImageBean game_image;
        private List<GameClassifyNameBean> game_classify_name;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public GameImageBean getGame_image() {
            return game_image;
        }

        public List<GameClassifyNameBean> getGame_classify_name() {
            return game_classify_name;
        }

        /**
         * Holds only the thumbnail. The image type of GameDetailInfo is a different class.
         */
        public static class GameImageBean implements Serializable {

            private String thumb;

            public String getThumb() {
                return thumb;
            }
        }

        /**
         * One tag of the game, shown by its name.
         */
        public static class GameClassifyNameBean implements Serializable {

            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }
    }
}
