/*
 * Carries the server's home skin pack reply: a version code plus a nested bean that holds the
 * Android zip location.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Home skin pack: its version code and the zip to download.
 */
public class HomePageNewMaterialInfo implements Serializable {

    /**
     * Version of the pack as a numeric string; null when there is no pack.
     */
    private String code;
    /**
     * Null unless the reply supplies it, so check it before calling getAndroid_material.
     */
    private MaterialBean material;

    public String getCode() {
        return code;
    }

    public MaterialBean getMaterial() {
        return material;
    }

    public static class MaterialBean implements Serializable {

        /**
         * URL of the zip for Android.
         */
        private String android_material;

        public String getAndroid_material() {
            return android_material;
        }
    }
}
