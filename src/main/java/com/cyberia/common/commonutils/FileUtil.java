/*
 * Holds file helpers: existence checks and deletion, picking a value out of a cache file name,
 * launching or installing a package, and turning a picked image Uri into a file path.
 * getImageAbsolutePath dispatches on the Uri's scheme and provider authority; for content Uris it
 * reads the DATA column through queryDataColumn. Failures are logged through LogUtils or turned
 * into null rather than thrown.
 */
package com.cyberia.common.commonutils;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class FileUtil {

    public static boolean fileIsExists(String path) {
        // A null path gives false instead of an exception from the File constructor.
        return path != null && new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Directories and missing paths are skipped without a log; only a regular file that cannot
        // be deleted is logged.
        if (file.isFile() && !file.delete()) {
            LogUtils.loge("FileUtil: cannot delete " + path);
        }
    }

    public static void deleteFileList(List<String> paths) {
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            deleteFile(path);
        }
    }

    /**
     * The text between the first "#" and the following "%" (the splash cache file name carries the
     * ad's link value there); the whole text when there is no such part.
     */
    public static String InterceptMiddle(String text) {
        if (text == null) {
            return "";
        }
        int start = text.indexOf('#');
        // The % is searched only after the #: for "a#b%c", start is 1 and end is 3, giving "b";
        // for "%a#b", end is -1 and the whole text comes back; "#%" gives an empty string.
        int end = start < 0 ? -1 : text.indexOf('%', start + 1);
        return end < 0 ? text : text.substring(start + 1, end);
    }

    /**
     * Opens the installed app packageName; when it is not installed and apkPath exists, starts
     * installing that APK instead.
     */
    public static void doStartApplicationWithPackageName(Context context, String packageName, String apkPath) {
        // getLaunchIntentForPackage returns null when no launchable app has this package name,
        // which sends control to the install branch.
        Intent launch = packageName == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        } else if (fileIsExists(apkPath)) {
            installApk(context, new File(apkPath));
        }
    }

    /**
     * Opens the system installer for the APK file, shared through the app's FileProvider
     * (authority: package name + ".fileprovider").
     */
    public static void installApk(Context context, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the
            // provider's configured paths; a plain file Uri is used instead.
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-activity context start the installer, and the read grant lets the
        // installer open the FileProvider Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.loge("FileUtil: cannot install " + file + ": " + e);
        }
    }

    /**
     * The file path behind an image Uri from the gallery, the camera or a documents provider;
     * null when it cannot be resolved.
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document ids have the form type:rest; e.g. "image:42" splits into "image" and "42".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority) && split.length > 1) {
                // E.g. the id "primary:DCIM/a.jpg" gives the external storage root followed by
                // /DCIM/a.jpg; split[0] is not checked.
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return split.length > 1 ? split[1] : null;
                }
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // Only video and audio select other tables; any other type, such as image, queries
                // the images table by _ID.
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return queryDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor; a null cursor from query is skipped by the
        // language.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            LogUtils.loge("FileUtil: cannot resolve " + uri + ": " + e);
        }
        return null;
    }
}
