// Stand-in for the Umeng one-tap login SDK (com.umeng.umverify), written for this project from the callers' use.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One-tap (operator number) login. This build has no operator service, so every number pre-fetch
 * and token request fails (asynchronously, on the main thread) with {@link #CODE_UNAVAILABLE};
 * the login page is never shown and the app keeps its own password / SMS login.
 */
public final class UMVerifyHelper {

    /** Failure code reported by this stand-in: the one-tap service is not available. */
    public static final String CODE_UNAVAILABLE = "STANDIN_UNAVAILABLE";
    private static final String MSG_UNAVAILABLE = "一键登录服务不可用，请使用其他方式登录";

    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenListener;
    /**
     * These settings are stored but never read here, so the click listener, page look and custom
     * views have no effect, unlike the real SDK, which applies them to its login page.
     */
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean loggerEnabled;
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<UMAuthRegisterXmlConfig>();
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<String, UMAuthRegisterViewConfig>();

    private UMVerifyHelper() {
    }

    /** The helper; the listener receives the results of later token requests. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnabled = enable;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        if (config != null) {
            xmlConfigs.add(config);
        }
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        if (name != null && config != null) {
            viewConfigs.put(name, config);
        }
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    /** Pre-fetches the number for a faster login page: fails, the service is unavailable. */
    public void accelerateLoginPage(int timeoutMs, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = failureJson();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    /** Opens the login page and asks for a login token: fails, the service is unavailable. */
    public void getLoginToken(Context context, int timeoutMs) {
        reportTokenFailure();
    }

    /** Asks for a number-verification token: fails, the service is unavailable. */
    public void getVerifyToken(int timeoutMs) {
        reportTokenFailure();
    }

    /** Closes the login page (none is ever open here). */
    public void quitLoginPage() {
    }

    /** Hides the login page's loading indicator (none is ever shown here). */
    public void hideLoginLoading() {
    }

    private void reportTokenFailure() {
        final UMTokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        final String ret = failureJson();
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String failureJson() {
        try {
            return new JSONObject().put("code", CODE_UNAVAILABLE).put("msg", MSG_UNAVAILABLE).toString();
        } catch (JSONException e) {
            return "{\"code\":\"" + CODE_UNAVAILABLE + "\"}";
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
