package com.cyberia.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.ui.main.activity.GuideActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.main.activity.SplashActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StartTest extends AppTest {

    @Test
    public void firstStartAsksForConsentThenOpensMainWithItsFiveTabs() {
        repliesArriveAfterTheCallingCode();
        GuideActivity guide = open(GuideActivity.class);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());

        // Without the consent check the popup stays.
        click(popup.findViewById(R.id.tv_selector));
        click(popup.findViewById(R.id.tv_confirm));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());

        click(popup.findViewById(R.id.tv_selector));
        click(popup.findViewById(R.id.tv_confirm));
        assertFalse(popup.isShowing());
        grantRequestedPermissions(guide);

        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertEquals(1, ((ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info")).getAndroid_store_code());

        MainActivity main = open(MainActivity.class, next);
        TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
        assertEquals(5, tabHost.getTabWidget().getTabCount());
        assertTrue(currentTabActivity(main) instanceof HomeActivity);

        // A later start goes on without the popup.
        open(GuideActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void splashCountsDownToMainAndKeepsTheServersAd() throws Exception {
        SplashActivity splash = open(SplashActivity.class);
        TextView skip = (TextView) splash.findViewById(R.id.skip_text);
        String skipLabel = context.getString(R.string.yytg);
        assertEquals(skipLabel + "3s", skip.getText().toString());

        String adFile = waitForPref("sp_key_splash_new_value");
        assertEquals("game_info", SPUtils.getSharedStringData(context, "sp_key_splash_route"));
        assertTrue(adFile.endsWith("#1001%.jpg"));
        assertArrayEquals(server.files().get("/files/img/splash-1001.png").bytes, Files.readAllBytes(new File(adFile).toPath()));

        // One tick a second (half a second of slack: the clock also moves with the work in between).
        waitMillis(2500);
        assertEquals(skipLabel + "1s", skip.getText().toString());
        assertNull(nextStarted());
        waitMillis(2000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnTheSplashAdFollowsTheRouteAndLinkOfOneAd() {
        // An earlier start kept a web ad; this start's ad from the server is a game's, whose image can't be fetched yet.
        String link = context.getString(R.string.pay_server) + "home/activity/summer";
        SPUtils.setSharedStringData(context, "sp_key_splash_route", "inner_web");
        SPUtils.setSharedStringData(context, "sp_key_splash_value", link);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = open(SplashActivity.class);
        click(splash.findViewById(R.id.ad_img));
        Intent web = nextStarted();
        assertEquals(AdWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("url"));
    }

    @Test
    public void skipInStoreReviewModeOpensTheVideoFeedAndEndsTheCountdown() {
        SPUtils.setSharedObjectData(context, "sp_key_config_info",
                new Gson().fromJson("{\"android_store_code\":0}", ConfigInfo.class));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
        click(splash.get().findViewById(R.id.skip_text));
        assertEquals(VerticalVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        splash.pause().stop().destroy();
        waitMillis(5000);
        assertNull(nextStarted());
    }

    @Test
    public void tabsSwitchByTapAndByEventCode() {
        MainActivity main = open(MainActivity.class);
        click(main.findViewById(R.id.four_radio_btn));
        assertTrue(currentTabActivity(main) instanceof MenuFourActivity);
        assertTrue(((TextView) main.findViewById(R.id.four_radio_text)).isSelected());

        EventBus.getDefault().post(5);
        idle();
        assertTrue(currentTabActivity(main) instanceof HomeTradeActivity);
        assertTrue(((TextView) main.findViewById(R.id.five_radio_text)).isSelected());
        assertFalse(((TextView) main.findViewById(R.id.four_radio_text)).isSelected());

        // 13: my vouchers closed on a voucher of no game: the user is taken where games are chosen.
        EventBus.getDefault().post(13);
        idle();
        assertTrue(((TextView) main.findViewById(R.id.first_radio_text)).isSelected());
    }

    @Test
    public void serverAnswersUnknownPathsAndBadBodiesInItsEnvelope() throws Exception {
        BaseResponse<?> unknown = post("v3/base/no/such/path", "{}");
        assertFalse(unknown.isSuccess());
        assertEquals("接口不存在: v3/base/no/such/path", unknown.msg);

        BaseResponse<?> bad = post("v3/base/banner/getIndexBanner", "{member_id:");
        assertFalse(bad.isSuccess());
        assertTrue(bad.msg, bad.msg.startsWith("请求格式错误"));
        assertNull(bad.data);
    }

    private BaseResponse<?> post(String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return new Gson().fromJson(response.body().string(), BaseResponse.class);
        }
    }

    /**
     * On a device a server reply comes after the code that asked for it has run on; here the app's io
     * work is posted to the main looper (run by idle()) instead of being run in place.
     */
    private static void repliesArriveAfterTheCallingCode() {
        RxJavaHooks.setOnIOScheduler(scheduler -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** The user grants what the screen asked for in the system's permission dialog. */
    private void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** The activity whose window the tab host shows. */
    private static Activity currentTabActivity(MainActivity main) {
        TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
        ViewGroup content = (ViewGroup) tabHost.getCurrentView().findViewById(android.R.id.content);
        Context c = content.getChildAt(0).getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return (Activity) c;
    }

    /** Lets the main looper's clock run on, doing what falls due on the way. */
    private static void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a download that runs on OkHttp's thread to report to the main thread. */
    private String waitForPref(String key) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle();
            String value = SPUtils.getSharedStringData(context, key);
            if (!value.isEmpty()) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(key + " not stored");
    }
}
