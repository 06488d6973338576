/*
 * Lets the member edit their nickname. initView fills the field with the stored nickname. The
 * bound save button runs onViewClicked, which checks the trimmed text and sends it through
 * DataRequestUtil.editMemberInfo. Its callback posts the integer 1000 on the default EventBus,
 * shows a pending-review toast and closes the screen. StatService pause and resume calls bracket
 * the time the screen is visible.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

public class NickNameActivity extends BaseActivity {
    @BindView(R.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;

    @Override
    public void initView() {
        showTitle(getString(R.string.yynickname), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The field is filled only when a stored nickname exists. Setting the selection to the
        // length puts the cursor after the last character, so "abc" puts it at 3.
        if(!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getNick_name())){
            String nick_name = DataUtil.getMemberInfo(mContext).getNick_name();
            realNameEdit.setText(nick_name);
            realNameEdit.setSelection(nick_name.length());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_nick_name;
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // The checks run in the order empty, emoji, length, and each one shows its own toast and
        // returns before any request is sent. Because the text is trimmed first, input of only
        // spaces counts as empty.
        String real_name = realNameEdit.getText().toString().trim();
        if(StringUtil.isEmpty(real_name)){
            showShortToast(getString(R.string.yyncbnwk));
            return;
        }
        if(StringUtil.isEmoji(real_name)){
            showShortToast(getString(R.string.yyncbnbhbq));
            return;
        }
        // Ten or more characters are refused; exactly 9 characters pass.
        if(real_name.length() >9){
            showShortToast(getString(R.string.yyncnrbcg));
            return;
        }
        //修改用户信息
        DataRequestUtil.getInstance(mContext).editMemberInfo("", "", real_name, "", new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                // The integer 1000 reaches any EventBus subscriber for this event before the
                // screen finishes.
                EventBus.getDefault().post(1000);
                showShortToast("提交成功，后台审核中！");
                finish();
            }
        });
    }
}
