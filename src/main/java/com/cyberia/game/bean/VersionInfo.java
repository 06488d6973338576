/*
 * Read-only Serializable holder; version_code is kept as text, so a caller must parse it before
 * comparing it with an installed code.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Latest app version: its version code (a numeric string) and the APK download URL.
 */
public class VersionInfo implements Serializable {

    private String version_code;
    private String down_url;

    public String getVersion_code() {
        return version_code;
    }

    public String getDown_url() {
        return down_url;
    }
}
