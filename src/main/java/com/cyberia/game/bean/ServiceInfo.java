/*
 * Holds a single string, the group key; the reply model has nothing else.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Customer-service contact: the key used to join the QQ group.
 */
public class ServiceInfo implements Serializable {

    private String game_group_key;

    public String getGame_group_key() {
        return game_group_key;
    }
}
