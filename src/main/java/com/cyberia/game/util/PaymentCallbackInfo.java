package com.cyberia.game.util;

/**
 * A successful charge: amount (yuan) and message.
 */
public class PaymentCallbackInfo {

    public int money;
    public String msg;
}
