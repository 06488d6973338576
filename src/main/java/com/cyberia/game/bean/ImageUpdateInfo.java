/*
 * Wraps the single image URL returned after an avatar upload, read through getImage_info.
 */
package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of the avatar upload: the URL of the stored image.
 */
public class ImageUpdateInfo implements Serializable {

    private String image_info;

    public String getImage_info() {
        return image_info;
    }
}
