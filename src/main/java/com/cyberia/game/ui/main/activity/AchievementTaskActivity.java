/*
 * Shows progress and reward state for four achievement tasks (CumulativeSignIn, GoodCommentNew,
 * Recharge100, Recharge1000) and lets the user claim their rewards. The presenter is asked for the
 * "achievement" task data at setup and on every resume. getTaskDataByNameSuccess stores the result
 * in taskData and redraws each row's progress text and claim button. Taps on the four task rows go
 * through onViewClicked, which reads taskData. An unfinished task shows a one-button hint popup; a
 * finished but unclaimed one calls DataRequestUtil.takeBalance and, when the callback reports "1",
 * requests the data again so the row redraws as claimed.
 */
package com.cyberia.game.ui.main.activity;

import android.util.Log;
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
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class AchievementTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {
    /**
     * Progress text views, one per task: tvQdJindu for CumulativeSignIn, tvPjJindu for
     * GoodCommentNew, tvYibaiJindu for Recharge100 and tvYiqianJindu for Recharge1000.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_qd_jindu)
    TextView tvQdJindu;
    /**
     * Claim button pairs (text plus background holder), one per task: Tx for CumulativeSignIn, Nc
     * for GoodCommentNew, Sj for Recharge100 and Sm for Recharge1000.
     */
    @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    @BindView(R.id.rl_tx_lingqu)
    RelativeLayout rlTxLingqu;
    @BindView(R.id.tv_pj_jindu)
    TextView tvPjJindu;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.rl_nc_lingqu)
    RelativeLayout rlNcLingqu;
    @BindView(R.id.tv_sj_lingqu)
    TextView tvSjLingqu;
    @BindView(R.id.rl_sj_lingqu)
    RelativeLayout rlSjLingqu;
    @BindView(R.id.tv_sm_lingqu)
    TextView tvSmLingqu;
    @BindView(R.id.rl_sm_lingqu)
    RelativeLayout rlSmLingqu;
    /**
     * Tappable task rows routed to onViewClicked: rlQddj for CumulativeSignIn, rlPjdj for
     * GoodCommentNew, rlYibaidj for Recharge100 and rlYiqiandj for Recharge1000.
     */
    @BindView(R.id.rl_qddj)
    RelativeLayout rlQddj;
    @BindView(R.id.rl_pjdj)
    RelativeLayout rlPjdj;
    @BindView(R.id.rl_yibaidj)
    RelativeLayout rlYibaidj;
    @BindView(R.id.rl_yiqiandj)
    RelativeLayout rlYiqiandj;
    @BindView(R.id.tv_yibai_jindu)
    TextView tvYibaiJindu;
    @BindView(R.id.tv_yiqian_jindu)
    TextView tvYiqianJindu;
    /**
     * Latest task data from the presenter. It stays null until the first getTaskDataByNameSuccess,
     * so onViewClicked ignores row taps until then.
     */
    NewTakBean taskData;
    /**
     * Each popup field holds the last hint popup built for its task. onViewClicked builds a new
     * one on every tap of an unfinished task and overwrites the field, and the popup's onCreated
     * callback reads the field back.
     */
    ConfirmPopupView goodCommentPopup;
    ConfirmPopupView recharge100Popup;
    ConfirmPopupView recharge1000Popup;
    ConfirmPopupView cumulativeSignInPopup;

    @Override
    public void initView() {
        // Requests the task set under the "achievement" name; the result comes back through
        // getTaskDataByNameSuccess or getTaskDataByNameFail.
        mPresenter.getTaskDataByName("achievement");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume picks up progress made while the user was away from this
        // screen, such as a sign-in or a recharge, so the rows are current when it returns to the
        // foreground.
        mPresenter.getTaskDataByName("achievement");
    }

    @OnClick({R.id.rl_back, R.id.rl_pjdj, R.id.rl_qddj, R.id.rl_yibaidj,R.id.rl_yiqiandj})
    public void onViewClicked(View view) {
        // Back must work even before any data has loaded. Every other case dereferences taskData,
        // so without this guard a tap before the first successful fetch would throw a
        // NullPointerException.
        if (view.getId() != R.id.rl_back && taskData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_qddj:
                // A task counts as finished only when getCompleted() is exactly 1. Any other
                // value, including 0, shows the hint popup instead of attempting a claim.
                if (taskData.getTask_info().getCumulativeSignIn().getCompleted() != 1) {//未完成
                    // isDestroyOnDismiss(false) keeps the popup's views after it is dismissed. The
                    // cancel text passed to asConfirm is empty, and onCreated hides the cancel
                    // view, so only the confirm button remains.
                    cumulativeSignInPopup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    // The callback reads cumulativeSignInPopup rather than its
                                    // popupView parameter, so it relies on the field having been
                                    // assigned from asConfirm before show() creates the popup.
                                    cumulativeSignInPopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    cumulativeSignInPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView cancelTextView = cumulativeSignInPopup.getCancelTextView();
                                    cancelTextView.setVisibility(View.GONE);
                                    // Reports the visibility change to the GrowingIO agent after
                                    // the view has been hidden.
                                    VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }
                            })
                            .asConfirm("温馨提示", "累计签到58次即可获得100积分奖励", "", "确定", new OnConfirmListener() {
                                // The confirm listener does nothing itself; the popup is
                                // informational only.
                                @Override
                                public void onConfirm() {
                                }
                            }, null, false);
                    cumulativeSignInPopup.show();
                } else {
                    // Only taked == 0 starts a claim. A finished task with any other taked value
                    // is treated as already claimed, and the tap does nothing.
                    if (taskData.getTask_info().getCumulativeSignIn().getTaked() == 0) {//未领取
                        // Passes this task's key to takeBalance. The callback refreshes only when
                        // the result is "1", so any other result leaves taskData and the row
                        // unchanged until the next fetch or resume.
                        DataRequestUtil.getInstance(mContext).takeBalance("CumulativeSignIn", new FileCallBack() {
                            @Override
                            public void getCallBack(String str) {
                                if (str.equals("1")) {
                                    // Refetching, rather than editing taskData locally, lets
                                    // getTaskDataByNameSuccess redraw the row from the new server
                                    // state.
                                    mPresenter.getTaskDataByName("achievement");

                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_pjdj:
                // Same flow as the sign-in case, reading the GoodCommentNew entry and claiming
                // with the key "goodCommentNew".
                if (taskData.getTask_info().getGoodCommentNew().getCompleted() != 1) {//未完成
                    goodCommentPopup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    goodCommentPopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    goodCommentPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView cancelTextView = goodCommentPopup.getCancelTextView();
                                    cancelTextView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }
                            })
                            .asConfirm("温馨提示", "优质评价让你积分拿到手软", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, null, false);
                    goodCommentPopup.show();
                } else {
                    if (taskData.getTask_info().getGoodCommentNew().getTaked() == 0) {//未领取
                        DataRequestUtil.getInstance(mContext).takeBalance("goodCommentNew", new FileCallBack() {
                            @Override
                            public void getCallBack(String str) {
                                if (str.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");

                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_yibaidj:
                // Same flow for the Recharge100 entry, claimed with the key "Recharge100".
                if (taskData.getTask_info().getRecharge100().getCompleted() != 1) {//未完成
                    recharge100Popup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    recharge100Popup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    recharge100Popup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView cancelTextView = recharge100Popup.getCancelTextView();
                                    cancelTextView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }
                            })
                            .asConfirm("温馨提示", "仅计算现金/平台币充值游戏", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, null, false);
                    recharge100Popup.show();
                } else {
                    if (taskData.getTask_info().getRecharge100().getTaked() == 0) {//未领取
                        DataRequestUtil.getInstance(mContext).takeBalance("Recharge100", new FileCallBack() {
                            @Override
                            public void getCallBack(String str) {
                                if (str.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");

                                }
                            }
                        });
                    }
                }
                break;
            case R.id.rl_yiqiandj:
                // Same flow for the Recharge1000 entry, claimed with the key "Recharge1000". Its
                // popup shows the same hint text as Recharge100.
                if (taskData.getTask_info().getRecharge1000().getCompleted() != 1) {//未完成
                    recharge1000Popup = (ConfirmPopupView) new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    // Unlike the other three popups, this one's callbacks log
                                    // nothing; only onCreated does any work.
                                    recharge1000Popup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    recharge1000Popup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView cancelTextView = recharge1000Popup.getCancelTextView();
                                    cancelTextView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                }
                            })
                            .asConfirm("温馨提示", "仅计算现金/平台币充值游戏", "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, null, false);
                    recharge1000Popup.show();
                } else {
                    if (taskData.getTask_info().getRecharge1000().getTaked() == 0) {//未领取
                        DataRequestUtil.getInstance(mContext).takeBalance("Recharge1000", new FileCallBack() {
                            @Override
                            public void getCallBack(String str) {
                                if (str.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id looked up in AchievementTaskActivity_ViewBinding, or
        // binding throws when the screen opens.
        return R.layout.act_achievement_task;
    }


    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean data) {
        // The data is stored before the views are updated so later taps act on the same data the
        // rows show. The method assumes getTask_info() and all four task entries are non-null.
        taskData = data;
        // Progress renders as success_num/total inside full-width parentheses. For example,
        // success_num 12 and total 58 give "（12/58）".
        tvQdJindu.setText("（" + data.getTask_info().getCumulativeSignIn().getSuccess_num() + "/" + data.getTask_info().getCumulativeSignIn().getTotal() + "）");
        tvPjJindu.setText("（" + data.getTask_info().getGoodCommentNew().getSuccess_num() + "/" + data.getTask_info().getGoodCommentNew().getTotal() + "）");
        tvYibaiJindu.setText("（" + data.getTask_info().getRecharge100().getSuccess_num() + "/" + data.getTask_info().getRecharge100().getTotal() + "）");
        tvYiqianJindu.setText("（" + data.getTask_info().getRecharge1000().getSuccess_num() + "/" + data.getTask_info().getRecharge1000().getTotal() + "）");
        // Each row has three states. With completed 1 and taked 1, it shows the finished label in
        // white on botton_yuan_dd14. With completed 1 and any other taked, it shows the claim
        // label in white on botton_yuan_huang. Otherwise it shows orange prompt text with no
        // background.
        if (data.getTask_info().getCumulativeSignIn().getCompleted() == 1) {//已完成
            if (data.getTask_info().getCumulativeSignIn().getTaked() == 1) {//已领取
                tvTxLingqu.setText("已完成");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvTxLingqu.setText("领取");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            // Every branch sets text, colour and background, so a refresh fully overwrites
            // whatever a previous state drew on the same views.
            rlTxLingqu.setBackground(null);
            tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvTxLingqu.setText("去完成>");
        }

        // Same three-state rules for the GoodCommentNew row.
        if (data.getTask_info().getGoodCommentNew().getCompleted() == 1) {//已完成
            if (data.getTask_info().getGoodCommentNew().getTaked() == 1) {//已领取
                tvNcLingqu.setText("已完成");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvNcLingqu.setText("领取");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlNcLingqu.setBackground(null);
            tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvNcLingqu.setText("去完成>");
        }

        // Same three-state rules for the Recharge100 row.
        if (data.getTask_info().getRecharge100().getCompleted() == 1) {//已完成
            if (data.getTask_info().getRecharge100().getTaked() == 1) {//已领取
                tvSjLingqu.setText("已完成");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSjLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvSjLingqu.setText("领取");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSjLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSjLingqu.setBackground(null);
            tvSjLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvSjLingqu.setText("去完成>");
        }

        // Same three-state rules for the Recharge1000 row.
        if (data.getTask_info().getRecharge1000().getCompleted() == 1) {//已完成
            if (data.getTask_info().getRecharge1000().getTaked() == 1) {//已领取
                tvSmLingqu.setText("已完成");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSmLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvSmLingqu.setText("领取");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSmLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSmLingqu.setBackground(null);
            tvSmLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvSmLingqu.setText("去完成>");
        }
    }
}
