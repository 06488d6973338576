/*
 * Single-method listener receiving the loaded member data as one MemberInfo.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.MemberInfo;

/**
 * 会员信息加载完成的回调
 */
public interface MemberInfoCallBack {

    void getCallBack(MemberInfo memberInfo);
}
