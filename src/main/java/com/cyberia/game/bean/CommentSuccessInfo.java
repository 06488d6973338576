/*
 * A one-field model holding the new reply's id as a string.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of posting a reply to a review: the id of the new reply.
 */
public class CommentSuccessInfo implements Serializable {

    private String id;

    public String getId() {
        return id;
    }
}
