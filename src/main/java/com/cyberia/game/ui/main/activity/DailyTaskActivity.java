/*
 * Shows the daily loginGame, recharge, wxshare and qqkongjian tasks and lets the user claim the
 * reward for completed ones. The presenter fetches the "day" task set in initView and again on
 * every onResume, and delivers it to getTaskDataByNameSuccess, which stores it in taskData and
 * restyles each task's button. Taps on the four rows read taskData. A completed, unclaimed task is
 * claimed through DataRequestUtil.takeBalance, and a reply of "1" triggers another fetch so the
 * buttons refresh. An uncompleted task shows a hint popup or opens WebViewActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class DailyTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * rl_yi, rl_er, rl_san and rl_si are the tappable rows for loginGame, recharge, wxshare and
     * qqkongjian, in that order, as dispatched in onViewClicked.
     */
    @BindView(R.id.rl_yi)
    RelativeLayout rlYi;
    @BindView(R.id.rl_er)
    RelativeLayout rlEr;
    @BindView(R.id.rl_san)
    RelativeLayout rlSan;
    @BindView(R.id.rl_si)
    RelativeLayout rlSi;
    /**
     * Each tv_*_lingqu text sits in the matching rl_*_lingqu container: yx is loginGame, sc is
     * recharge, wx is wxshare and qq is qqkongjian. The text shows the state, and the container
     * carries the button background.
     */
    @BindView(R.id.tv_yx_lingqu)
    TextView tvYxLingqu;
    @BindView(R.id.tv_sc_lingqu)
    TextView tvScLingqu;
    @BindView(R.id.tv_qq_lingqu)
    TextView tvQqLingqu;
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_yx_lingqu)
    RelativeLayout rlYxLingqu;
    @BindView(R.id.rl_sc_lingqu)
    RelativeLayout rlScLingqu;
    @BindView(R.id.rl_wx_lingqu)
    RelativeLayout rlWxLingqu;
    @BindView(R.id.rl_qq_lingqu)
    RelativeLayout rlQqLingqu;
    /**
     * Each popup is rebuilt on every tap of its uncompleted row. It is held in a field so that its
     * onCreated callback can reach the popup's text views.
     */
    ConfirmPopupView rechargePopup;//充值任务提示弹窗
    ConfirmPopupView loginGamePopup;//登录游戏任务提示弹窗

    /**
     * Null until the first successful fetch, then replaced by each later one; all tap handling
     * reads the latest value, so a tap before any success does nothing.
     */
    NewTakBean taskData;//任务信息
    @Override
    public void initView() {

        // The result comes back through getTaskDataByNameSuccess, which fills taskData and the
        // buttons.
        mPresenter.getTaskDataByName("day");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching again each time the activity returns to the foreground, for example after
        // WebViewActivity closes, refreshes taskData and the buttons.
        mPresenter.getTaskDataByName("day");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_daily_task;
    }

    /**
     * Each of the four blocks maps a task to its button. When completed is not 1 the button shows
     * "去完成>" with no background. When completed and taked are both 1 it shows a finished style.
     * Any other taked value with completed 1 shows a claimable button. Only taskData and the two
     * share tasks are null-checked here, not task_info or the other tasks.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean newtakbean) {
        taskData = newtakbean;
        if(null!=taskData){
            // Example: completed 1 with taked 0 gives "领取" in white on botton_yuan_huang;
            // completed 0 gives "去完成>" in orange whatever taked holds.
            if(newtakbean.getTask_info().getLoginGame().getCompleted() == 1 ){
                if(newtakbean.getTask_info().getLoginGame().getTaked() == 1 ){
                    //已完成
                    tvYxLingqu.setText("已完成");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvYxLingqu.setText("领取");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                // The background is cleared explicitly, so a row that earlier showed a claimable
                // or finished style is reset when a later fetch reports the task as not completed.
                rlYxLingqu.setBackground(null);
                tvYxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvYxLingqu.setText("去完成>");
            }

            if(newtakbean.getTask_info().getRecharge().getCompleted() == 1 ){
                if(newtakbean.getTask_info().getRecharge().getTaked() == 1 ){
                    //已完成
                    tvScLingqu.setText("已完成");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvScLingqu.setText("领取");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlScLingqu.setBackground(null);
                tvScLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvScLingqu.setText("去完成>");
            }

            // A null wxshare entry falls to the else branch and renders as "去完成>", the same as an
            // uncompleted task; the qqkongjian block below does the same.
            if(null != newtakbean.getTask_info().getWxshare() && newtakbean.getTask_info().getWxshare().getCompleted() == 1 ){
                if(newtakbean.getTask_info().getWxshare().getTaked() == 1 ){
                    //已完成
                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlWxLingqu.setBackground(null);
                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去完成>");
            }

            if(null != newtakbean.getTask_info().getQqkongjian() && newtakbean.getTask_info().getQqkongjian().getCompleted() == 1 ){
                if(newtakbean.getTask_info().getQqkongjian().getTaked() == 1 ){
                    //已完成
                    tvQqLingqu.setText("已完成");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                }else {
                    tvQqLingqu.setText("领取");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            }else {
                rlQqLingqu.setBackground(null);
                tvQqLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvQqLingqu.setText("去完成>");
            }

        }
    }
    /**
     * A failed fetch changes nothing, so taskData and the buttons keep the state of the last
     * successful fetch.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    /**
     * For each task row: if completed is 1 and taked is 0, the reward is claimed; if completed is
     * 1 with any other taked, the tap does nothing; if completed is not 1, a hint is shown. The
     * first two rows show an XPopup, and the share rows open WebViewActivity.
     */
    @OnClick({R.id.rl_back, R.id.rl_yi, R.id.rl_er, R.id.rl_san, R.id.rl_si})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_yi:

                // Nothing happens on a tap until a fetch has succeeded and set taskData.
                if(null!=taskData){
                    if(taskData.getTask_info().getLoginGame().getCompleted() == 1){
                        //已完成
                        if(taskData.getTask_info().getLoginGame().getTaked() == 0){
                            //未领取
                            DataRequestUtil.getInstance(mContext).takeBalance("loginGame", new FileCallBack() {
                                @Override
                                public void getCallBack(String string_data) {
                                    if (string_data.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }

                                }
                            });
                        }
                    }else{
                        // Built with isDestroyOnDismiss(false) and shown right away. When the
                        // popup is created, onCreated recolors its content and confirm texts and
                        // hides its cancel button.
                        loginGamePopup = (ConfirmPopupView) new XPopup.Builder(this)
                                .isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        loginGamePopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        loginGamePopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelTextView = loginGamePopup.getCancelTextView();
                                        cancelTextView.setVisibility(View.GONE);
                                        // VdsAgent is told of the visibility change made on the
                                        // line above.
                                        VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                    }

                                })
                                .asConfirm("温馨提示", "每日登录游戏就可领", ""
                                        , "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {}
                                        }, null, false);
                        loginGamePopup.show();

                    }
                }

                break;
            // Same flow as rl_yi, but with the recharge task, the "recharge" key and a different
            // hint text.
            case R.id.rl_er:
                if(null!=taskData){
                    if(taskData.getTask_info().getRecharge().getCompleted() == 1){
                        //已完成
                        if(taskData.getTask_info().getRecharge().getTaked() == 0){
                            //未领取
                            DataRequestUtil.getInstance(mContext).takeBalance("recharge", new FileCallBack() {
                                @Override
                                public void getCallBack(String string_data) {
                                    if (string_data.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    }else{
                        rechargePopup = (ConfirmPopupView) new XPopup.Builder(this)
                                .isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        rechargePopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        rechargePopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelTextView = rechargePopup.getCancelTextView();
                                        cancelTextView.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                    }

                                })
                                .asConfirm("温馨提示", "仅计算现金/平台币充值游戏", ""
                                        , "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {}
                                        }, null, false);
                        rechargePopup.show();

                    }
                }



                break;
            case R.id.rl_san:

                // The share entry is null-checked here, as it is in the rendering in
                // getTaskDataByNameSuccess.
                if(null!=taskData && null!= taskData.getTask_info().getWxshare()){
                    // The share tasks open WebViewActivity with 2 when uncompleted, where the
                    // first two rows show a popup.
                    if(taskData.getTask_info().getWxshare().getCompleted() == 1){
                        //已完成
                        if(taskData.getTask_info().getWxshare().getTaked() == 0){
                            //未领取
                            DataRequestUtil.getInstance(mContext).takeBalance("wxshare", new FileCallBack() {
                                @Override
                                public void getCallBack(String string_data) {
                                    if (string_data.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    }else{
                        WebViewActivity.startAction(mContext,2);
                    }
                }

                break;
            case R.id.rl_si:

                // Same as rl_san but for qqkongjian; a null qqkongjian entry makes the tap do
                // nothing.
                if(null!=taskData && null!= taskData.getTask_info().getQqkongjian()){
                    if(taskData.getTask_info().getQqkongjian().getCompleted() == 1){
                        //已完成
                        if(taskData.getTask_info().getQqkongjian().getTaked() == 0){
                            //未领取
                            DataRequestUtil.getInstance(mContext).takeBalance("qqkongjian", new FileCallBack() {
                                @Override
                                public void getCallBack(String string_data) {
                                    if (string_data.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    }else{
                        // Opens the same WebViewActivity page as the uncompleted wxshare row.
                        WebViewActivity.startAction(mContext,2);
                    }
                }

                break;
            default:
                break;
        }
    }
}
