/*
 * Shows the novice reward task list and lets the user either go and finish a task or claim its
 * reward. Both initView and onResume ask the presenter for the "novice" tasks. The presenter
 * answers through getTaskDataByNameSuccess, which stores the bean in taskData and restyles each
 * row. onViewClicked reads that same taskData to choose a branch. An unfinished task opens a
 * settings screen or a popup. A finished but unclaimed task calls DataRequestUtil.takeBalance, and
 * a result of "1" triggers another fetch, which redraws the rows. The WeChat and Douyin rows
 * instead ask for a redeem code, which is sent through getExchange.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseCActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * View side of NewTaskContract. mPresenter and mContext come from BaseCActivity, which is typed
 * with NewTaskPresenter, so every fetch here goes through that presenter and ends in one of the
 * two callbacks below.
 */
public class NewTaskActivity extends BaseCActivity<NewTaskPresenter> implements NewTaskContract.View {


    /**
     * Butter Knife binds these fields from act_new_task. rl_back is the only one of them that is
     * clickable. The plain rl_xx layouts are only restyled as status backgrounds, while the
     * separate rl_xxdj layouts further down receive the taps.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_sm)
    RelativeLayout rlSm;
    @BindView(R.id.rl_sj)
    RelativeLayout rlSj;
    @BindView(R.id.rl_tx)
    RelativeLayout rlTx;
    @BindView(R.id.rl_yx)
    RelativeLayout rlYx;
    @BindView(R.id.rl_nc)
    RelativeLayout rlNc;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_dy)
    RelativeLayout rlDy;
    /**
     * Status labels, one per task row. Each refresh rewrites their text and colour together with
     * the background of the matching rl_xx layout.
     */
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.tv_dy_lingqu)
    TextView tvDyLingqu;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.tv_sm_lingqu)
    TextView tvSmLingqu;
    @BindView(R.id.tv_sj_lingqu)
    TextView tvSjLingqu;
    @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    @BindView(R.id.rl_txdj)
    RelativeLayout rlTxdj;
    @BindView(R.id.rl_ncdj)
    RelativeLayout rlNcdj;
    @BindView(R.id.rl_sjdj)
    RelativeLayout rlSjdj;
    @BindView(R.id.rl_smdj)
    RelativeLayout rlSmdj;
    @BindView(R.id.rl_yxdj)
    RelativeLayout rlYxdj;
    @BindView(R.id.rl_wxdj)
    RelativeLayout rlWxdj;
    @BindView(R.id.rl_dydj)
    RelativeLayout rlDydj;
    @BindView(R.id.tv_yx_lingqu)
    TextView tvYxLingqu;
    /**
     * Kept in fields rather than locals because the popup callbacks read these fields, not their
     * popupView argument. A new popup is built on every tap and overwrites the previous one.
     */
    InputConfirmPopupView douyinPopup;
    InputConfirmPopupView weixinPopup;
    ConfirmPopupView playGamePopup;
    /**
     * Last task bean received. It is null until the first successful fetch, and every click branch
     * except back does nothing while it is null.
     */
    NewTakBean taskData;


    /**
     * Assigns taskData before the null check. A null response therefore also clears taskData,
     * which disables the task clicks until a later fetch succeeds.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean taskBean) {
        taskData = taskBean;
        if (taskBean != null) {
            // Each task row follows the same three states: completed and taken shows "已完成" on the
            // grey-style background, completed but not taken shows "领取" on the yellow background
            // as a claimable reward, and not completed clears the background and shows an orange
            // "go do it" link. Apart from the WeChat and Douyin entries, which the clicks also
            // check, every field chain is dereferenced without null checks, so a missing
            // task_info or other task entry throws here.
            if (taskBean.getTask_info().getAvatar().getCompleted() == 1) {
                if (taskBean.getTask_info().getAvatar().getTaked() == 1) {
                    tvTxLingqu.setText("已完成");
                    tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvTxLingqu.setText("领取");
                    tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                // The unfinished branch clears the background. The same views are reused on every
                // refresh, so each branch must set text, colour and background together, or a row
                // would keep the style of its previous state.
                rlTx.setBackground(null);
                tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvTxLingqu.setText("去设置>");
            }

            if (taskBean.getTask_info().getNickname().getCompleted() == 1) {
                if (taskBean.getTask_info().getNickname().getTaked() == 1) {
                    tvNcLingqu.setText("已完成");
                    tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvNcLingqu.setText("领取");
                    tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlNc.setBackground(null);
                tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvNcLingqu.setText("去设置>");
            }


            if (taskBean.getTask_info().getMobile().getCompleted() == 1) {
                if (taskBean.getTask_info().getMobile().getTaked() == 1) {
                    tvSjLingqu.setText("已完成");
                    tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvSjLingqu.setText("领取");
                    tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlSj.setBackground(null);
                tvSjLingqu.setTextColor(getResources().getColor(R.color.orange));
                // The call-to-action text differs per task: "去设置>" (go set) for avatar and
                // nickname, "去绑定>" (go bind) for the phone, "去认证>" (go verify) for identity,
                // "去完成>" (go finish) for play-game and "去关注>" (go follow) for the two follow
                // tasks.
                tvSjLingqu.setText("去绑定>");
            }


            if (taskBean.getTask_info().getAuthentication().getCompleted() == 1) {
                if (taskBean.getTask_info().getAuthentication().getTaked() == 1) {
                    tvSmLingqu.setText("已完成");
                    tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvSmLingqu.setText("领取");
                    tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlSm.setBackground(null);
                tvSmLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvSmLingqu.setText("去认证>");
            }


            if (taskBean.getTask_info().getPlayGame().getCompleted() == 1) {
                if (taskBean.getTask_info().getPlayGame().getTaked() == 1) {
                    tvYxLingqu.setText("已完成");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvYxLingqu.setText("领取");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlYx.setBackground(null);
                tvYxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvYxLingqu.setText("去完成>");
            }


            // A null weixin entry falls through to the unfinished branch, so the row shows "去关注>".
            // The Douyin block below handles a missing entry the same way.
            if (taskBean.getTask_info().getWeixin() != null && taskBean.getTask_info().getWeixin().getCompleted() == 1) {
                if (taskBean.getTask_info().getWeixin().getTaked() == 1) {
                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlWx.setBackground(null);
                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去关注>");
            }

            if (taskBean.getTask_info().getDouyin() != null && taskBean.getTask_info().getDouyin().getCompleted() == 1) {
                if (taskBean.getTask_info().getDouyin().getTaked() == 1) {
                    tvDyLingqu.setText("已完成");
                    tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvDyLingqu.setText("领取");
                    tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {
                rlDy.setBackground(null);
                tvDyLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvDyLingqu.setText("去关注>");
            }


        }
    }

    /**
     * Does nothing on failure. taskData and the rows keep whatever the last successful fetch left,
     * so the screen may show stale states.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public int getLayoutId() {
        // Layout that the @BindView ids above are bound from.
        return R.layout.act_new_task;
    }


    @Override
    public void initView() {
        // "novice" selects the task group that every other fetch in this class also requests.
        mPresenter.getTaskDataByName("novice");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen returns to the foreground. Rows then reflect changes made
        // in AccountSafeActivity, NickNameActivity, BindPhoneActivity or IdentityCardActivity
        // without the user reloading.
        mPresenter.getTaskDataByName("novice");

    }

    /**
     * Each task case follows the same rule. If completed != 1, it sends the user off to do the
     * task. If completed is 1 and taked is 0, it claims the reward. A taked value other than 0 or
     * 1 is drawn as "领取" (claim), but a tap on it does nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_wxdj,
            R.id.rl_yxdj, R.id.rl_txdj, R.id.rl_sjdj, R.id.rl_smdj, R.id.rl_dydj, R.id.rl_ncdj,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_txdj:
                // The avatar row opens AccountSafeActivity, not a dedicated avatar screen. Like
                // the other rows except WeChat and Douyin, it dereferences getTask_info() and the
                // task entry with no null check and no try.
                if (taskData != null) {
                    if (taskData.getTask_info().getAvatar().getCompleted() != 1) {
                        AccountSafeActivity.startAction(mContext);
                    } else {
                        if (taskData.getTask_info().getAvatar().getTaked() == 0) {
                            // The string key names which task's reward to claim. The row does not
                            // change until the follow-up fetch succeeds, so tapping again before
                            // then sends the same claim again.
                            DataRequestUtil.getInstance(mContext).takeBalance("avatar", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    // Only "1" counts as success and triggers a refetch. Any other
                                    // result leaves the row unchanged and shows nothing.
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_ncdj:
                if (taskData != null) {
                    if (taskData.getTask_info().getNickname().getCompleted() != 1) {
                        startActivity(NickNameActivity.class);
                    } else {
                        if (taskData.getTask_info().getNickname().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("nickname", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_sjdj:
                if (taskData != null) {
                    if (taskData.getTask_info().getMobile().getCompleted() != 1) {
                        // Passes the member's stored mobile number from DataUtil.getMemberInfo
                        // along with the fixed false and 0 arguments.
                        BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                    } else {
                        if (taskData.getTask_info().getMobile().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("mobile", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_smdj:
                if (taskData != null) {
                    if (taskData.getTask_info().getAuthentication().getCompleted() != 1) {
                        // Identity verification opens IdentityCardActivity through the base
                        // class's startActivity(Class) helper, as the nickname task does.
                        startActivity(IdentityCardActivity.class);
                    } else {
                        if (taskData.getTask_info().getAuthentication().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("authentication", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;


            case R.id.rl_yxdj:
                if (taskData != null) {
                    if (taskData.getTask_info().getPlayGame().getCompleted() != 1) {
                        // For play-game there is no screen to open. The user only gets a notice:
                        // "温馨提示" (kind reminder) with "畅玩任何一款游戏均可领金币哦", saying that playing any
                        // game earns coins.
                        playGamePopup = (ConfirmPopupView) new XPopup.Builder(this)
                                .isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        // Styles the content and confirm texts, and hides the
                                        // cancel button by setting GONE on it. The same view and
                                        // visibility are then passed to
                                        // VdsAgent.onSetViewVisibility.
                                        playGamePopup.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        playGamePopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelTextView = playGamePopup.getCancelTextView();
                                        cancelTextView.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {
                                    }


                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                    }
                                })
                                .asConfirm("温馨提示", "畅玩任何一款游戏均可领金币哦", "", "确定", new OnConfirmListener() {
                                    // The confirm action does nothing beyond closing the notice.
                                    // Completion is recorded elsewhere and only appears here after
                                    // a later fetch.
                                    @Override
                                    public void onConfirm() {


                                    }
                                }, null, false);
                        // The field is assigned before show(), which the onCreated callback needs
                        // because it reads playGamePopup.
                        playGamePopup.show();
                    } else {
                        if (taskData.getTask_info().getPlayGame().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("playGame", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_wxdj:

                // The try covers only the checks, building the popup and show(). The confirm and
                // cancel callbacks run later, outside it, so an exception thrown inside them is
                // not caught here.
                try {
                    if (taskData != null) {
                        if (taskData.getTask_info().getWeixin() != null) {
                            if (taskData.getTask_info().getWeixin().getCompleted() != 1) {
                                // The popup cannot be dismissed by back or by an outside touch, so
                                // the user leaves it through its buttons or by tapping its content
                                // text. It uses the custom pop_weixin layout.
                                weixinPopup = (InputConfirmPopupView) new XPopup.Builder(this)
                                        .isDestroyOnDismiss(false)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onCreated(BasePopupView popupView) {
                                                weixinPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));

                                                // Tapping the content text closes the popup without
                                                // confirming or cancelling.
                                                weixinPopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    @Instrumented
                                                    public void onClick(View v) {
                                                        VdsAgent.onClick(this, v);
                                                        weixinPopup.dismiss();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onShow(BasePopupView popupView) {
                                            }


                                            @Override
                                            public void beforeDismiss(BasePopupView popupView) {
                                            }

                                            @Override
                                            public void onDismiss(BasePopupView popupView) {
                                            }
                                        })
                                        .asInputConfirm("1.打开微信点击右上角+，选择添加好友", " ", "", "请输入兑换码",
                                                new OnInputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String text) {
                                                        // An empty code never reaches the server and only
                                                        // shows "兑换码不得为空" (the code must not be empty).
                                                        // Whitespace-only input is not empty to
                                                        // TextUtils.isEmpty, so it is sent.
                                                        if(!TextUtils.isEmpty(text)){
                                                            // Sends the typed code with the "weixin" key. This
                                                            // completes the task on the server; the reward
                                                            // itself is claimed by a later tap on the row.
                                                            DataRequestUtil.getInstance(mContext).getExchange("weixin",text, new FileCallBack() {
                                                                @Override
                                                                public void getCallBack(String result) {
                                                                    if("1".equals(result)){
                                                                        Toast toast = Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT);
                                                                        toast.show();
                                                                        VdsAgent.showToast(toast);
                                                                        // The refetch moves the row to "领取" if the server
                                                                        // now marks the task completed. Any result other
                                                                        // than "1" shows nothing.
                                                                        mPresenter.getTaskDataByName("novice");
                                                                    }
                                                                }
                                                            });
                                                        }else {
                                                            ToastUtil.showToast("兑换码不得为空");
                                                        }

                                                    }
                                                },
                                                new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        StringUtil.copyContents(mContext, "", "微信公众号已复制到剪切板");

                                                        Intent intent = new Intent();
                                                        intent.setAction("android.intent.action.VIEW");
                                                        Uri content_url = Uri.parse("weixin://");
                                                        intent.setData(content_url);
                                                        startActivity(intent);
                                                    }
                                                },
                                                R.layout.pop_weixin);

                                weixinPopup.show();


                            } else {
                                // Same claim path as the other rows, using the "weixin" key. An
                                // entry that is completed and already taken is left alone.
                                if (taskData.getTask_info().getWeixin().getTaked() == 0) {
                                    DataRequestUtil.getInstance(mContext).takeBalance("weixin", new FileCallBack() {
                                        @Override
                                        public void getCallBack(String result) {
                                            if (result.equals("1")) {
                                                mPresenter.getTaskDataByName("novice");


                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    // Any exception in this case, such as a null getTask_info(), is swallowed and
                    // the tap does nothing visible.
                    e.getStackTrace();
                }
                break;


            case R.id.rl_dydj:
                try {
                    if (taskData != null) {
                        if (taskData.getTask_info().getDouyin() != null) {
                            if (taskData.getTask_info().getDouyin().getCompleted() != 1) {
                                // Built like the WeChat popup but with the pop_douyin layout and
                                // title "任务流程" (task steps). There is no tap-to-close on its
                                // content text, so only its buttons close it.
                                douyinPopup = (InputConfirmPopupView) new XPopup.Builder(this)
                                        .isDestroyOnDismiss(false)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onCreated(BasePopupView popupView) {
                                                douyinPopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                                            }

                                            @Override
                                            public void onShow(BasePopupView popupView) {
                                            }


                                            @Override
                                            public void beforeDismiss(BasePopupView popupView) {
                                            }

                                            @Override
                                            public void onDismiss(BasePopupView popupView) {
                                            }
                                        })

                                        .asInputConfirm("2.关注后进入首页，右上角点击“私信”", "任务流程", "", "请输入兑换码",
                                                new OnInputConfirmListener() {
                                                    @Override
                                                    public void onConfirm(String text) {
                                                        if(!TextUtils.isEmpty(text)){
                                                            // Sends the redeem code with the "douyin" key.
                                                            // Success is handled exactly as in the WeChat flow.
                                                            DataRequestUtil.getInstance(mContext).getExchange("douyin",text, new FileCallBack() {
                                                                @Override
                                                                public void getCallBack(String result) {
                                                                    if("1".equals(result)){
                                                                        Toast toast = Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT);
                                                                        toast.show();
                                                                        VdsAgent.showToast(toast);
                                                                        mPresenter.getTaskDataByName("novice");
                                                                    }
                                                                }
                                                            });
                                                        }else {
                                                            ToastUtil.showToast("兑换码不得为空");
                                                        }

                                                    }
                                                },
                                                new OnCancelListener() {
                                                    // Cancelling only closes the popup. Unlike the
                                                    // WeChat flow, no other app is opened.
                                                    @Override
                                                    public void onCancel() {

                                                    }
                                                },
                                                R.layout.pop_douyin);

                                // The field is assigned before show(), which the onCreated
                                // callback needs because it reads douyinPopup.
                                douyinPopup.show();

                            } else {
                                if (taskData.getTask_info().getDouyin().getTaked() == 0) {
                                    // Claims the Douyin reward once the server reports the follow
                                    // task completed. The refetch in the callback then shows "已完成"
                                    // (completed).
                                    DataRequestUtil.getInstance(mContext).takeBalance("douyin", new FileCallBack() {
                                        @Override
                                        public void getCallBack(String result) {
                                            if (result.equals("1")) {
                                                mPresenter.getTaskDataByName("novice");
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Swallows failures in this case, such as a null task_info, the same way as
                    // the WeChat case.
                    e.getStackTrace();
                }
                break;
        }
    }


}
