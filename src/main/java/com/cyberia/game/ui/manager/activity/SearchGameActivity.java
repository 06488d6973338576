/*
 * Runs a game search screen. Before any search it shows hot keywords, two recommended-game lists
 * and a search history, which is kept in shared preferences as one comma-joined string. A search
 * starts when the text changes, when the keyboard's search action fires, when the search button is
 * tapped, or when a history or keyword chip is tapped. Each trigger sets searchContent and the
 * shared pagination, then calls loadData, which asks the presenter for a page of games. The
 * presenter answers through the contract callbacks, which fill the result adapter and switch
 * between the recommendation block and the result list. Load-more reads the "more" flag of the
 * last stored response.
 */
package com.cyberia.game.ui.manager.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.main.adapter.GameSearchAdapter;
import com.cyberia.game.ui.main.adapter.SearchRecommendGameAdapter;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.ui.manager.presenter.SearchGamePresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Is its own text watcher for the search field, its own presenter view receiving the callbacks
 * below, and its own item-click listener for the result list.
 */
public class SearchGameActivity extends BaseActivity<SearchGamePresenter> implements TextWatcher, SearchGameContract.View, AdapterView.OnItemClickListener {
    @BindView(R.id.recommend_flowlayout)
    XCFlowLayout recommend_flowlayout;
    @BindView(R.id.history_flowlayout)
    XCFlowLayout history_flowlayout;
    @BindView(R.id.home_search_edit)
    ClearableEditText homeSearchEdit;
    @BindView(R.id.classify_grid_view)
    GridView classify_grid_view;
    /**
     * 历史记录
     */
    @BindView(R.id.history_hint)
    LinearLayout historyHint;
    /**
     * 热门搜索
     */
    @BindView(R.id.recommend_hint)
    TextView recommendHint;
    @BindView(R.id.classify_hint)
    TextView classifyHint;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_game_back)
    TextView tvBack;
    @BindView(R.id.game_full_list_view)
    ExpandListView gameFullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.search_parent)
    RelativeLayout searchParent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recommend_grid_view)
    ExpandListView recommend_grid_view;
    @BindView(R.id.elist_try_search)
    ExpandListView elist_try_search;
    @BindView(R.id.recommend_parent)
    LinearLayout recommendParent;

    @BindView(R.id.basket_parent)
    LinearLayout basketParent;

    @BindView(R.id.tv_hot_game)
    TextView tv_hot_game;
    @BindView(R.id.tv_try_search)
    TextView tv_try_search;

    /**
     * Nothing in this class changes this value, so every request sends classify type 0.
     */
    private int gameClassfyType = 0;

    /**
     * 搜索关键字
     **/
    private String searchContent = "";
    GameSearchAdapter gameSearchAdapter;

    /**
     * 搜索类型 1 游戏搜索 2 开服搜索
     **/
    int searchType = 1;
    /**
     * Paging state shared by all search paths: page is reset to 1 by each new search, increased by
     * load-more, and decreased again when a later page fails.
     */
    Pagination pagination;
    /**
     * Holds the last successful result response and is null until the first one arrives;
     * onLoadMore reads its paginated "more" flag.
     */
    GameInfo gameInfo;
    SearchRecommendGameAdapter recommendGameAdapter;
    SearchRecommendGameAdapter guessLikeAdapter;

    /**
     * One margin object is reused for every chip in both flow layouts, giving each chip a 10dp
     * right margin and a 15dp top margin.
     */
    ViewGroup.MarginLayoutParams layoutParams;

    @Override
    public int getLayoutId() {
        return R.layout.act_search_game;
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getPackageManager().canRequestPackageInstalls();
        }
        // When the extra is absent the type is 0. Then no result adapter is created and loadData
        // issues no request, because it only handles types 1 and 2.
        searchType = getIntent().getIntExtra("searchType", 0);
        setFitsSystemWindows(false);
        homeSearchEdit.setHint(DataUtil.getApp_home_search_default_title(mContext));
        recommendGameAdapter = new SearchRecommendGameAdapter(mContext);
        guessLikeAdapter = new SearchRecommendGameAdapter(mContext);
        recommend_grid_view.setAdapter(recommendGameAdapter);
        elist_try_search.setAdapter(guessLikeAdapter);
        recommend_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchGameInfo.GameListBean gameListBean = (SearchGameInfo.GameListBean) recommendGameAdapter.getItem(position);

                Map<String, Object> map1 = new HashMap<>();
                map1.put("text", gameListBean.getGame_name());
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickHotSeachGame", map1);

                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });
        elist_try_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchGameInfo.GameListBean gameListBean = (SearchGameInfo.GameListBean) guessLikeAdapter.getItem(position);

                Map<String, Object> map1 = new HashMap<>();
                map1.put("text", gameListBean.getGame_name());
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSupposeYouWantToSearch", map1);

                GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });
        loading.setEmptyText("换个关键词试试吧");
        loading.setEmptyImage(R.mipmap.empty_sousuo);
        // Must be built before getLocalSearchData and the keyword callback add chips, because both
        // pass this object to addView.
        layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = DisplayUtil.dip2px(10);
        layoutParams.topMargin = DisplayUtil.dip2px(15);
        layoutParams.bottomMargin = 0;

        // Only game search (type 1) gets a result adapter; every later use of gameSearchAdapter is
        // guarded by this type or by a null check.
        if (searchType == 1) {
            gameSearchAdapter = new GameSearchAdapter(mContext);
            gameSearchAdapter.updateData(0);
            gameFullListView.setAdapter(gameSearchAdapter);
        }
        getLocalSearchData();
        // Created before the text watcher and editor listener are registered, because both write
        // pagination.page as soon as they fire.
        pagination = new Pagination(1, 10);

        gameFullListView.setOnItemClickListener(this);
        homeSearchEdit.addTextChangedListener(this);
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action, starting from page 1. Returning true
                // consumes it; other actions return false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索内容
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });


        // Both lists arrive asynchronously through getRecommendGameListSuccess and
        // getClassifyGameListSuccess.
        mPresenter.getRecommendGameList();
        mPresenter.getClassifyGameList();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("age1", String.valueOf(Constants.age));
        map1.put("sex", Constants.sex);
        map1.put("level", Constants.level);
        map1.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchViewAppear", map1);
        // Registers the refresh and load-more listeners last, after pagination exists and the
        // adapter has been chosen.
        ToRefresh();
    }

    /**
     * Puts the search type in the intent extra that initView reads with a default of 0.
     */
    public static void startAction(Context context, int searchType) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    /**
     * Pull-to-refresh restarts at page 1. Load-more moves to the next page only while the last
     * response reports more equal to 1.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (searchType == 1) {
                    gameSearchAdapter.clearData();
                }
                pagination.page = 1;
                loadData();
                // Ends the refresh animation as soon as the request is sent, not when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // If no response has arrived yet, gameInfo is null. The resulting exception
                    // lands in the catch, which reports a failed load instead of crashing.
                    if (gameInfo.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        // Reports success as soon as the next page is requested; if that page
                        // later fails, getGameListFail rolls the page number back.
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadData() {
        if (searchType == 1) {
            // Both types send the same request: classify type, the fixed "0" and 0 arguments, the
            // current keyword and the shared pagination.
            mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
        } else if (searchType == 2) {
            mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
        }
    }

    /**
     * Minimum gap in milliseconds between two accepted taps on the search button; the other search
     * paths do not check it.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (searchType == 1) {
            // Positions come from the result list, so the item is cast to the result bean; the
            // handler acts only for game search, where that adapter exists.
            GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameSearchAdapter.getItem(position);
            // Records the tapped game's name in the history and reloads page 1 with the current
            // keyword, then opens the detail screen.
            searchEvent(gameListBean.getGame_name());
            GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
        }
    }


    private void searchEvent(String content) {
        // History is stored under one of two keys: type 1 uses the game key and any other type
        // uses the other key.
        String contents = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(contents)) {
            // The check is a substring test on the whole string. For contents "abc" and content
            // "ab" it takes the else branch, finds no exact match and stores "abc,ab".
            if (!contents.contains(content)) {
                contents = contents + "," + content;
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", contents);
            } else {
                String[] str = contents.split(",");
                List<String> lists = new ArrayList<>();
                for (String s : str) {
                    lists.add(s);
                }
                // 例如lists中已经存入  1,2,3,4,5 这样几个标签
                // 当在此输入5
                // 此时StringBuffer为1,2,3,4
                // 最后在末尾追加当前标签后为 1,2,3,4,5
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).equals(content)) {
                        // Removing the element shifts the next one into index i, so i is stepped
                        // back to examine that position again.
                        lists.remove(i);
                        i--;
                    } else {
                        stringBuffer.append(lists.get(i) + ",");
                    }
                }
                // The joined remainder always ends with a comma, so appending the content makes it
                // the last entry. For "a,b,c" and "b" this stores "a,c,b".
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", stringBuffer.toString() + content);
            }
        } else {
            // The first entry is stored without a separator.
            SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", content);
        }
        // Recording history also re-runs the current search from the first page.
        pagination.page = 1;
        loadData();
    }

    @SuppressLint("NewApi")
    public void getLocalSearchData() {
        // Reads the same type-dependent key that searchEvent writes.
        String contents = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(contents)) {
            String[] str = contents.split(",");
            List<String> lists = new ArrayList<>();
            for (String s : str) {
                lists.add(s);
            }
            // Entries are appended at the end when stored, so reversing them puts the most recent
            // search first. For "a,c,b" the chips read b, c, a.
            Collections.reverse(lists);
            history_flowlayout.setVisibility(View.VISIBLE);
            historyHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < lists.size(); i++) {
                final TextView tv = new TextView(SearchGameActivity.this);
                tv.setText("" + lists.get(i));
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.color_66));
                tv.setBackground(getResources().getDrawable(R.drawable.
                        clsssify_type_normal_bg));
                tv.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6),
                        DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                history_flowlayout.addView(tv, layoutParams);

                // Each chip captures its own index so the click handler reads the matching entry
                // of the reversed list.
                final int index = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("text", lists.get(index));
                        MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSearchHistory", map);
                        searchContent = lists.get(index);
                        // setText fires afterTextChanged, which resets the page to 1 and loads, so
                        // the search already runs from the first page before the loadData call
                        // below.
                        homeSearchEdit.setText("" + searchContent);
                        // Moves the cursor to the end of the text that was just inserted.
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
        } else {
            history_flowlayout.setVisibility(View.GONE);
            historyHint.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.search_text, R.id.search_game_back, R.id.basket_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basket_parent:
                // Clearing to an empty string makes getLocalSearchData take its empty branch and
                // hide the history area.
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", "");
                getLocalSearchData();
                break;
            case R.id.search_game_back:
                finish();
                break;
            case R.id.search_text:
                // Example: accepted taps at 5000 and 5600 ms are 600 ms apart, which is not above
                // 1000, so a toast is shown and lastClickTime stays 5000; a tap at 6100 ms passes.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    loadData();
                } else {
                    Toast.makeText(mContext, getString(R.string.yysxstkl), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every text change searches with the trimmed text, including clearing the field, from the
     * first page.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // This also runs when chip handlers set text programmatically, not only when the user
        // types.
        searchContent = homeSearchEdit.getText().toString().trim();
        pagination.page = 1;
        loadData();
    }


    @Override
    public void getKFListSuccess(int stat_code, KFInfo kfInfo) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        if (searchType == 1) {
            if (gameSearchAdapter != null)
                gameSearchAdapter.updateData(0);
        }
    }


    @Override
    public void getKFListFail() {

    }

    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {
        // Only the first page clears earlier results and picks the content or empty view; later
        // pages append without changing the loading state.
        if (pagination.page == 1) {
            if (gameSearchAdapter != null)
                gameSearchAdapter.clearData();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Any successful response, even an empty one, replaces the recommendation block with the
        // result list.
        recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.VISIBLE);

        Map<String, Object> map = new HashMap<>();
        map.put("text", searchContent);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchDataSuccess", map);

        if (gameSearchAdapter != null)
            gameSearchAdapter.addData(gameInfo.getGame_list());
        // Stored after the items are added so the next load-more checks this response's "more"
        // flag.
        this.gameInfo = gameInfo;
    }

    @Override
    public void getGameListFail() {
        // A failed later page undoes the increment from onLoadMore. For example, if page 3 fails
        // the page goes back to 2, and the next load-more asks for 3 again.
        if (pagination.page > 1) {
            pagination.page--;
            return;
        }
        // On a first-page failure the recommendation block returns and the empty view is shown.
        recommendParent.setVisibility(View.VISIBLE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // Requires a non-empty list. Only the first sub-list of each classify entry is read; an
        // entry without sub-lists is skipped.
        if (classifyInfo != null && classifyInfo.getGame_classify_list() != null
                && classifyInfo.getGame_classify_list().size() > 0) {
            // Hides the classify hint whenever a non-empty classify list arrives.
            classifyHint.setVisibility(View.GONE);
            int number = classifyInfo.getGame_classify_list().size();
            List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> lists = new ArrayList<>();
            for (int i = 0; i < number; i++) {
                if (classifyInfo.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                    continue;
                }
                // Adds every element of the entry's first sub-list.
                lists.addAll(classifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0));
            }
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getRecommendGameListSuccess(SearchGameInfo searchGameInfo) {
        if (searchGameInfo != null && searchGameInfo.getRecommend_game_list() != null && searchGameInfo.getRecommend_game_list().size() > 0) {
            List<SearchGameInfo.GameListBean> gameListBeans;
            // Shows at most ten hot games. With 14 items, subList(0, 10) keeps the first ten; with
            // 7, all are shown. subList is a view of the response list.
            if (searchGameInfo.getRecommend_game_list().size() >= 10) {
                gameListBeans = searchGameInfo.getRecommend_game_list().subList(0, 10);
            } else {
                gameListBeans = searchGameInfo.getRecommend_game_list();
            }
            recommendGameAdapter.addAllData(gameListBeans);
            // The hot-game title is shown only when at least one hot game exists.
            tv_hot_game.setVisibility(View.VISIBLE);
        }
        if (searchGameInfo != null && searchGameInfo.getGuess_youlike() != null && searchGameInfo.getGuess_youlike().size() > 0) {
            List<SearchGameInfo.GameListBean> gameListBeans;
            // The guess-you-like list gets the same ten-item cap as the hot list.
            if (searchGameInfo.getGuess_youlike().size() >= 10) {
                gameListBeans = searchGameInfo.getGuess_youlike().subList(0, 10);
            } else {
                gameListBeans = searchGameInfo.getGuess_youlike();

            }
            guessLikeAdapter.addAllData(gameListBeans);
            tv_try_search.setVisibility(View.VISIBLE);
        }
        // As with the two lists above, searchGameInfo and its keyword list are checked for null
        // first.
        if (searchGameInfo != null && searchGameInfo.getSearch_keyword() != null && searchGameInfo.getSearch_keyword().size() != 0) {
            for (int i = 0; i < searchGameInfo.getSearch_keyword().size(); i++) {
                final TextView tv = new TextView(this);
                tv.setTextSize(13);
                tv.setTextColor(getResources().getColor(R.color.color_28));
                // Only the first two keywords get an icon: index 0 the hot icon and index 1 the
                // top icon; the rest have none.
                if (i == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sou_hot_icon);
                    // setCompoundDrawables uses the drawable's existing bounds, so they are set to
                    // its minimum size first, or nothing would be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sou_top_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv.setCompoundDrawables(drawable, null, null, null);
                }
                tv.setText("" + searchGameInfo.getSearch_keyword().get(i));
                tv.setBackground(getResources().getDrawable(R.drawable.
                        clsssify_type_normal_bg));
                tv.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6),
                        DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                recommend_flowlayout.addView(tv, layoutParams);
                final int index = i;
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyword is read from the response when the chip is tapped, using the
                        // index captured when the chip was built.
                        searchContent = searchGameInfo.getSearch_keyword().get(index);
                        homeSearchEdit.setText("" + searchContent);
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
            // The hot-keyword title appears only when at least one keyword chip was added.
            recommendHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRecommendGameListFail() {

    }
}
