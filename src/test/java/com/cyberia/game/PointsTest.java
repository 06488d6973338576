package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.ui.fragment.ChongzhiFragment;
import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.fragment.jifen.ChongzhiFragment01;
import com.cyberia.game.ui.fragment.jifen.GameGiftsFragment;
import com.cyberia.game.ui.fragment.jifen.LimitedFragment;
import com.cyberia.game.ui.fragment.jifen.PlatformFragment;
import com.cyberia.game.ui.fragment.jifen.PlatshouruFragment;
import com.cyberia.game.ui.fragment.jifen.PlatzhichuFragment;
import com.cyberia.game.ui.main.activity.AchievementTaskActivity;
import com.cyberia.game.ui.main.activity.DailyTaskActivity;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.NewTaskActivity;
import com.cyberia.game.ui.main.activity.SignInActivity;
import com.cyberia.game.ui.main.activity.jifen.PointGiftsActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsDetailsActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.pay.GamePayDetailActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.CurrencyDetailActivity;
import com.cyberia.game.ui.manager.activity.GoldCoinsListActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.TaskWebActivity;
import com.cyberia.game.ui.manager.activity.WelfareActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Member;

/**
 * Points mall, points and coin statements, tasks, sign-in and the task / welfare pages: each job from the screen
 * the program opens it from, against the stand-in server. test01 starts with 120 points, 10 gold coins, a bound
 * phone, a nick name and 232 yuan of in-game orders; test02 with nothing.
 */
public class PointsTest extends AppTest {

    @Test
    public void signingInAddsPointsOnceADay() {
        login("test01", "123456");
        Member me = server.memberByName("test01");
        int before = me.integral;

        EarnGoldActivity centre = open(EarnGoldActivity.class);
        click(centre.findViewById(R.id.tv_qiandao));
        Intent signed = nextStarted();
        assertEquals(SignInActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals("1", signed.getStringExtra("type"));
        SignInActivity calendar = open(SignInActivity.class, signed);
        int won = me.integral - before;
        assertTrue(won > 0);
        assertEquals("获得" + won + "积分", text(R.id.tv_title, latestDialog()));
        List<String> signedDays = ((QianDaoBean) signed.getSerializableExtra("signDaylist")).getSign_date_list();
        assertTrue(signedDays.contains(server.today()));
        List<String> marked = signedMarks((GridView) calendar.findViewById(R.id.gridview));
        assertTrue(!marked.isEmpty() && signedDays.containsAll(marked));
        click(calendar.findViewById(R.id.tv_qiandao));
        assertEquals("签到规则", text(R.id.tv_tou, latestDialog()));

        EarnGoldActivity again = open(EarnGoldActivity.class);
        assertEquals(again.getString(R.string.gyqdlc), text(R.id.tv_qiandao, again.getWindow().getDecorView()));
        click(again.findViewById(R.id.tv_qiandao));
        Intent shown = nextStarted();
        assertEquals("2", shown.getStringExtra("type"));
        assertEquals(before + won, me.integral);
    }

    @Test
    public void signingInNeedsABoundPhone() {
        login("test02", "abcdef");
        EarnGoldActivity centre = open(EarnGoldActivity.class);
        click(centre.findViewById(R.id.tv_qiandao));
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(centre.getString(R.string.gybdcnlq), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.memberByName("test02").integral);
    }

    @Test
    public void exchangingPointsForAGiftShowsItsCodeUnderMyGiftsAndLowersTheBalance() {
        login("test01", "123456");
        PointsMallActivity mall = open(PointsMallActivity.class);
        click(mall.findViewById(R.id.game_lipin));
        GameGiftsFragment gifts = page(mall, GameGiftsFragment.class);
        View first = row(list(gifts.getView()), 0);
        assertTrue(textOf(first).contains("烈焰积分礼包"));

        click(first.findViewById(R.id.rel_duihuan));
        click(dialogView(mall, "OK").findViewById(R.id.rel_next));
        assertEquals(90, server.memberByName("test01").integral);
        assertEquals("我的积分:90", ((TextView) mall.findViewById(R.id.tv_me_jifen)).getText().toString());

        click(mall.findViewById(R.id.rel_me_libao));
        PointGiftsActivity mine = open(PointGiftsActivity.class, nextStarted());
        String shown = textOf(row(list(mine.getWindow().getDecorView()), 0));
        assertTrue(shown, shown.contains("礼包码:JF1002A"));
        click(row(list(mine.getWindow().getDecorView()), 0).findViewById(R.id.rel_duihuan));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("JF1002A", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSecondGiftsDialogLeavesTheFirstOnItsOwnGift() {
        login("test01", "123456");
        int before = server.memberByName("test01").integral;
        PointsMallActivity mall = open(PointsMallActivity.class);
        click(mall.findViewById(R.id.game_lipin));
        ListView gifts = list(page(mall, GameGiftsFragment.class).getView());
        click(row(gifts, 0).findViewById(R.id.rel_duihuan));
        Fragment first = mall.getSupportFragmentManager().findFragmentByTag("OK");
        // A quick second tap opens the next gift's dialog before the first one is used.
        click(row(gifts, 1).findViewById(R.id.rel_duihuan));
        click(first.getView().findViewById(R.id.rel_next));
        assertEquals(before - 30, server.memberByName("test01").integral);
    }

    @Test
    public void anExchangeBeyondTheBalanceIsRefused() {
        login("test01", "123456");
        PointsMallActivity mall = open(PointsMallActivity.class);
        PlatformFragment platform = page(mall, PlatformFragment.class);
        ListView goods = list(platform.getView());
        click(row(goods, 2).findViewById(R.id.rel_duihuan));
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals(120, server.memberByName("test01").integral);
    }

    @Test
    public void theStatementListsTheIncomeAndTheSpending() {
        login("test01", "123456");
        PointsMallActivity mall = open(PointsMallActivity.class);
        ListView goods = list(page(mall, PlatformFragment.class).getView());
        click(row(goods, 0).findViewById(R.id.rel_duihuan));
        assertEquals(20, server.memberByName("test01").integral);

        click(mall.findViewById(R.id.rel_me_jilu));
        PointsDetailsActivity statement = open(PointsDetailsActivity.class, nextStarted());
        String income = allRows(list(page(statement, PlatshouruFragment.class).getView()));
        assertTrue(income, income.contains("初始积分") && income.contains("120"));
        click(statement.findViewById(R.id.game_rank_text));
        String spent = allRows(list(page(statement, PlatzhichuFragment.class).getView()));
        assertTrue(spent, spent.contains("兑换1平台币") && spent.contains("100"));
        assertTrue(spent, !spent.contains("初始积分"));
    }

    @Test
    public void pullingUpTheIncomeTabLoadsItsSecondPage() {
        login("test01", "123456");
        List<JsonObject> ledger = server.memberByName("test01").data("pointsLedger", ArrayList::new);
        for (int i = 0; i < 14; i++) {
            ledger.add(ledger.get(0).deepCopy());
        }
        repliesOnMainLooper();
        PointsDetailsActivity statement = open(PointsDetailsActivity.class);
        View page = page(statement, PlatshouruFragment.class).getView();
        assertEquals(10, list(page).getAdapter().getCount());

        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(15, list(page).getAdapter().getCount());
    }

    @Test
    public void aFinishedNoviceTaskIsClaimableOnce() {
        login("test01", "123456");
        NewTaskActivity tasks = open(NewTaskActivity.class);
        View screen = tasks.getWindow().getDecorView();
        assertEquals("领取", text(R.id.tv_nc_lingqu, screen));

        click(tasks.findViewById(R.id.rl_ncdj));
        assertEquals("成功领取", ShadowToast.getTextOfLatestToast());
        assertEquals(130, server.memberByName("test01").integral);
        assertEquals("已完成", text(R.id.tv_nc_lingqu, screen));

        click(tasks.findViewById(R.id.rl_ncdj));
        assertEquals(130, server.memberByName("test01").integral);
    }

    @Test
    public void exchangingPointsForAVoucherIssuesItToTheMember() {
        login("test01", "123456");
        Member me = server.memberByName("test01");
        int vouchers = server.availableVoucherCount(me);
        PointsMallActivity mall = open(PointsMallActivity.class);
        click(mall.findViewById(R.id.game_xianshi));
        ListView offers = list(page(mall, LimitedFragment.class).getView());
        assertTrue(textOf(row(offers, 0)).contains("价格:50积分"));

        click(row(offers, 0).findViewById(R.id.rel_duihuan));
        assertEquals("兑换成功，代金券已发放", ShadowToast.getTextOfLatestToast());
        assertEquals(70, me.integral);
        assertEquals(vouchers + 1, server.availableVoucherCount(me));
    }

    @Test
    public void anActivityCodeAddsItsPointsOnce() {
        login("test01", "123456");
        EarnGoldActivity centre = open(EarnGoldActivity.class);
        click(centre.findViewById(R.id.ll_hdlb));
        enterCode("ACT100");
        assertEquals(centre.getString(R.string.gydhcg), ShadowToast.getTextOfLatestToast());
        assertEquals(220, server.memberByName("test01").integral);
        assertEquals("220", text(R.id.tv_phone_text, centre.getWindow().getDecorView()));

        click(centre.findViewById(R.id.ll_hdlb));
        enterCode("ACT100");
        assertEquals("该兑换码已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(220, server.memberByName("test01").integral);
    }

    @Test
    public void anUnfinishedNoviceTaskLeadsToWhereItIsDone() {
        login("test02", "abcdef");
        NewTaskActivity tasks = open(NewTaskActivity.class);
        assertEquals("去设置>", text(R.id.tv_nc_lingqu, tasks.getWindow().getDecorView()));
        click(tasks.findViewById(R.id.rl_ncdj));
        assertEquals(NickNameActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(tasks.findViewById(R.id.rl_sjdj));
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, server.memberByName("test02").integral);
    }

    @Test
    public void theWeChatAccountsCodeCompletesTheFollowTask() {
        login("test01", "123456");
        NewTaskActivity tasks = open(NewTaskActivity.class);
        View screen = tasks.getWindow().getDecorView();
        assertEquals("去关注>", text(R.id.tv_wx_lingqu, screen));
        click(tasks.findViewById(R.id.rl_wxdj));
        enterCode("WX888");
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("领取", text(R.id.tv_wx_lingqu, screen));

        click(tasks.findViewById(R.id.rl_wxdj));
        assertEquals(140, server.memberByName("test01").integral);
    }

    @Test
    public void aTopUpTodayMakesTheDailyRechargeTaskClaimable() throws IOException {
        login("test01", "123456");
        DailyTaskActivity before = open(DailyTaskActivity.class);
        assertEquals("去完成>", text(R.id.tv_sc_lingqu, before.getWindow().getDecorView()));
        click(before.findViewById(R.id.rl_er));
        assertEquals(120, server.memberByName("test01").integral);

        paidTopUp(server.memberByName("test01"), 6);
        DailyTaskActivity after = open(DailyTaskActivity.class);
        View screen = after.getWindow().getDecorView();
        assertEquals("领取", text(R.id.tv_sc_lingqu, screen));
        click(after.findViewById(R.id.rl_er));
        assertEquals(130, server.memberByName("test01").integral);
        assertEquals("已完成", text(R.id.tv_sc_lingqu, screen));
    }

    @Test
    public void aReachedAchievementIsClaimedOnceAndAnUnreachedOneOnlyExplains() {
        login("test01", "123456");
        AchievementTaskActivity tasks = open(AchievementTaskActivity.class);
        View screen = tasks.getWindow().getDecorView();
        assertEquals("（100/100）", text(R.id.tv_yibai_jindu, screen));
        assertEquals("去完成>", text(R.id.tv_sm_lingqu, screen));
        click(tasks.findViewById(R.id.rl_yiqiandj));
        assertEquals(120, server.memberByName("test01").integral);

        click(tasks.findViewById(R.id.rl_yibaidj));
        assertEquals(220, server.memberByName("test01").integral);
        assertEquals("已完成", text(R.id.tv_sj_lingqu, screen));
        click(tasks.findViewById(R.id.rl_yibaidj));
        assertEquals(220, server.memberByName("test01").integral);
    }

    @Test
    public void anAchievementTappedBeforeTheTasksArriveDoesNothing() {
        AchievementTaskActivity tasks = open(AchievementTaskActivity.class);
        click(tasks.findViewById(R.id.rl_qddj));
        assertFalse(tasks.isFinishing());
    }

    @Test
    public void theGoldCoinHistoryListsTheMembersCoins() {
        login("test01", "123456");
        TaskWebActivity taskPage = open(TaskWebActivity.class);
        click(taskPage.findViewById(R.id.tv_lishi1));
        GoldCoinsListActivity history = open(GoldCoinsListActivity.class, nextStarted());
        String rows = allRows(list(history.getWindow().getDecorView()));
        assertTrue(rows, rows.contains("初始金币") && rows.contains("10"));
    }

    @Test
    public void theCoinStatementListsTopUpsAndGameSpending() throws IOException {
        login("test01", "123456");
        paidTopUp(server.memberByName("test01"), 6);
        repliesOnMainLooper();
        CurrencyDetailActivity statement = open(CurrencyDetailActivity.class);
        String topUps = allRows(list(page(statement, ChongzhiFragment.class).getView()));
        assertTrue(topUps, topUps.contains("alipay") && topUps.contains("6元"));
        click(statement.findViewById(R.id.consume_parent));
        String spent = allRows(list(page(statement, XiaoFeiFragment.class).getView()));
        assertTrue(spent, spent.contains("68元") && spent.contains("128元"));
    }

    @Test
    public void pullingUpTheTopUpStatementLoadsItsNextPage() throws IOException {
        login("test01", "123456");
        for (int i = 0; i < 21; i++) {
            paidTopUp(server.memberByName("test01"), 6);
        }
        repliesOnMainLooper();
        CurrencyDetailActivity statement = open(CurrencyDetailActivity.class);
        View page = page(statement, ChongzhiFragment.class).getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        ListView topUps = list(page);
        assertSame(topUps, refresh.findViewById(R.id.fullListView));
        assertEquals(20, topUps.getAdapter().getCount());

        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(21, topUps.getAdapter().getCount());
    }

    @Test
    public void theGamePayRecordListsTheTopUpsInCoins() throws IOException {
        login("test01", "123456");
        paidTopUp(server.memberByName("test01"), 6);
        repliesOnMainLooper();
        GamePayDetailActivity record = open(GamePayDetailActivity.class);
        String rows = allRows(list(page(record, ChongzhiFragment01.class).getView()));
        assertTrue(rows, rows.contains("+ 6"));
        click(record.findViewById(R.id.consume_parent));
        assertEquals(1, ((ViewPager) record.findViewById(R.id.viewPage)).getCurrentItem());
        String spent = allRows(list(page(record, XiaoFeiFragment.class).getView()));
        assertTrue(spent, spent.contains("68元") && spent.contains("128元"));
    }

    @Test
    public void theTaskPageOpensAppScreensOnlyFromTheAppsServer() {
        LoginInfo login = login("test01", "123456");
        TaskWebActivity taskPage = open(TaskWebActivity.class);
        WebView web = taskPage.findViewById(R.id.webview);
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(taskPage.getString(R.string.pay_server) + "home/task?username=test01&token=" + login.getToken(), page);
        TaskWebActivity.JsToJava bridge = (TaskWebActivity.JsToJava) shadowOf(web).getJavascriptInterface("maiyou");

        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/task", null);
        bridge.skipAPPView(EarnGoldActivity.class.getName());
        assertNull(nextStarted());
        shadowOf(web).getWebViewClient().onPageStarted(web, page, null);
        bridge.skipAPPView(EarnGoldActivity.class.getName());
        assertEquals(EarnGoldActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theWelfarePageRoutesToTheTaskScreensAndSignsIn() {
        login("test01", "123456");
        int before = server.memberByName("test01").integral;
        WelfareActivity welfare = open(WelfareActivity.class, new Intent(context, WelfareActivity.class)
                .putExtra("url", context.getString(R.string.pay_server) + "home/welfare"));
        WebView web = welfare.findViewById(R.id.webview);
        WebViewClient links = shadowOf(web).getWebViewClient();

        links.shouldOverrideUrlLoading(web, "https://sys.gamebox.example/home/task/novice");
        assertEquals(NewTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
        links.shouldOverrideUrlLoading(web, "https://sys.gamebox.example/home/sign");
        idle();
        Intent signed = nextStarted();
        assertEquals(SignInActivity.class.getName(), signed.getComponent().getClassName());
        assertEquals("1", signed.getStringExtra("type"));
        assertTrue(server.memberByName("test01").integral > before);
    }

    @Test
    public void enteringAZoneRecordsItForTheTasksWhenLoggedIn() {
        Intent zone = new Intent(context, GameCenterActivity.class).putExtra("isShowSearch", false);
        open(GameCenterActivity.class, zone);
        login("test01", "123456");
        Member me = server.memberByName("test01");
        assertNull(me.data.get("taskRecords"));
        open(GameCenterActivity.class, zone);
        assertTrue(String.valueOf(me.data.get("taskRecords")).contains("|browseDesignationUI|game"));
    }

    // ---------------------------------------------------------------- helpers

    /** Types a code into the input popup on show and confirms it. */
    private void enterCode(String code) {
        View popup = latestDialog();
        ((EditText) popup.findViewById(R.id.et_input)).setText(code);
        click(popup.findViewById(R.id.tv_confirm));
    }

    /** A platform-coin top-up paid today (made and paid outside the app, as on the pay page). */
    private void paidTopUp(Member m, int yuan) throws IOException {
        String body = "{\"member_id\":\"" + m.id + "\",\"pay_type\":\"alipay\",\"amount\":\"" + yuan + "\"}";
        Request order = new Request.Builder().url(server.baseUrl() + "v3/user/pay/order")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build();
        try (Response reply = new OkHttpClient().newCall(order).execute()) {
            JsonObject data = JsonParser.parseString(reply.body().string()).getAsJsonObject().getAsJsonObject("data");
            assertTrue(server.markPaid(data.get("order_id").getAsString()));
        }
    }

    private static <F extends Fragment> F page(FragmentActivity screen, Class<F> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + screen);
    }

    private static ListView list(View root) {
        return (ListView) root.findViewById(R.id.fullListView);
    }

    /** The row the list's adapter builds for a position. */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        assertTrue("row " + position + " of " + adapter.getCount(), position < adapter.getCount());
        return adapter.getView(position, null, list);
    }

    private static String allRows(ListView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            all.append(textOf(row(list, i))).append('\n');
        }
        return all.toString();
    }

    /** The texts of a view and its children, joined with spaces. */
    private static String textOf(View v) {
        List<String> texts = new ArrayList<>();
        collect(v, texts);
        return String.join(" ", texts);
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView && !(v instanceof EditText)) {
            texts.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The days the sign-in calendar marks as signed (the grid shows five weeks from the month's first). */
    private static List<String> signedMarks(GridView grid) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView cell = grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_day);
            if (cell.getBackground() != null && shadowOf(cell.getBackground()).getCreatedFromResId() == R.mipmap.qdh_icon) {
                days.add((String) grid.getAdapter().getItem(i));
            }
        }
        return days;
    }

    private static String text(int id, View root) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d.getWindow().getDecorView();
    }

    private static View dialogView(FragmentActivity screen, String tag) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getView();
    }
}
