/*
 * Shows the user's gift list with search, pull-to-refresh and paging, fed by a presenter that
 * reports back through getGiftListSuccess and getGiftListFail. Each request passes the current
 * keyword and one shared Pagination. The search box, refresh, load-more and failure handlers all
 * change its page field. Page 1 replaces the list, while higher pages append to it. Tapping an
 * item opens GiftDetailActivity, with positions shifted by the search header added above the list.
 */
package com.cyberia.game.ui.manager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.adapter.MyGiftAdapter;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.ui.manager.presenter.MyGiftPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyGiftActivity extends BaseActivity<MyGiftPresenter> implements TextWatcher, MyGiftContract.View, AdapterView.OnItemClickListener {

 @BindView(R.id.fullListView)
 ExpandListView fullListView;
 @BindView(R.id.loading)
 LoadingLayout loading;
 @BindView(R.id.refreshLayout)
 SmartRefreshLayout refreshLayout;

 /**
  * Starts empty, so the first request in initView asks for the unfiltered list.
  */
 String keyword = "";
 EditText searchEdit;
 /**
  * Shared paging state; each new search or refresh resets page to 1, and load-more advances it.
  */
 Pagination pagination;
 MyGiftAdapter adapter;
 /**
  * The last response. Load-more reads its more flag to decide whether another page exists, and it
  * stays null until the first success.
  */
 MyGiftInfo giftInfo;

 @Override
 public int getLayoutId() {
  return R.layout.act_my_gift;
 }

 @Override
 public void initView() {
  showTitle(getString(R.string.yywdlb), new OnNoDoubleClickListener() {
   @Override
   protected void onNoDoubleClick(View v) {
    finish();
   }
  });
  loading.setEmptyText("暂无礼包，快去游戏详情页领取吧~");
  loading.setEmptyImage(R.mipmap.empty_libao);
  // Starts at page 1; this class changes only page afterwards.
  pagination = new Pagination(1, 10);
  adapter = new MyGiftAdapter(mContext);
  fullListView.setAdapter(adapter);
  fullListView.setOnItemClickListener(this);
  mPresenter.getGiftList(keyword, pagination);
  initHeaderView();
  ToRefresh();
 }

 private void initHeaderView() {
  View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_three_header_view, null);
  searchEdit = headerView.findViewById(R.id.home_search_edit);
  // The header becomes row 0 of the list, which is why onItemClick subtracts one from each
  // position.
  fullListView.addHeaderView(headerView);
  searchEdit.addTextChangedListener(this);
  searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
     KeyBordUtil.hideSoftKeyboard(searchEdit);
     // The search action sets the keyword from the box and restarts at page 1. afterTextChanged
     // already does this on each edit, so here it mainly hides the keyboard and repeats the
     // request.
     keyword = searchEdit.getText().toString().trim();
     pagination.page = 1;
     mPresenter.getGiftList(keyword, pagination);
     return true;
    }
    return false;
   }
  });
 }

 public void ToRefresh() {
  refreshLayout.setEnableAutoLoadMore(true);
  refreshLayout.setOnRefreshListener(new OnRefreshListener() {
   @Override
   public void onRefresh(RefreshLayout refreshLayout) {
    pagination.page = 1;
    mPresenter.getGiftList(keyword, pagination);
    // finishRefresh is called right away, not when data returns, so the spinner stops before the
    // new page arrives.
    refreshLayout.finishRefresh();
   }
  });
  refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
   @Override
   public void onLoadMore(RefreshLayout refreshLayout) {
    try {
     // Before any success giftInfo is null, and the resulting exception lands in the catch, which
     // ends the load as failed. For example, a more flag of 1 on page 2 moves to page 3 and
     // requests it, while any other value marks the list as fully loaded.
     if (giftInfo.getPaginated().getMore() == 1) {
      pagination.page = pagination.page + 1;
      mPresenter.getGiftList(keyword, pagination);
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
 public void beforeTextChanged(CharSequence s, int start, int count, int after) {

 }

 @Override
 public void onTextChanged(CharSequence s, int start, int before, int count) {

 }

 @Override
 public void afterTextChanged(Editable s) {
  // Each keystroke triggers a fresh page-1 request with the trimmed text.
  keyword = s.toString().trim();
  pagination.page = 1;
  mPresenter.getGiftList(keyword, pagination);
 }

 @Override
 public void getGiftListFail() {
  // A failed later page rolls page back so the next load-more retries it; for example, a failed
  // page 3 sets page back to 2. A failed first page shows the empty state instead.
  if (pagination.page > 1) {
   pagination.page = pagination.page - 1;
  } else {
   loading.showEmpty();
  }
 }

 @Override
 public void getGiftListSuccess(MyGiftInfo giftInfo, int page) {
  // A later page asked for before the list restarted at page 1 belongs to the old list.
  if (page != 1 && page != pagination.page) {
   return;
  }
  // Page 1 clears the old rows first, and focus returns to the search box only when results exist.
  if (page == 1) {
   adapter.clearData();
   if (giftInfo.getGift_list() != null && giftInfo.getGift_list().size() > 0) {
    loading.showContent();
    searchEdit.setFocusable(true);
    searchEdit.setFocusableInTouchMode(true);
    searchEdit.requestFocus();
   } else {
    loading.showEmpty();
   }
  }
  // Stored before appending, so load-more checks the more flag of the newest page.
  this.giftInfo = giftInfo;
  adapter.addData(giftInfo.getGift_list());
 }

 @Override
 @Instrumented
 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  VdsAgent.onItemClick(this, parent, view, position, id);
  // the list has a search header, so adapter positions are shifted by one
  if (position - 1 < 0) {
   return;
  }
  MyGiftInfo.GiftListBean item = (MyGiftInfo.GiftListBean) adapter.getItem(position - 1);
  GiftDetailActivity.startAction(mContext, item.getGift_id(), item.getGift_name(), true);
 }
}
