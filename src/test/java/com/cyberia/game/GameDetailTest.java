package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ExpandableListView;

import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.ui.fragment.GameFeedbackFragment;
import com.cyberia.game.ui.fragment.GameFeedbacksFragment;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.activity.ComplaintFeedbackActivity;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.activity.SelectGameActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.manager.activity.CommentNewListActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.fragment.VoucherFragment;
import com.cyberia.game.ui.main.activity.VoucherActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterMoreActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.widget.FullListView;
import com.lzy.okgo.db.DownloadManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Json;

public class GameDetailTest extends AppTest {

    /** Replies reach the screens through the main looper, as on a device: the detail asks before it makes its adapters. */
    @Before
    public void repliesThroughTheMainLooper() {
        repliesOnMainLooper();
    }

    /** The download records live for the process, as on a device: each test starts without any. */
    @After
    public void forgetTheDownloads() {
        for (DownloadTask task : OkDownload.restore(DownloadManager.getInstance().getAll())) {
            task.remove(true);
        }
    }

    // ------------------------------------------------------------------ game detail

    @Test
    public void theDetailShowsTheGameWithItsSizeGiftsVouchersAndGuessYouLike() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        assertEquals("星辰传说", text(detail, R.id.game_name));
        assertEquals("356.2M", text(detail, R.id.tv_size));
        assertEquals("2", text(detail, R.id.libao_nums_text));
        assertEquals("共2张", text(detail, R.id.tv_jizhang));

        click(detail.findViewById(R.id.game_libao_parent));
        ListView gifts = detail.findViewById(R.id.gift_list_content_parent);
        assertEquals(Arrays.asList("星辰新手礼包"), giftNames(gifts));
        click(detail.findViewById(R.id.game_rank_text));
        assertEquals(Arrays.asList("星辰VIP礼包"), giftNames(gifts));

        AdapterView<?> guess = detail.findViewById(R.id.gridview);
        Adapter shown = guess.getAdapter();
        assertTrue(shown.getCount() > 0);
        click(detail.findViewById(R.id.tv_huanyihuan));
        assertNotSame(shown, guess.getAdapter());
        guess.performItemClick(null, 0, 0);
        Intent other = nextStarted();
        assertEquals(GameDetailActivity.class.getName(), other.getComponent().getClassName());
        assertFalse("1001".equals(other.getStringExtra("gameId")));
    }

    // ------------------------------------------------------------------ download, download manager

    @Test
    public void aDownloadWritesTheServedApkToTheDownloadFolderAndTheManagerListsIt() throws IOException {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.down_btn));
        waitForDownload("1001");

        File apk = new File(Configuration.getInstallGamePath() + "星辰传说.apk");
        assertTrue(Arrays.equals(served("files/apk/game-1001.apk"), Files.readAllBytes(apk.toPath())));
        assertEquals("安装", text(detail, R.id.down_text));
        Intent installer = nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        DownManagerNewActivity manager = open(DownManagerNewActivity.class);
        ListView list = ((FullListView) manager.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        assertEquals(1, rows(list).getCount());
        View row = rows(list).getView(0, null, list);
        assertEquals("星辰传说", text(row, R.id.down_item_name));
        assertEquals(manager.getString(R.string.down_btn_install), text(row, R.id.down_item_btn));
        assertEquals(10000, ((ProgressBar) row.findViewById(R.id.down_item_progress)).getProgress());
        String size = text(row, R.id.down_item_size);
        assertEquals(size.substring(size.indexOf('/') + 1), size.substring(0, size.indexOf('/')));
    }

    @Test
    public void theManagerDeletesTheSelectedDownloadsWithTheirFiles() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.down_btn));
        waitForDownload("1001");
        File apk = new File(Configuration.getInstallGamePath() + "星辰传说.apk");
        assertTrue(apk.exists());

        DownManagerNewActivity manager = open(DownManagerNewActivity.class);
        click(manager.findViewById(R.id.ll_binaji));
        click(manager.findViewById(R.id.tv_quanxuan));
        click(manager.findViewById(R.id.tv_shanchu));
        assertFalse(apk.exists());
        assertNull(DownloadManager.getInstance().get("1001"));
        ListView list = ((FullListView) manager.findViewById(R.id.full_list_view)).getPullListView().getRefreshableView();
        assertEquals(0, rows(list).getCount());
    }

    @Test
    public void aFourthDownloadIsRefusedWhileThreeAreUnfinished() {
        for (String id : new String[] {"1002", "1003", "1004"}) {
            Progress paused = new Progress();
            paused.tag = id;
            paused.status = Progress.PAUSE;
            DownloadManager.getInstance().replace(paused);
        }
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.down_btn));
        assertEquals(detail.getString(R.string.gyzuidzc), ShadowToast.getTextOfLatestToast());
        assertNull(DownloadManager.getInstance().get("1001"));
    }

    @Test
    public void aGuestIsSentToLoginToDownloadFavouriteOrClaimAGift() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.down_btn));
        assertStarted(LoginActivity.class);
        click(detail.findViewById(R.id.game_service_btn));
        assertStarted(LoginActivity.class);
        click(giftRow(detail, 0).findViewById(R.id.receive_bar));
        assertStarted(LoginActivity.class);
        assertNull(DownloadManager.getInstance().get("1001"));
    }

    // ------------------------------------------------------------------ favourite

    @Test
    public void theFavouriteButtonCollectsTheGameAndASecondTapCancelsIt() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.game_service_btn));
        assertEquals(detail.getString(R.string.yycollectioned), ShadowToast.getTextOfLatestToast());
        assertTrue(collected("test01").contains("1001"));
        assertTrue(detail.findViewById(R.id.down_img).isSelected());

        click(detail.findViewById(R.id.game_service_btn));
        assertEquals(detail.getString(R.string.yyqxsc), ShadowToast.getTextOfLatestToast());
        assertFalse(collected("test01").contains("1001"));
    }

    // ------------------------------------------------------------------ reservation and open-server reminders

    @Test
    public void reservingAnUpcomingGameSetsAReminderAndCancellingDropsIt() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1013", "天穹之约");
        assertEquals(detail.getString(R.string.yykqsftx), text(detail, R.id.tv_yy));
        click(detail.findViewById(R.id.ll_yy));
        assertEquals(detail.getString(R.string.yyyycg), ShadowToast.getTextOfLatestToast());
        assertTrue(reserved("test01").contains("1013"));
        assertTrue(JpushUtil.isSetPush(context, "1013"));
        assertEquals(detail.getString(R.string.yyqxtx), text(detail, R.id.tv_yy));

        click(detail.findViewById(R.id.ll_yy));
        assertEquals(detail.getString(R.string.yyyqxyy), ShadowToast.getTextOfLatestToast());
        assertFalse(reserved("test01").contains("1013"));
        assertFalse(JpushUtil.isSetPush(context, "1013"));
    }

    @Test
    public void anUpcomingServerOfTheGameCanBeRemindedOfAndTheDueReminderNotifies() throws Exception {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.kaifu_info_parent));
        ListView servers = detail.findViewById(R.id.game_kaifu_listview);
        View upcoming = servers.getAdapter().getView(0, null, servers);
        assertEquals("双线2服", text(upcoming, R.id.kf_name));
        assertEquals(detail.getString(R.string.yytx), text(upcoming, R.id.kf_hint_btn));
        click(upcoming.findViewById(R.id.kf_hint_btn));
        assertEquals(detail.getString(R.string.yyqxtx), text(upcoming, R.id.kf_hint_btn));
        assertTrue(JpushUtil.isSetPush(context, "9002"));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm due = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(due);
        due.operation.send();
        idle();
        NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notices).size());
        assertFalse(JpushUtil.isSetPush(context, "9002"));

        View opened = servers.getAdapter().getView(1, null, servers);
        assertEquals(detail.getString(R.string.yyykf), text(opened, R.id.kf_hint_btn));
    }

    // ------------------------------------------------------------------ gifts

    @Test
    public void claimingAGiftShowsACodeToCopyAndClaimingAgainIsRefused() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.game_libao_parent));
        click(giftRow(detail, 0).findViewById(R.id.receive_bar));
        View dialog = overlay(detail);
        assertEquals("礼包码：XC1001A1", text(dialog, R.id.title_text));
        click(dialog.findViewById(R.id.ensure_btn));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XC1001A1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        int shown = overlays(detail);
        click(giftRow(detail, 0).findViewById(R.id.receive_bar));
        assertEquals(shown, overlays(detail));
    }

    @Test
    public void aGiftClaimedOnItsPageShowsUnderMyGiftsWithItsCode() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.game_libao_parent));
        ListView gifts = detail.findViewById(R.id.gift_list_content_parent);
        gifts.performItemClick(null, 0, 0);
        GiftDetailActivity page = openStarted(GiftDetailActivity.class);
        assertEquals("星辰新手礼包", text(page, R.id.game_name));
        assertEquals("元宝x100，强化石x10", text(page, R.id.gift_info));
        click(page.findViewById(R.id.receive_btn));
        assertEquals("礼包码：XC1001A1", text(overlay(page), R.id.title_text));

        click(detail.findViewById(R.id.rl_mylibao));
        MyGiftActivity mine = openStarted(MyGiftActivity.class);
        ListView list = mine.findViewById(R.id.fullListView);
        assertEquals(1, rows(list).getCount());
        MyGiftInfo.GiftListBean gift = (MyGiftInfo.GiftListBean) rows(list).getItem(0);
        assertEquals("星辰新手礼包", gift.getGift_name());
        assertEquals("XC1001A1", gift.getGift_code());

        list.performItemClick(null, 1, 0);
        GiftDetailActivity again = openStarted(GiftDetailActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.receive_btn).getVisibility());
    }

    @Test
    public void myGiftsReloadedAndPagedOnBeforeTheRepliesListEachGiftOnce() throws ReflectiveOperationException {
        login("test01", "123456");
        List<JsonObject> claims = server.area("giftClaims", ArrayList::new);
        for (int i = 0; i < 11; i++) {
            claims.add(Json.obj("gift_id", "301", "member_id", server.memberByName("test01").id, "code", "XC" + i, "time", "0"));
        }
        repliesOnMainLooper();
        MyGiftActivity mine = open(MyGiftActivity.class);
        ListView list = mine.findViewById(R.id.fullListView);
        assertEquals(10, rows(list).getCount());

        ((EditText) list.getAdapter().getView(0, null, list).findViewById(R.id.home_search_edit)).setText("");
        SmartRefreshLayout refresh = mine.findViewById(R.id.refreshLayout);
        Field loadMore = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        loadMore.setAccessible(true);
        ((OnLoadMoreListener) loadMore.get(refresh)).onLoadMore(refresh);
        idle();
        assertEquals(11, rows(list).getCount());
    }

    // ------------------------------------------------------------------ claim a voucher, my vouchers

    @Test
    public void aVoucherClaimedFromTheDetailShowsUnderMyVouchers() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.ll_djj));
        View dialog = overlay(detail);
        ListView vouchers = dialog.findViewById(R.id.tradeListView);
        View row = vouchers.getAdapter().getView(0, null, vouchers);
        assertEquals("满30减5", text(row, R.id.tv_game_name));
        click(row.findViewById(R.id.ll_lingqu));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", text(row, R.id.tv_qushiyong));
        click(detail.findViewById(R.id.ll_djj));
        ListView reopened = overlay(detail).findViewById(R.id.tradeListView);
        assertEquals("已领取", text(reopened.getAdapter().getView(0, null, reopened), R.id.tv_qushiyong));

        VoucherActivity mine = open(VoucherActivity.class);
        ListView usable = fragments(mine, VoucherFragment.class).get(0).getView().findViewById(R.id.tradeListView);
        assertEquals(1, usable.getAdapter().getCount());
        assertEquals("满30减5", ((VouchersInfo.VouchersList) usable.getAdapter().getItem(0)).getName());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aVoucherCardReusedForAnUnclaimedVoucherOffersItAgain() {
        login("test01", "123456");
        repliesOnMainLooper();
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        RecyclerView strip = detail.findViewById(R.id.recyclerView_daijinjuan);
        RecyclerView.Adapter adapter = strip.getAdapter();
        RecyclerView.ViewHolder card = adapter.createViewHolder(strip, adapter.getItemViewType(0));
        adapter.bindViewHolder(card, 0);
        card.itemView.findViewById(R.id.image_bg).performClick();
        // The card moves on to the next voucher before the claim's reply comes.
        adapter.bindViewHolder(card, 1);
        idle();
        assertEquals("领取", text(card.itemView, R.id.text_accept));
        adapter.bindViewHolder(card, 0);
        assertEquals("已领取", text(card.itemView, R.id.text_accept));
        adapter.bindViewHolder(card, 1);
        assertEquals("领取", text(card.itemView, R.id.text_accept));
    }

    @Test
    public void myVouchersLaidOutAtScreenSizeShowTheTabsSideBySideAndTheRows() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        claimFirstOfferedVoucher(detail);

        VoucherActivity mine = open(VoucherActivity.class);
        layOutOnScreen(mine);
        int[][] at = new int[3][2];
        int[] labels = {R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text};
        for (int i = 0; i < 3; i++) {
            mine.findViewById(labels[i]).getLocationInWindow(at[i]);
        }
        assertTrue(at[0][1] == at[1][1] && at[1][1] == at[2][1]);
        assertTrue(at[0][0] < at[1][0] && at[1][0] < at[2][0]);
        ListView rows = fragments(mine, VoucherFragment.class).get(0).getView().findViewById(R.id.tradeListView);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(shown) && shown.height() > 0);
    }

    @Test
    public void claimingAVoucherWithoutABoundPhoneOpensThePhoneBinding() {
        login("test02", "abcdef");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        claimFirstOfferedVoucher(detail);
        assertStarted(BindPhoneActivity.class);
        assertTrue(voucherIds("test02").isEmpty());
    }

    // ------------------------------------------------------------------ coupon centre

    @Test
    public void theCouponCentreListsGamesWithVouchersAndFindsOneByName() {
        login("test01", "123456");
        BringStockCenterActivity centre = open(BringStockCenterActivity.class);
        ListView list = centre.findViewById(R.id.detail_page_lv_comment);
        assertEquals(Arrays.asList("星辰传说", "萌宠消消乐"), centreNames(list));

        ((TextView) centre.findViewById(R.id.ce_sousuo)).setText("萌宠");
        click(centre.findViewById(R.id.tv_sousuo));
        assertEquals(Arrays.asList("萌宠消消乐"), centreNames(list));

        click(centre.findViewById(R.id.ll_gengduo));
        BringStockCenterMoreActivity played = openStarted(BringStockCenterMoreActivity.class);
        assertEquals(Arrays.asList("星辰传说"), centreNames(played.findViewById(R.id.detail_page_lv_comment)));

        click(centre.findViewById(R.id.ntb_right_text));
        assertStarted(VoucherActivity.class);
    }

    // ------------------------------------------------------------------ activities, rebate, QQ / service, screenshots

    @Test
    public void theGamesActivitiesOpenTheirArticleWithTheGame() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.ll_activity));
        articlesFragment page = openStarted(articlesFragment.class);
        ListView list = page.findViewById(R.id.tradeListView);
        assertTrue(list.getAdapter().getCount() > 0);
        ActivityInfo.TopNewsListBeans first = (ActivityInfo.TopNewsListBeans) list.getAdapter().getItem(0);

        list.performItemClick(null, 0, 0);
        NewsDetailGameActivity article = openStarted(NewsDetailGameActivity.class);
        assertEquals(first.getNews_title(), text(article, R.id.ntb_title));
        assertEquals("星辰传说", text(article, R.id.game_name));
    }

    @Test
    public void theRebateRowExplainsTheRulesAndTheApplyButtonOpensTheRebateScreen() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        assertEquals("手动返利", text(detail, R.id.tv_sdfl));
        click(detail.findViewById(R.id.ll_zdfl));
        assertTrue(text(overlay(detail), R.id.tv_content).contains("手动申请返利"));
        click(detail.findViewById(R.id.apply_fanli_btn));
        assertStarted(FlsqAlreadyActivity.class);
    }

    @Test
    public void theQqGroupButtonNeedsQqAndTheServiceIconOpensCustomerService() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.grounp_qq_btn));
        assertEquals(detail.getString(R.string.yybjwazqq), ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(context.getPackageManager()).installPackage(qq);
        click(detail.findViewById(R.id.grounp_qq_btn));
        Intent join = nextStarted();
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertTrue(join.getDataString().endsWith("k%3Dg1001"));

        click(detail.findViewById(R.id.image_kefu));
        assertStarted(ServiceActivity.class);
    }

    @Test
    public void aScreenshotOpensTheViewerAtThatPicture() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        ViewGroup strip = detail.findViewById(R.id.picsListView);
        AdapterView<?> pictures = (AdapterView<?>) ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        pictures.performItemClick(null, 1, 1);
        PhotosShowActivity viewer = openStarted(PhotosShowActivity.class);
        assertEquals("2/3", text(viewer, R.id.tag_text));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // ------------------------------------------------------------------ game feedback, complaint & suggestion

    @Test
    public void aSecondDetailScreenLeavesTheFirstOnItsOwnGame() {
        login("test01", "123456");
        GameDetailActivity first = openDetail("1001", "星辰传说");
        openDetail("1002", "烈焰霸业");
        click(first.findViewById(R.id.ll_fankui));
        assertEquals("1001", assertStarted(FeedbackActivity.class).getStringExtra("gameid"));
    }

    @Test
    public void aProblemReportForTheGameReachesTheServerWithItsReasons() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.ll_fankui));
        FeedbackActivity form = openStarted(FeedbackActivity.class);
        assertEquals("星辰传说", text(form, R.id.tv_game));

        click(form.findViewById(R.id.ll_wfaz));
        type(form, R.id.comment_edit, "安装后打开就闪退");
        click(form.findViewById(R.id.bt_tijiao));
        assertEquals(form.getString(R.string.yylxqqbnwk), ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_qq, "12345678");
        type(form, R.id.comment_edit, "");
        click(form.findViewById(R.id.bt_tijiao));
        assertEquals(form.getString(R.string.yyfknrbnwk), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback().isEmpty());

        type(form, R.id.comment_edit, "安装后打开就闪退");
        click(form.findViewById(R.id.bt_tijiao));
        click(overlay(form).findViewById(R.id.ensure_text));
        assertEquals(1, feedback().size());
        JsonObject sent = feedback().get(0);
        assertEquals("1001", sent.get("game_id").getAsString());
        assertEquals("安装后打开就闪退", sent.get("content").getAsString());
        assertEquals("[\"无法安装或启动\"]", sent.get("tags").toString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aGameComplaintNamesTheGamePickedInTheListAndAComplaintOfAPersonNeedsNoGame() {
        login("test01", "123456");
        ComplaintFeedbackActivity screen = open(ComplaintFeedbackActivity.class);
        View complaint = fragments(screen, GameFeedbackFragment.class).get(0).getView();
        click(complaint.findViewById(R.id.ll_selgame));
        Intent pick = assertStarted(SelectGameActivity.class);
        SelectGameActivity picker = open(SelectGameActivity.class, pick);
        type(picker, R.id.select_game_search, "烈焰");
        idle();
        ListView games = picker.findViewById(R.id.select_game_list);
        assertEquals(1, games.getAdapter().getCount());
        games.performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals("烈焰霸业", text(complaint, R.id.tv_game));

        type(complaint, R.id.ed_qq, "12345678");
        type(complaint, R.id.comment_edit, "太卡");
        click(complaint.findViewById(R.id.bt_tijiao));
        assertEquals("反馈内容至少五个字", ShadowToast.getTextOfLatestToast());
        type(complaint, R.id.comment_edit, "充值后元宝没有到账");
        click(complaint.findViewById(R.id.bt_tijiao));
        click(overlay(screen).findViewById(R.id.ensure_text));
        assertEquals("1002", feedback().get(0).get("game_id").getAsString());
        assertEquals("game", feedback().get(0).get("source").getAsString());

        View complaintOfAPerson = fragments(screen, GameFeedbacksFragment.class).get(0).getView();
        type(complaintOfAPerson, R.id.tv_phone_type, "客服小王");
        type(complaintOfAPerson, R.id.tv_game, "回复态度恶劣");
        type(complaintOfAPerson, R.id.ed_phone, "13800138000");
        type(complaintOfAPerson, R.id.ed_qq, "12345678");
        type(complaintOfAPerson, R.id.ed_rr, "咨询充值问题时被挂断");
        click(complaintOfAPerson.findViewById(R.id.bt_tijiao));
        click(overlay(screen).findViewById(R.id.ensure_text));
        assertEquals(2, feedback().size());
        JsonObject sent = feedback().get(1);
        assertEquals("suggest", sent.get("source").getAsString());
        assertEquals("", sent.get("game_id").getAsString());
        assertEquals("客服小王", sent.get("phone_type").getAsString());
        assertEquals("回复态度恶劣", sent.get("game_name").getAsString());
    }

    // ------------------------------------------------------------------ questions, answers

    @Test
    public void aQuestionAskedShowsOnceInTheGamesQuestionsAndATooShortOneIsRefused() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.bt_qingjiao));
        GameAnswerActivity answers = openStarted(GameAnswerActivity.class);
        ListView list = ((FullListView) answers.findViewById(R.id.lv_wendaListView)).getPullListView().getRefreshableView();
        assertEquals(Arrays.asList("跨服战几级开放？", "新手礼包在哪里领取？"), questions(list));

        click(answers.findViewById(R.id.tv_qingjiao));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.dialog_comment_et)).setText("几级开服");
        click(ask.findViewById(R.id.dialog_comment_bt));
        assertEquals(answers.getString(R.string.yyhfzswg), ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isShowing());

        aSecondLater();
        ((TextView) ask.findViewById(R.id.dialog_comment_et)).setText("公会战每周几开启？");
        click(ask.findViewById(R.id.dialog_comment_bt));
        assertEquals(answers.getString(R.string.yywtfbcg), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("公会战每周几开启？", "跨服战几级开放？", "新手礼包在哪里领取？"), questions(list));
    }

    @Test
    public void anAnswerPostedShowsUnderTheQuestionAndAnEmptyOneIsRefused() {
        login("test01", "123456");
        GameAnswerActivity answers = openAnswers();
        ListView list = ((FullListView) answers.findViewById(R.id.lv_wendaListView)).getPullListView().getRefreshableView();
        list.performItemClick(null, 1 + list.getHeaderViewsCount(), 0);
        AnswerDetailsActivity question = openStarted(AnswerDetailsActivity.class);
        assertEquals("新手礼包在哪里领取？", text(question, R.id.game_wenti));
        ListView replies = ((FullListView) question.findViewById(R.id.lvWendaListView)).getPullListView().getRefreshableView();
        assertEquals(2, rows(replies).getCount());

        click(question.findViewById(R.id.detail_page_do_comment));
        Dialog answer = ShadowDialog.getLatestDialog();
        click(answer.findViewById(R.id.dialog_comment_bt));
        assertEquals(question.getString(R.string.yyhdbnwk), ShadowToast.getTextOfLatestToast());
        ((TextView) answer.findViewById(R.id.dialog_comment_et)).setText("礼包中心输入兑换码");
        click(answer.findViewById(R.id.dialog_comment_bt));
        assertEquals(question.getString(R.string.yydaytj), ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(replies).getCount());
        assertEquals("礼包中心输入兑换码", ((GameAnswerInfo.listinfo) rows(replies).getItem(2)).getContent());
    }

    @Test
    public void onlyAPlayerOfTheGameMayAnswer() {
        login("test02", "abcdef");
        GameAnswerActivity answers = openAnswers();
        ListView list = ((FullListView) answers.findViewById(R.id.lv_wendaListView)).getPullListView().getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        AnswerDetailsActivity question = openStarted(AnswerDetailsActivity.class);
        assertEquals(View.GONE, question.findViewById(R.id.detail_page_do_comment).getVisibility());
        click(question.findViewById(R.id.detail_gone));
        assertEquals(question.getString(R.string.yymwgyx), ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ comments, review, comment detail, like

    @Test
    public void theCommentTabListsTheGamesReviewsAndMoreOpensTheFullList() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.kf_parent));
        ExpandableListView comments = detail.findViewById(R.id.comment_list_content_parent);
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());

        click(detail.findViewById(R.id.comment_more));
        CommentNewListActivity all = openStarted(CommentNewListActivity.class);
        ExpandableListView list = ((PullToRefreshExpandableListView) all.findViewById(R.id.detail_page_lv_comment)).getRefreshableView();
        assertEquals(Arrays.asList("画面很精美，御剑飞行的手感很好，新版本的跨服玩法也很有意思。", "每日免费抽卡很良心。"), reviews(list));
        list.performItemClick(null, 0, 0);
        assertEquals("1", assertStarted(GameCommentDetailActivity.class).getStringExtra("topicId"));
    }

    @Test
    public void aCommentWithRepliesStillShowsItsTime() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.kf_parent));
        ExpandableListView comments = detail.findViewById(R.id.comment_list_content_parent);
        CommentDetailBean first = (CommentDetailBean) comments.getExpandableListAdapter().getGroup(0);
        assertFalse(first.getReplyList().isEmpty());

        layOutOnScreen(detail);
        View row = comments.getChildAt(comments.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))
                - comments.getFirstVisiblePosition());
        TextView time = row.findViewById(R.id.comment_item_time);
        assertTrue(time.isShown());
        assertFalse(time.getText().toString().isEmpty());
    }

    @Test
    public void aReviewWrittenWithAPictureShowsInTheDetailsCommentsAndAnEmptyOneIsRefused() throws IOException {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.add_comment_img));
        Intent write = assertStarted(GameCommentActivity.class);
        GameCommentActivity form = open(GameCommentActivity.class, write);
        click(form.findViewById(R.id.game_comment_submit));
        assertEquals(form.getString(R.string.yyplnrbnwk), ShadowToast.getTextOfLatestToast());

        File picture = new File(context.getCacheDir(), "shot.png");
        Files.write(picture.toPath(), served("files/img/shot.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdapterView<?> pictures = form.findViewById(R.id.game_comment_pictures);
        pictures.performItemClick(null, 0, 0);
        click(overlay(form).findViewById(R.id.dialog_album));
        Intent gallery = nextStarted();
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getAbsolutePath())));
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, picked);
        assertEquals(2, pictures.getAdapter().getCount());
        type(form, R.id.game_comment_edit, "新区开服活动很给力");
        aSecondLater();
        click(form.findViewById(R.id.game_comment_submit));
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.yyplfbcg), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        idle();
        ExpandableListView comments = detail.findViewById(R.id.comment_list_content_parent);
        CommentDetailBean mine = (CommentDetailBean) comments.getExpandableListAdapter().getGroup(
                reviews(comments).indexOf("新区开服活动很给力"));
        assertEquals(1, mine.getPic_list().size());
    }

    @Test
    public void aCommentPostedUnderAReviewShowsInItsRepliesAndAReplyToItShowsUnderIt() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.kf_parent));
        ExpandableListView comments = detail.findViewById(R.id.comment_list_content_parent);
        comments.performItemClick(null, 0, 0);
        GameCommentDetailActivity page = openStarted(GameCommentDetailActivity.class);
        ListView list = ((FullListView) page.findViewById(R.id.reply_list_view)).getPullListView().getRefreshableView();
        assertEquals(2, rows(list).getCount());

        click(page.findViewById(R.id.detail_page_do_comment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals(page.getString(R.string.yyplnrbnwk), ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.dialog_comment_et)).setText("新版本确实好玩");
        click(sheet.findViewById(R.id.dialog_comment_bt));
        assertEquals(page.getString(R.string.yyplcg), ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(page, R.id.comment_num_text));
        assertEquals(3, rows(list).getCount());
        int mine = replyIndex(list, "新版本确实好玩");

        click(rows(list).getView(mine, null, list).findViewById(R.id.reply_item_reply_btn));
        Dialog reply = ShadowDialog.getLatestDialog();
        ((TextView) reply.findViewById(R.id.dialog_comment_et)).setText("欢迎一起玩");
        click(reply.findViewById(R.id.dialog_comment_bt));
        assertEquals(page.getString(R.string.yyhfcg), ShadowToast.getTextOfLatestToast());
        ReplyDetailBean answer = (ReplyDetailBean) rows(list).getItem(replyIndex(list, "欢迎一起玩"));
        assertEquals(server.memberByName("test01").id, answer.getReply_user_id());
    }

    @Test
    public void aReviewIsLikedOnceFromItsPageOrFromTheList() {
        login("test01", "123456");
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.kf_parent));
        ExpandableListView comments = detail.findViewById(R.id.comment_list_content_parent);
        View second = comments.getExpandableListAdapter().getGroupView(1, true, null, comments);
        assertEquals("0", text(second, R.id.comment_item_like_num));
        click(second.findViewById(R.id.comment_item_like_parent));
        assertEquals("1", text(second, R.id.comment_item_like_num));
        View again = comments.getExpandableListAdapter().getGroupView(1, true, null, comments);
        click(again.findViewById(R.id.comment_item_like_parent));
        assertEquals(detail.getString(R.string.yynyjdgzl), ShadowToast.getTextOfLatestToast());

        comments.performItemClick(null, 0, 0);
        GameCommentDetailActivity page = openStarted(GameCommentDetailActivity.class);
        assertEquals("1", text(page, R.id.comment_like_text));
        click(page.findViewById(R.id.like_num_parent));
        assertEquals("2", text(page, R.id.comment_like_text));
        GameCommentDetailActivity reopened = open(GameCommentDetailActivity.class,
                new Intent(context, GameCommentDetailActivity.class).putExtra("topicId", "1"));
        assertEquals("2", text(reopened, R.id.comment_like_text));
    }

    // ------------------------------------------------------------------ helpers

    private GameAnswerActivity openAnswers() {
        GameDetailActivity detail = openDetail("1001", "星辰传说");
        click(detail.findViewById(R.id.bt_qingjiao));
        return openStarted(GameAnswerActivity.class);
    }

    /** The form buttons ignore a second tap within a second (OnNoDoubleClickListener, on the wall clock): the member waits. */
    private static void aSecondLater() {
        try {
            Thread.sleep(OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private List<JsonObject> feedback() {
        return server.area("feedback", ArrayList::new);
    }

    private void waitUntil(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    private static List<String> questions(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            texts.add(((GameAnswerInfo.listinfo) rows(list).getItem(i)).getQuestion());
        }
        return texts;
    }

    private static List<String> reviews(ExpandableListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            texts.add(((CommentDetailBean) list.getExpandableListAdapter().getGroup(i)).getContent());
        }
        return texts;
    }

    private static int replyIndex(ListView list, String content) {
        for (int i = 0; i < rows(list).getCount(); i++) {
            if (content.equals(((ReplyDetailBean) rows(list).getItem(i)).getContent())) {
                return i;
            }
        }
        throw new AssertionError("no reply " + content);
    }

    private static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private GameDetailActivity openDetail(String gameId, String name) {
        GameDetailActivity.startAction(context, gameId, name);
        return openStarted(GameDetailActivity.class);
    }

    private <T extends Activity> T openStarted(Class<T> screen) {
        return open(screen, assertStarted(screen));
    }

    private Intent assertStarted(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the download pool has finished the game's APK. */
    private void waitForDownload(String gameId) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            Progress p = DownloadManager.getInstance().get(gameId);
            if (p != null && p.status == Progress.FINISH) {
                idle();
                return;
            }
            if (p != null && p.status == Progress.ERROR || System.currentTimeMillis() > end) {
                throw new AssertionError("download did not finish: " + (p == null ? "no record" : p.exception));
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private byte[] served(String path) throws IOException {
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return reply.body().bytes();
        }
    }

    private View giftRow(GameDetailActivity detail, int position) {
        ListView gifts = detail.findViewById(R.id.gift_list_content_parent);
        return gifts.getAdapter().getView(position, null, gifts);
    }

    private static List<String> giftNames(ListView gifts) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < gifts.getAdapter().getCount(); i++) {
            names.add(((GameDetailInfo.GameInfoBean.GiftBagListBean) gifts.getAdapter().getItem(i)).getPackname());
        }
        return names;
    }

    private static List<String> centreNames(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            names.add(((NewVoucherList.ListBean) rows(list).getItem(i)).getGame_name());
        }
        return names;
    }

    private java.util.Set<String> collected(String name) {
        return memberSet(name, "collectedGames");
    }

    private java.util.Set<String> reserved(String name) {
        return memberSet(name, "reservedGames");
    }

    private java.util.Set<String> voucherIds(String name) {
        return memberSet(name, "receivedVouchers");
    }

    @SuppressWarnings("unchecked")
    private java.util.Set<String> memberSet(String name, String key) {
        Object set = server.memberByName(name).data.get(key);
        return set == null ? new java.util.HashSet<String>() : (java.util.Set<String>) set;
    }

    /** The list's own rows, without the headers a pull-to-refresh list adds. */
    private static Adapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** Opens the detail's voucher dialog and claims its first voucher. */
    private void claimFirstOfferedVoucher(GameDetailActivity detail) {
        click(detail.findViewById(R.id.ll_djj));
        ListView offered = overlay(detail).findViewById(R.id.tradeListView);
        click(offered.getAdapter().getView(0, null, offered).findViewById(R.id.ll_lingqu));
    }

    /** The last view laid over the screen (DialogPlus dialogs are added to the content view). */
    private static View overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    private static int overlays(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    private static <F extends Fragment> List<F> fragments(FragmentActivity activity, Class<F> type) {
        List<F> found = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
        }
        return found;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
