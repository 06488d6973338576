package com.cyberia.game.util;

/**
 * Answer of a charge channel's order request: code 1 is success, data carries the channel's pay
 * data; token_id / services / orderid are the WFT gateway's order fields.
 */
public class ResultCode {

    public int code;
    public String msg;
    public String data;
    public String token_id;
    public String services;
    public String orderid;
}
