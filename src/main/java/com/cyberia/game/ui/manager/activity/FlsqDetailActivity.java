/*
 * Fetches one rebate application by id from the rebate-detail API, fills the screen with it and
 * keeps the data in detail for the reapply button. The detail part of the screen is made visible
 * only once data arrives. The status string picks the state text and decides whether the rejection
 * box shows. Reapplying copies the stored detail into the rebate form's item, hands over to that
 * form and closes this screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One rebate application: what was submitted, its state and, once handled, when and with what
 * remark. A rejected application can be applied for again from here; the form then resubmits it
 * under the same rebate id.
 */
public class FlsqDetailActivity extends BaseActivity {
    /**
     * Intent extra keys written by startAction and read in initView and loadDetail.
     */
    private static final String EXTRA_REBATE_ID = "rebateId";
    private static final String EXTRA_TITLE = "title";
    /**
     * Request code handed to the form's starter when reapplying.
     */
    private static final int REQUEST_REAPPLY = 1001;

    @BindView(R.id.detail_parent)
    LinearLayout detailParent;
    @BindView(R.id.detail_game_icon)
    ImageView gameIcon;
    @BindView(R.id.detail_game_name)
    TextView gameName;
    @BindView(R.id.detail_status_text)
    TextView statusText;
    @BindView(R.id.detail_account_text)
    TextView accountText;
    @BindView(R.id.detail_server_text)
    TextView serverText;
    @BindView(R.id.detail_role_text)
    TextView roleText;
    @BindView(R.id.detail_role_id_text)
    TextView roleIdText;
    @BindView(R.id.detail_amount_text)
    TextView amountText;
    @BindView(R.id.detail_recharge_time_text)
    TextView rechargeTimeText;
    @BindView(R.id.detail_apply_time_text)
    TextView applyTimeText;
    @BindView(R.id.detail_handle_time_text)
    TextView handleTimeText;
    @BindView(R.id.detail_remark_text)
    TextView remarkText;
    @BindView(R.id.detail_reject_parent)
    LinearLayout rejectParent;
    @BindView(R.id.detail_reject_text)
    TextView rejectText;

    /**
     * Null until a response with data arrives; while it is null, the reapply button does nothing.
     */
    private RebateDetailInfo detail;

    public static void startAction(Context context, String rebateId) {
        // Passing "" keeps the default title, because initView treats an empty title like a
        // missing one.
        startAction(context, rebateId, "");
    }

    /**
     * title replaces the default screen title when it is not empty. A non-activity context (an
     * adapter's, a dialog's) starts the screen in a new task.
     */
    public static void startAction(Context context, String rebateId, String title) {
        Intent intent = new Intent(context, FlsqDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_REBATE_ID, rebateId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_detail;
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        showTitle(TextUtils.isEmpty(title) ? "返利详情" : title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadDetail();
    }

    private void loadDetail() {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            // The rebate id comes straight from the intent. A JSONException only stops filling the
            // request, which is still sent.
            json.put("rebate_id", getIntent().getStringExtra(EXTRA_REBATE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManager.addSubscription(Api.getDefault().getRebateDetail(body),
                new RxSubscriber<BaseResponse<RebateDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<RebateDetailInfo> response) {
                        // A success response without data shows a toast and leaves both detail and
                        // the detail part of the screen unchanged.
                        if (response.data == null) {
                            showShortToast("未找到该返利申请");
                            return;
                        }
                        showDetail(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail arriving after the screen closed has no views to fill.
        mRxManager.clear();
    }

    private void showDetail(RebateDetailInfo info) {
        detail = info;
        detailParent.setVisibility(View.VISIBLE);
        ImageLoaderUtils.displayCorners(mContext, gameIcon, info.getGame_img(), R.mipmap.game_icon);
        gameName.setText(info.getGame_name());
        accountText.setText(info.getUsername());
        serverText.setText(info.getServer_name());
        roleText.setText(info.getRole_name());
        roleIdText.setText(info.getRole_id());
        // The amount is shown as the server's text followed by the currency string, with no number
        // formatting.
        amountText.setText(info.getRecharge_amount() + getString(R.string.yyyuan));
        rechargeTimeText.setText(formatSeconds(info.getRecharge_time()));
        applyTimeText.setText(formatSeconds(info.getAdd_time()));
        // A handling time of "0", or none at all, shows "-" for an application not yet handled.
        handleTimeText.setText(formatSeconds(info.getHandle_time()));
        remarkText.setText(info.getRemark());
        // A null status is read as "", which the switch maps to an empty status text instead of
        // throwing on the null.
        String status = info.getStatus() == null ? "" : info.getStatus();
        // Reset before the switch so the rejection box shows only for status "-1", even if this
        // view was filled earlier.
        rejectParent.setVisibility(View.GONE);
        switch (status) {
            case "0":
                statusText.setText(getString(R.string.yyshz));
                break;
            case "1":
                statusText.setText(getString(R.string.yyffz));
                break;
            case "2":
                statusText.setText("已完成");
                break;
            case "-1":
                statusText.setText(getString(R.string.yybh));
                // The rejection reason is the label followed by the handle remark, or the label
                // alone when the remark is null.
                rejectText.setText(getString(R.string.gybhyy) + (info.getHandle_remark() == null ? "" : info.getHandle_remark()));
                rejectParent.setVisibility(View.VISIBLE);
                break;
            default:
                statusText.setText("");
                break;
        }
    }

    /**
     * Seconds since the epoch as text; "0", empty or unreadable means not yet, shown as "-".
     */
    private static String formatSeconds(String seconds) {
        // For example, "1600000000" is multiplied by 1000 into milliseconds and formatted with
        // TimeUtil.dateFormat. "0" or a negative value gives "-", and null or "abc" makes
        // parseLong throw, which also gives "-".
        try {
            long value = Long.parseLong(seconds);
            return value > 0 ? TimeUtil.formatData(TimeUtil.dateFormat, value * 1000L) : "-";
        } catch (NumberFormatException e) {
            return "-";
        }
    }

    /**
     * Opens the rebate form with the rejected application; it is sent as a modification of the
     * same rebate id.
     */
    @OnClick(R.id.detail_reapply_btn)
    public void onReapplyClicked(View view) {
        // Ignored until a detail has loaded, for example when the request failed or returned no
        // data.
        if (detail == null) {
            return;
        }
        // The form shows the recharge time as a date and cannot open without a numeric one.
        if (formatSeconds(detail.getRecharge_time()).equals("-")) {
            showShortToast("该申请缺少充值时间，请联系客服处理");
            return;
        }
        // Built field by field from the stored detail. The argument order must match the bean's
        // constructor, because two values of the same type swapped here would still compile.
        CanRebateInfo.CanRebateListBean item = new CanRebateInfo.CanRebateListBean(detail.getGame_id(),
                detail.getGame_img(), detail.getGame_name(), detail.getServer_id(), detail.getServer_name(),
                detail.getRecharge_time(), detail.getRecharge_amount(), detail.getRole_id(), detail.getRole_name(),
                detail.getRebate_id(), detail.getRemark());
        // The form is started with the true flag and REQUEST_REAPPLY, and this screen finishes at
        // once, so the form takes its place.
        FLSQSubmitActivity.startAction(this, item, true, REQUEST_REAPPLY);
        finish();
    }
}
