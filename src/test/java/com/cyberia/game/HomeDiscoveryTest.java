package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.bean.Model;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.ui.fragment.ClassifyFragment;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.fragment.GmGameFragment;
import com.cyberia.game.ui.fragment.GmHelperFragment;
import com.cyberia.game.ui.fragment.HistoryKfFragment;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.fragment.KfSetctionDialogFragment;
import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.fragment.NewGameFragment;
import com.cyberia.game.ui.fragment.TodayKfFragment;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.ui.fragment.WeekNewGame10Fragment;
import com.cyberia.game.ui.fragment.WillKfFragment;
import com.cyberia.game.ui.main.activity.ForeshowActivity;
import com.cyberia.game.ui.main.activity.ForeshowsActivity;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HandPickActivity;
import com.cyberia.game.ui.main.activity.HomeActivity;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.activity.MenuFourActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.ClassifyGameMoreActivity;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListActivity;
import com.cyberia.game.ui.manager.activity.ProjectListsActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;
import server.StubServer;

public class HomeDiscoveryTest extends AppTest {

    /**
     * Server replies reach the screens on the main looper, as observeOn(mainThread) delivers them in
     * the app: several screens send a request before they build the list its reply fills, and some
     * send from a timer thread. The request itself still runs in place; idle() delivers the reply.
     */
    @Before
    public void deliverRepliesOnTheMainLooper() {
        repliesOnMainLooper();
    }

    // ------------------------------------------------------------------ home feed, topics

    @Test
    public void homeFeedShowsTheServersSectionsInOrderWithTheirGames() {
        HomeActivity home = open(HomeActivity.class);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerView);
        layOut(feed);

        List<String> titles = new ArrayList<>();
        for (Object section : items(feed.getAdapter())) {
            titles.add((String) call(section, "getTitle"));
        }
        assertEquals(Arrays.asList("编辑推荐", "热门游戏", "仙侠专题", "新游预约", "今日首发", "游戏视频", "猜你喜欢", "热门分类"), titles);
        // The editors' pick is the best-rated released games; the banner game heads the page.
        assertEquals(Arrays.asList("群雄策", "星辰传说", "剑影江湖", "仙灵录"), names(items(list(feed, R.id.gridview))));
        assertEquals("星辰传说", text(home, R.id.tv_game_name));
    }

    @Test
    public void homeFeedScrollsToItsLastRowWithTheTitleBarFollowing() {
        HomeActivity home = open(HomeActivity.class);
        NestedScrollView page = (NestedScrollView) home.findViewById(R.id.scrollView);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerView);
        View titleBar = home.findViewById(R.id.home_title_bar);
        page.scrollTo(0, DisplayUtil.dip2px(50));
        idle();
        // Over the feed's own header the bar only follows the page, undrawn.
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
        assertEquals(-DisplayUtil.dip2px(50), titleBar.getTranslationY(), 0.5f);

        int bottom = page.getChildAt(0).getHeight() - page.getHeight();
        for (int y = DisplayUtil.dip2px(300); y < bottom + DisplayUtil.dip2px(300); y += DisplayUtil.dip2px(300)) {
            page.scrollTo(0, y);
            idle();
        }
        assertEquals(bottom, page.getScrollY());
        assertEquals(feed.getAdapter().getItemCount(), feed.getChildCount());
        assertNotNull(feedRow(feed, "热门分类").findViewById(R.id.gridview1));
        // Past the header the bar is drawn, in full.
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertEquals(0f, titleBar.getTranslationY(), 0f);
    }

    @Test
    public void homeFeedRowsKeepTheirSectionsLayoutWhenTheFeedRecyclesThem() {
        HomeActivity home = open(HomeActivity.class);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerView);
        // A few rows high, the feed reuses the rows scrolled off for the rows scrolled on.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 300);
        for (int i = 0; i < 40; i++) {
            feed.scrollBy(0, 100);
        }
        assertNotNull(feedRow(feed, "热门分类").findViewById(R.id.gridview1));
        for (int i = 0; i < 40; i++) {
            feed.scrollBy(0, -100);
        }
        assertNotNull(feedRow(feed, "编辑推荐").findViewById(R.id.gridview));
    }

    @Test
    public void theOlderHomeScreensIconGridOpensTheNewGamesFromItsFirstEntry() {
        HandPickActivity home = open(HandPickActivity.class);
        ViewPager pages = home.findViewById(R.id.viewpager);
        GridView grid = (GridView) pages.getChildAt(0);
        assertEquals(home.getString(R.string.yyxysf), ((Model) grid.getAdapter().getItem(0)).getName());
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(NewGameStartActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aTopicOfTheFeedOpensItsPageWithItsGames() {
        HomeActivity home = open(HomeActivity.class);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerView);
        layOut(feed);
        click(feedRow(feed, "仙侠专题").findViewById(R.id.rl_rm));
        Intent topic = nextStarted();
        assertEquals(ProjectListsActivity.class.getName(), topic.getComponent().getClassName());

        ProjectListsActivity page = open(ProjectListsActivity.class, topic);
        assertEquals(Arrays.asList("星辰传说", "仙灵录"), names(items(list(page.getWindow().getDecorView(), R.id.full_list_view))));
    }

    @Test
    public void aTopicOfAZoneOpensItsListOfGames() {
        ProjectInfo[] zone = new ProjectInfo[1];
        DataRequestUtil.getInstance(context).getProjectGames(1, info -> zone[0] = info);
        idle();
        ProjectInfo.ProjectListBean topic = zone[0].getProject_list().get(0);
        assertEquals("仙侠专题", topic.getProject_title());
        ProjectListActivity page = open(ProjectListActivity.class,
                new Intent(context, ProjectListActivity.class).putExtra("currentProjectInfo", topic));
        assertEquals(Arrays.asList("星辰传说", "仙灵录", "天穹之约"), names(items(list(page.getWindow().getDecorView(), R.id.full_list_view))));
    }

    // ------------------------------------------------------------------ zones of the home tabs

    @Test
    public void btTabOfHomeListsTheBtZonesGamesByPopularity() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "BT"));
        View page = fragment(home, HomePageBtDisFragment.class).getView();
        assertEquals(Arrays.asList("烈焰霸业", "剑影江湖", "星辰传说", "群雄策", "幻卡物语"), names(items(list(page, R.id.hotListView))));
    }

    @Test
    public void aGameRowOfTheBtHotListReusedForATopicShowsTheTopic() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "BT"));
        ListView list = (ListView) fragment(home, HomePageBtDisFragment.class).getView().findViewById(R.id.hotListView);
        Adapter rows = list.getAdapter();
        View game = rows.getView(0, null, list);
        int topic = 0;
        while (rows.getView(topic, null, list).getTag(R.id.tag_game) != null) {
            topic++;
        }
        assertNull(rows.getView(topic, game, list).getTag(R.id.tag_game));
    }

    @Test
    public void h5TabOfHomeListsOnlyH5Games() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "H5"));
        View page = fragment(home, HomePageNewH5Fragment.class).getView();
        assertEquals(Arrays.asList("点点跑酷", "三国志略H5"), names(items(list(page, R.id.hotH5ListView))));
    }

    @Test
    public void gmHelperPicksASubAccountOfTheTappedGmGameForItsPayPage() {
        login("test01", "123456");
        HomeActivity home = open(HomeActivity.class);
        // DialogPlus shows one sheet at a time: the home notice is closed first.
        click(home.findViewById(R.id.close_img));
        click(tab(home, "GM"));
        assertEquals(Arrays.asList("神途GM版", "魔域战纪GM"), names(items(list(fragment(home, GmGameFragment.class).getView(), R.id.GMgameListView))));

        click(home.findViewById(R.id.act_sign_parent));
        ListView helper = (ListView) fragment(home, GmHelperFragment.class).getView().findViewById(R.id.GMgameListView);
        assertEquals(Arrays.asList("魔域战纪GM", "神途GM版"), names(items(helper.getAdapter())));
        helper.performItemClick(null, 1, 1);
        idle();
        assertEquals(context.getString(R.string.gpzanwuxiaohlb), ShadowToast.getTextOfLatestToast());

        List<JsonObject> alts = server.area("alts", ArrayList::new);
        JsonObject alt = new JsonObject();
        alt.addProperty("alt_id", "599");
        alt.addProperty("member_id", server.memberByName("test01").id);
        alt.addProperty("game_id", "1011");
        alt.addProperty("xh_username", "xh10001gm");
        alt.addProperty("xh_alias", "GM小号");
        alt.addProperty("recycled", false);
        alts.add(alt);
        helper.performItemClick(null, 1, 1);
        idle();
        click(home.findViewById(R.id.ensure_text));
        Intent pay = nextStarted();
        assertEquals(GMPayWebActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("xh10001gm", pay.getStringExtra("Xh_username"));
        assertEquals("5011", pay.getStringExtra("maiyou_gameid"));
        assertEquals("cp-1011", pay.getStringExtra("cp_game_id"));
    }

    // ------------------------------------------------------------------ new games, weekly top, reservations

    @Test
    public void newGameHubListsReleasesNewestFirst() {
        NewGameStartActivity hub = open(NewGameStartActivity.class, fromHome(R.id.ll_xinyou));
        View page = fragment(hub, NewGameFragment.class).getView();
        assertEquals(Arrays.asList("幻卡物语", "魔域战纪GM", "仙灵录"), names(items(list(page, R.id.recyclerview))));
    }

    @Test
    public void weeklyTopListsThisWeeksReleasesByDownloads() {
        NewGameStartActivity hub = open(NewGameStartActivity.class, fromHome(R.id.ll_xinyou));
        click(hub.findViewById(R.id.week_top_tab_text));
        View page = fragment(hub, WeekNewGame10Fragment.class).getView();
        assertEquals(Arrays.asList("仙灵录", "幻卡物语", "魔域战纪GM"), names(items(list(page, R.id.recyclerview))));
    }

    @Test
    public void reservingAGameListsItUnderMyReservationsAndCancellingRemovesIt() {
        login("test01", "123456");
        HomeActivity home = open(HomeActivity.class);
        RecyclerView feed = (RecyclerView) home.findViewById(R.id.recyclerView);
        layOut(feed);
        click(feedRow(feed, "新游预约").findViewById(R.id.rl_rm));
        ForeshowsActivity upcoming = open(ForeshowsActivity.class, nextStarted());
        RecyclerView games = (RecyclerView) upcoming.findViewById(R.id.recyclerview);
        layOut(games);
        assertEquals(Arrays.asList("天穹之约", "铁骑纵横"), names(items(games.getAdapter())));
        click(games.getChildAt(0).findViewById(R.id.rl_down));
        assertTrue(reserved("test01").contains("1013"));

        click(upcoming.findViewById(R.id.tv_myy));
        ForeshowActivity mine = open(ForeshowActivity.class, nextStarted());
        RecyclerView reserved = (RecyclerView) mine.findViewById(R.id.recyclerview);
        layOut(reserved);
        assertEquals(Arrays.asList("天穹之约"), names(items(reserved.getAdapter())));
        String gameId = (String) call(items(reserved.getAdapter()).get(0), "getGame_id");
        assertTrue(JpushUtil.isSetPush(context, gameId));
        click(reserved.getChildAt(0).findViewById(R.id.rl_down));
        assertTrue(names(items(reserved.getAdapter())).isEmpty());
        assertFalse(reserved("test01").contains("1013"));
        assertFalse(JpushUtil.isSetPush(context, gameId));
    }

    @Test
    public void reservingAfterPagingReloadsTheListWithoutRepeatedRows() throws IOException {
        Path seed = Files.createTempDirectory("seed");
        for (File f : StubServer.findSeedDir(null).listFiles()) {
            Files.writeString(seed.resolve(f.getName()), Files.readString(f.toPath())
                    .replace("\"starting_time\": \"{now-", "\"starting_time\": \"{now+"));
        }
        server.stop();
        server = StubServer.start(0, seed.toFile());
        System.setProperty("cyberia.base_url", server.baseUrl());
        login("test01", "123456");
        ForeshowsActivity upcoming = open(ForeshowsActivity.class);
        RecyclerView games = (RecyclerView) upcoming.findViewById(R.id.recyclerview);
        ((SmartRefreshLayout) upcoming.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(14, names(items(games.getAdapter())).size());

        layOut(games);
        click(games.getChildAt(0).findViewById(R.id.rl_down));
        List<String> rows = names(items(games.getAdapter()));
        assertEquals(new ArrayList<>(new LinkedHashSet<>(rows)), rows);
    }

    // ------------------------------------------------------------------ activity centre

    @Test
    public void activityCentreListsActivitiesThenAnnouncements() {
        MenuFourActivity me = open(MenuFourActivity.class);
        click(me.findViewById(R.id.ll_activity));
        ActivityCenterActivity centre = open(ActivityCenterActivity.class, nextStarted());
        assertEquals(Arrays.asList("星辰传说周年庆预告", "群雄策新服开启", "夏日狂欢活动开启", "春季福利周回顾"),
                titles(items(list(fragment(centre, MyActivityFragment.class).getView(), R.id.fullListView))));
        click(centre.findViewById(R.id.act_sign_parent));
        assertEquals(Arrays.asList("平台维护公告"), titles(items(list(fragment(centre, MyActivityGgFragment.class).getView(), R.id.fullListView))));
    }

    // ------------------------------------------------------------------ search

    @Test
    public void searchListsOnlyTheGamesMatchingTheKeyword() {
        SearchGameActivity search = open(SearchGameActivity.class, fromHome(R.id.home_search_edit));
        TextView box = (TextView) search.findViewById(R.id.home_search_edit);
        box.setText("仙");
        idle();
        assertEquals(Arrays.asList("星辰传说", "仙灵录"), names(items(list(search.getWindow().getDecorView(), R.id.game_full_list_view))));

        click(search.findViewById(R.id.search_text));
        click(search.findViewById(R.id.search_text));
        assertEquals(context.getString(R.string.yysxstkl), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewQueryAfterPagingAsksForItsFirstPageAndShowsOnlyItsRows() {
        SearchGameActivity search = searchPagedOnce();
        ((TextView) search.findViewById(R.id.home_search_edit)).setText("仙");
        idle();
        assertEquals(Arrays.asList("星辰传说", "仙灵录"), names(items(list(search.getWindow().getDecorView(), R.id.game_full_list_view))));
    }

    @Test
    public void openingAResultAfterPagingReloadsTheListWithoutRepeatedRows() {
        View screen = searchPagedOnce().getWindow().getDecorView();
        ListView results = (ListView) lists(screen.findViewById(R.id.game_full_list_view)).get(0);
        results.performItemClick(null, 0, 0);
        idle();
        List<String> shown = names(items(list(screen, R.id.game_full_list_view)));
        assertEquals(new LinkedHashSet<>(shown).size(), shown.size());
    }

    // ------------------------------------------------------------------ game library, rankings, classification, more, rank tabs

    @Test
    public void categoryFilterNarrowsTheGameLibrary() {
        GameCenterActivity library = open(GameCenterActivity.class, fromBtZone(R.id.game_type_img));
        View page = fragment(library, GameRankFragment.class).getView();
        assertEquals(Arrays.asList("星辰传说", "烈焰霸业", "群雄策", "幻卡物语", "剑影江湖"), names(items(lists(page.findViewById(R.id.viewPage)).get(0).getAdapter())));
        assertEquals(Arrays.asList("萌宠消消乐", "战国风云", "仙灵录"), names(items(lists(page.findViewById(R.id.viewPage)).get(1).getAdapter())));

        AdapterView<?> categories = (AdapterView<?>) lists(page.findViewById(R.id.classifyListView)).get(0);
        assertEquals("仙侠", call(categories.getAdapter().getItem(1), "getGame_classify_name"));
        categories.performItemClick(null, 1, 1);
        idle();
        assertEquals(Arrays.asList("星辰传说"), names(items(lists(page.findViewById(R.id.viewPage)).get(0).getAdapter())));
        assertEquals(Arrays.asList("仙灵录"), names(items(lists(page.findViewById(R.id.viewPage)).get(1).getAdapter())));
    }

    @Test
    public void aNewInlineSearchOfTheLibraryListsOnlyItsOwnResults() {
        GameCenterActivity library = open(GameCenterActivity.class, fromBtZone(R.id.game_type_img));
        TextView box = (TextView) library.findViewById(R.id.search_edit);
        box.setText("仙");
        idle();
        box.setText("仙灵");
        idle();
        assertEquals(Arrays.asList("仙灵录"), names(items(list(library.getWindow().getDecorView(), R.id.search_list_view))));
    }

    @Test
    public void rankingsOrderByScoreAndNewGamesByLaunchEachWithItsOwnCategory() {
        HomeRankActivity rank = open(HomeRankActivity.class, fromBtZone(R.id.game_rank_icon));
        List<Fragment> pages = rank.getSupportFragmentManager().getFragments();
        View ranking = pages.get(0).getView();
        View fresh = pages.get(1).getView();
        assertEquals(Arrays.asList("群雄策", "星辰传说", "剑影江湖"), Arrays.asList(text(ranking, R.id.first_game_name),
                text(ranking, R.id.second_game_name), text(ranking, R.id.third_game_name)));
        assertEquals(Arrays.asList("烈焰霸业", "幻卡物语"), names(items(lists(ranking.findViewById(R.id.viewPage)).get(0).getAdapter())));
        assertEquals(Arrays.asList("幻卡物语", "群雄策", "星辰传说", "剑影江湖", "烈焰霸业"), names(items(lists(fresh.findViewById(R.id.viewPage)).get(0).getAdapter())));

        // The side panel's category (传奇 of 角色扮演) applies to the page on show only.
        pickPanelCategory(rank, 0, 1);
        assertEquals("烈焰霸业", text(ranking, R.id.first_game_name));
        assertTrue(names(items(lists(ranking.findViewById(R.id.viewPage)).get(0).getAdapter())).isEmpty());
        assertEquals(5, names(items(lists(fresh.findViewById(R.id.viewPage)).get(0).getAdapter())).size());
    }

    @Test
    public void moreOfACategoryListsItsGamesAndSwitchesCategory() {
        GameCenterActivity library = open(GameCenterActivity.class, fromBtZone(R.id.game_type_img));
        click(library.findViewById(R.id.select_img));
        ListView panel = (ListView) library.findViewById(R.id.type_list_view);
        click(panel.getChildAt(0).findViewById(R.id.more_text));
        Intent more = nextStarted();
        assertEquals(ClassifyGameMoreActivity.class.getName(), more.getComponent().getClassName());

        ClassifyGameMoreActivity page = open(ClassifyGameMoreActivity.class, more);
        View root = page.getWindow().getDecorView();
        assertEquals(Arrays.asList("星辰传说", "烈焰霸业", "剑影江湖"), names(items(list(root, R.id.full_list_view))));
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list(root, R.id.full_list_view);
        GridView grid = null;
        for (int i = 0; i < rows.getHeadersCount() && grid == null; i++) {
            grid = (GridView) rows.getView(i, null, null).findViewById(R.id.classify_grid);
        }
        assertEquals("策略", call(grid.getAdapter().getItem(1), "getGame_classify_name"));
        grid.performItemClick(null, 1, 1);
        idle();
        assertEquals(Arrays.asList("群雄策"), names(items(list(root, R.id.full_list_view))));
    }

    @Test
    public void classificationTabOfHomeNarrowsFromTheFeaturedViewToTheTappedCategory() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "分类"));
        TopBtFragment page = fragment(fragment(home, ClassifyFragment.class), TopBtFragment.class);
        RecyclerView games = (RecyclerView) page.getView().findViewById(R.id.recyclerview);
        List<Object> featured = items(games.getAdapter());
        assertEquals(Arrays.asList("星辰传说", "烈焰霸业", "群雄策", "幻卡物语", "剑影江湖"), names(featured));
        List<Object> groups = new ArrayList<>();
        for (Object row : featured) {
            if (call(row, "getGame_name") == null) {
                groups.add(call(row, "getGame_classify_name"));
            }
        }
        assertEquals(Arrays.asList("角色扮演", "策略", "卡牌", "动作"), groups);

        ListView categories = (ListView) page.getView().findViewById(R.id.lv_fl);
        View row = categories.getAdapter().getView(3, null, categories);
        assertEquals("三国", ((TextView) row.findViewById(R.id.classify_name)).getText().toString());
        click(row.findViewById(R.id.classify_name));
        assertEquals(Arrays.asList("群雄策"), names(items(games.getAdapter())));
    }

    @Test
    public void eachClassificationPageListsItsSpecies() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "分类"));
        ClassifyFragment classify = fragment(home, ClassifyFragment.class);
        click(classify.getView().findViewById(R.id.game_new_tvgm));
        ViewPager pages = (ViewPager) classify.getView().findViewById(R.id.viewPage);
        Fragment gm = ((FragmentAdapter) pages.getAdapter()).getItem(3);
        RecyclerView games = (RecyclerView) gm.getView().findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("神途GM版", "魔域战纪GM"), names(items(games.getAdapter())));
    }

    @Test
    public void rankAndNewTabsOfHomeListTheirGames() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "排行"));
        View rank = fragment(home, TopBtsFragment.class).getView();
        assertEquals("群雄策", text(rank, R.id.first_game_name));
        assertEquals(Arrays.asList("烈焰霸业", "幻卡物语"), names(items(list(rank, R.id.bt_ListView))));
        click(tab(home, "新游"));
        View fresh = fragment(home, Toph5Fragment.class).getView();
        assertEquals(Arrays.asList("点点跑酷", "三国志略H5"), names(items(list(fresh, R.id.h5_ListView))));
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.h5_ListView).getVisibility());
    }

    @Test
    public void aGameListInRankStyleShowsItsTopThreeAboveTheRows() {
        HomeActivity home = open(HomeActivity.class);
        Toph5Fragment ranked = new Toph5Fragment();
        ranked.setgameClassifyType(1, 2);
        home.getSupportFragmentManager().beginTransaction().add(ranked, "ranked").commitNow();
        idle();
        ListView list = (ListView) ranked.getView().findViewById(R.id.bt_ListView);
        assertEquals("群雄策", text(list.getAdapter().getView(0, null, list), R.id.first_game_name));
        assertEquals(Arrays.asList("烈焰霸业", "幻卡物语"), names(items(list(ranked.getView(), R.id.bt_ListView))));
    }

    @Test
    public void openServerTabOfHomeListsTodaysOpenings() {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "开服"));
        View today = fragment(home, TodayKfFragment.class).getView();
        assertEquals(Arrays.asList("群雄策", "剑影江湖"), names(items(list(today, R.id.recyclerview))));
    }

    // ------------------------------------------------------------------ open-server lists

    @Test
    public void todaysOpenServerListShowsOnlyTodaysOpenings() {
        HomeKFActivity kf = open(HomeKFActivity.class, fromHome(R.id.ll_zk));
        View today = fragment(kf, TodayKfFragment.class).getView();
        assertEquals(Arrays.asList("群雄策", "剑影江湖"), names(items(list(today, R.id.recyclerview))));

        click(kf.findViewById(R.id.game_new_text));
        View past = fragment(kf, HistoryKfFragment.class).getView();
        assertEquals(Arrays.asList("星辰传说"), names(items(list(past, R.id.recyclerview))));
    }

    @Test
    public void upcomingOpeningsFilterByTheTappedDay() {
        HomeKFActivity kf = open(HomeKFActivity.class, fromHome(R.id.ll_zk));
        click(kf.findViewById(R.id.game_rank_text));
        View upcoming = fragment(kf, WillKfFragment.class).getView();
        assertEquals(Arrays.asList("星辰传说", "群雄策"), names(items(list(upcoming, R.id.recyclerview))));
        RecyclerView days = (RecyclerView) upcoming.findViewById(R.id.rv_off);
        assertEquals(2, days.getAdapter().getItemCount());
        click(row(days, 1).findViewById(R.id.ll_item));
        assertEquals(Arrays.asList("群雄策"), names(items(list(upcoming, R.id.recyclerview))));
    }

    @Test
    public void categoryPickedInTheSheetFiltersEveryOpenServerList() {
        HomeKFActivity kf = open(HomeKFActivity.class, fromHome(R.id.ll_zk));
        click(kf.findViewById(R.id.home_kf_filter));
        KfSetctionDialogFragment sheet = fragment(kf, KfSetctionDialogFragment.class);
        GridView grid = (GridView) sheet.getDialog().findViewById(R.id.grid_view);
        View sanguo = grid.getAdapter().getView(3, null, grid);
        assertEquals("三国", ((TextView) sanguo.findViewById(R.id.classify_name_text)).getText().toString());
        click(sanguo);

        assertEquals(Arrays.asList("群雄策"), names(items(list(fragment(kf, TodayKfFragment.class).getView(), R.id.recyclerview))));
        assertEquals(Arrays.asList("群雄策"), names(items(list(fragment(kf, WillKfFragment.class).getView(), R.id.recyclerview))));
        assertTrue(names(items(list(fragment(kf, HistoryKfFragment.class).getView(), R.id.recyclerview))).isEmpty());
    }

    // ------------------------------------------------------------------ notices and interest tags

    @Test
    public void homeShowsTheRunningNoticeWhoseButtonOpensItsNews() {
        HomeActivity home = open(HomeActivity.class);
        assertEquals("平台公告", text(home, R.id.title_text));
        assertEquals("本周四凌晨进行例行维护，期间暂停服务。", text(home, R.id.content_text));
        click(home.findViewById(R.id.ensure_btn));
        Intent news = nextStarted();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("202", news.getStringExtra("newsId"));
        assertEquals(null, home.findViewById(R.id.notice_content));
    }

    @Test
    public void aRejectedTradeIsToldBeforeTheNoticeAndOpensTheTrade() {
        login("test02", "abcdef");
        HomeActivity home = open(HomeActivity.class);
        assertEquals("您的商品「星辰号 低价出」未通过审核：截图与账号信息不符", text(home, R.id.tv_neirong));
        assertEquals(null, home.findViewById(R.id.notice_content));
        click(home.findViewById(R.id.tv_chakan));
        Intent trade = nextStarted();
        assertEquals(TradeDetailActivity.class.getName(), trade.getComponent().getClassName());
        assertEquals("703", trade.getStringExtra("tradeId"));
    }

    @Test
    public void interestTagsPickedOnTheFirstAskAreSavedForTheMember() {
        login("test01", "123456");
        open(MainActivity.class);
        EventBus.getDefault().post(16);
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("角色扮演", ((TextView) popup.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("二次元", ((TextView) popup.findViewById(R.id.tv_11)).getText().toString());
        click(popup.findViewById(R.id.tv_1));
        click(popup.findViewById(R.id.tv_6));
        click(popup.findViewById(R.id.tv_8));
        click(popup.findViewById(R.id.tv_9));
        assertEquals("最多可选三个选项", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.findViewById(R.id.tv_9).isSelected());

        click(popup.findViewById(R.id.register_btn));
        assertEquals(Arrays.asList("1", "6", "8"), server.memberByName("test01").data("interestTags", ArrayList::new));
        assertFalse(popup.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        EventBus.getDefault().post(16);
        idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    // ------------------------------------------------------------------ helpers

    /** The search screen listing every game (the query typed, then cleared), paged once: 12 rows after 10. */
    private SearchGameActivity searchPagedOnce() {
        SearchGameActivity search = open(SearchGameActivity.class, fromHome(R.id.home_search_edit));
        TextView box = (TextView) search.findViewById(R.id.home_search_edit);
        box.setText("全");
        box.setText("");
        idle();
        View screen = search.getWindow().getDecorView();
        assertEquals(10, items(list(screen, R.id.game_full_list_view)).size());
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, items(list(screen, R.id.game_full_list_view)).size());
        return search;
    }

    /** Gives a view a long screen, so a list lays out (and binds) every row as the user scrolls to it. */
    private void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The ids of the games a member has reserved, as the server keeps them. */
    private Set<String> reserved(String member) {
        return server.memberByName(member).data("reservedGames", LinkedHashSet::new);
    }

    /** The screen a button of the home feed asks to open. */
    private Intent fromHome(int button) {
        HomeActivity home = open(HomeActivity.class);
        click(home.findViewById(button));
        Intent next = nextStarted();
        assertNotNull(next);
        return next;
    }

    /** The laid-out row of the home feed with this title. */
    private static View feedRow(RecyclerView feed, String title) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView name = (TextView) feed.getChildAt(i).findViewById(R.id.tv_rm_name);
            if (name != null && title.equals(name.getText().toString())) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no feed row " + title);
    }

    private static View tab(HomeActivity home, String title) {
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static List<String> titles(List<Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            Object t = call(item, "getNews_title");
            out.add(String.valueOf(t));
        }
        return out;
    }

    /** The screen a button of the BT zone (a tab of home) asks to open. */
    private Intent fromBtZone(int button) {
        HomeActivity home = open(HomeActivity.class);
        click(tab(home, "BT"));
        click(fragment(home, HomePageBtDisFragment.class).getView().findViewById(button));
        return nextStarted();
    }

    /** A row of a RecyclerView as its adapter makes and binds it for a position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Opens the side panel of the rankings (it starts closed) and taps a sub-category in a row of it. */
    private void pickPanelCategory(Activity screen, int row, int position) {
        click(screen.findViewById(R.id.select_img));
        ListView panel = (ListView) screen.findViewById(R.id.type_list_view);
        AdapterView<?> grid = (AdapterView<?>) panel.getChildAt(row).findViewById(R.id.classify_grid);
        grid.performItemClick(null, position, position);
        idle();
    }

    /** The list views under root, in layout order. */
    private static List<AdapterView<?>> lists(View root) {
        List<AdapterView<?>> out = new ArrayList<>();
        if (root instanceof AdapterView) {
            out.add((AdapterView<?>) root);
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(lists(g.getChildAt(i)));
            }
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The adapter of the list view (AdapterView or RecyclerView) with this id under root. */
    private static Object list(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        if (view instanceof RecyclerView) {
            return ((RecyclerView) view).getAdapter();
        }
        if (view instanceof AdapterView) {
            return ((AdapterView<?>) view).getAdapter();
        }
        Object inner = call(view, "getPullListView");
        if (inner != null) {
            return ((AdapterView<?>) call(inner, "getRefreshableView")).getAdapter();
        }
        throw new AssertionError("not a list: " + view);
    }

    /** The rows an adapter holds: its items, its data list, or the list it keeps in a field. */
    private static List<Object> items(Object adapter) {
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        List<Object> out = new ArrayList<>();
        List<?> model = listField(adapter, "modelList");
        if (model != null) {
            out.addAll(model);
            return out;
        }
        if (adapter instanceof Adapter) {
            Adapter a = (Adapter) adapter;
            for (int i = 0; i < a.getCount(); i++) {
                out.add(a.getItem(i));
            }
            return out;
        }
        Object data = call(adapter, "getData");
        if (data instanceof Collection) {
            out.addAll((Collection<?>) data);
            return out;
        }
        for (Class<?> c = adapter.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (List.class.isAssignableFrom(f.getType())) {
                    try {
                        f.setAccessible(true);
                        out.addAll((List<?>) f.get(adapter));
                        return out;
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        throw new AssertionError("no rows in " + adapter);
    }

    private static List<?> listField(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (List<?>) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private static List<String> names(List<Object> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            Object name = call(item, "getGame_name");
            Object group = call(item, "getKaifu_list");
            if (name != null) {
                out.add((String) name);
            } else if (group instanceof List) {
                out.addAll(names(new ArrayList<Object>((List<?>) group)));
            }
        }
        return out;
    }

    /** Calls a public no-argument getter of a bean or view; null when it has none. */
    private static Object call(Object target, String method) {
        try {
            Method m = target.getClass().getMethod(method);
            return m.invoke(target);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        return find(parent.getChildFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return (T) child;
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
