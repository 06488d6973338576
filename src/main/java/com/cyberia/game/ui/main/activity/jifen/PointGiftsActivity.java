/*
 * Lists the user's gift codes in a loading-aware list. initView creates the presenter and adapter
 * and requests data, and the presenter answers through getListSuccess, which refills the adapter
 * and switches the loading layout between content and empty. Tapping an entry's copy action puts
 * its code on the clipboard, its detail action opens the game's page, and the back text finishes
 * the activity.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.me.PointsMeContract;
import com.cyberia.game.ui.main.activity.jifen.me.PointsMePresenter;
import com.cyberia.game.ui.main.adapter.integral.MeGiftsAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class PointGiftsActivity extends BaseActivity implements PointsMeContract.View, MeGiftsAdapter.StartFavClick {

    Pagination pagination;
    MeGiftsAdapter giftsAdapter;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PointsMePresenter mPresenter;

    private void initViewPage() {
        pagination = new Pagination(1, 10);
        mPresenter = new PointsMePresenter(this);
        giftsAdapter = new MeGiftsAdapter(mContext);
        fullListView.setAdapter(giftsAdapter);
        // getList runs after the adapter is attached, since getListSuccess writes into
        // giftsAdapter and the loading layout.
        mPresenter.getList(true, pagination);
        giftsAdapter.setStartClick(this);
    }

    public static void startAction(Context context, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, PointGiftsActivity.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        // NEW_TASK lets callers start it from a non-activity context; CLEAR_TOP finishes
        // activities above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the dark status bar as a side effect of supplying the layout.
        SetStatusBarColor(Color.parseColor("#333333"));
        return R.layout.activity_point_gifts;
    }

    @Override
    public void getListFail() {

    }

    @Override
    public void getListSuccess(MeGiftsInfo meGiftsInfo) {
        if (meGiftsInfo.getUserGiftList() != null && meGiftsInfo.getUserGiftList().size() > 0) {
            giftsAdapter.addData(meGiftsInfo.getUserGiftList());
        }
        giftsAdapter.clearData();
        // Content is shown only for a non-null list with at least one gift; a null or empty list
        // shows the empty state, and the final addData still receives that list.
        if (meGiftsInfo.getUserGiftList() != null && meGiftsInfo.getUserGiftList().size() > 0) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }

        giftsAdapter.addData(meGiftsInfo.getUserGiftList());
    }

    @Override
    public void initView() {
        initViewPage();
    }

    /**
     * Copies the entry's CDK as plain text labelled simple text, replacing the clipboard's current
     * content, then confirms with a short toast that is also reported to VdsAgent.
     */
    @Override
    public void onClick(MeGiftsInfo.UserGiftListBean info, int position) {
        // 获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("simple text", info.getCdk());
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onDetailClick(MeGiftsInfo.UserGiftListBean info, int position) {
        // Opens the game detail page from the entry's game id and name; position is not needed.
        GameDetailActivity.startAction(mContext, info.getGame_id(), info.getGame_name());
    }

    @OnClick(R.id.back_img)
    public void onViewClicked(View view) {
        // Only back_img is routed here by the binding, so the switch has a single case.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

}
