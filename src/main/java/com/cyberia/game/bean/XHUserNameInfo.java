/*
 * Serializable wrapper of a list of XhListBean entries, each a sub-account's login name and alias,
 * read through getters only.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The member's sub-accounts in one game.
 */
public class XHUserNameInfo implements Serializable {

    private List<XhListBean> xh_list;

    public List<XhListBean> getXh_list() {
        return xh_list;
    }

    /**
     * The entry that XHUserNameCallBack hands over when one sub-account is chosen.
     */
    public static class XhListBean implements Serializable {

        /**
         * Login name of the sub-account, and the name the member gave it.
         */
        private String xh_username;
        private String xh_alias;

        public String getXh_username() {
            return xh_username;
        }

        public String getXh_alias() {
            return xh_alias;
        }
    }
}
