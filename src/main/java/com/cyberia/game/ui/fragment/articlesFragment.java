/*
 * An activity, despite its name, that lists a game's articles ten at a time through
 * ArticlesPresenter. startAction passes a GameDetailInfo as a serializable extra. initView reads
 * it back, titles the screen with the game name, requests page 1, and wires the list, refresh
 * gestures and back button. Pull-to-refresh and load-more share one Pagination with the presenter
 * callbacks, and the last ActivityInfo received tells load-more whether another page exists.
 * Tapping a row opens NewsDetailGameActivity for that article.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment extends BaseActivity<ArticlesPresenter> implements AdapterView.OnItemClickListener, ArticlesContract.View {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.title_text)
    TextView tv_title;

    Pagination pagination;
    ArticlesAdapter adapter;
    GameDetailInfo gameDetailInfo;
    ActivityInfo activityInfo;

    private void loadData() {
        // The query always uses the game id from the intent with an empty second argument, so
        // gameDetailInfo must be set first.
        mPresenter.getarticles(gameDetailInfo.getGame_info().getGame_id(), "", pagination);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreshowc;
    }



    public static void startAction(Context context, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, articlesFragment.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes the activities
        // above an existing instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    public void ToRefresh() {

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getarticlesSuccess clear the old rows. The spinner
                // closes once the request is sent.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();


            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // activityInfo is null until the first page arrives, so a load-more before then
                // throws and ends as failed. A more flag of 1 advances the page, for example from
                // 1 to 2.
                try {
                    if (activityInfo.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        loadData();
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
    public void gearticlesFail() {
        // A failed later page steps page back, for example from 3 to 2, so the next load-more asks
        // for 3 again. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page -= 1;
        } else {
            loading.showEmpty();
        }
    }


    @Override
    public void getarticlesSuccess(ActivityInfo trendInfos) {
        if (pagination.page == 1) {
            adapter.clearData();
            if (trendInfos.getList() == null || trendInfos.getList().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        adapter.addData(trendInfos.getList());
        // This runs after the rows are added, so StringUtil measures the list with its new
        // children.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);

        activityInfo = trendInfos;

    }

    @Override
    public void initView() {
        // This must come before loadData, which reads the game id from this object.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");

        tv_title.setText(gameDetailInfo.getGame_info().getGame_name());
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        pagination = new Pagination(1, 10);
        loadData();
        tradeListView.setOnItemClickListener(this);
        adapter = new ArticlesAdapter(mContext);
        tradeListView.setAdapter(adapter);

        ToRefresh();

        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes ArticlesAdapter holds TopNewsListBeans rows.
        ActivityInfo.TopNewsListBeans entity = (ActivityInfo.TopNewsListBeans) adapter.getItem(position);

        NewsDetailGameActivity.startAction(mContext, entity.getNews_id(), entity.getNews_title(), entity.getNew_content(), false, false, gameDetailInfo);
    }
}
