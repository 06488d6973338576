/*
 * Carries the unread count as text, so callers parse it; for example, "3" becomes 3.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Number of unread messages, as a numeric string.
 */
public class MessageNumInfo implements Serializable {

    private String message_unread_num;

    public String getMessage_unread_num() {
        return message_unread_num;
    }
}
