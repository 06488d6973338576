/*
 * Measures and empties the app's cache directories for a settings screen: the internal cache dir
 * always, and the external one only while external storage is mounted. Size is a recursive sum of
 * file lengths passed to getFormatSize for display, and clearing walks the same dirs depth-first,
 * leaving the two roots in place.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The app's cache as the settings screen shows and clears it: the internal cache dir and, when
 * external storage is mounted, the external cache dir (image cache included).
 */
public class DataClearManager {

    private DataClearManager() {
    }

    /**
     * Total size of the cache dirs, formatted ("0KB", "12.5KB", "3.27MB", ...).
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // Without the mounted check the external cache dir may be null or unreadable;
        // getFolderSize also counts a null dir as zero.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache dirs (the dirs themselves stay).
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error or for an unreadable dir, which is treated as
        // nothing to delete.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    private static void deleteRecursively(File file) {
        // Children go first because File.delete fails on a non-empty directory; a failed delete is
        // ignored and the walk moves on.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Formats a byte count with KB, MB, GB or TB (up to two decimals).
     */
    static String getFormatSize(long bytes) {
        double kiloByte = bytes / 1024d;
        if (kiloByte < 1) {
            return "0KB";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        // Divides once per step up the unit list and stops at TB. For example, 3,428,000 bytes is
        // 3347.66 KB, one division gives 3.269, and the result is "3.27MB"; anything under 1024
        // bytes has already returned "0KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Double.toString keeps binary noise out of the BigDecimal. HALF_UP rounds to two places,
        // stripTrailingZeros turns "2.00" into "2", and toPlainString prints 10.00 as "10" rather
        // than "1E+1".
        BigDecimal result = new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP);
        return result.stripTrailingZeros().toPlainString() + units[unit];
    }
}
