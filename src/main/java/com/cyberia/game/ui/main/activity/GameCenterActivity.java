/*
 * Shows a game ranking list in a one-page ViewPager, next to a category filter panel and a search
 * box with its own paged result list. The presenter supplies the categories. Choosing a category,
 * tapping the chosen one again or pressing reset pushes the resulting id into the ranking
 * fragment. Typing, submitting a query and pulling the result list all call the presenter's
 * getGameList with the shared pagination and searchText. getGameListSuccess or getGameListFail
 * then updates the list and the page number. A category id posted as a String on the default
 * EventBus only moves the panel's highlight.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.main.adapter.ClassifyGameAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.adapter.SearchGameAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏类别列表页
 */
public class GameCenterActivity extends BaseActivity<GameCenterPresenter> implements PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, TextWatcher, ViewPager.OnPageChangeListener, GameCenterContract.View {
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.left_parent)
    LinearLayout leftParent;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.ensure_text)
    TextView ensureText;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_list_parent)
    LinearLayout searchListParent;
    @BindView(R.id.search_list_view)
    FullListView searchFullListView;
    ClassifyGameAdapter classifyGameAdapter;
    ListView listView;
    SearchGameAdapter searchGameAdapter;
    /**
     * Shared by every search request: a new query, a submit or a pull-down sets page to 1, pull-up
     * raises it, and a failed request lowers it again.
     */
    Pagination pagination;
    GameRankFragment gameRankFragment;

    /**
     * Runs before the views are bound, so it also creates the pagination, reads the classifyID
     * extra (null when the caller passed none) and registers with EventBus; onDestroy undoes the
     * registration.
     */
    @Override
    public int getLayoutId() {
        pagination = new Pagination(1, 10);
        getIntent().getBooleanExtra("isShowSearch", false);
        classifyId = getIntent().getStringExtra("classifyID");
        EventBus.getDefault().register(this);
        SetStatusBarColor(getResources().getColor(R.color.white));
        return R.layout.act_game_center;
    }

    /**
     * This initializer runs when the object is built, before getLayoutId, so the intent value read
     * there replaces the empty string.
     */
    String classifyId = "";

    private void initViewPage() {
        List<Fragment> fragmentList = new ArrayList<>();
        gameRankFragment = new GameRankFragment();
        gameRankFragment.setShowClassifyView(true);
        // Callers that do not pass type or currentPosition give the fragment 0 for each.
        gameRankFragment.setType(getIntent().getIntExtra("type", 0));
        gameRankFragment.setCurrentPosition(getIntent().getIntExtra("currentPosition", 0));
        fragmentList.add(gameRankFragment);
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void initView() {
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "game");
        initViewPage();
        // Rows are shown through the inner refreshable ListView, while refresh and item-click
        // listeners are set on the pull list that wraps it.
        listView = searchFullListView.getPullListView().getRefreshableView();
        searchFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        searchFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1.0F));
        searchFullListView.getPullListView().setOnRefreshListener(this);
        searchFullListView.getPullListView().setOnItemClickListener(this);
        searchGameAdapter = new SearchGameAdapter(mContext);
        // mutate gives this view its own copy of the drawable state, so the alpha of 150 out of
        // 255 does not spread to other views sharing the same background.
        searchListParent.getBackground().mutate().setAlpha(150);
        listView.setAdapter(searchGameAdapter);
        leftParent.getBackground().setAlpha(100);
        // Tapping the selected category again clears the choice: with classifyId "5", tapping "5"
        // sets "0" and tapping "7" sets "7". Either way the panel closes and the fragment reloads
        // with the new id.
        classifyGameAdapter = new ClassifyGameAdapter(mContext, new ClassifyIdCallBack() {
            @Override
            public void getCallBack(String id) {
                rightLayout.setVisibility(View.GONE);
                if (id.equals(classifyId)) {
                    classifyId = "0";
                } else {
                    classifyId = id;
                }
                gameRankFragment.setClassifyID(classifyId, true);
            }
        });
        typeListView.setAdapter(classifyGameAdapter);
        // The categories arrive in getClassifyGameListSuccess, which also applies any id passed in
        // the intent.
        mPresenter.getClassifyGameList();
        search_edit.addTextChangedListener(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A non-empty submitted query restarts at page 1 and is the only path that sets
                // searchSubmitted, so only it can lead to the not-found toast; the search action
                // is consumed even when the text is blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = search_edit.getText().toString().trim();
                    if (!StringUtil.isEmpty(searchText)) {
                        KeyBordUtil.hideSoftKeyboard(search_edit);
                        pagination.page = 1;
                        searchSubmitted = true;
                        mPresenter.getGameList(0, "0", 0, searchText, "", pagination, false);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers every String posted on the default bus here, on the main thread; it only
     * moves the highlight in the category list and does not reload the fragment.
     */
    public void onEventMainThread(String classifyId) {
        classifyGameAdapter.setCurrentClassifyId(classifyId);
    }

    @OnClick({R.id.back_img, R.id.search_edit, R.id.select_img, R.id.left_parent, R.id.reset_text, R.id.ensure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The category was already applied when it was tapped, so confirming only closes the
            // panel.
            case R.id.ensure_text:
                rightLayout.setVisibility(View.GONE);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.reset_text:
                rightLayout.setVisibility(View.GONE);
                // Reset uses the same "0" id as tapping the selected category again, and updates
                // both the highlight and the fragment.
                classifyId = "0";
                classifyGameAdapter.setCurrentClassifyId(classifyId);
                gameRankFragment.setClassifyID(classifyId, true);
                break;
            case R.id.search_edit:
                // Tapping the box opens the separate search screen, in addition to the text and
                // editor listeners that run searches on this screen.
                SearchGameActivity.startAction(mContext, 1);
                break;
            // Hides the search results and the keyboard before toggling the filter panel, so they
            // do not cover it.
            case R.id.select_img:
                searchListParent.setVisibility(View.GONE);
                KeyBordUtil.hideSoftKeyboard(search_edit);
                if (rightLayout.getVisibility() == View.GONE) {
                    rightLayout.setVisibility(View.VISIBLE);
                } else {
                    rightLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.left_parent:
                if (rightLayout.getVisibility() == View.VISIBLE) {
                    rightLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Extras left out by an overload fall back to the defaults read in getLayoutId and
     * initViewPage: a null classify id, 0 for currentPosition and 0 for type.
     */
    public static void startAction(Context mContext, boolean isShowSearch) {
        Intent intent = new Intent(mContext, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, String classifyID) {
        Intent intent = new Intent(mContext, GameCenterActivity.class);
        intent.putExtra("classifyID", classifyID);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, boolean isShowSearch, int currentPosition) {
        Intent intent = new Intent(mContext, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        intent.putExtra("currentPosition", currentPosition);
        mContext.startActivity(intent);
    }

    public static void startAction(Context mContext, boolean isShowSearch, int currentPosition, int type) {
        Intent intent = new Intent(mContext, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        intent.putExtra("currentPosition", currentPosition);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    String searchText = "";
    boolean searchSubmitted = false; // text is from submit (only then show "not found" toast)

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions from the pull list count its header row, so one is taken off to index the
        // adapter; position 1 is the first game.
        GameInfo.GameListBean gameData = (GameInfo.GameListBean) searchGameAdapter.getItem(position - 1);
        GameDetailActivity.startAction(mContext, gameData.getGame_id(), gameData.getGame_name());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit that leaves non-empty text starts a fresh page-1 request with the toast turned
        // off; clearing the box only hides the results.
        searchText = s.toString().trim();
        if (!StringUtil.isEmpty(searchText)) {
            pagination.page = 1;
            searchSubmitted = false;
            // Page 1 of the new query replaces the results shown (getGameListSuccess).
            mPresenter.getGameList(0, "0", 0, searchText, "", pagination, false);
        } else {
            searchListParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // An id passed in the intent is applied only once the categories have loaded, so the list
        // has a row to highlight.
        classifyGameAdapter.addAllData(classifyInfo.getGame_classify_list());
        if (!StringUtil.isEmpty(classifyId)) {
            classifyGameAdapter.setCurrentClassifyId(classifyId);
            gameRankFragment.setClassifyID(classifyId, true);
        }
        StringUtil.setListViewHeightBasedOnChildren(typeListView);
    }

    @Override
    public void getClassifyGameListFail() {
        searchFullListView.getPullListView().onRefreshComplete();
    }

    @Override
    public void getGameListSuccess(int runsize, GameInfo data) {
        searchFullListView.getPullListView().onRefreshComplete();
        // When a later page comes back empty, neither branch runs and the rows already shown stay.
        if (data.getGame_list() != null && data.getGame_list().size() > 0) {
            searchListParent.setVisibility(View.VISIBLE);
            // Page 1 replaces the old results; later pages append.
            if (pagination.page == 1) {
                searchGameAdapter.clearData();
            }
            searchGameAdapter.addAllData(data.getGame_list());
        } else if (pagination.page == 1) {
            if (searchSubmitted) {
                showShortToast(getString(R.string.yyhmzdyx));
            }
            searchListParent.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGameListFail() {
        searchFullListView.getPullListView().onRefreshComplete();
        // Undoes the pull-up increment: if page 3 fails, page goes back to 2 and the next pull-up
        // asks for 3 again; page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Baidu StatService page tracking needs onResume and onPause called in pairs.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Reloads page 1 of the current searchText, and getGameListSuccess then replaces the rows
        // shown.
        pagination.page = 1;
        searchSubmitted = false;
        mPresenter.getGameList(0, "0", 0, searchText, "", pagination, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // This loads the next page of the current query. The page number goes up before the
        // request and goes back down if that request fails.
        pagination.page = pagination.page + 1;
        // Pull-down and pull-up clear searchSubmitted, so paging alone never shows the not-found
        // toast.
        searchSubmitted = false;
        mPresenter.getGameList(0, "0", 0, searchText, "", pagination, false);
    }
}
