/*
 * Carries the one message returned after a rebate application is sent.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of submitting or resubmitting a rebate application: msg is the server's word on it, which
 * the success screen shows.
 */
public class RebateSubmitResultInfo implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
