/*
 * Shows messages as a paged, pull-to-refresh list whose rows can be swiped to reveal a delete
 * button and tapped to open the message. initView builds the adapter and a Pagination starting at
 * page 1, then asks the presenter for the first page, which answers through getMessageListSuccess
 * or getMessageListFail. The page counter and the last messageInfo are shared by the refresh and
 * load-more listeners and those two callbacks, which together keep the counter in step with the
 * rows the adapter holds. Taps and deletions first report the message id through DataRequestUtil
 * and change the list or navigate only in its callback.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.manager.adapter.MessageNewAdapter;
import com.cyberia.game.ui.manager.contract.MessageListContract;
import com.cyberia.game.ui.manager.presenter.MessageListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 消息
 */

public class MessageNewListActivity extends BaseActivity<MessageListPresenter> implements AdapterView.OnItemClickListener , MessageListContract.View {

    /**
     * Holds the rows shown in messageListView; the swipe delete and item taps read rows back from
     * it by position.
     */
    MessageNewAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshListView)
    SwipeMenuListView messageListView;
    /**
     * Page counter sent with every request: onRefresh resets it to 1, onLoadMore advances it and
     * getMessageListFail steps it back after a failed later page.
     */
    Pagination pagination;
    /**
     * Latest successful response, kept so onLoadMore can read its paginated more flag; it stays
     * null until the first page arrives.
     */
    MessageInfo messageInfo;


    @Override
    public int getLayoutId() {
        return R.layout.act_message;
    }

    private void initSwipeMenuListView() {
        // Builds the one swipe action for every row, a red, 71 dp wide, full-height button titled
        // with the yydelete string, so menu index 0 always means delete.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                openItem.setWidth(DisplayUtil.dip2px(71));
                openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                openItem.setTitle(getString(R.string.yydelete));
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);


            }
        };

        messageListView.setMenuCreator(creator);
        messageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0){
                    // The row is looked up by position now and captured, so the later callbacks
                    // act on this message id.
                    final MessageInfo.MessageListBean item = (MessageInfo.MessageListBean) adapter.getItem(position);
                    DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdscm), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // After the user confirms, the message id is sent with operation code
                            // 2; only when that request calls back is the row removed by id, and
                            // emptying the list switches the loading layout to its empty view.
                            DataRequestUtil.getInstance(mContext).opetateMessageById(item.getMessage_id(), 2, new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    adapter.removeItemById(item.getMessage_id());
                                    if (adapter.getCount()==0){
                                        loading.showEmpty();
                                    }
                                }
                            });
                        }
                    });
                }
                return false;
            }
        });
    }

    private void loadData() {
        // Always passes false and an empty string; which page comes back depends only on
        // pagination.
        mPresenter.getMessageList(false,"",pagination);
    }

    public void ToRefresh() {
        //上拉加载更多 自动触发
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getMessageListSuccess clear the adapter before adding
                // rows; finishRefresh runs right after the request is sent, not when its answer
                // arrives.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // More is fetched only when the last response's more flag equals 1; any other
                    // value ends loading with the no-more-data state. Before the first response
                    // messageInfo is null, so the exception branch ends this load-more as failed
                    // without touching the page.
                    if(messageInfo.getPaginated().getMore()==1){
                        pagination.page++;
                        loadData();
                        // Marked finished once the request is sent; the rows arrive later through
                        // getMessageListSuccess, which appends them because page is above 1.
                        refreshLayout.finishLoadMore(true);
                    }else{
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }catch (Exception e){
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }



    @Override
    public void getMessageListFail() {
        // A failed later page rolls the counter back so the next pull asks for the same page: if
        // page 3 fails, page returns to 2 and the next load-more requests 3 again. A failed first
        // page keeps page at 1 and shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getMessageListSuccess(MessageInfo messageInfo) {
        // Page 1 replaces the list, so old rows are cleared and the empty or content view is
        // chosen from this response alone; later pages only append and never change the loading
        // view.
        if (pagination.page==1){
            adapter.clearData();
            if (messageInfo.getMessage_list()!=null && messageInfo.getMessage_list().size()>0){
                loading.showContent();
            }else{
                loading.showEmpty();
            }
        }
        adapter.addData(messageInfo.getMessage_list());
        // Stored after the rows are added so the next onLoadMore decides from this page's more
        // flag.
        this.messageInfo = messageInfo;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yymynews), new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        loading.setEmptyText("暂无系统消息~");
        loading.setEmptyImage(R.mipmap.empty_message);
        // Must exist before loadData and the refresh listeners run, since both read and change its
        // page.
        pagination = new Pagination(1, 10);
        adapter = new MessageNewAdapter(mContext);
        messageListView.setOnItemClickListener(this);
        messageListView.setAdapter(adapter);
        initSwipeMenuListView();
        loadData();
        ToRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        VdsAgent.onItemClick(this, adapterView, view, position, l);
        final MessageInfo.MessageListBean item = (MessageInfo.MessageListBean) adapter.getItem(position);
        // The tapped message is first reported with operation code 1; the highlight and any
        // navigation happen only in the callback.
        DataRequestUtil.getInstance(mContext).opetateMessageById(item.getMessage_id(), 1, new CommonCallBack() {
            @Override
            public void getCallBack() {
                adapter.setCurrentMessageId(item.getMessage_id());
                String messageType =  item.getMessage_type();
                // Type 1 opens the detail screen with the message's time, content and title; type
                // 2 shows the content in a confirmation dialog and, once accepted, sends
                // message_params to MessageByReceiveBalance and removes the row when that calls
                // back.
                if ("1".equals(messageType)){//公告
                    NewsDetailActivity.startAction(mContext,item.getMessage_time(),item.getContent(),item.getTitle(),false,true);
                }else if ("2".equals(messageType)){//现金红包
                    DialogUtil.showEnsureDialogViews(mContext, item.getContent(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            DataRequestUtil.getInstance(mContext).MessageByReceiveBalance(item.getMessage_params(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    adapter.removeItemById(item.getMessage_id());
                                    showLongToast(getString(R.string.yyjblqcg));
                                }
                            });

                        }
                    });
                }else{
                    String  linkRoute = item.getLink_route();
                    String  linkValue = item.getLink_value();

                    // A missing route or value, or either equal to "0", falls back to
                    // FlsqDetailActivity keyed by message_params.
                    if (StringUtil.isEmpty(linkRoute) || "0".equals(linkRoute) || StringUtil.isEmpty(linkValue) || "0".equals(linkValue)){
                        FlsqDetailActivity.startAction(mContext,item.getMessage_params(),"");
                    }else {
                        // Maps the route to a code: game_info 2, news_info 3, inner_web 1,
                        // outer_web 0; any other route keeps -1 and the next switch opens nothing.
                        // For example, route news_info with value 57 opens NewsDetailActivity with
                        // "57".
                        int routeInt = -1;
                        switch (linkRoute){
                            case "game_info":
                                routeInt = 2;
                                break;
                            case "news_info":
                                routeInt = 3;
                                break;
                            case "inner_web":
                                routeInt = 1;
                                break;
                            case "outer_web":
                                routeInt = 0;
                                break;
                            default:
                                break;
                        }

                        switch (routeInt){
                            case 2:
                                GameDetailActivity.startAction(mContext,""+linkValue,"",false);
                                break;
                            case 1:
                                // Without a login the user is sent to LoginActivity and the link
                                // itself is not opened here.
                                if (DataUtil.isLogin(mContext)){
                                    AdWebViewActivity.startAction(mContext, ""+linkValue);
                                }else{
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case 3:
                                NewsDetailActivity.startAction(mContext,""+linkValue,"","",false,false);
                                break;
                            case 0:
                                // outer_web hands the value to the system as an ACTION_VIEW intent
                                // on the parsed URI, so whichever app handles that URI opens it.
                                Intent mIntent = new Intent();
                                mIntent.setAction("android.intent.action.VIEW");
                                Uri mUri = Uri.parse(""+linkValue);
                                mIntent.setData(mUri);
                                mContext.startActivity(mIntent);
                                break;
                            default:

                                break;

                        }

                    }
                }

            }
        });


    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
