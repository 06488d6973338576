/*
 * Models one reply in a review thread: who wrote it, from which device, when, and whether it
 * answers another reply.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * One reply under a game review.
 */
public class ReplyDetailBean implements Serializable {

    /**
     * Id of this reply, distinct from comment_id, the review it sits under.
     */
    private String id;
    /**
     * The review this reply belongs to.
     */
    private String comment_id;
    private String content;
    private String device_name;
    /**
     * Unix seconds as a numeric string.
     */
    private String time;
    private String user_icon;
    private String user_nickname;
    /**
     * Level as text, e.g. "5"; parse it before comparing levels.
     */
    private String user_level;
    /**
     * Set when the reply answers another reply: the member answered and the name shown for them.
     * Both are empty for a reply to the review itself.
     */
    private String reply_user_id;
    private String reply_nickname;

    public String getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getTime() {
        return time;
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

    /**
     * Check for both null and an empty string; empty marks a reply to the review itself.
     */
    public String getReply_user_id() {
        return reply_user_id;
    }

    public String getReply_nickname() {
        return reply_nickname;
    }
}
