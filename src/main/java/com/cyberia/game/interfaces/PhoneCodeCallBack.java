/*
 * Single-method listener receiving the code and encoded mobile in one VerifyCodeInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * 验证码发送成功的回调
 */
public interface PhoneCodeCallBack {

    void getCallBack(VerifyCodeInfo data);
}
