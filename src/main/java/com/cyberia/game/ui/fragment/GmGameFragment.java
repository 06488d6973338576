/*
 * Shows a paged game list inside a pull-to-refresh scroll view and opens a game's detail screen
 * when an entry is tapped. initView builds the adapter and list before it wires the refresh
 * listener. onLazyLoad creates the shared Pagination at page 1 and makes the first presenter
 * request. Pull-down resets to page 1 and pull-up advances the page. The presenter's callbacks
 * then stop the spinner and either fill or append the adapter, or roll the page back.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class GmGameFragment extends BaseNewFragment<MenuOnePresenter> implements MenuOneContract.View, BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String> {
    GameAdapter gameAdapter;
    /**
     * Shared paging state created in onLazyLoad: the refresh listeners write page before each
     * request and getGameListFail rolls it back, so it has to exist before the first pull.
     */
    Pagination pagination;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    @BindView(R.id.GMgameListView)
    ListView GMgameListView;

    /**
     * Sent as the first argument of every getGameList call here and passed to addData with each
     * page of results.
     */
    private int gameClassifyType = 4;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        // BOTH enables the pull-down and pull-up gestures that drive the two listener methods
        // below.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pagination.page = 1;
                mPresenter.getGameList(gameClassifyType, 0, 1, "", pagination);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page advances before the request; if it fails, getGameListFail steps it
                // back, e.g. 2 returns to 1, so the next pull-up asks for page 2 again.
                pagination.page = pagination.page + 1;
                mPresenter.getGameList(gameClassifyType, 0, 1, "", pagination);
            }
        });
    }

    private void initViewPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getPackageManager().canRequestPackageInstalls();
        }
        gameAdapter = new GameAdapter(mContext, true);
        gameAdapter.updateData(0);
        gameAdapter.setNewRecommend(true);
        GMgameListView.setAdapter(gameAdapter);
        GMgameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // position indexes the adapter directly and the item is cast to GameListBean, so
                // the adapter must hold only that type.
                GameInfo.GameListBean data = (GameInfo.GameListBean) gameAdapter.getItem(position);
                GameDetailActivity.startAction(mContext, data.getGame_id(), data.getGame_name());
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

    }
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    private void load(boolean request, boolean show_load) {
        // With request false nothing is sent; onLazyLoad passes true.
        if (request) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", pagination);
        }
    }

    int installRequestCode = 0x1c;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gmgame;
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> data) {

    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> data) {

    }

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> data, BannerModel banner) {

    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getBannerListFail() {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> data, BannerModel banner) {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getGameListSuccess(int gameClassifyType, GameInfo data) {
        // The spinner is stopped before the type check so it ends even when the response is
        // ignored.
        pullToRefreshScrollView.onRefreshComplete();
        // The parameter hides the field of the same name; only responses whose type is 1 reach the
        // adapter.
        if (gameClassifyType == 1) {
            // Page 1 means a first load or pull-down, so old rows are cleared and replaced; any
            // later page is appended.
            if (pagination.page == 1) {
                gameAdapter.clearData();
            }
            if (pagination.page == 1) {
                gameAdapter.addData(data.getGame_list(), this.gameClassifyType);
                StringUtil.setListViewHeightBasedOnChildren(GMgameListView);
            } else {
                gameAdapter.addData(data.getGame_list(), this.gameClassifyType);
                StringUtil.setListViewHeightBasedOnChildren(GMgameListView);
            }
        }

    }

    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Page 1 is never rolled back, so a failed pull-down stays at page 1 instead of dropping
        // to 0.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo model) {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        initScrollView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with this fragment's install request code starts the app, using
        // the package name and file path extras of the returned Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == installRequestCode) {
                FileUtil.doStartApplicationWithPackageName(mContext, data.getStringExtra("getPackage_name"), data.getStringExtra("filepath"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gameAdapter.unRegister();
    }


    @Override
    protected void onLazyLoad() {
        pagination = new Pagination(1, 20);
        load(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a browse task through DataRequestUtil's shared instance and then
        // calls updateData(0) on the adapter again.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
        gameAdapter.updateData(0);
    }
}
