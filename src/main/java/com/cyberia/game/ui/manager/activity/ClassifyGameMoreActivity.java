/*
 * Shows a paged, pull-to-refresh list of games filtered by one category, with a grid of categories
 * placed above the games as a list header. startAction passes the category id and game type as
 * extras, and initView reads them back, builds the views, requests the category grid and loads
 * page one. Tapping a category, editing the search text and pulling down all clear the adapter,
 * set pagination.page to 1 and call loadData, while pulling up advances the page and appends. The
 * presenter callbacks end the refresh animation and then either append the games or roll the page
 * back.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ClassifyAdapter;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.contract.GameContract;
import com.cyberia.game.ui.manager.presenter.GamePresenter;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ClassifyGameMoreActivity extends BaseActivity<GamePresenter> implements TextWatcher, GameContract.View,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Passed unchanged as the first argument of every game-list request; nothing on this screen
     * changes it.
     */
    private int gameClassfyType = 1;
    /**
     * Current search text; it starts empty and afterTextChanged replaces it with the trimmed
     * input.
     */
    private String searchContent = "";

    GridView classifyGridView;
    ClassifyAdapter classifyAdapter;
    /**
     * Selected category id, first read from the intent extra and then replaced by the id of each
     * tapped grid item.
     */
    String classifyId;

    ListView gameListView;
    GameAdapter gameAdapter;
    /**
     * Shared paging state that starts at page 1 with size 10; the pull, search and category
     * handlers change page before loadData reads it.
     */
    Pagination pagination;

    @BindView(R.id.full_list_view)
    FullListView gameFullListView;

    /**
     * Overwritten in initView from the intent, where a missing extra gives 0 rather than this
     * default of 1.
     */
    int gameType = 1;


    /**
     * The only place that sends a list request, so every trigger sends the current filter, search
     * text and page together.
     */
    private void loadData() {
        mPresenter.getGameList(gameClassfyType, classifyId, gameType, searchContent, pagination);
    }

    /**
     * Writes the two extras under the same keys that initView reads back.
     */
    public static void startAction(Context context, String type_id, int game_type) {
        Intent intent = new Intent(context, ClassifyGameMoreActivity.class);
        intent.putExtra("game_classify_type", type_id);
        intent.putExtra("gameType", game_type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_classify_more;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit restarts at page 1 with the trimmed text, and the old results are cleared
        // before the new first page arrives.
        searchContent = s.toString().trim();
        gameAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getGameClassifySuccess(ClassifyInfo info) {
        // The categories are added before the grid gets its adapter, and the grid height is then
        // set from the item count.
        classifyAdapter.addAllData(info.getGame_classify_list());
        classifyGridView.setAdapter(classifyAdapter);
        StringUtil.setGridViewHeightBasedOnChildren(classifyGridView, classifyAdapter.getCount());
        // Marks the category passed in through the intent as the current one.
        classifyAdapter.setCurrentClassifyId(classifyId + "");
    }

    @Override
    public void getGameClassifyFail() {

    }

    @Override
    public void getGameListFail() {
        // Ends the refresh animation whether or not the request worked.
        gameFullListView.getPullListView().onRefreshComplete();
        // Undoes the increment made by onPullUpToRefresh, so a failed request for page 3 sets page
        // back to 2; page 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getGameListSuccess(int pageAmount, GameInfo info) {
        gameFullListView.getPullListView().onRefreshComplete();
        // Appends rather than replaces; clearing happens only in the handlers that reset to page
        // 1.
        gameAdapter.addData(info.getGame_list());
    }

    @Override
    public void initView() {
        // The header is inflated without a parent and added to the list below, which puts the
        // category grid above the games.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.game_classify_more_header_view, null);
        classifyGridView = headerView.findViewById(R.id.classify_grid);
        // The extras must be read before getGameClassify and loadData at the end of this method
        // use them.
        classifyId = getIntent().getStringExtra("game_classify_type");
        gameType = getIntent().getIntExtra("gameType", 0);
        showTitle(getString(R.string.yymore), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        gameListView = gameFullListView.getPullListView().getRefreshableView();
        // BOTH allows a pull down to reload and a pull up to fetch the next page.
        gameFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        gameAdapter = new GameAdapter(mContext);
        gameAdapter.updateData(0);
        gameListView.setAdapter(gameAdapter);
        // Page 1 with 10 items per page.
        pagination = new Pagination(1, 10);
        gameFullListView.getPullListView().setOnRefreshListener(this);
        gameFullListView.getPullListView().setOnItemClickListener(this);
        // Adding this header shifts the game rows to later list positions, and onItemClick
        // subtracts that offset.
        gameListView.addHeaderView(headerView);
        classifyAdapter = new ClassifyAdapter(mContext);
        classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                VdsAgent.onItemClick(this, adapterView, view, position, id);
                ClassifyInfo.GameClassifyListBean bean = (ClassifyInfo.GameClassifyListBean) classifyAdapter.getItem(position);
                // Switching category clears the old games and restarts paging at page 1 with the
                // new id.
                classifyId = bean.getGame_classify_id();
                classifyAdapter.setCurrentClassifyId(classifyId + "");
                gameAdapter.clearData();
                pagination.page = 1;
                loadData();
            }
        });
        // The category grid and the first page of games are requested one after the other.
        mPresenter.getGameClassify(classifyId);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The first two positions are not games, so position 2 maps to adapter item 0 and position
        // 5 to item 3.
        if (position - 2 < 0) {
            return;
        }
        GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameAdapter.getItem(position - 2);
        GameDetailActivity.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull down drops everything already shown and reloads from page 1.
        gameAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    /**
     * Page is advanced before loading; a failed load rolls it back, so the next pull asks for the
     * same page again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pagination.page++;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Skips the refresh while the adapter has not been created yet.
        if (gameAdapter != null) {
            gameAdapter.updateData(0);
        }
    }
}
