package com.cyberia.game.util;

/**
 * A failed or cancelled charge: code (2 = cancelled by the user, otherwise the channel's code),
 * message and amount (yuan).
 */
public class PaymentErrorMsg {

    public int code;
    public String msg;
    public double money;
}
