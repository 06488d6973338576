/*
 * Screen where the user files a rebate claim for one recharge entry, which arrives in the Intent
 * extras "info" and "isBaoHui". initView reads the entry, fills the form from it and from the
 * member info, and loads the zone list with its roles in the background. Taps on the zone and role
 * fields pick from that list, and the alt-account field picks from xhUserList. Submit checks zone,
 * role name and role id, then shows a confirmation dialog. Only after the user confirms does the
 * presenter send the claim; submitSuccess then logs an analytics event, opens the success screen
 * and closes this one.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.ui.manager.presenter.RebateSubmitPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ClearableEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请返利页面
 */
public class FLSQSubmitActivity extends BaseActivity<RebateSubmitPresenter> implements RebateSubmitContract.View {


    @BindView(R.id.game_name_edit)
    TextView gameNameEdit;
    @BindView(R.id.account_edit)
    TextView accountEdit;
    @BindView(R.id.charge_time_text)
    TextView chargeTimeText;
    @BindView(R.id.charge_money_edit)
    TextView chargeMoneyEdit;
    @BindView(R.id.max_money_text)
    TextView maxMoneyText;
    @BindView(R.id.game_qufu_edit)
    TextView gameQufuEdit;
    @BindView(R.id.game_js_edit)
    TextView gameJsEdit;
    @BindView(R.id.game_jsid_edit)
    TextView gameJsidEdit;
    @BindView(R.id.game_note_edit)
    ClearableEditText gameNoteEdit;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.tv_xiaohao)
    TextView tvXiaohao;
    /**
     * Alt-account choices shown by the picker dialog. The list starts empty and getXHListSuccess
     * replaces it whole, so it can become null if the response carries none;
     * showXHUserNameListData allows for that.
     */
    List<XHUserNameInfo.XhListBean> xhUserList=new ArrayList<>();
    /** The account picked in the dialog, sent instead of the member name; null until one is picked. */
    String xhUserName;

    /**
     * Entry being claimed, read from the "info" extra in initView. initData, the zone lookup and
     * the submit call all dereference it, so the extra must be present.
     */
    CanRebateInfo.CanRebateListBean rebateItem;

    /**
     * Only the optional fields (role name, role id, zone, remark) are guarded. When one is blank
     * its view is left untouched, and submit's checks then catch it unless the user picks a value.
     */
    private void initData() {
        gameNameEdit.setText(rebateItem.getGame_name());
        accountEdit.setText(DataUtil.getMemberInfo(mContext).getMember_name());
        // The stored recharge time string is parsed with Long.decode and multiplied by 1000, so
        // the stored value is read as seconds and handed on as milliseconds.
        chargeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(rebateItem.getLast_recharge_time()) * 1000L));

        chargeMoneyEdit.setText(rebateItem.getCan_rebate_amount());
        if (!StringUtil.isEmpty(rebateItem.getRole_name())) {
            gameJsEdit.setText(rebateItem.getRole_name());
        }
        if (!StringUtil.isEmpty(rebateItem.getRole_id())) {
            gameJsidEdit.setText(rebateItem.getRole_id());
        }

        if (!StringUtil.isEmpty(rebateItem.getServer_name())) {
            gameQufuEdit.setText(rebateItem.getServer_name());
        }
        if (!StringUtil.isEmpty(rebateItem.getRemark())) {
            gameNoteEdit.setText(rebateItem.getRemark());
        }
    }
    /**
     * 显示小号列表数据弹框
     *
     */
    private void showXHUserNameListData() {
        // With no list loaded (empty or null) the tap does nothing. A pick shows the alias, but
        // the username is what is sent later, and the text turns black to mark that a value was
        // chosen.
        if (xhUserList != null && xhUserList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhUserList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xh_name) {
                    tvXiaohao.setText(xh_name.getXh_alias());
                    xhUserName = xh_name.getXh_username();
                    tvXiaohao.setTextColor(getResources().getColor(R.color.black));
                }
            });
        }

    }
    /**
     * Zones with their roles, filled by the seacherRoleInfo callback started in initView. Until
     * that callback returns, this is the empty list, so the zone and role dialogs are given
     * nothing to choose from.
     */
    List<SelectQufuBean> qufuList = new ArrayList<>();
    /**
     * Roles of the last zone matched in the role-click lookup. It is kept between clicks, so it
     * still holds the previous zone's roles when the current zone name matches nothing.
     */
    List<SelectQufuBean.RoinfoBean> roleList = new ArrayList<>();
    /**
     * mContext must be an Activity, because it is cast in order to start this screen for a result;
     * requestCode is returned to that caller.
     */
    public static void startAction(Context mContext, CanRebateInfo.CanRebateListBean canRebateBean, boolean isBaoHui, int requestCode) {
        Intent intent = new Intent(mContext, FLSQSubmitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The keys "info" and "isBaoHui" must match the reads in initView and in the submit
        // confirmation.
        intent.putExtra("info", canRebateBean);
        intent.putExtra("isBaoHui", isBaoHui);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public void submitSuccess(String msg) {
        // 友盟统计 提交返利
        Map<String, Object> mapObject = new HashMap<>();
        // Event attributes come from the static Constants values as they stand at submit time.
        mapObject.put("age1", String.valueOf(Constants.age));
        mapObject.put("sex", Constants.sex);
        mapObject.put("level", Constants.level);
        mapObject.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SubmitRebates", mapObject);
        // The success screen gets the server message, and this form then finishes, so it is not
        // left on the back stack.
        FlsqSuccessActivity.startAction(mContext, msg, true, "1");
        finish();
    }

    @Override
    public void submitFail() {

    }

    @Override
    public void getSubmitResultSuccess(RebateDetailInfo result) {

    }

    @Override
    public void getSubmitResultFail() {

    }
    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {
        // Replaces the list the alt-account dialog shows, rather than adding to it.
        xhUserList = xhUserNameInfo.getXh_list();
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_submit;
    }

    @Override
    public void initView() {
        // Must run before initData, which reads every field from this entry.
        rebateItem = (CanRebateInfo.CanRebateListBean) getIntent().getSerializableExtra("info");
        initData();
        showTitle("申请返利", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Loads zones and roles for the entry's game. The callback only stores the list, so a tap
        // before it returns sees the empty list.
        DataRequestUtil.getInstance(this).seacherRoleInfo(rebateItem.getGame_id(), new QuFuCallBack() {
            @Override
            public void getCallBack(List<SelectQufuBean> qufus) {
                qufuList = qufus;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Baidu statistics pause and resume calls are paired with the activity lifecycle.
        StatService.onPause(this); //当前activity中
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this); //当前activity中

    }

    @OnClick({R.id.charge_time_text, R.id.game_qufu_edit, R.id.game_js_edit, R.id.submit_btn,R.id.tv_xiaohao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The charge time is display-only; tapping it does nothing.
            case R.id.charge_time_text:
                break;
            case R.id.game_qufu_edit:
                if (qufuList != null) {
                    DialogUtil.showSelectQufuDialogView(mContext, qufuList, new StringCallBack() {
                        @Override
                        public void getCallBack(String result) {
                            gameQufuEdit.setText(result);
                        }
                    });
                }
                break;
            case R.id.game_js_edit:
                if (qufuList != null) {
                    // The role list is found by matching the zone text on screen, which initData
                    // or a zone pick sets. If there is no zone yet, the user is asked to pick one
                    // first.
                    String san_name = gameQufuEdit.getText().toString();
                    if(!TextUtils.isEmpty(san_name)) {
                        // Scans every zone; if several share the name, the last match wins.
                        for (int i = 0; i < qufuList.size(); i++) {
                            if (san_name.equals(qufuList.get(i).getZonename())) {
                                roleList = qufuList.get(i).getRoinfo();
                            }
                        }
                        DialogUtil.showSelectJiaoSeDialogView(mContext, roleList, new StringCallBack() {
                            @Override
                            public void getCallBack(String result) {
                                gameJsEdit.setText(result);
                            }
                        });
                    } else {
                        showShortToast("请先选择游戏区服");
                    }
                }
                break;
            case R.id.submit_btn:
                // These values are captured at tap time, so edits made while the confirmation
                // dialog is open are not sent.
                String qufu = gameQufuEdit.getText().toString();
                String jueSe = gameJsEdit.getText().toString();
                String jueSeId = gameJsidEdit.getText().toString();
                String beizhu = gameNoteEdit.getText().toString();

                // Checks run in the order zone, role name, role id, and each one stops at the
                // first empty field with its own toast. The note is optional.
                if (StringUtil.isEmpty(qufu)) {
                    showShortToast(getString(R.string.yyyxqfbnwk));
                    return;
                }
                if (StringUtil.isEmpty(jueSe)) {
                    showShortToast(getString(R.string.yyjxbnwk));
                    return;
                }
                if (StringUtil.isEmpty(jueSeId)) {
                    showShortToast(getString(R.string.yyjsidbnwk));
                    return;
                }

                // The request goes out only once the user confirms in the dialog. The account is
                // the one picked, else the member name read again at that moment.
                DialogUtil.showFlsqSubmitView(mContext, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        String memberName = xhUserName != null ? xhUserName : DataUtil.getMemberInfo(mContext).getMember_name();
                        // The entry supplies game id, server id, recharge time, amount and rebate
                        // id. isBaoHui is read from the Intent at this point and is false when
                        // absent.
                        mPresenter.submitRebate(rebateItem.getGame_id(), rebateItem.getServer_id(), qufu,
                                memberName, rebateItem.getLast_recharge_time(),
                                rebateItem.getCan_rebate_amount(), jueSe, jueSeId, beizhu,
                                getIntent().getBooleanExtra("isBaoHui", false),rebateItem.getRebate_id());
                    }
                });
                break;
            case R.id.tv_xiaohao:
                showXHUserNameListData();
                break;
        }
    }

    /**
     * Sets the given view to the picked date as year, then two-digit month, then two-digit day;
     * the dialog opens on today. For example, picking day 5 of month index 0 gives month 1,
     * written "01", and day "05".
     */
    public void showDatePickerDialog(Activity activity, final TextView view) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // the picker reports months from 0
                month++;
                StringBuffer sb = new StringBuffer();
                sb.append(year + "");
                if (month < 10) {
                    sb.append("0" + month);
                } else {
                    sb.append(month + "");
                }

                if (dayOfMonth < 10) {
                    sb.append("0" + dayOfMonth);
                } else {
                    sb.append(dayOfMonth + "");
                }
                view.setText(sb.toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
        // Reports the shown dialog to the GrowingIO agent.
        VdsAgent.showDialog(dialog);
    }

}
