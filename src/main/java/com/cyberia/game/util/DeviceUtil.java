/*
 * Small device and app helpers used across screens: a global double-click guard, string
 * formatting, hardware and install-state queries, manifest meta-data lookups for channel and
 * analytics keys, and launchers for QQ chats and groups. Lookups that can fail catch the exception
 * and return an empty string, 0 or a default rather than throwing. The only shared state is the
 * time of the last accepted click.
 */
package com.cyberia.game.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 设备、应用版本、渠道和第三方客户端相关的工具方法
 */
public class DeviceUtil {

    /** 两次有效点击的最小间隔（毫秒） */
    private static final long CLICK_INTERVAL = 1000L;

    /**
     * Shared by every caller, so the one-second window applies across all buttons and screens
     * together.
     */
    private static long lastClickTime = 0L;

    private static final String PACKAGE_QQ = "com.tencent.mobileqq";
    private static final String PACKAGE_TIM = "com.tencent.tim";
    private static final String PACKAGE_WECHAT = "com.tencent.mm";
    private static final String PACKAGE_ALIPAY = "com.eg.android.AlipayGphone";

    /**
     * 防连点：距上次有效点击超过间隔时返回 true（本次点击有效），否则返回 false
     */
    public static boolean isFastClick() {
        // elapsedRealtime is monotonic, so changing the wall clock cannot open or close the
        // window.
        long now = SystemClock.elapsedRealtime();
        // Only accepted clicks move lastClickTime. Clicks at 5000, 5400 and 6100 ms return true,
        // false and true, because 6100 is compared with 5000, not 5400. The zero check lets the
        // very first click pass.
        if (lastClickTime == 0L || now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * 数字补零到指定位数，如 frontCompWithZore(2, 5) 得 "05"
     */
    public static String frontCompWithZore(int length, long value) {
        // The width is built into the format string, and longer values are not cut: (2, 123) gives
        // "123", and (3, -5) keeps the sign inside the width as "-05".
        return String.format(Locale.US, "%0" + length + "d", value);
    }

    /**
     * UTF-8 字符串的 Base64（不换行）
     */
    public static String getBase64(String str) {
        if (str == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line; the default flags would insert a line break every
        // 76 characters.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识：能读到 IMEI 时用 IMEI，否则用 ANDROID_ID
     */
    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // Reading the IMEI throws without the phone permission or on newer platform
                // versions; the catch leaves deviceId null, so the ANDROID_ID branch runs.
                deviceId = tm.getDeviceId();
            }
        } catch (Exception e) {
            // 没有权限或系统不再提供 IMEI
        }
        if (TextUtils.isEmpty(deviceId)) {
            try {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Never returns null; the result is an empty string when both sources fail.
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 应用版本名
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 应用版本号
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 渠道号：清单 meta-data "CHANNEL"，没有时用友盟渠道
     */
    public static String getChannel(Context context) {
        String channel = getMetaData(context, "CHANNEL");
        // Falls through CHANNEL, then UMENG_CHANNEL, then the literal "default", so the result is
        // never empty.
        return TextUtils.isEmpty(channel) ? getUMChannel(context) : channel;
    }

    /**
     * 友盟渠道：清单 meta-data "UMENG_CHANNEL"，没有时为 "default"
     */
    public static String getUMChannel(Context context) {
        String channel = getMetaData(context, "UMENG_CHANNEL");
        return TextUtils.isEmpty(channel) ? "default" : channel;
    }

    /**
     * 友盟 AppKey：清单 meta-data "UMENG_APPKEY"
     */
    public static String getUMCKey(Context context) {
        String key = getMetaData(context, "UMENG_APPKEY");
        return key == null ? "" : key;
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean checkApkExist(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is absent, and
            // that is the whole test; flags 0 asks for nothing extra.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return checkApkExist(context, PACKAGE_WECHAT);
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two packages counts as a QQ client.
        return checkApkExist(context, PACKAGE_QQ) || checkApkExist(context, PACKAGE_TIM);
    }

    public static boolean checkAliPayInstalled(Context context) {
        if (checkApkExist(context, PACKAGE_ALIPAY)) {
            return true;
        }
        // When the package is not found, the alipays scheme is tried, and any activity that can
        // resolve it counts as installed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 用 QQ 的加群链接加入 QQ 群。key 本身是完整链接时直接打开
     */
    public static void joinQQGroup(Context context, CharSequence key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return;
        }
        String value = key.toString();
        // A key that already contains "://" is used as the full link; otherwise it is appended to
        // the end of the fixed join link.
        String url = value.contains("://") ? value
                : "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + value;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means nothing handles the scheme, so the user gets a toast
            // instead of a crash.
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 打开与指定 QQ 号的会话
     */
    public static void skipQQ(Context context, String qq) {
        if (context == null || TextUtils.isEmpty(qq)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或版本不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 粗略判断是否运行在模拟器上
     */
    public static boolean isSimulator(Context context) {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        // A single match among the build strings is enough to mark the device as an emulator, so a
        // real device whose product is named "sdk" would be reported as one too.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || manufacturer.contains("genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || "google_sdk".equals(product)
                || "sdk".equals(product)
                || product.startsWith("sdk_")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox");
    }

    private static String lower(String s) {
        // Build fields can be null; mapping them to "" keeps the startsWith and contains checks
        // from throwing, and Locale.US avoids locale-specific case rules.
        return s == null ? "" : s.toLowerCase(Locale.US);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            if (metaData != null && metaData.containsKey(key)) {
                Object value = metaData.get(key);
                // Numeric meta-data values come back as Integer or Float rather than String, so
                // String.valueOf is used instead of getString.
                return value == null ? null : String.valueOf(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
