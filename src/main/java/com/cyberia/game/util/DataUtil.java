/*
 * Gathers static helpers that read the app's cached server config, login, member and activity
 * objects from SPUtils shared preferences and turn them into simple flags or strings with
 * defaults. Other helpers identify the device, check installed packages, and move files by
 * unzipping, downloading, copying from assets and compressing images. Most getters follow one
 * pattern: load the object stored under a fixed key such as sp_key_config_info, return a default
 * when it is absent, and otherwise map one field. clearData is the one bulk writer, keeping a
 * chosen set of keys across a full wipe. downLoad passes its finished archive to UnZipFolder, and
 * getMac feeds getDeviceInfo.
 */
package com.cyberia.game.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.contract.FileCopyListener;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds only static methods and no fields, so every call reads fresh values from shared
 * preferences and nothing is cached between calls.
 */
public class DataUtil {

    /**
     * 解压zip到指定的路径
     *
     * @param zipFileString ZIP的名称
     * @param outPathString 要解压缩路径
     * @throws Exception
     */
    public static void UnZipFolder(Context context, String zipFileString, String outPathString) throws Exception {
        // Entries are read in archive order from one stream; each file entry's bytes are consumed
        // by the inner loop before getNextEntry advances to the next entry.
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // strip the trailing separator from the directory name
                szName = szName.substring(0, szName.length() - 1);
                // Example: a directory entry "img/" becomes "img", so the folder created is
                // outPathString/img.
                File folder = new File(outPathString + File.separator + szName);
                // Canonical paths resolve any ".." parts, so an entry "../x" under output
                // "/data/out" resolves to "/data/x", fails the "/data/out/" prefix test and is
                // skipped; the appended separator also rejects a sibling such as "/data/out2".
                if (!folder.getCanonicalPath().startsWith(new File(outPathString).getCanonicalPath() + File.separator)) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file = new File(outPathString + File.separator + szName);
                // Same containment check for files; an entry resolving outside outPathString is
                // skipped without reading its data, and getNextEntry then moves past it.
                if (!file.getCanonicalPath().startsWith(new File(outPathString).getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Parent folders are created here too, since a file entry may come before its
                // directory entry or have none at all.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // get the output stream of the file
                FileOutputStream out = new FileOutputStream(file);
                int len;
                // The inner loop ends when read returns -1, which ZipInputStream reports at the
                // end of the current entry rather than the end of the archive.
                byte[] buffer = new byte[1024];
                // read (len) bytes into buffer
                while ((len = inZip.read(buffer)) != -1) {
                    // write (len) byte from buffer at the position 0
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        inZip.close();
    }

    /**
     * 配置中的 android_store_code 是否为 0
     *
     * @param context
     * @return
     */
    public static boolean android_store_code(Context context) {
        // A missing config object counts as false; otherwise the cached server value must be
        // exactly 0.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return false;
        }

        return configInfo.getAndroid_store_code() == 0;
    }

    /**
     * 配置中的 android_store_code_9917 是否为 2
     *
     * @param context
     * @return
     */
    public static boolean android_store_code_9917(Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return false;
        }

        // A missing config gives false; otherwise only a value of exactly 2 gives true.
        return 2 == configInfo.getAndroid_store_code_9917();
    }

    /**
     * 检查是否有访问某功能的权限
     *
     * @param context    the context
     * @param permission the permission
     * @return true, if successful
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        // From API 23 the runtime check Context.checkSelfPermission is called through reflection;
        // any failure in lookup or invocation is caught and reported as not granted.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> contextClass = Class.forName("android.content.Context");
                Method method = contextClass.getMethod("checkSelfPermission",
                        String.class);
                int result = (Integer) method.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable ignored) {
                return false;
            }
        }
        // Before API 23 permissions are granted at install time, so the package manager's
        // manifest-level answer is used.
        return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取MAC地址.
     *
     * @param context the context
     * @return the mac
     */
    public static String getMac(Context context) {
        if (context == null) {
            return "";
        }
        String mac;
        // Below API 23 only the Wi-Fi service is asked; from 23 the network-interface route is
        // tried first and the Wi-Fi service is the fallback when it yields null or an empty
        // string.
        if (Build.VERSION.SDK_INT < 23) {
            mac = getMacBySystemInterface(context);
        } else {
            mac = getMacByJavaAPI();
            if (TextUtils.isEmpty(mac)) {
                mac = getMacBySystemInterface(context);
            }
        }
        // The result is "" for a null context; otherwise it is whatever the chosen route produced,
        // which may be null when the Wi-Fi info gives no address.
        return mac;
    }

    private static String getMacBySystemInterface(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Without ACCESS_WIFI_STATE, or if the Wi-Fi service throws, the method falls through
            // to the empty string.
            if (checkPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                WifiInfo info = wifi.getConnectionInfo();
                return info.getMacAddress();
            }
        } catch (Throwable ignored) {
        }
        return "";
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getMacByJavaAPI() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface netWork = interfaces.nextElement();
                // Only the first interface named wlan0 or eth0 is used; if it has no hardware
                // address the method returns null at once without looking for the other name.
                if ("wlan0".equals(netWork.getName()) || "eth0".equals(netWork.getName())) {
                    byte[] by = netWork.getHardwareAddress();
                    if (by == null || by.length == 0) {
                        return null;
                    }
                    StringBuilder builder = new StringBuilder();
                    for (byte b : by) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A,
                        // 0xB1 build "0A:B1:"; the trailing colon is then removed and the text
                        // lowercased, giving "0a:b1".
                        builder.append(String.format("%02X:", b));
                    }
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                    return builder.toString().toLowerCase(Locale.getDefault());
                }
            }
        } catch (Throwable ignored) {
        }
        // null, not "", signals that no address was found, which getMac tests with
        // TextUtils.isEmpty.
        return null;
    }

    /**
     * 获取设备信息（mac 与 device_id）的 JSON
     *
     * @return String
     */
    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // The telephony identifier is read only when READ_PHONE_STATE is granted; otherwise
            // device_id stays null.
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            String mac = getMac(context);
            json.put("mac", mac);
            // device_id falls back in order: telephony id, then the MAC from getMac, then
            // ANDROID_ID, each used only when the previous one is null or empty.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }
            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            json.put("device_id", device_id);
            // Output has the form {"mac":...,"device_id":...}; any exception along the way yields
            // null instead of a string.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 清除SP内数据
     *
     * @param context
     */
    public static void clearData(Context context) {
        // Every value to keep is read before the wipe, because SPUtils.clear removes all keys in
        // the store, these included.
        String notice_id = SPUtils.getSharedStringData(context, "sp_key_notice_id");
        int current_version = SPUtils.getSharedIntData(context, "sp_key_current_version");
        boolean isNewHomepage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_homepage");
        boolean isNewMypage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_mypage");
        boolean isNewGamedetailPage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_gamedetail_page");

        boolean channel = SPUtils.getSharedBooleanData(context, "sp_key_channel");
        boolean isFirstNewGameYindao = SPUtils.getSharedBooleanData(context, "sp_key_first_new_game_yindao");
        boolean isFirstNewGamesPage = SPUtils.getSharedBooleanData(context, "sp_key_first_new_games_page");

        boolean isFirstYinsiTanchuang = SPUtils.getSharedBooleanData(context, "sp_yinsi_tanchuang");
        boolean isFirstXingquXuanze = SPUtils.getSharedBooleanData(context, "sp_xingqu_xuanze");


        String newOrold = SPUtils.getSharedStringData(context, "SP_KEY_IS_newOrold");
        String code = SPUtils.getSharedStringData(context, "sp_key_is_code");

        String firstOpen = SPUtils.getSharedStringData(context, "sp_key_first_open");
        String firstOpenDay = SPUtils.getSharedStringData(context, "sp_key_first_open_day");
        String firstNewflOpenDay = SPUtils.getSharedStringData(context, "sp_key_first_newfl_open_day");
        WyActivityInfo activityInfo1 = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // After this call any key not written back below, such as sp_key_login_info and
        // sp_key_member_info, is gone, so getToken, isLogin and the member getters return their
        // defaults.
        SPUtils.clear(context);


        // Each saved value is written back under the same key and type it was read with, so these
        // settings survive while everything else stays cleared.
        SPUtils.setSharedStringData(context, "sp_key_notice_id", notice_id);
        SPUtils.setSharedBooleanData(context, "sp_key_channel", channel);
        SPUtils.setSharedIntData(context, "sp_key_current_version", current_version);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_homepage", isNewHomepage);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_mypage", isNewMypage);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_gamedetail_page", isNewGamedetailPage);
        SPUtils.setSharedStringData(context, "SP_KEY_IS_newOrold", newOrold);
        SPUtils.setSharedStringData(context, "sp_key_is_code", code);
        SPUtils.setSharedObjectData(context, "sp_key_config_info", configInfo);
        SPUtils.setSharedObjectData(context, "sp_key_is_get_activity", activityInfo1);
        SPUtils.setSharedObjectData(context, "sp_key_is_get_activity", activityInfo1);
        SPUtils.setSharedBooleanData(context, "sp_key_first_new_game_yindao", isFirstNewGameYindao);
        SPUtils.setSharedBooleanData(context, "sp_key_first_new_games_page", isFirstNewGamesPage);
        SPUtils.setSharedBooleanData(context, "sp_yinsi_tanchuang", isFirstYinsiTanchuang);
        SPUtils.setSharedBooleanData(context, "sp_xingqu_xuanze", isFirstXingquXuanze);


        SPUtils.setSharedStringData(context, "sp_key_first_open", firstOpen);
        SPUtils.setSharedStringData(context, "sp_key_first_open_day", firstOpenDay);
        SPUtils.setSharedStringData(context, "sp_key_first_newfl_open_day", firstNewflOpenDay);


        //清除游戏管理
        BTwPreferenceManager btpm = BTwPreferenceManager.getInstance(context);
        // A separate store managed by BTwPreferenceManager is wiped entirely; none of its keys are
        // kept.
        btpm.clearAllKey();
        //清除本地游戏记录
        SaveAccountBean jsonBean = GameFileUtils.newInstance(BaseApplication.getAppContext())._getJsonString();
        // The saved game file is deleted only when the stored record's package name equals the
        // hard-coded package string; a null record or any other package leaves it in place.
        if (jsonBean != null) {
            if (jsonBean.getPackage_name() != null && jsonBean.getPackage_name().equals("com.gmgamebox.gmgb")) {
                GameFileUtils.newInstance(BaseApplication.getAppContext()).deleteFilePath();
            }
        }


    }

    public static int getVersionCode(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // -1 is returned when the package is not installed, so any non-negative required version
        // compares as newer; needUpdate relies on this.
        int code = -1;
        try {
            code = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 压缩图片，当图片大于100kb则进行压缩，并输出到指定目录
     *
     * @param srcPath  图片源地址
     * @param callBack 压缩成功后回调压缩文件路径
     */
    public static void lubanPic(Context context, String srcPath, final FileCallBack callBack) {
        // launch returns before compression finishes; callBack receives the absolute output path
        // only from onSuccess, and onError reports nothing to the caller.
        Luban.with(context)
                .load(srcPath)//源文件路径
                .ignoreBy(100)//压缩大小 100kb不压缩
                .setTargetDir(Configuration.getUserImageDirectoryPath())//压缩后输出目录
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        //压缩开始
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩结果
                        String path = file.getAbsolutePath();
                        callBack.getCallBack(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //压缩失败
                    }
                }).launch();
    }

    public static String getToken(Context context) {
        // No stored login object and an empty token both yield "", so callers get a non-null
        // string either way.
        LoginInfo user = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (user == null) {
            return "";
        }
        String token = user.getToken();
        return StringUtil.isEmpty(token) ? "" : token;
    }

    public static String getUsername(Context context) {
        LoginInfo user = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (user == null) {
            return "";
        }
        // The value returned is the login's user id field, the same one getUserId reads.
        String username = user.getUser_id();
        return StringUtil.isEmpty(username) ? "" : username;
    }

    public static String getUserId(Context context) {
        LoginInfo info = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (info == null) {
            return "";
        }
        String user_id = info.getUser_id();
        return StringUtil.isEmpty(user_id) ? "" : user_id;
    }

    public static boolean isLogin(Context context) {
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (loginInfo == null) {
            return false;
        }
        // Login state depends only on a non-empty user id; the token is not consulted.
        return !StringUtil.isEmpty(loginInfo.getUser_id());
    }

    public static String getCode(Context context) {
        // The null test and StringUtil.isEmpty both map to "0", so a missing code and an empty one
        // look the same to callers.
        String code = SPUtils.getSharedStringData(context, "sp_key_is_code");
        if (code == null) {
            return "0";
        }
        return StringUtil.isEmpty(code) ? "0" : code;
    }

    public static String getPhone(Context context) {
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        String phone;
        if (memberInfo == null || StringUtil.isEmpty(memberInfo.getMobile())) {
            return "";
        } else {
            // The stored mobile is Base64 text; it is decoded as UTF-8 and only its first five
            // characters are kept, so a decoded "abcdefgh" gives "abcde".
            phone = DataUtil.getFromBase64(memberInfo.getMobile()).substring(0, 5);
        }
        return phone;
    }

    public static void downLoad(Context context, String url) {
        // With no network the user sees a short toast and nothing is downloaded; an empty url
        // returns silently.
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // The archive always goes to the same fixed name in the home image directory, and any
        // earlier copy is deleted first.
        String fileToPath = Configuration.getHomeImageDirectoryPath1() + "android_material.zip";
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(url, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void onSuccess(File file) {
                String zipToPath = Configuration.getHomeImageDirectoryPath1() + "android_material.zip";
                File zipFile = new File(zipToPath.toString());
                File outFile = new File(Environment.getDataDirectory() + Configuration.getHomeImageDirectoryPath1());
                try {
                    // On success the archive is extracted into the same directory it was saved in;
                    // extraction errors are only printed.
                    DataUtil.UnZipFolder(context, zipToPath, Configuration.getHomeImageDirectoryPath1());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void start() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public static void downLoads(Context context, String url, String route, String fileToPath, String name, boolean isNew) {

        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }


        // The target is removed before downloading, so after a failed download fileToPath may not
        // exist even though its path is still recorded.
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        // A final copy of the path is captured for the callback, which runs once downFile reports
        // the outcome.
        final String finalFileToPath = fileToPath;
        DownFileUtil.getInstance().downFile(url, fileToPath, new DownFileUtil.FileDownInterface() {
            @Override
            public void onSuccess(File file) {
                Log.e("asdasds", "fileToPath: ====下载成功");
                // Success and failure write the same keys, so the splash route, file path and name
                // are recorded either way; when isNew is true the path is also stored under
                // sp_key_splash_new_value.
                SPUtils.setSharedStringData(context, "sp_key_splash_route", route);
                SPUtils.setSharedStringData(context, "sp_key_splash_value", finalFileToPath);
                SPUtils.setSharedStringData(context, "sp_key_splash_gamename", name);
                if (isNew) {
                    SPUtils.setSharedStringData(context, "sp_key_splash_new_value", finalFileToPath);
                }
            }

            @Override
            public void start() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onFailure(String msg) {
                Log.e("asdasds", "fileToPath: ==" + msg + "==下载失败");
                SPUtils.setSharedStringData(context, "sp_key_splash_route", route);
                SPUtils.setSharedStringData(context, "sp_key_splash_value", finalFileToPath);
                SPUtils.setSharedStringData(context, "sp_key_splash_gamename", name);
                if (isNew) {
                    SPUtils.setSharedStringData(context, "sp_key_splash_new_value", finalFileToPath);
                }
            }
        });
    }

    /**
     * 判断指定包名的应用是否已安装
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for an absent package, which is the
            // only signal used; the log text is the same whatever packageName is checked.
            pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Log.e("aaa", "微信支付已安装");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("aaa", "微信支付插件未安装");
            return false;
        }
    }

    /**
     * 判断微信是否已安装
     *
     * @param context
     * @return
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the full installed-package list for the exact name com.tencent.mm rather than
        // querying that one package.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断微信包和版本
     *
     * @param context
     * @param fileName
     * @return
     */
    public static boolean needUpdate(Context context, String fileName) {
        try {
            // The version is the text between the first underscore and the last dot:
            // "plugin_120.apk" yields "120", compared with the installed version code of
            // Constants.WECHAT_PLUG_PACKAGE_NAME.
            String versionName = fileName.substring(fileName.indexOf("_") + 1, fileName.lastIndexOf("."));
            // A plugin that is not installed reports -1, so any non-negative parsed version means
            // an update is needed.
            if (versionName != null && getVersionCode(context, Constants.WECHAT_PLUG_PACKAGE_NAME) < Integer.parseInt(versionName)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public static String getTrackingKey(Context context) {

        String str = "";
        ZipFile zipfile = null;
        try {
            // The installed APK is itself a zip, so its entries are scanned for a marker file
            // placed in META-INF.
            ApplicationInfo appInfo = context.getApplicationInfo();
            String sourceDir = appInfo.sourceDir;
            zipfile = new ZipFile(sourceDir);
            for (Enumeration<? extends ZipEntry> entries = zipfile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entrie = (ZipEntry) entries.nextElement();
                String entrieName = entrie.getName();

                // "META-INF/RYAppkey_abc_.json" becomes "abc"; only the first matching entry is
                // used.
                if (entrieName.contains("META-INF/RYAppkey_")) {
                    str = entrieName.replace("META-INF/RYAppkey_", "")
                                    .replace("_.json", "");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipfile != null) {
                    zipfile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // With no marker entry or an I/O error the literal "YOUR_TRACKING_APP_KEY" is returned,
        // never an empty string.
        if (str == null || str.length() <= 0) {
            str = "YOUR_TRACKING_APP_KEY";
        }

        return str;
    }

    public static String getFromBase64(String s) {
        String result = "";

        if (s != null) {
            try {
                // NO_WRAP expects input without line breaks; the decoded bytes are read as UTF-8,
                // and a null input gives "".
                result = new String(Base64.decode(s, Base64.NO_WRAP), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static String getAndroidId(Context context) {
        try {
            // Any exception from the settings provider is printed and turned into "".
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static boolean getIsActivity(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // is_activity counts only when is_new_ui is non-empty; with no config or an empty
        // is_new_ui the result is false.
        if (user != null && !StringUtil.isEmpty(user.getIs_new_ui())) {
            return user.isIs_activity();
        }

        return false;
    }

    public static boolean getIsActivitychongZhi(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Same test and same field as getIsActivity, so both methods return the same value for the
        // same stored config.
        if (user != null && !StringUtil.isEmpty(user.getIs_new_ui())) {
            return user.isIs_activity();
        }

        return false;
    }

    public static boolean getIsCloseTrade(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // Only the exact string "1" gives true; other values, an empty field or no config give
        // false.
        if (user != null && !StringUtil.isEmpty(user.getIs_close_trade())) {
            return "1".equals(user.getIs_close_trade());
        }

        return false;
    }


    public static boolean getIsNewUI(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (user != null && !StringUtil.isEmpty(user.getIs_new_ui())) {
            return "1".equals(user.getIs_new_ui());
        }

        return false;
    }

    public static boolean getMonthcard(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // Unlike the is_close_trade and is_new_ui checks, the getters from here to getIsOpenGm
        // return true when no config is stored; with a config they need an exact match, "2" for
        // monthcard and "1" for the others.
        if (user == null) {
            return true;
        }

        return "2".equals(user.getMonthcard());
    }


    public static boolean getIsOpenDis(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (user == null) {
            return true;
        }


        return "1".equals(user.getIs_open_discount());
    }

    public static boolean getIsOpenH5(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (user == null) {
            return true;
        }

        return "1".equals(user.getIs_open_h5());
    }

    public static boolean getIsOpenGm(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (user == null) {
            return true;
        }


        return "1".equals(user.getIs_open_gm());
    }


    public static String getIsImg(Context context) {

        // Image, text and URL come from the object under sp_key_is_get_activity, which clearData
        // keeps; a missing object or empty field gives "".
        WyActivityInfo user = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (user == null) {
            return "";
        }
        return StringUtil.isEmpty(user.getImg()) ? "" : user.getImg();

    }

    // 获取is_text
    public static String getIsText(Context context) {

        WyActivityInfo user = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (user == null || StringUtil.isEmpty(user.getText())) {
            return "";
        }

        return StringUtil.isEmpty(user.getText()) ? "" : user.getText();
    }

    /* 获取是否开启介绍页 */
    public static boolean getis_open_intro(Context context) {

        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // Also defaults to true when no config is stored, and needs exactly "1" otherwise.
        if (user == null) {
            return true;
        }

        return "1".equals(user.getIs_open_intro());
    }



    /* 获取视频URL */
    public static String getvideo_url(Context context) {

        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        // A null video URL maps to "", but an empty one is returned as it is.
        if (user == null || user.getIntro_video_url() == null) {
            return "";
        }

        return user.getIntro_video_url();
    }

    public static String getIsUrl(Context context) {

        WyActivityInfo user = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (user == null) {
            return "";
        }
        return StringUtil.isEmpty(user.getUrl()) ? "" : user.getUrl();

    }

    /**
     * 复制文件形参：context=上下文
     * Assets_path = 要复制的文件的路径(如：/amusing/res/表情包/amusing_default.jpg)
     * copy_path = 复制到该目录下的路径(如：/mnt/sdcard/ktv/amusing_default.jpg)
     * 注意：amusing_default.jpg 该文件会自动创建
     *
     * @param context
     */
    public static boolean copyApkFromAssets(Context context, String Assets_path, String copy_path, FileCopyListener fileCopyListener) {
        InputStream is = null;
        RandomAccessFile fos = null;
        boolean copyIsFinish = false;
        File f = null;
        try {
            is = context.getAssets().open(Assets_path);// 打开Assets下的文件
            f = new File(copy_path);
            /*判断文件目录是否存在，不存在则创建*/
            if (f.exists()) {
                f.delete();
            } else if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }
            f.createNewFile();
            // "rwd" mode writes each update of the file content to storage synchronously, so a
            // finished copy is on disk before completed() runs.
            fos = new RandomAccessFile(f, "rwd");
            int len;
            byte[] tmp = new byte[1024];
            while ((len = is.read(tmp)) != -1) {
                fos.write(tmp, 0, len);
            }
            // Streams are closed here on success and again through IOCloseUtils in finally, which
            // covers the exception path.
            fos.close();
            is.close();
            copyIsFinish = true;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        } finally {
            try {
                IOCloseUtils.close(is);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                IOCloseUtils.close(fos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // A copy that did not finish leaves no partial file behind.
            if (!copyIsFinish) {
                if (f != null && f.exists()) {
                    f.delete();
                }
            }
        }
        // 复制失败（非 Error）时同样回调
        fileCopyListener.completed();
        return copyIsFinish;
    }

    //删除文件夹及其内容
    public static void deleteFilea(File oldPath) {
        // Children are deleted depth-first before the directory itself, since File.delete fails on
        // a non-empty directory.
        if (oldPath.isDirectory()) {//需递归
            File[] listFiles = oldPath.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                deleteFilea(listFiles[i]);
            }
            oldPath.delete();//递归遍历时，删除完了子文件夹，并要删除该子文件夹本身
        } else {//删除文件
            if (oldPath.exists()) { // 判断文件是否存在
                oldPath.delete();
            }
        }
    }

    public static String getVip_level(Context context) {
        MemberInfo user = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");

        if (user == null) {
            // Missing member data or an empty level yields the literal "空", not an empty string;
            // getMember_name behaves the same way.
            return "空";
        }

        if (StringUtil.isEmpty(user.getVip_level())) {
            return "空";
        }
        return user.getVip_level();
    }

    public static MemberInfo getMemberInfo(Context context) {
        MemberInfo user = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");

        if (user == null) {
            // A fresh MemberInfo is returned instead of null, so callers can read fields without a
            // null check.
            return new MemberInfo();
        }

        return user;
    }


    public static String getMember_name(Context context) {
        MemberInfo user = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");

        if (user == null) {
            return "空";
        }

        if (StringUtil.isEmpty(user.getMember_name())) {
            return "空";
        }
        return user.getMember_name();
    }

    public static ActivityInfo getValid_voucher(Context context) {
        ActivityInfo user = (ActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_general_info");

        if (user == null) {
            // Same non-null pattern for the object stored under sp_key_general_info.
            return new ActivityInfo();
        }

        return user;
    }

    public static String getApp_home_search_default_title(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Both a missing config and a null title give "".
        if (user == null) {
            return "";
        }
        if (user.getApp_home_search_default_title() == null) {
            return "";
        }
        return user.getApp_home_search_default_title();
    }

    public static String getApp_my_tips(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (user == null || user.getApp_my_tips() == null) {
            return "";
        }
        return user.getApp_my_tips();
    }

    public static String activity_thumb(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (user == null || user.getActivity_thumb() == null) {
            return "";
        }
        return user.getActivity_thumb();
    }


    // 优先展示的游戏类型，默认 1
    public static int getPriorityGameType(Context context) {
        ConfigInfo user = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Defaults to 1; with no config the getter call throws and the catch returns that default,
        // as does an empty field.
        int priority_game_type = 1;
        String Priority;
        try {
            Priority = user.getPriority_game_type();
            if (StringUtil.isEmpty(Priority)) {
                return priority_game_type;
            }
        } catch (Exception e) {
            return priority_game_type;
        }
        // A non-empty value is parsed as a decimal int, so "2" gives 2.
        priority_game_type = Integer.parseInt(Priority);

        return priority_game_type;
    }

    // 等级 1~5 显示等级图标，其余隐藏
    public static void setVipImageView(String vipLevel, ImageView ivVip, ImageView ivVipLevel) {
        // Only ivVipLevel changes visibility; a null or empty level hides it.
        if (StringUtil.isEmpty(vipLevel)) {
            ivVipLevel.setVisibility(View.GONE);
            return;
        }
        // The string switch matches exact text, so " 1" or "01" fall to default and hide the icon.
        switch (vipLevel) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                ivVipLevel.setVisibility(View.VISIBLE);
                break;
            default:
                ivVipLevel.setVisibility(View.GONE);
                break;
        }
    }

    // 等级 1~5 显示图标，其余隐藏
    public static void setmyVipImageView(String vipLevel, ImageView ivVip) {
        // Same rule as setVipImageView, applied to the single view ivVip.
        if (StringUtil.isEmpty(vipLevel)) {
            ivVip.setVisibility(View.GONE);
            return;
        }
        switch (vipLevel) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                ivVip.setVisibility(View.VISIBLE);
                break;
            default:
                ivVip.setVisibility(View.GONE);
                break;
        }
    }

}
