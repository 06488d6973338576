/*
 * Serializable bean carrying the exchange reply; msg has no setter, so only deserialization or
 * reflection fills it.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import java.io.Serializable;

/**
 * Result of exchanging points for a gift or for platform coins.
 */
public class SendsGiftsInfo implements Serializable {

    /**
     * Message text returned with the exchange result; the screens toast it.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
