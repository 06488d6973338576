/*
 * Pairs a server's name with the member's roles on it; each role carries only its name.
 */
package com.cyberia.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A game server (zone) of the member, with the member's roles on it.
 */
public class SelectQufuBean implements Serializable {

    private String zonename;
    /**
     * Null if the reply has no roinfo key; it may hold several roles on one server.
     */
    private List<RoinfoBean> roinfo;

    public String getZonename() {
        return zonename;
    }

    public List<RoinfoBean> getRoinfo() {
        return roinfo;
    }

    public static class RoinfoBean implements Serializable {

        private String rolename;

        public String getRolename() {
            return rolename;
        }
    }
}
