/*
 * Wraps a single MemberInfo; callers unwrap it with getMember_info and must handle null.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of the member query: the member's profile and balances.
 */
public class MemberBean implements Serializable {

    private MemberInfo member_info;

    public MemberInfo getMember_info() {
        return member_info;
    }
}
