package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.fragment.DealCollectFragment;
import com.cyberia.game.ui.fragment.FlsqViewFragment;
import com.cyberia.game.ui.fragment.FlsqViewSFragment;
import com.cyberia.game.ui.fragment.GameCollectFragment;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.fragment.TradingRecordAllFragment;
import com.cyberia.game.ui.fragment.TradingRecordSubmitFragment;
import com.cyberia.game.ui.main.activity.DealCollectActivity;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.OfficialSelectionActivity;
import com.cyberia.game.ui.main.activity.RecyclingRecordsActivity;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.TradeSubmitActivity;
import com.cyberia.game.ui.main.activity.TrumpetRecyclingActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.FLSQSubmitActivity;
import com.cyberia.game.ui.manager.activity.FlsqAlreadyViewActivity;
import com.cyberia.game.ui.manager.activity.FlsqDetailActivity;
import com.cyberia.game.ui.manager.activity.FlsqSuccessActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.TradeRequiredViewActivity;
import com.cyberia.game.ui.manager.activity.TradedSelfListActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Account trading, alt recycling and rebate applications, each job from the screen the
 * program opens, against the stand-in server.
 */
public class TradingTest extends AppTest {

    /**
     * Server replies reach the screens through the main looper, as on a device: the list screens
     * start their request before they make the adapter the reply goes into.
     */
    @Before
    public void repliesThroughTheMainLooper() {
        repliesOnMainLooper();
    }

    // ================================================================ market

    @Test
    public void searchingTheMarketForAGameListsOnlyThatGamesListings() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        ListView list = market.findViewById(R.id.tradeListView);
        assertEquals(2, list.getAdapter().getCount());

        type(market, R.id.et_sou, "烈焰霸业");
        click(market.findViewById(R.id.ll_diansou));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("烈焰霸业", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getGame_name());
    }

    @Test
    public void theFilterSheetLimitsTheMarketToThePriceRange() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        click(market.findViewById(R.id.game_type_parent));
        OffSetctionDialogFragment sheet = fragment(market, OffSetctionDialogFragment.class);
        View v = sheet.getView();
        ((EditText) v.findViewById(R.id.tv_zuidi)).setText("300");
        click(v.findViewById(R.id.tv_queding));
        assertEquals(market.getString(R.string.gyqsrzgjg), ShadowToast.getTextOfLatestToast());

        ((EditText) v.findViewById(R.id.tv_zuigao)).setText("500");
        ((EditText) v.findViewById(R.id.tv_zuidi)).setText("3000000000");
        click(v.findViewById(R.id.tv_queding));
        assertEquals(market.getString(R.string.gydgxx), ShadowToast.getTextOfLatestToast());

        ((EditText) v.findViewById(R.id.tv_zuidi)).setText("300");
        click(v.findViewById(R.id.tv_queding));
        ListView list = market.findViewById(R.id.tradeListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("388", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getTrade_price());
    }

    @Test
    public void sortingTheMarketByPriceDescendingPutsTheDearestFirst() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        ListView list = market.findViewById(R.id.tradeListView);
        assertEquals("702", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getTrade_id());

        click(market.findViewById(R.id.near_parent));
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(sort.getContentView().findViewById(R.id.tv_jgjx));
        assertEquals(market.getString(R.string.gyjgjx), text(market, R.id.near_hint_text));
        assertEquals("701", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getTrade_id());
        assertEquals("702", ((TradeInfo.AccountListBean) list.getAdapter().getItem(1)).getTrade_id());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theTradeTabShowsSeveralListingsWithinTheFirstScreenHeight() throws IOException {
        String seller = server.memberByName("test01").id;
        for (String alt : new String[] {"xh10001a", "xh10001b"}) {
            pagePost("v3/user/trade/submitTradeDetail", "{\"member_id\":\"" + seller + "\",\"game_id\":\"1001\",\"xh_username\":\""
                    + alt + "\",\"title\":\"满级号转让\",\"server_name\":\"双线1服\",\"sell_price\":88}");
        }
        assertTrue(server.reviewTrade("704", true, null));
        assertTrue(server.reviewTrade("705", true, null));

        HomeTradeActivity market = open(HomeTradeActivity.class);
        layOutOnScreen(market);
        ListView list = market.findViewById(R.id.tradeListView);
        assertEquals(4, list.getAdapter().getCount());
        int onScreen = 0;
        int[] at = new int[2];
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).getLocationInWindow(at);
            if (at[1] < 1920) {
                onScreen++;
            }
        }
        assertTrue("listings within the first screen: " + onScreen, onScreen >= 3);
    }

    @Test
    public void theMarketsSellAndRecycleEntriesAskForWhatIsMissingFirst() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        click(market.findViewById(R.id.trade_wymh_parent));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("test02", "abcdef");
        click(market.findViewById(R.id.trade_wymh_parent));
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(market.findViewById(R.id.ll_xhhs));
        assertEquals(BindPhoneActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("test01", "123456");
        click(market.findViewById(R.id.ll_xhhs));
        assertEquals(market.getString(R.string.gyqrshs), ShadowToast.getTextOfLatestToast());
        assertEquals(IdentityCardActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void officialPicksShowOnTheMarketAndOnTheirOwnScreen() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        RecyclerView strip = market.findViewById(R.id.rv_off);
        assertEquals(1, strip.getAdapter().getItemCount());

        click(market.findViewById(R.id.ll_gengduo));
        OfficialSelectionActivity picks = openStarted(OfficialSelectionActivity.class);
        ListView list = picks.findViewById(R.id.tradeListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("官方精选 国战满级号", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void theTradingFaqListsItsQuestions() {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        click(market.findViewById(R.id.trade_cjdt_parent));
        TradeRequiredViewActivity faq = openStarted(TradeRequiredViewActivity.class);
        ViewGroup lines = faq.findViewById(R.id.faq_parent);
        assertTrue(lines.getChildCount() > 0);
        assertTrue(((TextView) lines.getChildAt(0)).getText().toString().startsWith("Q："));
    }

    // ================================================================ a listing: favourite, share, buy

    @Test
    public void aFavouriteListingShowsUnderFavourites() {
        login("test01", "123456");
        TradeDetailActivity detail = openDetail("701");
        click(detail.findViewById(R.id.down_img));
        assertEquals(detail.getString(R.string.yycollectioned), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.findViewById(R.id.down_img).isSelected());

        DealCollectActivity favourites = open(DealCollectActivity.class);
        ListView list = fragment(favourites, DealCollectFragment.class).getView().findViewById(R.id.fullListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("701", ((TradeInfo.AccountListBean) list.getAdapter().getItem(0)).getTrade_id());
        ListView games = fragment(favourites, GameCollectFragment.class).getView().findViewById(R.id.fullListView);
        assertEquals("1002", ((GameInfo.GameListBean) games.getAdapter().getItem(0)).getGame_id());

        click(detail.findViewById(R.id.down_img));
        assertEquals(detail.getString(R.string.yyqxsc), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void sharingAListingSendsItsTitleAndLink() {
        login("test01", "123456");
        TradeDetailActivity detail = openDetail("701");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(SHARE_MEDIA.WEIXIN.getAppPackage());
        ResolveInfo weixin = new ResolveInfo();
        weixin.activityInfo = new ActivityInfo();
        weixin.activityInfo.packageName = SHARE_MEDIA.WEIXIN.getAppPackage();
        weixin.activityInfo.name = "ShareTarget";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(send, weixin);

        click(detail.findViewById(R.id.share_img));
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, board.getItems().length);
        board.clickOnItem(1);
        idle();
        Intent shared = nextStarted();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("烈焰高V号 战神", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(server.url("/home/trade?id=701")));
    }

    @Test
    public void buyingAListingGoesToThePayPageAfterTheBuyerNotice() {
        login("test01", "123456");
        TradeDetailActivity detail = openDetail("701");
        click(detail.findViewById(R.id.ensure_btn));
        View notice = overlay(detail);
        click(notice.findViewById(R.id.ensure_btn));
        assertNull(nextStarted());

        click(notice.findViewById(R.id.checkbox_img));
        click(notice.findViewById(R.id.ensure_btn));
        Intent pay = nextStarted();
        assertEquals(PayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("viewType", 0));
        assertEquals("701", pay.getStringExtra("tradeId"));
    }

    @Test
    public void buyingOnesOwnListingIsRefused() {
        login("test02", "abcdef");
        TradeDetailActivity detail = openDetail("701");
        View buy = detail.findViewById(R.id.ensure_btn);
        assertEquals(View.GONE, buy.getVisibility());
        click(buy);
        assertEquals(detail.getString(R.string.yywfgmzjsp), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    // ================================================================ selling and trade records

    @Test
    public void aSubmittedListingShowsUnderMyListingsAndCanBeWithdrawn() {
        login("test01", "123456");
        HomeTradeActivity market = open(HomeTradeActivity.class);
        click(market.findViewById(R.id.trade_wymh_parent));
        TradeSubmitActivity form = openStarted(TradeSubmitActivity.class);

        click(form.findViewById(R.id.trade_game_text));
        click(overlay(form).findViewById(R.id.ensure_text));
        assertEquals("星辰传说", text(form, R.id.trade_game_text));
        click(form.findViewById(R.id.trade_xh_text));
        click(overlay(form).findViewById(R.id.ensure_text));
        type(form, R.id.trade_server_edit, "双线1服");
        type(form, R.id.trade_price_edit, "88");
        type(form, R.id.trade_title_edit, "满级号转让");
        click(form.findViewById(R.id.trade_submit_btn));
        View notice = overlay(form);
        click(notice.findViewById(R.id.checkbox_img));
        click(notice.findViewById(R.id.ensure_btn));
        assertTrue(form.isFinishing());

        click(market.findViewById(R.id.trade_jyjl_parent));
        TradedSelfListActivity records = openStarted(TradedSelfListActivity.class);
        TradingRecordSubmitFragment mine = fragment(records, TradingRecordSubmitFragment.class);
        ListView list = mine.getView().findViewById(R.id.fullListView);
        assertEquals(1, list.getAdapter().getCount());
        TradeInfo.AccountListBean row = (TradeInfo.AccountListBean) list.getAdapter().getItem(0);
        assertEquals("满级号转让", row.getTitle());

        View rowView = list.getAdapter().getView(0, null, list);
        click(findText(rowView, records.getString(R.string.yyxj)));
        click(overlay(records).findViewById(R.id.ensure_text));
        assertEquals(records.getString(R.string.yyxjcg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aRejectedListingIsEditedAndSentForReviewAgain() {
        login("test02", "abcdef");
        TradedSelfListActivity records = open(TradedSelfListActivity.class);
        clickRow(fragment(records, TradingRecordSubmitFragment.class).getView().findViewById(R.id.fullListView), "703");
        TradeDetailActivity detail = openStarted(TradeDetailActivity.class);
        assertEquals("截图与账号信息不符", text(detail, R.id.trade_fail_text));
        click(detail.findViewById(R.id.ensure_btn));
        TradeSubmitActivity form = openStarted(TradeSubmitActivity.class);
        assertEquals("星辰号 低价出", text(form, R.id.trade_title_edit));
        type(form, R.id.trade_price_edit, "60");
        click(form.findViewById(R.id.trade_submit_btn));
        View notice = overlay(form);
        click(notice.findViewById(R.id.checkbox_img));
        click(notice.findViewById(R.id.ensure_btn));
        assertTrue(form.isFinishing());

        records = open(TradedSelfListActivity.class);
        ListView mine = fragment(records, TradingRecordSubmitFragment.class).getView().findViewById(R.id.fullListView);
        TradeInfo.AccountListBean resubmitted = (TradeInfo.AccountListBean) mine.getAdapter().getItem(0);
        assertEquals("星辰号 低价出", resubmitted.getTitle());
        assertEquals(0, resubmitted.getTrade_type());
    }

    @Test
    public void boughtAndSoldListingsShowUnderTheirRecordTabs() throws IOException {
        server.memberByName("test01").platformCoins = 500;
        String buyer = server.memberByName("test01").id;
        pagePost("v3/user/trade/buy", "{\"member_id\":\"" + buyer + "\",\"trade_id\":\"701\"}");

        login("test01", "123456");
        assertEquals(Collections.singletonList("701"), recordIds(1));
        assertEquals(Collections.emptyList(), recordIds(2));
        login("test02", "abcdef");
        assertEquals(Collections.singletonList("701"), recordIds(2));
    }

    // ================================================================ alt recycling

    @Test
    public void aRecycledAltMovesToTheRecordsAndCanBeRedeemed() throws IOException {
        server.memberByName("test01").realName = "张三";
        server.memberByName("test01").identityCard = "110101199001011234";
        login("test01", "123456");
        HomeTradeActivity market = open(HomeTradeActivity.class);
        click(market.findViewById(R.id.ll_xhhs));
        TrumpetRecyclingActivity games = openStarted(TrumpetRecyclingActivity.class);
        ListView gameList = games.findViewById(R.id.recycleListView);
        assertEquals(2, gameList.getAdapter().getCount());
        click(gameList.getAdapter().getView(0, null, gameList).findViewById(R.id.game_top_parent));

        SelectRecycleActivity select = openStarted(SelectRecycleActivity.class);
        ListView alts = select.findViewById(R.id.tradeListView);
        assertEquals(2, alts.getAdapter().getCount());
        click(alts.getAdapter().getView(0, null, alts).findViewById(R.id.rl_checkbox_img));
        click(select.findViewById(R.id.bt_queren));
        View confirm = overlay(select);
        ViewGroup codeBox = confirm.findViewById(R.id.viv_yzm);
        ((EditText) codeBox.getChildAt(1)).setText(server.smsCode("13800138000"));
        click(confirm.findViewById(R.id.ensure_text));
        click(confirm.findViewById(R.id.checkbox_img));
        click(confirm.findViewById(R.id.ensure_btn));
        assertTrue(select.isFinishing());

        click(games.findViewById(R.id.ntb_right_text));
        RecyclingRecordsActivity records = openStarted(RecyclingRecordsActivity.class);
        RecycleFragment redeemable = fragment(records, RecycleFragment.class);
        ListView list = redeemable.getView().findViewById(R.id.tradeListView);
        assertEquals(1, list.getAdapter().getCount());
        RecyclableAltGamesInfo.ListBean record = (RecyclableAltGamesInfo.ListBean) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        idle();
        View dialog = overlay(records);
        click(dialog.findViewById(R.id.checkbox_img));
        click(dialog.findViewById(R.id.ensure_btn));
        Intent redeem = nextStarted();
        assertEquals(AdWebViewActivity.class.getName(), redeem.getComponent().getClassName());
        assertEquals(record.getRedeemUrl(), redeem.getStringExtra("url"));

        pagePost("v3/redeemAlt", "{\"member_id\":\"" + server.memberByName("test01").id + "\",\"id\":\"" + record.getId() + "\"}");
        RecyclingRecordsActivity after = open(RecyclingRecordsActivity.class);
        List<RecycleFragment> tabs = fragments(after, RecycleFragment.class);
        assertEquals(0, ((ListView) tabs.get(0).getView().findViewById(R.id.tradeListView)).getAdapter().getCount());
        ListView redeemed = tabs.get(1).getView().findViewById(R.id.tradeListView);
        assertEquals(record.getId(), ((RecyclableAltGamesInfo.ListBean) redeemed.getAdapter().getItem(0)).getId());
    }

    @Test
    public void recyclingNeedsTheCodeSentToTheBoundPhoneAndTheAgreement() throws InterruptedException {
        server.memberByName("test01").realName = "张三";
        server.memberByName("test01").identityCard = "110101199001011234";
        login("test01", "123456");
        TrumpetRecyclingActivity games = open(TrumpetRecyclingActivity.class);
        ListView gameList = games.findViewById(R.id.recycleListView);
        click(gameList.getAdapter().getView(0, null, gameList).findViewById(R.id.game_top_parent));
        SelectRecycleActivity select = openStarted(SelectRecycleActivity.class);
        click(select.findViewById(R.id.bt_queren));
        assertEquals(select.getString(R.string.gyqxzyhsdxh), ShadowToast.getTextOfLatestToast());

        ListView alts = select.findViewById(R.id.tradeListView);
        click(alts.getAdapter().getView(0, null, alts).findViewById(R.id.rl_checkbox_img));
        click(select.findViewById(R.id.bt_queren));
        View confirm = overlay(select);
        EditText code = (EditText) ((ViewGroup) confirm.findViewById(R.id.viv_yzm)).getChildAt(1);
        code.setText("123");
        click(confirm.findViewById(R.id.ensure_text));
        assertEquals(select.getString(R.string.gyyzmbzq), ShadowToast.getTextOfLatestToast());
        String sent = server.smsCode("13800138000");
        code.setText(sent.equals("000000") ? "111111" : "000000");
        clickAgain(confirm.findViewById(R.id.ensure_text));
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_qrhs).getVisibility());

        code.setText(sent);
        clickAgain(confirm.findViewById(R.id.ensure_text));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_qrhs).getVisibility());
        click(confirm.findViewById(R.id.ensure_btn));
        assertEquals(select.getString(R.string.gyqxxzwty), ShadowToast.getTextOfLatestToast());
        assertEquals(2, alts.getAdapter().getCount());
        assertFalse(select.isFinishing());
    }

    // ================================================================ rebates

    @Test
    public void aSubmittedRebateShowsUnderMyApplicationsWithItsDetail() {
        login("test01", "123456");
        FlsqAlreadyActivity hub = open(FlsqAlreadyActivity.class);
        ListView claimable = fragment(hub, FlsqViewFragment.class).getView().findViewById(R.id.viewPage);
        assertEquals(1, claimable.getAdapter().getCount());
        click(claimable.getAdapter().getView(0, null, claimable).findViewById(R.id.receive_bar));
        FLSQSubmitActivity form = openStartedForResult(hub, FLSQSubmitActivity.class);
        assertEquals("逍遥子", text(form, R.id.game_js_edit));
        click(form.findViewById(R.id.submit_btn));
        click(overlay(form).findViewById(R.id.ensure_btn));
        FlsqSuccessActivity done = openStarted(FlsqSuccessActivity.class);
        assertEquals("提交成功，请等待审核", text(done, R.id.result_msg_text));
        click(done.findViewById(R.id.result_record_btn));

        FlsqAlreadyActivity records = openStarted(FlsqAlreadyActivity.class);
        ListView applied = fragment(records, FlsqAlreadyViewActivity.class).getView().findViewById(R.id.refreshListView);
        assertEquals(1, applied.getAdapter().getCount());
        click(applied.getAdapter().getView(0, null, applied).findViewById(R.id.tv_ddxq));
        FlsqDetailActivity detail = openStarted(FlsqDetailActivity.class);
        assertEquals("逍遥子", text(detail, R.id.detail_role_text));
        assertEquals(detail.getString(R.string.yyshz), text(detail, R.id.detail_status_text));
    }

    @Test
    public void aRebateWithoutARoleNameIsRefused() {
        login("test01", "123456");
        FlsqAlreadyActivity hub = open(FlsqAlreadyActivity.class);
        ListView claimable = fragment(hub, FlsqViewFragment.class).getView().findViewById(R.id.viewPage);
        click(claimable.getAdapter().getView(0, null, claimable).findViewById(R.id.receive_bar));
        FLSQSubmitActivity form = openStartedForResult(hub, FLSQSubmitActivity.class);
        ((TextView) form.findViewById(R.id.game_js_edit)).setText("");
        click(form.findViewById(R.id.submit_btn));
        assertEquals(form.getString(R.string.yyjxbnwk), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRejectedRebateIsAppliedForAgainFromItsDetail() throws IOException {
        login("test01", "123456");
        FlsqAlreadyActivity hub = open(FlsqAlreadyActivity.class);
        ListView claimable = fragment(hub, FlsqViewFragment.class).getView().findViewById(R.id.viewPage);
        CanRebateInfo.CanRebateListBean item = (CanRebateInfo.CanRebateListBean) claimable.getAdapter().getItem(0);
        String member = server.memberByName("test01").id;
        pagePost("v3/user/rebate/submit", "{\"member_id\":\"" + member + "\",\"game_id\":\"" + item.getGame_id()
                + "\",\"server_id\":\"" + item.getServer_id() + "\",\"role_name\":\"" + item.getRole_name()
                + "\",\"recharge_time\":\"" + item.getLast_recharge_time() + "\"}");
        assertTrue(server.reviewRebate("1", false, "角色名不符"));

        FlsqDetailActivity detail = openLatestRebate();
        assertEquals(detail.getString(R.string.yybh), text(detail, R.id.detail_status_text));
        click(detail.findViewById(R.id.detail_reapply_btn));
        FLSQSubmitActivity form = openStartedForResult(detail, FLSQSubmitActivity.class);
        click(form.findViewById(R.id.submit_btn));
        click(overlay(form).findViewById(R.id.ensure_btn));
        openStarted(FlsqSuccessActivity.class);

        FlsqDetailActivity again = openLatestRebate();
        assertEquals(again.getString(R.string.yyshz), text(again, R.id.detail_status_text));
    }

    @Test
    public void theRebateGuideListsItsEntries() {
        login("test01", "123456");
        FlsqAlreadyActivity hub = open(FlsqAlreadyActivity.class);
        click(hub.findViewById(R.id.ntb_right_text));
        FlsqViewSFragment guide = openStarted(FlsqViewSFragment.class);
        ListView list = guide.findViewById(R.id.viewPage);
        assertEquals(3, list.getAdapter().getCount());
    }

    // ================================================================ helpers

    private <T extends Activity> T openStarted(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The detail of a listing, opened from its row in the market. */
    private TradeDetailActivity openDetail(String tradeId) {
        HomeTradeActivity market = open(HomeTradeActivity.class);
        clickRow(market.findViewById(R.id.tradeListView), tradeId);
        return openStarted(TradeDetailActivity.class);
    }

    private static void clickRow(ListView list, String tradeId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (tradeId.equals(((TradeInfo.AccountListBean) list.getAdapter().getItem(i)).getTrade_id())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row for listing " + tradeId);
    }

    /** The detail of the member's latest rebate application, opened from the hub's records. */
    private FlsqDetailActivity openLatestRebate() {
        FlsqAlreadyActivity hub = open(FlsqAlreadyActivity.class);
        ListView applied = fragment(hub, FlsqAlreadyViewActivity.class).getView().findViewById(R.id.refreshListView);
        click(applied.getAdapter().getView(0, null, applied).findViewById(R.id.tv_ddxq));
        return openStarted(FlsqDetailActivity.class);
    }

    private <T extends Activity> T openStartedForResult(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Ids of the records the given tab of the member's trade records lists (0 all, 1 bought, 2 sold). */
    private List<String> recordIds(int tab) {
        TradedSelfListActivity records = open(TradedSelfListActivity.class);
        click(((ViewGroup) records.findViewById(R.id.tab_parent)).getChildAt(tab));
        ListView list = fragment(records, TradingRecordAllFragment.class).getView().findViewById(R.id.fullListView);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.add(((TradeInfo.AccountListBean) list.getAdapter().getItem(i)).getTrade_id());
        }
        return ids;
    }

    /** What a server web page (not the app) posts to the server. */
    private void pagePost(String path, String json) throws IOException {
        okhttp3.Response reply = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute();
        String body = reply.body().string();
        assertTrue(body, body.contains("\"code\":1"));
    }

    /** A further tap on a view that lets one tap a second through (OnNoDoubleClickListener). */
    private void clickAgain(View view) throws InterruptedException {
        Thread.sleep(OnNoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        click(view);
    }

    /** The view a DialogPlus put over the screen last. */
    private static View overlay(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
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

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        List<F> found = fragments(activity, type);
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static View findText(View root, String value) {
        if (root instanceof TextView && value.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), value);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
