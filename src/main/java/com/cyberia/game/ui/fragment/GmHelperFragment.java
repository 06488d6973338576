/*
 * Lists games in a pull-to-refresh scroll view and lets a logged-in user pick one of their XH
 * accounts for a tapped game, then opens GMPayWebActivity with it. A tap stores the game's three
 * ids in fields and asks the presenter for the XH list. getXHListSuccess stores the list and shows
 * a selection dialog, and the dialog callback copies the stored ids into the Intent. Paging
 * follows the same reset, advance and rollback pattern on the shared Pagination. Logged-out taps
 * open LoginActivity instead.
 */
package com.cyberia.game.ui.fragment;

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
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.main.adapter.GameGmHelperAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class GmHelperFragment extends BaseNewFragment<MenuOnePresenter> implements MenuOneContract.View, BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String> {
    GameGmHelperAdapter gameHelperAdapter;
    Pagination pagination;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    @BindView(R.id.GMgameListView)
    ListView GMgameListView;

    private int gameClassifyType = 4;
    List<XHUserNameInfo.XhListBean> xhUserNameList = null;
    /**
     * These three ids are written on each tap and read later in the dialog callback, so a second
     * tap before the dialog appears replaces the ids that the dialog will send.
     */
    private String maiyou_gameid;
    private String cp_game_id;
    private String cp_channel_id;

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initScrollView() {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pagination.page = 1;
                // getGameListSuccess applies only responses whose type parameter is 3, matching
                // this fragment's requests.
                mPresenter.getGameList(gameClassifyType, 0, 3, "", pagination);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Advances before the request; a failure rolls it back, e.g. 3 returns to 2.
                pagination.page = pagination.page + 1;
                mPresenter.getGameList(gameClassifyType, 0, 3, "", pagination);
            }
        });
    }

    private void initViewPage() {
        gameHelperAdapter = new GameGmHelperAdapter(mContext, true);
        gameHelperAdapter.setNewRecommend(true);
        GMgameListView.setAdapter(gameHelperAdapter);
        GMgameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Logged-out users are sent to LoginActivity and no XH list is requested.
                if (DataUtil.isLogin(mContext)) {
                    GameInfo.GameListBean data = (GameInfo.GameListBean) gameHelperAdapter.getItem(position);
                    // The ids are stored because the presenter's answer arrives later in
                    // getXHListSuccess, which has no access to the tapped row.
                    cp_game_id = data.getCp_game_id();
                    cp_channel_id = data.getCp_channel_id();
                    maiyou_gameid = data.getMaiyou_gameid();
                    // 获取该游戏的小号列表，结果在 getXHListSuccess 中处理
                    mPresenter.getSelfXhUserNameList(false, data.getMaiyou_gameid(), new Pagination(1, 100));
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    private void load(boolean request) {
        if (request) {
            mPresenter.getGameList(gameClassifyType, 0, 3, "", pagination);
        }
    }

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
        pullToRefreshScrollView.onRefreshComplete();
        // The parameter hides the field of the same name; other response types only stop the
        // spinner.
        if (gameClassifyType == 3) {
            // Page 1 clears the adapter so a pull-down replaces the rows; later pages append and
            // then re-measure the ListView.
            if (pagination.page == 1) {
                gameHelperAdapter.clearData();
            }
            if (pagination.page == 1) {
                gameHelperAdapter.addData(data.getGame_list(), 44);
            } else {
                gameHelperAdapter.addData(data.getGame_list(), 44);
                StringUtil.setListViewHeightBasedOnChildren(GMgameListView);
            }
            // The adapter's own item callback is set again on every type-3 response, replacing the
            // previous one; it applies the same login check and id storage as the ListView click,
            // but takes the ids as arguments.
            gameHelperAdapter.setOnItemClickLitener(new GameGmHelperAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick(String gameTypeId, String maiyou_gameid, String cp_game_id, String cp_channel_id) {
                    if (DataUtil.isLogin(mContext)) {
                        GmHelperFragment.this.cp_game_id = cp_game_id;
                        GmHelperFragment.this.cp_channel_id = cp_channel_id;
                        GmHelperFragment.this.maiyou_gameid = maiyou_gameid;
                        mPresenter.getSelfXhUserNameList(false, maiyou_gameid, new Pagination(1, 100));
                    } else {
                        startActivity(LoginActivity.class);
                    }


                }
            });

        }

    }

    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
        // Page 1 is kept on failure so the next pull-down still asks for page 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo model) {
        // Each response replaces the previous list, and the dialog is built from it right away.
        xhUserNameList = model.getXh_list();
        showXHUserNameListData();
    }

    private void showXHUserNameListData() {
        // A null or empty list shows a toast instead, so a game with no XH accounts never opens
        // the pay screen.
        if (null != xhUserNameList && xhUserNameList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhUserNameList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean data) {
                    // The extras pair the chosen XH username with the ids stored by the most
                    // recent tap.
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", data.getXh_username());
                    intent.putExtra("cp_game_id", cp_game_id);
                    intent.putExtra("cp_channel_id", cp_channel_id);
                    intent.putExtra("maiyou_gameid", maiyou_gameid);
                    // getActivity() is used for the target class, so this callback needs the
                    // fragment to still be attached.
                    intent.setClass(getActivity(), GMPayWebActivity.class);
                    startActivity(intent);

                }
            });
        } else {
            showShortToast(getString(R.string.gpzanwuxiaohlb));
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        initScrollView();
    }


    @Override
    protected void onLazyLoad() {
        // Pagination is created here, not in initView, so the refresh listeners depend on this
        // lazy load having run.
        pagination = new Pagination(1, 20);
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the same browse task on each resume; unlike GmGameFragment, the adapter is not
        // updated here.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
    }
}
