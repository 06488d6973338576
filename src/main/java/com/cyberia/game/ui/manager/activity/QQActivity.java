/*
 * Lets the member edit the QQ number stored in their profile. initView prefills the field from the
 * cached member info. On save it checks the trimmed input and sends it as the fourth argument of
 * editMemberInfo, with the other three arguments empty. When the callback arrives, it posts the
 * Integer 1000 on EventBus, shows a toast and closes the screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

/**
 * QQ号: sets the member's contact QQ number (editMemberInfo qq).
 */
public class QQActivity extends BaseActivity {

    private EditText qqEdit;

    @Override
    public int getLayoutId() {
        return R.layout.act_qq;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.a5_qq), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        qqEdit = findViewById(R.id.et_qq);
        Button saveBtn = findViewById(R.id.btn_save);
        String qq = DataUtil.getMemberInfo(mContext).getQq();
        if (!StringUtil.isEmpty(qq)) {
            qqEdit.setText(qq);
            // Moves the cursor to the end of the prefilled number so that typing continues after
            // it.
            qqEdit.setSelection(qq.length());
        }
        saveBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String input = qqEdit.getText().toString().trim();
                if (StringUtil.isEmpty(input)) {
                    showShortToast(getString(R.string.yylxqqbnwk));
                    return;
                }
                // The input must be 5 to 12 digits with no leading zero. For example, 10001
                // passes, while 01234 and 1234 are rejected, because matches tests the whole
                // string.
                if (!input.matches("[1-9]\\d{4,11}")) {
                    showShortToast(getString(R.string.a5_qq_invalid));
                    return;
                }
                // Only the success callback is handled; if it never arrives, the screen stays open
                // with the input unchanged.
                DataRequestUtil.getInstance(mContext).editMemberInfo("", "", "", input, new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // RealNameActivity posts the same 1000 after its save, so subscribers
                        // treat both edits the same way.
                        EventBus.getDefault().post(1000);
                        showShortToast(getString(R.string.a5_save_success));
                        finish();
                    }
                });
            }
        });
    }
}
