/*
 * Lists the ExceptionModel records stored in the local database, with the query order reversed, in
 * a list whose rows swipe to show a delete button. Deleting a row removes it from the database and
 * then from the adapter. Tapping a row opens the game or news detail screen that matches its type
 * and model id. Pull-to-refresh is turned off, so the refresh callbacks are empty.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ExceptionModel;
import com.cyberia.game.ui.manager.adapter.MessageAdapter;
import com.cyberia.game.util.greendao.ExceptionDaoUtils;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Collections;
import java.util.List;

public class MessageActivity extends BaseActivity implements AdapterView.OnItemClickListener ,PullToRefreshBase.OnRefreshListener2{

    PullToRefreshListView pullToRefreshListView;
    MessageAdapter messageAdapter;
    SwipeMenuListView swipeMenuListView;

    @BindView(R.id.refreshListView)
    FullListView fullListView;


    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yymynews), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        pullToRefreshListView=fullListView.getPullListView();
        // With the mode set to DISABLED, pulling never triggers a refresh.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // The layout must supply a SwipeMenuListView as the refreshable view, or this cast fails.
        swipeMenuListView= (SwipeMenuListView) pullToRefreshListView.getRefreshableView();
        swipeMenuListView.setDividerHeight(DisplayUtil.dip2px(20));
        initSwipeMenuListView();
        messageAdapter=new MessageAdapter(mContext);
        swipeMenuListView.setAdapter(messageAdapter);
        swipeMenuListView.setOnItemClickListener(this);
        loadData();
    }


    private void initSwipeMenuListView() {
        // Every row gets one red delete item, 71dp wide, which is menu index 0.
        SwipeMenuCreator creator=new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem=new SwipeMenuItem(mContext);
                deleteItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                deleteItem.setWidth(DisplayUtil.dip2px(71));
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setTitle(getString(R.string.yydelete));
                deleteItem.setTitleSize(15);
                deleteItem.setTitleColor(0xFFFFFFFF);
                menu.addMenuItem(deleteItem);
            }
        };

        swipeMenuListView
                .setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index==0){
                    // Deletes the database record before removing the row, so both use the same
                    // adapter position.
                    ExceptionDaoUtils.getInstance(mContext).deleteExceptionModel((ExceptionModel) messageAdapter.getItem(position));
                    messageAdapter.removeItem(position);
                    }
                return false;
            }
        });
    }

    private void loadData() {
        List<ExceptionModel> exceptionModels= ExceptionDaoUtils.getInstance(mContext).queryAllExceptionModel();
        // Reverses the query order before the list is shown.
        Collections.reverse(exceptionModels);
        // An empty result shows the no-data view and adds nothing to the adapter.
        if (exceptionModels!=null&&exceptionModels.size()>0){
            fullListView.showNoDataView(false);
            messageAdapter.addAllData(exceptionModels);

        }else {
            fullListView.showNoDataView(true);
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Subtracts one for the header row that the pull-to-refresh list puts before the items. A
        // tap at list position 1 reads adapter item 0.
        ExceptionModel messageItem= (ExceptionModel) messageAdapter.getItem(position-1);
        // Types "game" and "local" both open the game detail screen. Any other type does nothing.
        if ("game".equals(messageItem.getType())){
            GameDetailActivity.startAction(mContext,messageItem.getModel_id(),"");

        }else if ("news".equals(messageItem.getType())){
            NewsDetailActivity.startAction(mContext,messageItem.getModel_id(),"","",false,false);

        }else if ("local".equals(messageItem.getType())){
            GameDetailActivity.startAction(mContext,messageItem.getModel_id(),"");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The Baidu stats resume here is paired with the pause in onPause.
        StatService.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * 页面暂停时
         */
        StatService.onPause(this);
    }
}
