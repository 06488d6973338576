/*
 * Shows a grid of game videos in a pull-to-refresh scroll view and opens the video screen for a
 * tapped item. Page requests go through the presenter's allGameVideoList, and its success callback
 * fills the grid. When the shared pagination is on page 1, that callback also resets the grid and
 * chooses between the grid and a no-data view. Pulling down, or any String event posted on the
 * default EventBus, reloads from page 1.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.VideoGridViewAdapter;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivity;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.ui.manager.presenter.videosPresenter;
import com.cyberia.game.widget.MynoeGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class FootprintFragment extends BasefActivity<videosPresenter> implements
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,
        VideoContract.View {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.pic_parent)
    MynoeGridView pic_parent;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    GameInfo gameInfo;
    Pagination pagination;
    VideoGridViewAdapter videoAdapter;

    private void loadData() {
        mPresenter.allGameVideoList(pagination);
    }

    @Override
    public void allGameVideoListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void allGameVideoListSuccess(GameInfo response) {
        pullToRefreshScrollView.onRefreshComplete();
        if (pagination.page == 1) {
            videoAdapter.clearData();
            // An absent or empty list shows the no-data view and hides the grid, and the grid
            // visibility below is computed as the opposite.
            int noDataVisibility = response.getGame_list() == null || response.getGame_list().size() == 0 ? View.VISIBLE : View.GONE;
            noDataView.setVisibility(noDataVisibility);
            // Each visibility change is also reported to the analytics agent with the value just
            // set.
            VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
            int listVisibility = response.getGame_list() == null || response.getGame_list().size() == 0 ? View.GONE : View.VISIBLE;
            pic_parent.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(pic_parent, listVisibility);
        }
        // The latest response is kept so a tap can pass it to the video screen.
        this.gameInfo = response;
        videoAdapter.addData(gameInfo.getGame_list());
    }

    @Override
    public void initView() {

        // Any exception from registering is swallowed, so the screen still opens if registration
        // fails.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        // Created before the first load and before any listener can reset its page.
        pagination = new Pagination(1, 50);
        loadData();
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables pull-down and pull-up gestures. Pull-down reloads page 1, while pull-up
        // only closes the gesture.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pic_parent.setOnItemClickListener(this);
        videoAdapter = new VideoGridViewAdapter(mContext);
        pic_parent.setAdapter(videoAdapter);
        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_zuj;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every String event reloads, whatever its text, because msg is not checked.
     */
    public void onEventMainThread(String msg) {
        pagination.page = 1;
        loadData();
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Passes the last response, the tapped position and the current pagination to the video
        // screen.
        NewVideoActivity.startAction(mContext, gameInfo, position, pagination);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Ends the pull-up gesture without requesting another page.
        pullToRefreshScrollView.onRefreshComplete();
    }
}
