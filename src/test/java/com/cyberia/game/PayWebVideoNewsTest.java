package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.api.Api;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.TestActivity;
import com.cyberia.game.ui.TestsActivity;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.main.activity.NewVideoActivitys;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.pay.PayWebActivity01;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragments;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.AlipayNewFragment;
import com.cyberia.game.ui.manager.activity.ChargeActivity;
import com.cyberia.game.ui.manager.activity.ChargeView;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.GameWebViewActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.KefuWebViewActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.ui.manager.activity.NewsListActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity02;
import com.cyberia.game.ui.manager.contract.OnPaymentListener;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;
import com.cyberia.game.widget.FullListView;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import master.flame.danmaku.ui.widget.DanmakuView;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayWebVideoNewsTest extends AppTest {

    // ------------------------------------------------------------------ native coin recharge

    @Test
    public void coinRechargeOrdersTheTypedAmountAndLeavesItUnpaid() {
        login("test01", "123456");
        double coins = server.memberByName("test01").platformCoins;
        PayWebActivity02 pay = fromMenu(R.id.cangcang_center, PayWebActivity02.class);

        click(pay.findViewById(R.id.rel_pay_zidingyi));
        ((EditText) pay.findViewById(R.id.login_user_edit)).setText("88");
        click(pay.findViewById(R.id.text_chongzhi));

        List<JsonObject> orders = payOrders();
        assertEquals(1, orders.size());
        assertEquals("88", orders.get(0).get("amount").getAsString());
        assertEquals("alipay", orders.get(0).get("pay_type").getAsString());
        assertEquals("0", orders.get(0).get("status").getAsString());
        assertEquals(coins, server.memberByName("test01").platformCoins, 0);
        assertFalse(context.getString(R.string.yyzfcg).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void coinRechargeRefusesAnAmountOfZero() {
        login("test01", "123456");
        PayWebActivity02 pay = fromMenu(R.id.cangcang_center, PayWebActivity02.class);

        click(pay.findViewById(R.id.rel_pay_zidingyi));
        ((EditText) pay.findViewById(R.id.login_user_edit)).setText("0");
        click(pay.findViewById(R.id.text_chongzhi));

        assertTrue(payOrders().isEmpty());
        assertEquals(context.getString(R.string.area8_pay_amount_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatRechargeNeedsTheWechatAppAndHandsItTheUnpaidOrder() {
        login("test01", "123456");
        PayWebActivity02 pay = fromMenu(R.id.cangcang_center, PayWebActivity02.class);
        click(pay.findViewById(R.id.rel_pay_500));
        click(pay.findViewById(R.id.rel_weixin));

        click(pay.findViewById(R.id.text_chongzhi));
        assertTrue(payOrders().isEmpty());
        assertEquals(context.getString(R.string.yyqxazwx), ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(wechat);
        click(pay.findViewById(R.id.text_chongzhi));
        List<JsonObject> orders = payOrders();
        assertEquals(1, orders.size());
        assertEquals("500", orders.get(0).get("amount").getAsString());
        assertEquals("wxpay", orders.get(0).get("pay_type").getAsString());
        assertEquals("0", orders.get(0).get("status").getAsString());
        Intent toWechat = nextStarted();
        assertEquals(Intent.ACTION_VIEW, toWechat.getAction());
        assertTrue(toWechat.getDataString().contains("order_id=" + orders.get(0).get("order_id").getAsString()));
        assertTrue(pay.isFinishing());
    }

    // ------------------------------------------------------------------ H5 pay centre

    @Test
    public void eachPayPageNumberOpensItsUrlWithTheMembersToken() {
        login("test01", "123456");
        String token = DataUtil.getToken(context);
        String pay = context.getString(R.string.pay_server);
        String[] pages = {pay + "home/recharge?", pay + "home/task?", pay + "home/trade?id=77&",
                pay + "home/vip?version=2.5&", pay + "home/trade?type=2&id=77&",
                "https://sys.gamehub.example/home/NewVip/?", "https://sys.gamehub.example/home/SuperMenber/?"};
        MenuFourActivity menu = open(MenuFourActivity.class);
        for (int number = 1; number <= pages.length; number++) {
            PayWebActivity.startAction(menu, number, "77");
            WebView web = open(PayWebActivity.class, nextStarted()).findViewById(R.id.webview);
            assertEquals(pages[number - 1] + "username=test01&token=" + token, shadowOf(web).getLastLoadedUrl());
            assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        }
    }

    @Test
    public void olderPayCentreOpensTheSamePagesWithTheToken() {
        login("test01", "123456");
        String token = DataUtil.getToken(context);
        String pay = context.getString(R.string.pay_server);
        String[] pages = {pay + "home/recharge?", pay + "home/task?", pay + "home/trade?id=77&",
                pay + "home/vip?version=2.5&"};
        MenuFourActivity menu = open(MenuFourActivity.class);
        for (int number = 1; number <= pages.length; number++) {
            PayWebActivity01.startAction(menu, number, "77");
            WebView web = open(PayWebActivity01.class, nextStarted()).findViewById(R.id.webview);
            assertEquals(pages[number - 1] + "username=test01&token=" + token, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void payPageHandsAlipayLinksToAlipayAndWechatLinksOnlyToAnInstalledWechat() {
        login("test01", "123456");
        PayWebActivity page = fromMenu(R.id.my_ptb_parent, PayWebActivity.class);
        WebView web = page.findViewById(R.id.webview);

        String alipay = "alipays://platformapi/startApp?appId=20000067";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, alipay));
        assertEquals(Uri.parse(alipay), nextStarted().getData());

        page = fromMenu(R.id.my_ptb_parent, PayWebActivity.class);
        web = page.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1");
        assertNull(nextStarted());
        assertTrue(page.isFinishing());
        assertEquals(context.getString(R.string.yyqxazwx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCentreBridgeOpensTheMonthCardAndTheTransferPageAndLogsOut() {
        login("test01", "123456");
        PayWebActivity page = fromMenu(R.id.tv_vip_center, PayWebActivity.class);
        PayWebActivity.JsToJava bridge = (PayWebActivity.JsToJava) bridge(page, R.id.webview);

        bridge.skipNativeView("monthly_card", "");
        Intent monthCard = nextStarted();
        assertEquals(AdWebViewActivity.class.getName(), monthCard.getComponent().getClassName());
        assertEquals(context.getString(R.string.pay_server) + "home/monthCard/", monthCard.getStringExtra("url"));

        bridge.skipNativeView("rechargeTransfer", "");
        Intent transfer = nextStarted();
        assertEquals(WebViewActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(WebViewActivity.TYPE_RECHARGE_TRANSFER, transfer.getIntExtra("type", 0));

        bridge.logout();
        assertFalse(DataUtil.isLogin(context));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    // ------------------------------------------------------------------ member pages

    @Test
    public void monthCardPageOpensOnThePayServerWithTheToken() {
        login("test01", "123456");
        AdWebViewActivity page = fromMenu(R.id.tv_yueka, AdWebViewActivity.class);
        assertEquals(context.getString(R.string.pay_server) + "home/monthCard/?username=test01&token="
                + DataUtil.getToken(context) + "&channel=" + DeviceUtil.getChannel(context), loadedUrl(page, R.id.webview));
    }

    @Test
    public void rechargeTransferPageOpensWithTheMembersToken() {
        login("test01", "123456");
        WebViewActivity page = fromMenu(R.id.ll_zhaunyi, WebViewActivity.class);
        assertEquals(context.getString(R.string.pay_server) + "home/recharge/transfer?username=test01&token="
                + DataUtil.getToken(context) + "&channel=" + DeviceUtil.getChannel(context), loadedUrl(page, R.id.web_page_view));
    }

    @Test
    public void legalPagesOpenWhileLoggedOut() {
        AdWebViewActivity agreement = fromMenu(R.id.tvMessagea, AdWebViewActivity.class);
        assertTrue(loadedUrl(agreement, R.id.webview).startsWith(context.getString(R.string.protocol_url) + "?"));
        AdWebViewActivity privacy = fromMenu(R.id.tvMessageb, AdWebViewActivity.class);
        assertEquals(context.getString(R.string.privacy_url), loadedUrl(privacy, R.id.webview));
    }

    // ------------------------------------------------------------------ campaign pages with the JS bridge

    @Test
    public void campaignPageBridgeOpensTheScreensThePageNames() {
        login("test01", "123456");
        AdWebViewActivity page = fromMenu(R.id.tv_yueka, AdWebViewActivity.class);
        AdWebViewActivity.JsToJava bridge = (AdWebViewActivity.JsToJava) bridge(page, R.id.webview);

        bridge.skipAPPView(NewsListActivity.class.getName());
        assertEquals(NewsListActivity.class.getName(), nextStarted().getComponent().getClassName());

        bridge.skipNativeView("rechargePtb", "");
        Intent recharge = nextStarted();
        assertEquals(PayWebActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals(1, recharge.getIntExtra("viewType", 0));

        bridge.news("201");
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("201", news.getStringExtra("newsId"));

        DataUtil.clearData(context);
        bridge.skipNativeView("rechargeVip", "");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tryPlayPageBridgeOpensTheGameAndTheVipCentre() {
        login("test01", "123456");
        AdWebzjViewActivity.startAction(open(MenuFourActivity.class), context.getString(R.string.pay_server) + "home/task/tryplay");
        AdWebzjViewActivity page = open(AdWebzjViewActivity.class, nextStarted());
        assertEquals(context.getString(R.string.pay_server) + "home/task/tryplay?username=test01&token="
                + DataUtil.getToken(context) + "&channel=" + DeviceUtil.getChannel(context), loadedUrl(page, R.id.webview));
        AdWebzjViewActivity.JsToJava bridge = (AdWebzjViewActivity.JsToJava) bridge(page, R.id.webview);

        bridge.game("1001");
        Intent game = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1001", game.getStringExtra("gameId"));

        bridge.skipNativeView("rechargeVip", "");
        Intent vip = nextStarted();
        assertEquals(PayWebActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals(4, vip.getIntExtra("viewType", 0));
    }

    @Test
    public void pagesFromOtherHostsGetNoScreenAndNoTokenFromTheBridges() {
        login("test01", "123456");
        AdWebViewActivity ad = open(AdWebViewActivity.class, new Intent(context, AdWebViewActivity.class)
                .putExtra("url", "https://ads.example/promo").putExtra("type", "outer_web"));
        AdWebViewActivity.JsToJava adBridge = (AdWebViewActivity.JsToJava) bridge(ad, R.id.webview);
        adBridge.skipAPPView(NewsListActivity.class.getName());
        assertNull(nextStarted());
        assertNull(adBridge.getClientToken("imei", ""));

        AdWebzjViewActivity tryPlay = open(AdWebzjViewActivity.class, new Intent(context, AdWebzjViewActivity.class)
                .putExtra("url", context.getString(R.string.pay_server) + "home/task/tryplay"));
        WebView web = tryPlay.findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/page", null);
        AdWebzjViewActivity.JsToJava zjBridge = (AdWebzjViewActivity.JsToJava) bridge(tryPlay, R.id.webview);
        zjBridge.skipAPPView(NewsListActivity.class.getName());
        assertNull(nextStarted());
        assertNull(zjBridge.getClientToken("token", ""));
    }

    @Test
    public void gameWebPageLoadsItsUrlAndItsBridgeOpensNews() {
        String url = context.getString(R.string.pay_server) + "home/activity";
        GameWebViewActivity.startAction(open(MenuFourActivity.class), url);
        GameWebViewActivity page = open(GameWebViewActivity.class, nextStarted());
        assertEquals(url, loadedUrl(page, R.id.webview));

        ((GameWebViewActivity.JsToJava) bridge(page, R.id.webview)).news("201");
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("201", news.getStringExtra("newsId"));
    }

    // ------------------------------------------------------------------ service centre

    @Test
    public void serviceCentreOpensTheHelpPageAndItsBridgeReachesService() {
        login("test01", "123456");
        KefuWebViewActivity.startAction(open(MenuFourActivity.class), 1);
        KefuWebViewActivity page = open(KefuWebViewActivity.class, nextStarted());
        WebView web = page.findViewById(R.id.webview);
        assertEquals(context.getString(R.string.invate_server) + "pages/cs&faq/?center", shadowOf(web).getLastLoadedUrl());
        assertEquals(DataUtil.getToken(context), shadowOf(web).getLastAdditionalHttpHeaders().get("token"));

        KefuWebViewActivity.JsToJava bridge = (KefuWebViewActivity.JsToJava) bridge(page, R.id.webview);
        bridge.kefu();
        assertEquals(KefuWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge.skipQQ("800000001");
        assertEquals(context.getString(R.string.yybjwazqq), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBackKeyLeavesTheServiceCentre() {
        login("test01", "123456");
        KefuWebViewActivity.startAction(open(MenuFourActivity.class), 1);
        KefuWebViewActivity page = open(KefuWebViewActivity.class, nextStarted());
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    // ------------------------------------------------------------------ test screens, H5 game, GM pay

    @Test
    public void h5TestScreenPlaysTheTypedGameAddress() {
        login("test01", "123456");
        MenuFourActivity menu = open(MenuFourActivity.class);
        // The test entries show only in a merge build (R.bool.is_merge_app); this build is not one.
        assertFalse(context.getResources().getBoolean(R.bool.is_merge_app));
        assertEquals(View.GONE, menu.findViewById(R.id.test_h5_text).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.test_gm_text).getVisibility());

        TestActivity.startAction(menu, true);
        TestActivity test = open(TestActivity.class, nextStarted());

        click(test.findViewById(R.id.login_btn));
        assertEquals("游戏地址不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        String url = context.getString(R.string.pay_server) + "web/h5game?id=1010";
        ((EditText) test.findViewById(R.id.login_user_edit)).setText(url);
        click(test.findViewById(R.id.login_btn));
        H5GameWebActivity game = open(H5GameWebActivity.class, nextStarted());
        assertEquals(url, loadedUrl(game, R.id.web_page_view));
        assertTrue(test.isFinishing());
    }

    @Test
    public void gmTestScreenPicksAnAltAndOpensTheGmPayPageWithItsParameters() {
        login("test01", "123456");
        TestActivity.startAction(open(MenuFourActivity.class), false);
        TestActivity test = open(TestActivity.class, nextStarted());
        ((EditText) test.findViewById(R.id.login_user_edit)).setText("5001");
        click(test.findViewById(R.id.login_btn));
        click(test.getWindow().getDecorView().findViewById(R.id.ensure_text));
        Intent params = nextStarted();
        assertEquals("xh10001a", params.getStringExtra("Xh_username"));
        TestsActivity form = open(TestsActivity.class, params);

        ((EditText) form.findViewById(R.id.cp_game_id)).setText("g77");
        click(form.findViewById(R.id.ensure_btn));
        assertEquals("cp_channel_id不得为空", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        ((EditText) form.findViewById(R.id.cp_channel_id)).setText("c9");
        click(form.findViewById(R.id.ensure_btn));
        GMPayWebActivity gm = open(GMPayWebActivity.class, nextStarted());
        String url = loadedUrl(gm, R.id.web_page_view);
        assertTrue(url, url.startsWith(context.getString(R.string.pay_server) + "home/pay?xh_username=xh10001a&cp_game_id=g77"
                + "&cp_channel_id=c9&maiyou_gameid=5001&username=test01&token=" + DataUtil.getToken(context)));
    }

    // ------------------------------------------------------------------ video feed

    @Test
    public void storeBuildVideoFeedListsTheSeedsVideosAndALikeToggles() {
        login("test01", "123456");
        storeBuild();
        VerticalVideoActivity feed = open(VerticalVideoActivity.class);
        List<View> pages = videoPages(feed);
        assertEquals(2, pages.size());
        assertEquals("星辰传说", text(pages.get(0), R.id.game_name));
        assertEquals("群雄策", text(pages.get(1), R.id.game_name));
        assertEquals("35", text(pages.get(0), R.id.tv_dianzanshu));
        // A store-review build gives no way to the game's page.
        click(pages.get(0).findViewById(R.id.rl_gamexq));
        assertNull(nextStarted());

        ShineButton heart = pages.get(0).findViewById(R.id.po_image0);
        click(pages.get(0).findViewById(R.id.ll_dianzan));
        assertTrue(likedVideos("test01").contains("1001"));
        assertTrue(heart.isChecked());
        assertEquals("36", text(pages.get(0), R.id.tv_dianzanshu));

        click(pages.get(0).findViewById(R.id.ll_dianzan));
        assertFalse(likedVideos("test01").contains("1001"));
        assertFalse(heart.isChecked());
        assertEquals("35", text(pages.get(0), R.id.tv_dianzanshu));
        // A store-review build gives no way to the game's page.
        click(pages.get(0).findViewById(R.id.rl_gamexq));
        assertNull(nextStarted());
    }

    @Test
    public void videoFeedOpenedWithoutAStartingPageShowsTheFirstWhereALikeToggles() {
        login("test01", "123456");
        GameInfo[] videos = new GameInfo[1];
        DataRequestUtil.getInstance(context).allGameVideoList("1", new Pagination(1, 20), info -> videos[0] = info);
        VerticalVideoActivity feed = open(VerticalVideoActivity.class,
                new Intent(context, VerticalVideoActivity.class).putExtra("gameListBean", videos[0]));
        click(videoPages(feed).get(0).findViewById(R.id.ll_dianzan));
        assertTrue(likedVideos("test01").contains("1001"));
    }

    @Test
    public void videoFeedPreparesTheDanmakuOfThePageShownAndOfTheNextOne() {
        storeBuild();
        VerticalVideoActivity feed = open(VerticalVideoActivity.class);
        DanmakuView danmaku = feed.findViewById(R.id.dv);
        assertTrue(danmaku.isPrepared());
        ((ViewPager) feed.findViewById(R.id.verticalviewpager)).setCurrentItem(1);
        idle();
        assertTrue(danmaku.isPrepared());
    }

    @Test
    public void videoCommentSheetShowsTheGamesCommentsAndPostsANewOne() {
        login("test01", "123456");
        storeBuild();
        VerticalVideoActivity feed = open(VerticalVideoActivity.class);
        click(videoPages(feed).get(0).findViewById(R.id.ll_pinglun));
        CommentBottomSheetDialogFragment sheet = (CommentBottomSheetDialogFragment) feed.getSupportFragmentManager().getFragments().get(0);
        View content = sheet.getView();
        ExpandableListView comments = content.findViewById(R.id.comment_list_content_parent);
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());

        ((EditText) content.findViewById(R.id.tv)).setText("视频里的轻功太帅了");
        click(content.findViewById(R.id.tv_fsong));
        assertEquals(3, comments.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void videoShareOpensTheInvitePageWithTheToken() {
        login("test01", "123456");
        storeBuild();
        VerticalVideoActivity feed = open(VerticalVideoActivity.class);
        click(videoPages(feed).get(0).findViewById(R.id.ll_fenxaing));
        WebViewActivity share = open(WebViewActivity.class, nextStarted());
        assertEquals(context.getString(R.string.invate_server) + "home/share?username=test01&token="
                + DataUtil.getToken(context) + "&channel=" + DeviceUtil.getChannel(context), loadedUrl(share, R.id.web_page_view));
    }

    @Test
    public void videoGridOpensTheChosenVideoInTheFeedWhereALikeToggles() {
        login("test01", "123456");
        repliesOnMainLooper();
        FootprintFragment grid = open(FootprintFragment.class);
        GridView videos = grid.findViewById(R.id.pic_parent);
        assertEquals(2, videos.getAdapter().getCount());
        videos.performItemClick(videos.getAdapter().getView(1, null, videos), 1, 1);
        idle();

        Intent intent = nextStarted();
        assertEquals(1, intent.getIntExtra("position", -1));
        NewVideoActivity feed = open(NewVideoActivity.class, intent);
        RecyclerView pages = feed.findViewById(R.id.rv);
        assertEquals(2, pages.getAdapter().getItemCount());
        View page = pages.getLayoutManager().findViewByPosition(1);
        assertEquals("群雄策", text(page, R.id.tv_game_name));
        assertEquals("12", text(page, R.id.tv_dianzanshu));

        click(page.findViewById(R.id.po_image0));
        assertTrue(likedVideos("test01").contains("1003"));
        assertEquals("13", text(page, R.id.tv_dianzanshu));
    }

    @Test
    public void cachedFeedOfTheStoreBuildShowsInTheTrackFeed() {
        login("test01", "123456");
        storeBuild();
        open(VerticalVideoActivity.class);
        NewVideoActivitys feed = open(NewVideoActivitys.class);
        RecyclerView pages = feed.findViewById(R.id.rv);
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("星辰传说", text(pages.getLayoutManager().findViewByPosition(0), R.id.tv_game_name));
    }

    @Test
    public void commentSentFromTheTrackFeedsSheetIsStoredAndListed() {
        login("test01", "123456");
        storeBuild();
        open(VerticalVideoActivity.class);
        NewVideoActivitys feed = open(NewVideoActivitys.class);
        RecyclerView pages = feed.findViewById(R.id.rv);
        click(pages.getLayoutManager().findViewByPosition(0).findViewById(R.id.ll_pinglun));
        CommentBottomSheetDialogFragments sheet = (CommentBottomSheetDialogFragments) feed.getSupportFragmentManager().findFragmentByTag("");
        ExpandableListView comments = sheet.getView().findViewById(R.id.comment_list_content_parent);
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());

        ((EditText) sheet.getView().findViewById(R.id.tv)).setText("视频里的轻功太帅了，值得一玩");
        click(sheet.getView().findViewById(R.id.tv_fsong));
        // The list is reloaded from the server, so the new comment shows only once stored there.
        assertEquals(3, comments.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void singleVideoScreenPlaysItsVideoOnMobileDataOnlyAfterConsent() {
        PTVideoActivity.startAction(open(MenuFourActivity.class), server.url("/files/video/game-1001.mp4"));
        PTVideoActivity player = open(PTVideoActivity.class, nextStarted());
        VideoView video = player.findViewById(R.id.player);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.net_warning_layout).getVisibility());

        click(player.findViewById(R.id.net_warning_layout).findViewById(R.id.status_btn));
        assertTrue(video.isPlaying());
    }

    // ------------------------------------------------------------------ legacy charge screen

    @Test
    public void legacyChargeScreenOrdersTheAmountUnpaidAndReportsACancel() {
        login("test01", "123456");
        List<String> reports = new ArrayList<>();
        ChargeActivity.paymentListener = new OnPaymentListener() {
            @Override
            public void paymentSuccess(PaymentCallbackInfo info) {
                reports.add("paid " + info.money);
            }

            @Override
            public void paymentError(PaymentErrorMsg msg) {
                reports.add("error " + msg.code);
            }
        };
        Intent intent = new Intent(context, ChargeActivity.class);
        intent.putExtra("money", 30);
        ChargeActivity charge = open(ChargeActivity.class, intent);
        ListView channels = charge.findViewById(R.id.lv_pay);
        assertEquals(context.getString(R.string.yyalipay), text(channels.getAdapter().getView(0, null, channels), R.id.tv_paymethod));
        assertEquals(context.getString(R.string.yywxpay), text(channels.getAdapter().getView(1, null, channels), R.id.tv_paymethod));

        View alipay = null;
        for (Fragment page : charge.getSupportFragmentManager().getFragments()) {
            if (page instanceof AlipayNewFragment) {
                alipay = page.getView();
            }
        }
        assertEquals("30", text(alipay, R.id.et_money));
        click(alipay.findViewById(R.id.tv_pay));
        List<JsonObject> orders = payOrders();
        assertEquals(1, orders.size());
        assertEquals("30", orders.get(0).get("amount").getAsString());
        assertEquals("0", orders.get(0).get("status").getAsString());
        assertFalse(reports.toString(), reports.contains("paid 30"));

        ChargeActivity back = open(ChargeActivity.class, intent);
        ChargeView.ischarge = false;
        reports.clear();
        click(back.findViewById(R.id.tv_back));
        assertEquals("[error 2]", reports.toString());
    }

    // ------------------------------------------------------------------ news and articles

    @Test
    public void newsListShowsThePublishedNewsAndAnItemOpensWithItsTitleAndBody() {
        NewsListActivity list = open(NewsListActivity.class);
        ListView rows = ((FullListView) list.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        NewsInfo.TopNewsListBean first = (NewsInfo.TopNewsListBean) rows.getAdapter().getItem(1);
        assertEquals(publishedNewsCount(), rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        rows.performItemClick(null, 1, 0);
        NewsDetailActivity detail = open(NewsDetailActivity.class, nextStarted());
        JsonObject news = seedNews(first.getNews_id());
        assertEquals(news.get("news_title").getAsString(), text(detail, R.id.ntb_title));
        assertEquals(news.get("content").getAsString(), shadowOf((WebView) detail.findViewById(R.id.news_content)).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.game_parent).getVisibility());
    }

    @Test
    public void gameArticleOpensWithItsTitleBodyAndGameCard() {
        repliesOnMainLooper();
        articlesFragment.startAction(open(MenuFourActivity.class), gameDetail("1001"));
        articlesFragment articles = open(articlesFragment.class, nextStarted());
        ListView rows = articles.findViewById(R.id.tradeListView);
        assertEquals("星辰传说", text(articles, R.id.title_text));
        assertTrue(rows.getAdapter().getCount() > 0);

        ActivityInfo.TopNewsListBeans first = (ActivityInfo.TopNewsListBeans) rows.getAdapter().getItem(0);
        rows.performItemClick(null, 0, 0);
        NewsDetailGameActivity detail = open(NewsDetailGameActivity.class, nextStarted());
        JsonObject news = seedNews(first.getNews_id());
        assertEquals(news.get("news_title").getAsString(), text(detail, R.id.ntb_title));
        assertEquals(news.get("content").getAsString(), shadowOf((WebView) detail.findViewById(R.id.news_content)).getLastLoadDataWithBaseURL().data);
        assertEquals("星辰传说", text(detail, R.id.game_name));
    }

    // ------------------------------------------------------------------ image viewer

    @Test
    public void imageViewerShowsEveryImageFromTheChosenOneWithACounter() {
        ArrayList<String> images = new ArrayList<>();
        images.add(server.url("/files/img/a.png"));
        images.add(server.url("/files/img/b.png"));
        images.add(server.url("/files/img/c.png"));
        PhotosShowActivity.startAction(open(MenuFourActivity.class), images, 1, "星辰传说");
        PhotosShowActivity viewer = open(PhotosShowActivity.class, nextStarted());
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.tag_text));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(viewer, R.id.tag_text));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the "my" page, taps one of its entries (past the fast-click guard) and opens the screen it starts. */
    private <T extends Activity> T fromMenu(int entry, Class<T> screen) {
        MenuFourActivity menu = open(MenuFourActivity.class);
        resetClickGuard();
        click(menu.findViewById(entry));
        Intent intent = nextStarted();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Static state a test may change: the charge listener, mobile-data consent. */
    @After
    public void resetSharedState() {
        ChargeActivity.paymentListener = null;
        VideoViewManager.instance().setPlayOnMobileNetwork(false);
    }

    /** The config of a store-review build (android_store_code 0), as the splash stores it. */
    private void storeBuild() {
        SPUtils.setSharedObjectData(context, "sp_key_config_info",
                new Gson().fromJson("{\"android_store_code\":0}", ConfigInfo.class));
    }

    /** The feed's pages, in pager order. */
    private List<View> videoPages(VerticalVideoActivity feed) {
        ViewPager pager = feed.findViewById(R.id.verticalviewpager);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pages.add((View) pager.getAdapter().instantiateItem(pager, i));
        }
        return pages;
    }

    @SuppressWarnings("unchecked")
    private Set<String> likedVideos(String member) {
        Object liked = server.memberByName(member).data.get("likedVideos");
        return liked == null ? new HashSet<String>() : (Set<String>) liked;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int publishedNewsCount() {
        int n = 0;
        for (JsonElement e : server.seedArr("news.json")) {
            if (e.getAsJsonObject().get("news_date").getAsLong() <= server.now()) {
                n++;
            }
        }
        return n;
    }

    private JsonObject seedNews(String id) {
        for (JsonElement e : server.seedArr("news.json")) {
            if (id.equals(e.getAsJsonObject().get("news_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no news " + id);
    }

    /** The game's detail as the game screen has it when it opens the game's articles. */
    private GameDetailInfo gameDetail(String gameId) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"game_id\":\"" + gameId + "\"}");
        return Api.getDefault().getGameDetail(body).toBlocking().first().data;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Object bridge(Activity screen, int webViewId) {
        Object bridge = shadowOf((WebView) screen.findViewById(webViewId)).getJavascriptInterface("maiyou");
        assertNotNull(bridge);
        return bridge;
    }

    private String loadedUrl(Activity screen, int webViewId) {
        return shadowOf((WebView) screen.findViewById(webViewId)).getLastLoadedUrl();
    }

    private List<JsonObject> payOrders() {
        Map<String, JsonObject> orders = server.area("payOrders", LinkedHashMap::new);
        return new ArrayList<>(orders.values());
    }
}
