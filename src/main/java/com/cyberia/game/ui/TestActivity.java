/*
 * Test screen with two modes chosen by the "isH5OrGm" extra. In H5 mode the typed text is a game
 * address, which opens H5GameWebActivity. In GM mode it is a maiyou_gameid sent to the presenter
 * to fetch sub-accounts. On success getXHListSuccess stores the list and shows a picker, and the
 * picked entry opens TestsActivity. The typed text is kept in content between the click and the
 * picker callback, so both modes read the same input field.
 */
package com.cyberia.game.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.util.DialogUtil;

import java.util.List;

public class TestActivity extends BaseActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.login_user_edit)
            EditText loginUserEdit;

    @BindView(R.id.login_btn)
            Button loginBtn;

    @BindView(R.id.back_img)
            TextView backImg;

    @BindView(R.id.title_text)
            TextView titleText;



    /**
     * Trimmed input from the latest login_btn click. The picker callback reads it later as the
     * maiyou_gameid, so a newer click before the pick changes which id is forwarded.
     */
    private String content;

    /**
     * Set once in initView; it selects both the labels shown and the branch taken on login_btn.
     */
    boolean isH5Mode;
    /**
     * Stays null until the first successful sub-account request.
     */
    List<XHUserNameInfo.XhListBean> xhUserNameList = null;


    /**
     * Opens the picker only for a non-null, non-empty list; otherwise it shows a short toast and
     * nothing else happens.
     */
    private void showXHUserNameListData() {
        if(xhUserNameList!=null&&xhUserNameList.size()>0){
            DialogUtil.showSelectXHListDialogView(mContext, xhUserNameList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhBean) {
                        // Forwards the picked username together with the id typed before the
                        // request.
                        TestsActivity.startAction(mContext, xhBean.getXh_username(),content);
                }
            });
        }else {
            showShortToast("暂无小号列表");
        }
    }

    /**
     * NEW_TASK allows a non-activity context to start this screen. CLEAR_TOP closes any activities
     * stacked above an existing instance.
     */
    public static void startAction(Context context,boolean isH5OrGm) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isH5OrGm", isH5OrGm);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect, each time the base class asks for the
        // layout.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.scroll_view;
    }



    @Override
    public void getGameDetailSuccess(GameDetailInfo info) {

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getCommentListSuccess(CommentInfo info) {

    }

    @Override
    public void getCommentListFail() {

    }

    @Override
    public void getCollectGameSuccess() {

    }

    @Override
    public void getCancelCollectGameSuccess() {

    }

    @Override
    public void getreserveGameSuccess() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getcancelReserveGameSuccess() {

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo info) {
        // Replaces any earlier list; a null list from the response falls through to the toast in
        // showXHUserNameListData.
        xhUserNameList = info.getXh_list();
        showXHUserNameListData();
    }

    @Override
    public void initView() {
        // A missing extra counts as H5 mode.
        isH5Mode = getIntent().getBooleanExtra("isH5OrGm", true);
        if(isH5Mode) {
            loginUserEdit.setHint("请输入H5游戏地址");
            loginBtn.setText("进入H5游戏");
            titleText.setText("测试H5游戏");
        }else {
            loginUserEdit.setHint("请输入“maiyou_gameid”来获取小号列表");
            loginBtn.setText("确定");
            titleText.setText("测试GM游戏");
        }
    }
    @OnClick({R.id.back_img,R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.login_btn:
                // Trimmed first, so surrounding spaces are dropped before the emptiness check and
                // the id or address is passed on without them.
                content = loginUserEdit.getText().toString().trim();
                if(isH5Mode) {
                    if(StringUtil.isEmpty(content)){
                        showShortToast("游戏地址不能为空");
                    }else {
                        // Passes the address with an empty string and 0 as the other arguments.
                        // Finishing here means back does not return to this form.
                        H5GameWebActivity.startAction(mContext, content,"",0);
                        finish();
                    }
                }else {
                    if(StringUtil.isEmpty(content)){
                        showShortToast("maiyou_gameid不能为空");
                    }else {
                        // The screen stays open, because the result arrives later through
                        // getXHListSuccess and the picker is shown from here.
                        mPresenter.getSelfXhUserNameList(false, content, new Pagination(1,100));
                    }
                }
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
