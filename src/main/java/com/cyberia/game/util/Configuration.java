package com.cyberia.game.util;

import android.content.Context;

import com.cyberia.common.baseapp.BaseApplication;

import java.io.File;

/**
 * 应用的本地目录。都在应用的外部文件目录下（不可用时退回内部文件目录），
 * 返回的路径都以 "/" 结尾，调用方直接拼接文件名。
 */
public class Configuration {

    /** 游戏安装包下载目录 */
    private static final String DIR_DOWNLOAD = "download";
    /** 本应用更新包目录 */
    private static final String DIR_INSTALL = "apk";
    /** 启动页广告图片目录 */
    private static final String DIR_HOME_IMAGE = "splash";
    /** 首页素材（zip 解压）目录 */
    private static final String DIR_HOME_MATERIAL = "material";
    /** 用户图片（压缩后的上传图片）目录 */
    private static final String DIR_USER_IMAGE = "image";

    /**
     * 创建全部目录
     */
    public static void initDirectoryPath() {
        getInstallGamePath();
        getInstallDirectoryPath();
        getHomeImagPath();
        getHomeImageDirectoryPath1();
        getUserImageDirectoryPath();
    }

    /**
     * 游戏安装包下载目录
     */
    public static String getInstallGamePath() {
        return getDirectory(DIR_DOWNLOAD);
    }

    /**
     * 本应用更新包目录
     */
    public static String getInstallDirectoryPath() {
        return getDirectory(DIR_INSTALL);
    }

    /**
     * 启动页广告图片目录
     */
    public static String getHomeImagPath() {
        return getDirectory(DIR_HOME_IMAGE);
    }

    /**
     * 首页素材目录
     */
    public static String getHomeImageDirectoryPath1() {
        return getDirectory(DIR_HOME_MATERIAL);
    }

    /**
     * 用户图片目录
     */
    public static String getUserImageDirectoryPath() {
        return getDirectory(DIR_USER_IMAGE);
    }

    private static String getDirectory(String name) {
        File dir = new File(getRootDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return withSeparator(dir);
    }

    private static File getRootDir() {
        Context context = BaseApplication.getAppContext();
        File root = null;
        try {
            root = context.getExternalFilesDir(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (root == null) {
            root = context.getFilesDir();
        }
        if (!root.exists()) {
            root.mkdirs();
        }
        return root;
    }

    private static String withSeparator(File dir) {
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
