/*
 * Shows game lists in a pager of up to four pages: an all page plus three optional ones switched
 * on by DataUtil flags, each a pull-to-refresh list with its own GameAdapter and Pagination.
 * initView builds the pages and asks the presenter for page one of each list. Results come back
 * through getGameListSuccess, keyed by a source number 1 to 4, and either replace a list (page
 * one) or append to it. Refresh, click and tab callbacks find their list from the pager's current
 * item through getPageType, which skips pages switched off. An optional classify bar changes the
 * classify id and reloads every list.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.SubClassifyAdapter;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ChampionView;
import com.cyberia.game.widget.FullListView;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own listener for list item clicks, presenter results, pull-to-refresh events
 * and pager page changes, so each callback must work out which of the four lists it concerns.
 */
public class GameRankFragment extends BaseNewFragment<GameCenterPresenter> implements
        AdapterView.OnItemClickListener, GameCenterContract.View,
        PullToRefreshBase.OnRefreshListener2, ViewPager.OnPageChangeListener {
    /**
     * Sent with every list request; "0" matches the "all" entry that getClassifyGameListSuccess
     * puts first in the classify bar.
     */
    String classifyId = "0";
    /**
     * Besides being sent to the presenter, the value 2 turns on the ChampionView headers, moves
     * the top three games out of the adapter and shifts click positions by two instead of one.
     */
    int listType = 2; //2为排行榜列表
    @BindView(R.id.bt_tab)
    TextView btTab;
    @BindView(R.id.dis_tab)
    TextView disTab;
    @BindView(R.id.h5_tab)
    TextView h5Tab;
    @BindView(R.id.gm_tab)
    TextView gm_tab;

    /**
     * Hidden when no optional page is switched on, leaving only the all page.
     */
    @BindView(R.id.type_select_parent)
    LinearLayout typeSelectParent;
    @BindView(R.id.classify_parent)
    LinearLayout classifyParent;
    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    /**
     * The four page views in pager order all, dis, h5, gm; the ListView fields below are their
     * inner refreshable lists.
     */
    FullListView allGameListView;
    FullListView disGameListView;
    FullListView h5GameListView;
    FullListView gmGameListView;
    ListView allListView;
    ListView disListView;
    ListView h5ListView;
    ListView gmListView;

    /**
     * Rank-mode headers holding the first three games of page one; they stay null when listType is
     * not 2.
     */
    ChampionView allChampionView;
    ChampionView disChampionView;
    ChampionView h5ChampionView;
    ChampionView gmChampionView;

    SubClassifyAdapter subClassifyAdapter;

    GameAdapter allAdapter, disAdapter, h5Adapter, gmAdapter;

    /**
     * Created at page 1 in initViewPage. Pull-down and a classify change reset page to 1, pull-up
     * adds one, and getGameListSuccess replaces the list only when page is 1.
     */
    Pagination allPagination, disPagination, h5Pagination, gmPagination;
    /**
     * The pagination advanced by the last pull-up whose result has not arrived yet; a failed
     * request steps its page back.
     */
    private Pagination pendingPagination;

    /**
     * Pager index applied at the end of initViewPage, so it must be set before initView runs.
     */
    int currentPosition = 0;
    /**
     * Read in initViewPage, where true requests the classify list and shows the bar; set it before
     * initView.
     */
    boolean showClassifyView = false;

    public void setShowClassifyView(boolean showClassifyView) {
        this.showClassifyView = showClassifyView;
    }

    /**
     * listType is read when the pages are built as well as in later callbacks, so it should be set
     * before initView to keep headers and click offsets in step.
     */
    public void setType(int type) {
        this.listType = type;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_rank;
    }

    /**
     * Builds the classify bar if wanted, the four page views and their adapters, then the pager
     * holding only the pages switched on. Also creates the paginations, so load and setClassifyID
     * depend on this having run.
     */
    private void initViewPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getPackageManager().canRequestPackageInstalls();
        }
        if (showClassifyView) {
            mPresenter.getClassifyGameList();
            classifyParent.setVisibility(View.VISIBLE);
            subClassifyAdapter = new SubClassifyAdapter(mContext);
            // A bar click highlights the entry, reloads every list with its id from page one and
            // posts that id string on the default EventBus.
            classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    classifyListView.setSelect(position);
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean classify = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) subClassifyAdapter.getItem(position);
                    setClassifyID(classify.getGame_classify_id(), true);
                    EventBus.getDefault().post(classify.getGame_classify_id());
                }
            });
        }
        List<View> lists = new ArrayList<>();

        allGameListView = new FullListView(mContext);
        allGameListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        allListView = allGameListView.getPullListView().getRefreshableView();
        allAdapter = new GameAdapter(mContext);
        allAdapter.updateData(0);
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        if (listType == 2) {
            allChampionView = new ChampionView(mContext);
            allListView.addHeaderView(allChampionView);
            allAdapter.setRank(true);
        }
        allListView.setAdapter(allAdapter);

        disGameListView = new FullListView(mContext);
        disGameListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        disListView = disGameListView.getPullListView().getRefreshableView();
        disAdapter = new GameAdapter(mContext);
        disAdapter.updateData(0);
        if (listType == 2) {
            disChampionView = new ChampionView(mContext);
            disListView.addHeaderView(disChampionView);
            disAdapter.setRank(true);
        }
        disListView.setAdapter(disAdapter);

        h5GameListView = new FullListView(mContext);
        h5GameListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        h5ListView = h5GameListView.getPullListView().getRefreshableView();
        h5Adapter = new GameAdapter(mContext);
        h5Adapter.updateData(0);
        if (listType == 2) {
            h5ChampionView = new ChampionView(mContext);
            h5ListView.addHeaderView(h5ChampionView);
            h5Adapter.setRank(true);
        }
        h5ListView.setAdapter(h5Adapter);

        gmGameListView = new FullListView(mContext);
        gmGameListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        gmListView = gmGameListView.getPullListView().getRefreshableView();
        gmAdapter = new GameAdapter(mContext);
        gmAdapter.updateData(0);
        if (listType == 2) {
            gmChampionView = new ChampionView(mContext);
            gmListView.addHeaderView(gmChampionView);
            gmAdapter.setRank(true);
        }
        gmListView.setAdapter(gmAdapter);

        // BOTH allows pull-down, which reloads page one, and pull-up, which fetches the next page.
        allGameListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        disGameListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        h5GameListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        gmGameListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        // The all page is always index 0; each optional page that is off is left out, shifting the
        // later pages down one index, which getPageType undoes.
        lists.add(allGameListView);
        if (DataUtil.getIsOpenDis(mContext)) {
            lists.add(disGameListView);
        } else {
            disTab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenH5(mContext)) {
            lists.add(h5GameListView);
        } else {
            h5Tab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenGm(mContext)) {
            lists.add(gmGameListView);
        } else {
            gm_tab.setVisibility(View.GONE);
        }
        if (!DataUtil.getIsOpenDis(mContext) && !DataUtil.getIsOpenH5(mContext) && !DataUtil.getIsOpenGm(mContext)) {
            //关闭隐藏分类选择框
            typeSelectParent.setVisibility(View.GONE);
        }
        ViewPageAdapter adapter = new ViewPageAdapter(lists);
        viewPage.setAdapter(adapter);
        viewPage.setOnPageChangeListener(this);

        allGameListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        disGameListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        h5GameListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        gmGameListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));

        // One listener serves all four lists; onPullDownToRefresh and onPullUpToRefresh ignore the
        // view passed in and pick the list from the pager's current page.
        allGameListView.getPullListView().setOnRefreshListener(this);
        disGameListView.getPullListView().setOnRefreshListener(this);
        h5GameListView.getPullListView().setOnRefreshListener(this);
        gmGameListView.getPullListView().setOnRefreshListener(this);

        allGameListView.getPullListView().setOnItemClickListener(this);
        disGameListView.getPullListView().setOnItemClickListener(this);
        h5GameListView.getPullListView().setOnItemClickListener(this);
        gmGameListView.getPullListView().setOnItemClickListener(this);

        allPagination = new Pagination(1, 10);
        disPagination = new Pagination(1, 10);
        h5Pagination = new Pagination(1, 10);
        gmPagination = new Pagination(1, 10);

        viewPage.setCurrentItem(currentPosition);
    }

    /**
     * Each flag sends one request with source number 1 all, 2 dis, 3 h5 or 4 gm and that list's
     * Pagination; getGameListSuccess uses the same numbers to route the answer.
     */
    private void load(boolean isAll, boolean isDis, boolean isH5, boolean isGm) {
        if (isAll) {
            mPresenter.getGameList(1, classifyId, listType, "", "", allPagination, false);
        }
        if (isDis) {
            mPresenter.getGameList(2, classifyId, listType, "", "", disPagination, false);
        }
        if (isH5) {
            mPresenter.getGameList(3, classifyId, listType, "", "", h5Pagination, false);
        }
        if (isGm) {
            mPresenter.getGameList(4, classifyId, listType, "", "", gmPagination, false);
        }
    }

    /**
     * Colours and backgrounds the tab for the selected page and resets the rest. A dis request
     * while dis is switched off highlights the h5 tab instead.
     */
    private void showSelectView(boolean bt, boolean dis, boolean h5, boolean gm) {
        if (dis) {
            if (!DataUtil.getIsOpenDis(mContext)) {
                dis = false;
                h5 = true;
            }
        }
        btTab.setTextColor(bt ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        btTab.setBackgroundResource(bt ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        disTab.setTextColor(dis ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        disTab.setBackgroundResource(dis ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        h5Tab.setTextColor(h5 ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        h5Tab.setBackgroundResource(h5 ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        gm_tab.setTextColor(gm ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        gm_tab.setBackgroundResource(gm ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Builds the classify bar. An "all" entry with id "0" goes first, matching the default
     * classifyId, then the first sub-list of every top-level classify in server order. A
     * top-level entry without a sub-list is skipped.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        if (showClassifyView && classifyInfo != null && classifyInfo.getGame_classify_list() != null
                && classifyInfo.getGame_classify_list().size() > 0) {
            // Example: two top-level classifies with first sub-lists of 3 and 2 entries give a bar
            // of 6 entries, "all" first.
            int count = classifyInfo.getGame_classify_list().size();
            List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> mSubClassify = new ArrayList<>();
            ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
            bean.setGame_classify_id("0");
            bean.setGame_classify_name(getString(R.string.gpall));
            mSubClassify.add(bean);
            for (int i = 0; i < count; i++) {
                List<List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>> clists = classifyInfo.getGame_classify_list().get(i).getSub_classify_list();
                if (clists.isEmpty()) {
                    continue;
                }
                List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> lists = clists.get(0);
                mSubClassify.addAll(lists);
            }
            subClassifyAdapter.addAllData(mSubClassify);
            classifyListView.setAdapter(45, subClassifyAdapter);
        }
    }

    /**
     * On failure only the visible page's refresh indicator is stopped. The page of a failed
     * pull-up is stepped back.
     */
    @Override
    public void getGameListFail() {
        // The failure callback gives no source number, so whichever pull-up is still pending is
        // stepped back. Example: page 2 pulled up to 3 and failed returns to 2, so the next
        // pull-up asks for 3 again.
        if (pendingPagination != null) {
            pendingPagination.page -= 1;
            pendingPagination = null;
        }
        switch (getPageType(viewPage.getCurrentItem())) {
            case 0:
                allGameListView.getPullListView().onRefreshComplete();
                break;
            case 1:
                disGameListView.getPullListView().onRefreshComplete();
                break;
            case 2:
                h5GameListView.getPullListView().onRefreshComplete();
                break;
            case 3:
                gmGameListView.getPullListView().onRefreshComplete();
                break;
        }
    }

    @Override
    public void getGameListSuccess(int mFrom, GameInfo info) {
        // The pending pull-up is cleared only when this result belongs to the same list, so an
        // answer for another list leaves it in place for a later failure to step back.
        if (pendingPagination == (mFrom == 1 ? allPagination : mFrom == 2 ? disPagination : mFrom == 3 ? h5Pagination : gmPagination)) pendingPagination = null;
        // The indicator stopped is the one on the list named by the source number, not on the
        // visible page.
        switch (mFrom) {
            case 1:
                allGameListView.getPullListView().onRefreshComplete();
                break;
            case 2:
                disGameListView.getPullListView().onRefreshComplete();
                break;
            case 3:
                h5GameListView.getPullListView().onRefreshComplete();
                break;
            case 4:
                gmGameListView.getPullListView().onRefreshComplete();
                break;
        }
        switch (mFrom) {
            case 1:
                // Page 1 comes from the first load, a pull-down or a classify change, so the old
                // rows are cleared and replaced rather than appended to.
                if (allPagination.page == 1) {
                    allAdapter.clearData();
                    // The no-data view is shown when the list is null or empty and hidden
                    // otherwise.
                    allGameListView.showNoDataView(info.getGame_list() == null || info.getGame_list().size() == 0);
                    if (listType == 2) {
                        List<GameInfo.GameListBean> datas = info.getGame_list();
                        if (datas != null && datas.size() != 0) {
                            // Example: 10 games put games 1 to 3 in the header and 7 in the
                            // adapter; 2 games all go to the header and the adapter stays empty; 0
                            // games hide the header.
                            if (datas != null && datas.size() >= 3) {
                                allChampionView.setVisibility(View.VISIBLE);
                                allChampionView.setData(datas.subList(0, 3));
                                allAdapter.addData(datas.subList(3, datas.size()));
                            } else {
                                allChampionView.setData(datas.subList(0, datas.size()));
                                allChampionView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            allChampionView.setVisibility(View.GONE);
                        }
                    } else {
                        allAdapter.addData(info.getGame_list());
                    }
                } else {
                    // Later pages only append; the header keeps the top three from page one.
                    allAdapter.addData(info.getGame_list());
                }
                break;
            case 2:
                if (disPagination.page == 1) {
                    disAdapter.clearData();
                    disGameListView.showNoDataView(info.getGame_list() == null || info.getGame_list().size() == 0);
                    if (listType == 2) {
                        List<GameInfo.GameListBean> datas = info.getGame_list();
                        if (datas != null && datas.size() != 0) {
                            if (datas != null && datas.size() >= 3) {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(datas.subList(0, 3));
                                disAdapter.addData(datas.subList(3, datas.size()));
                            } else {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(datas.subList(0, datas.size()));
                            }
                        } else {
                            disChampionView.setVisibility(View.GONE);
                        }
                    } else {
                        disAdapter.addData(info.getGame_list());
                    }
                } else {
                    disAdapter.addData(info.getGame_list());
                }
                break;
            case 3:
                if (h5Pagination.page == 1) {
                    h5Adapter.clearData();
                    h5GameListView.showNoDataView(info.getGame_list() == null || info.getGame_list().size() == 0);
                    if (listType == 2) {
                        List<GameInfo.GameListBean> datas = info.getGame_list();
                        if (datas != null && datas.size() != 0) {
                            if (datas != null && datas.size() >= 3) {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(datas.subList(0, 3));
                                h5Adapter.addData(datas.subList(3, datas.size()));
                            } else {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(datas.subList(0, datas.size()));

                            }
                        } else {
                            h5ChampionView.setVisibility(View.GONE);
                        }
                    } else {
                        h5Adapter.addData(info.getGame_list());
                    }
                } else {
                    h5Adapter.addData(info.getGame_list());
                }
                break;
            case 4:
                if (gmPagination.page == 1) {
                    gmAdapter.clearData();
                    gmGameListView.showNoDataView(info.getGame_list() == null || info.getGame_list().size() == 0);
                    if (listType == 2) {
                        List<GameInfo.GameListBean> datas = info.getGame_list();
                        if (datas != null && datas.size() != 0) {
                            if (datas != null && datas.size() >= 3) {
                                gmChampionView.setVisibility(View.VISIBLE);
                                gmChampionView.setData(datas.subList(0, 3));
                                gmAdapter.addData(datas.subList(3, datas.size()));
                            } else {
                                gmChampionView.setVisibility(View.VISIBLE);
                                gmChampionView.setData(datas.subList(0, datas.size()));

                            }
                        } else {
                            gmChampionView.setVisibility(View.GONE);
                        }
                    } else {
                        gmAdapter.addData(info.getGame_list());
                    }
                } else {
                    gmAdapter.addData(info.getGame_list());
                }
                break;
        }
    }

    /**
     * Pages must exist before load, since load reads the Pagination objects that initViewPage
     * creates.
     */
    @Override
    public void initView() {
        initViewPage();
        load(true, true, true, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header rows ahead of the adapter's rows: one normally, two in rank mode
        // with the ChampionView. Taps on those rows are ignored in rank mode.
        if (listType == 2 && position < 2) {
            return;
        }
        // Pages are told apart by their type 0..3 (getPageType skips the tabs switched off), the same
        // mapping used by onPageSelected, the refresh callbacks and the tab clicks.
        switch (getPageType(viewPage.getCurrentItem())) {
            case 0:
                // Example in rank mode: position 2 maps to adapter item 0, which is the
                // fourth-ranked game since the first three sit in the header.
                GameInfo.GameListBean allBean = (GameInfo.GameListBean) allAdapter.getItem(listType == 2 ? position - 2 : position - 1);
                GameDetailActivity.startAction(mContext, allBean.getGame_id(),allBean.getGame_name());
                break;
            case 1:
                GameInfo.GameListBean disBean = (GameInfo.GameListBean) disAdapter.getItem(listType == 2 ? position - 2 : position - 1);
                GameDetailActivity.startAction(mContext, disBean.getGame_id(),disBean.getGame_name());
                break;
            case 2:
                GameInfo.GameListBean h5Bean = (GameInfo.GameListBean) h5Adapter.getItem(listType == 2 ? position - 2 : position - 1);
                GameDetailActivity.startAction(mContext, h5Bean.getGame_id(),h5Bean.getGame_name());
                break;
            case 3:
                GameInfo.GameListBean gmBean = (GameInfo.GameListBean) gmAdapter.getItem(listType == 2 ? position - 2 : position - 1);
                GameDetailActivity.startAction(mContext, gmBean.getGame_id(),gmBean.getGame_name());
                break;
        }
    }

    /**
     * Turns a pager index into a page type 0 all, 1 dis, 2 h5, 3 gm. Example with dis on and h5
     * off: pages are all, dis, gm, and index 2 becomes 3. With both off, index 1 becomes 2 then 3.
     * gm is last, so switching it off shifts no other page.
     */
    private int getPageType(int item) {
        if (item >= 1 && !DataUtil.getIsOpenDis(mContext)) {
            item++;
        }
        if (item >= 2 && !DataUtil.getIsOpenH5(mContext)) {
            item++;
        }
        return item;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The pager index is converted first so the right tab lights up when optional pages are
        // left out.
        i = getPageType(i);
        if (i == 0) {
            showSelectView(true, false, false, false);
        } else if (i == 1) {
            showSelectView(false, true, false, false);
        } else if (i == 2) {
            showSelectView(false, false, true, false);
        } else {
            showSelectView(false, false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down resets the visible list to page 1, so getGameListSuccess clears and refills
        // it.
        switch (getPageType(viewPage.getCurrentItem())) {
            case 0:
                allPagination.page = 1;
                load(true, false, false, false);
                break;
            case 1:
                disPagination.page = 1;
                load(false, true, false, false);
                break;
            case 2:
                h5Pagination.page = 1;
                load(false, false, true, false);
                break;
            case 3:
                gmPagination.page = 1;
                load(false, false, false, true);
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request and remembered in pendingPagination so that
        // getGameListFail can step it back.
        switch (getPageType(viewPage.getCurrentItem())) {
            case 0:
                allPagination.page += 1;
                pendingPagination = allPagination;
                load(true, false, false, false);
                break;
            case 1:
                disPagination.page += 1;
                pendingPagination = disPagination;
                load(false, true, false, false);
                break;
            case 2:
                h5Pagination.page += 1;
                pendingPagination = h5Pagination;
                load(false, false, true, false);
                break;
            case 3:
                gmPagination.page += 1;
                pendingPagination = gmPagination;
                load(false, false, false, true);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Adapters are null until initViewPage creates them, so each is checked before updateData
        // is called.
        if (allAdapter != null) {
            allAdapter.updateData(0);
        }
        if (disAdapter != null) {
            disAdapter.updateData(0);
        }
        if (h5Adapter != null) {
            h5Adapter.updateData(0);
        }
        if (gmAdapter != null) {
            gmAdapter.updateData(0);
        }
    }

    /**
     * Each tab click moves the pager to its page and updates the tab look right away.
     */
    @OnClick({R.id.bt_tab, R.id.dis_tab, R.id.h5_tab,R.id.gm_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_tab:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;
            case R.id.dis_tab:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.h5_tab:
                // With dis switched off, the h5 page moves to pager index 1.
                viewPage.setCurrentItem(DataUtil.getIsOpenDis(mContext) ? 2 : 1);
                showSelectView(false, false, true, false);
                break;
            case R.id.gm_tab:
                // gm is always the last page when it is on, whatever other pages are switched off.
                viewPage.setCurrentItem(viewPage.getAdapter().getCount() - 1);
                showSelectView(false, false, false, true);
                break;
        }
    }

    /**
     * Stores the classify id used by every later request and, when the bar is shown, highlights it
     * there. With isRefresh every list restarts at page one, which needs initViewPage to have
     * created the paginations.
     */
    public void setClassifyID(String id, boolean isRefresh) {
        this.classifyId = id;
        if (showClassifyView) {
            subClassifyAdapter.setCurrentClassifyId(classifyId);
        }
        if (isRefresh) {
            allPagination.page = 1;
            load(true, false, false, false);
            disPagination.page = 1;
            load(false, true, false, false);
            h5Pagination.page = 1;
            load(false, false, true, false);
            gmPagination.page = 1;
            load(false, false, false, true);
        }
    }

    /**
     * Only read by initViewPage, so a call after initView does not move the pager.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
