/*
 * Lets the member edit the real name in their profile. initView prefills the field from the cached
 * member info. On save it trims the input, rejects empty names and names that fail
 * IdentityCardActivity.isValidName, and sends the name as the first argument of editMemberInfo
 * with the other three empty. When the callback arrives, it posts 1000 on EventBus, shows a toast
 * and closes, just as QQActivity does for the QQ number.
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
 * 真实姓名: sets the member's real name (editMemberInfo real_name).
 */
public class RealNameActivity extends BaseActivity {

    private EditText realNameEdit;

    @Override
    public int getLayoutId() {
        return R.layout.act_real_name;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.a5_real_name), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        realNameEdit = findViewById(R.id.et_real_name);
        Button saveBtn = findViewById(R.id.btn_save);
        String realName = DataUtil.getMemberInfo(mContext).getReal_name();
        if (!StringUtil.isEmpty(realName)) {
            realNameEdit.setText(realName);
            // Puts the cursor after the prefilled name so that editing continues at its end.
            realNameEdit.setSelection(realName.length());
        }
        saveBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = realNameEdit.getText().toString().trim();
                if (StringUtil.isEmpty(name)) {
                    showShortToast(getString(R.string.a5_real_name_empty));
                    return;
                }
                // The name rule is the one IdentityCardActivity uses, so both screens accept the
                // same names.
                if (!IdentityCardActivity.isValidName(name)) {
                    showShortToast(getString(R.string.a5_real_name_invalid));
                    return;
                }
                // Only the first slot is filled; QQActivity uses the fourth slot with the same
                // call.
                DataRequestUtil.getInstance(mContext).editMemberInfo(name, "", "", "", new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // The same Integer 1000 that QQActivity posts, so subscribers react to
                        // either edit.
                        EventBus.getDefault().post(1000);
                        showShortToast(getString(R.string.a5_save_success));
                        finish();
                    }
                });
            }
        });
    }
}
