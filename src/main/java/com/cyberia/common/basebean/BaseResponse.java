/*
 * Fields left unset stay 0 or null, so isSuccess needs only one of code and status to be 1; for
 * example code 0 with status 1 counts as success.
 */
package com.cyberia.common.basebean;

import java.io.Serializable;

/**
 * Envelope of every server reply: {"code": 1, "status": 1, "msg": "...", "data": ...}.
 * code (or its duplicate status) 1 means success; anything else is a failure whose msg is shown.
 */
public class BaseResponse<T> implements Serializable {
    public int code;
    public int status;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1 || status == 1;
    }
}
