/*
 * Reads an APK file's package name from the archive and checks whether that package is installed;
 * installing is handed to FileUtil. getPackageName and isAvailable both go through getArchiveInfo.
 * It returns null for a missing file or an unreadable archive, so callers get "" or false instead
 * of an exception.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.cyberia.common.commonutils.FileUtil;

import java.io.File;

/**
 * 安装包相关：安装下载好的 APK、读取 APK 的包名、判断 APK 对应的应用是否已安装
 */
public class ApkUtils {

    private static final String TAG = "ApkUtils";

    /**
     * 调起系统安装界面安装 APK
     */
    public static void installApk(Context context, File file) {
        if (context != null) {
            FileUtil.installApk(context, file);
        }
    }

    /**
     * APK 文件里的包名，读不出时返回 ""
     */
    public static String getPackageName(Context context, String apkPath) {
        PackageInfo info = getArchiveInfo(context, apkPath);
        return info == null || info.packageName == null ? "" : info.packageName;
    }

    /**
     * APK 对应的应用是否已安装在本机
     */
    public static boolean isAvailable(Context context, File file) {
        // Any missing input answers "not installed" before the package manager is asked.
        if (context == null || file == null || !file.exists()) {
            return false;
        }
        String packageName = getPackageName(context, file.getAbsolutePath());
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Installed means some package with the APK's name is present; the installed version
            // is not compared.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static PackageInfo getArchiveInfo(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath) || !new File(apkPath).exists()) {
            return null;
        }
        try {
            // Any exception while reading the archive is logged and becomes null.
            return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + apkPath, e);
            return null;
        }
    }
}
