/*
 * Shows the outcome of a rebate application: a headline chosen from a success flag, the server's
 * message, and two buttons. startAction packs the three values into extras, and initView and the
 * record button read them back under the same keys. The record button opens the rebate hub on the
 * requested tab and closes this screen; the back button and the title's back arrow just close it.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;

/**
 * Result page after a rebate application: a headline, the server's message, a button to the
 * application records and one back.
 */
public class FlsqSuccessActivity extends BaseActivity {
    /**
     * These keys are shared by startAction and the readers below, so renaming one side alone loses
     * that value.
     */
    private static final String EXTRA_MSG = "msg";
    private static final String EXTRA_SUCCESS = "success";
    private static final String EXTRA_RECORD_TAB = "recordTab";

    @BindView(R.id.result_title_text)
    TextView resultTitleText;
    @BindView(R.id.result_msg_text)
    TextView resultMsgText;

    /**
     * msg is shown under the headline; success picks the headline; recordTab is the rebate hub
     * tab the record button opens ("1" is the application records).
     */
    public static void startAction(Context context, String msg, boolean success, String recordTab) {
        Intent intent = new Intent(context, FlsqSuccessActivity.class);
        // NEW_TASK lets a caller start this screen from a non-Activity context without a launch
        // error.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_MSG, msg);
        intent.putExtra(EXTRA_SUCCESS, success);
        intent.putExtra(EXTRA_RECORD_TAB, recordTab);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_success;
    }

    @Override
    public void initView() {
        showTitle("申请返利", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the extra is missing, the default of true means the success headline is shown.
        boolean success = getIntent().getBooleanExtra(EXTRA_SUCCESS, true);
        resultTitleText.setText(success ? "提交成功" : "提交失败");
        String msg = getIntent().getStringExtra(EXTRA_MSG);
        // A missing or empty message leaves the text blank instead of showing "null".
        resultMsgText.setText(TextUtils.isEmpty(msg) ? "" : msg);
    }

    /**
     * Both buttons share this handler, which tells them apart by view id.
     */
    @OnClick({R.id.result_record_btn, R.id.result_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.result_record_btn:
                // The tab extra is passed through as-is and may be null if the caller gave none.
                // finish() is called so that pressing back on the records screen does not return
                // here.
                FlsqAlreadyActivity.startAction(mContext, getIntent().getStringExtra(EXTRA_RECORD_TAB));
                finish();
                break;
            case R.id.result_back_btn:
                finish();
                break;
        }
    }
}
