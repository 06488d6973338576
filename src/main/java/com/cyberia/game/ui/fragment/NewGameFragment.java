/*
 * Shows newly released games in a vertical RecyclerView, three groups per page, with
 * pull-to-refresh and auto load-more. The presenter answers getnewGames through
 * getnewGamesSuccess, which flattens each response group into NewGameList rows for the adapter.
 * Only the first row of each group carries the group value, so the adapter sees where a group
 * starts. The pagination page and the last response are shared by the listeners and both
 * callbacks. onResume calls adapter.updateData(0) again once the adapter exists.
 */
package com.cyberia.game.ui.fragment;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.adapter.NewGameAdapter;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.ui.main.presenter.NewGamePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameFragment extends com.cyberia.common.base.BaseFragment<NewGamePresenter> implements NewGameContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新加载更多
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_myy)
    TextView tv_myy;

    NewGameAdapter adapter;
    /**
     * Three items per page. The page number is shared by loadData, both listeners and the fail
     * callback.
     */
    Pagination pagination;
    /**
     * Latest response. Its more flag decides load-more, and it is null until the first success,
     * which the load-more catch handles.
     */
    GameInfoList gameInfoList;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newgame;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        initViews();
    }
    public void initViews(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(layoutManager);

        adapter = new NewGameAdapter(mContext);
        // The same updateData(0) call is repeated on refresh and on every resume.
        adapter.updateData(0);
        tradeListView.setAdapter(adapter);
        pagination = new Pagination(1, 3);
        Pagination paginationAll = new Pagination(1, 30);
        // The tv_myy label is hidden here, and VdsAgent is told of the change at the same time.
        tv_myy.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_myy, View.GONE);
        loadData();
        ToRefresh();
    }
    private void loadData() {
        mPresenter.getnewGames(pagination);
    }


    public void ToRefresh(){
        //开启自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //设置下拉刷新和上拉加载监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the old rows. The spinner
                // closes right after the request is sent.
                pagination.page = 1;
                loadData();
                adapter.updateData(0);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 requests the next page, for example page 2 of size 3; any
                    // other value ends load-more. A null gameInfoList before the first success
                    // throws, and the catch ends load-more as failed.
                    if (gameInfoList.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getnewGames(pagination);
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
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> bean) {

    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getnewGamesSuccess(GameInfoList bean) {
        // Only the first page clears rows and decides whether the list is shown; later pages only
        // append.
        if (pagination.page == 1) {
            adapter.clearData();
            // An empty first page hides the RecyclerView itself instead of using the loading
            // layout's empty view. An empty later page leaves the list visible.
            int visibility = bean.getList() == null || bean.getList().size() == 0 ? View.GONE : View.VISIBLE;
            tradeListView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(tradeListView, visibility);
        }
        gameInfoList = bean;
        List<NewGameList> newGameLists = new ArrayList<>();
        // A null group list adds no rows, matching the visibility test above.
        for (int i = 0; bean.getList() != null && i < bean.getList().size(); i++) {
            // istag is true only on the first pass of the inner loop. For a group of 3 games, 3
            // rows are added and only the first gets the group value.
            boolean istag = true;
            for (int j = 0; j < bean.getList().get(i).getList().size(); j++) {
                NewGameList newGameList = new NewGameList();
                newGameList.setDiscount(bean.getList().get(i).getList().get(j).getDiscount());
                // The download URL, thumbnail and Android size are read through nested objects of
                // each game, not from the game itself.
                newGameList.setAndroid_url(bean.getList().get(i).getList().get(j).getGama_url().getAndroid_url());
                newGameList.setGame_classify_type(bean.getList().get(i).getList().get(j).getGame_classify_type());
                newGameList.setGame_desc(bean.getList().get(i).getList().get(j).getGame_desc());
                newGameList.setGame_id(bean.getList().get(i).getList().get(j).getGame_id());
                newGameList.setGame_name(bean.getList().get(i).getList().get(j).getGame_name());
                newGameList.setMaiyou_gameid(bean.getList().get(i).getList().get(j).getMaiyou_gameid());
                newGameList.setGame_species_type(bean.getList().get(i).getList().get(j).getGame_species_type());
                newGameList.setThumb(bean.getList().get(i).getList().get(j).getGame_image().getThumb());
                newGameList.setGame_download_num(bean.getList().get(i).getList().get(j).getGame_download_num());
                newGameList.setScreen_orientation(bean.getList().get(i).getList().get(j).getScreen_orientation());
                newGameList.setLabel(bean.getList().get(i).getList().get(j).getLabel());
                newGameList.setIs_give_first_recharge(bean.getList().get(i).getList().get(j).isIs_give_first_recharge());
                newGameList.setUse_type(bean.getList().get(i).getList().get(j).getUse_type());
                newGameList.setHas_voucher(bean.getList().get(i).getList().get(j).isHas_voucher());
                newGameList.setGame_comment_num(bean.getList().get(i).getList().get(j).getGame_comment_num());
                newGameList.setIntroduction(bean.getList().get(i).getList().get(j).getIntroduction());
                newGameList.setAndroid_size(bean.getList().get(i).getList().get(j).getGama_size().getAndroid_size());
                if (istag) {
                    newGameList.setGroup(bean.getList().get(i).getList().get(j).getGroup());
                }
                newGameLists.add(newGameList);
                istag = false;
            }
        }
        adapter.addData(newGameLists);

        // Content is shown after every successful page, even an empty one; emptiness shows only
        // through the hidden list.
        loading.showContent();
    }

    @Override
    public void getnewGamesFail() {
        // A failed later page steps the page back, so the next load-more asks for the same page
        // again. A failure on page 1 changes nothing on screen.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getreservedGamesSuccess(int position, GameInfo bean) {

    }

    @Override
    public void getreservedGamesFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until initView has run, so a resume before that is skipped.
        if (null != adapter){
            adapter.updateData(0);
        }
    }
}
