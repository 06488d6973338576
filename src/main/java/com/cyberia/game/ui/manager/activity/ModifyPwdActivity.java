/*
 * Changes the user's password: the save button checks the three inputs locally, clears this
 * member's rows from the local t_person table and asks the presenter to change the password. On
 * success, modifySuccess writes a new t_person row with the confirmed password, renumbers every
 * row, posts finishSelfView over EventBus, clears local login data and sends the user to
 * LoginActivity. mDatabase is opened in initView and must exist before any save, and
 * confirmPassword carries the typed value from the click to the success callback. The eye buttons
 * only toggle whether each field shows its text.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.DBHelper;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.ui.manager.presenter.ModifyPwdPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

/*
 * 修改密码
 * */

public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdContract.View {

    @BindView(R.id.login_phone_edit)
    EditText loginPhoneEdit;
    @BindView(R.id.old_pwd_edit)
    EditText oldPwdEdit;
    @BindView(R.id.new_pwd_edit)
    EditText newPwdEdit;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.ensure_new_pwd_edit)
    EditText ensureNewPwdEdit;
    @BindView(R.id.tv_see1)
    TextView tvSee1;
    @BindView(R.id.rl_see_list1)
    LinearLayout rlSeeList1;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.rl_see_list2)
    LinearLayout rlSeeList2;
    @BindView(R.id.tv_see3)
    TextView tvSee3;
    @BindView(R.id.rl_see_list3)
    LinearLayout rlSeeList3;

    /**
     * Opened writable in initView; every t_person delete, insert and update here goes through
     * mDatabase.
     */
    private DBHelper mHelper;
    private SQLiteDatabase mDatabase;

    /**
     * Set on each save attempt and read back in modifySuccess, which receives only the server's
     * LoginInfo and not the password.
     */
    String confirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.act_modify_pwd;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yychangepwd), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mHelper = new DBHelper(this);
        mDatabase = mHelper.getWritableDatabase();
    }


    @Override
    public void modifySuccess(LoginInfo info) {
        ContentValues values = new ContentValues();
        // Username comes from stored member info, the same key deleteData cleared before the
        // request.
        values.put("username", DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
        values.put("password", confirmPassword);
        values.put("number", 3);
        mDatabase.insert("t_person", null, values);

        // 2.更新其他用户的number
        int number = 2;
        // Renumbering runs after the insert: this member's rows get 1 and every other username
        // gets 2, so the 3 just written never survives. With rows for a and b and a new row for c,
        // c ends at 1 and a and b at 2.
        updateData(1, number, DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());

        showShortToast( getString(R.string.yymmxgcg));
        // Posts the finishSelfView string on the default EventBus for any subscriber, then clears
        // local login data, opens LoginActivity and closes this screen.
        EventBus.getDefault().post("finishSelfView");
        DataUtil.clearData(mContext);//清空本地登录信息
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void modifyFail() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, following the activity lifecycle.
        com.baidu.mobstat.StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.baidu.mobstat.StatService.onResume(this);
    }

    @OnClick({R.id.save_btn,R.id.rl_see_list1, R.id.rl_see_list2, R.id.rl_see_list3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_btn:
                String oldPwd = oldPwdEdit.getText().toString().trim();
                String newPwd = newPwdEdit.getText().toString().trim();
                confirmPassword = ensureNewPwdEdit.getText().toString().trim();
                // Checks run in order and stop at the first failure with its own toast: empty old,
                // empty new, empty confirmation, new equal to old, then new differing from the
                // confirmation. Values are trimmed first, so input of only spaces counts as empty.
                if (StringUtil.isEmpty(oldPwd)) {
                    showShortToast( getString(R.string.yyjmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(newPwd)) {
                    showShortToast( getString(R.string.yyxmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(confirmPassword)) {
                    showShortToast( getString(R.string.yyqrmmbnwk));
                    return;
                }
                if (oldPwd.equals(newPwd)) {
                    showShortToast( getString(R.string.yyxmmhjmm));
                    return;
                }
                if (!(newPwd.equals(confirmPassword))) {
                    showShortToast( getString(R.string.yymmbyz));
                    return;
                }

                // This member's local rows are removed before the request is sent.
                deleteData(DataUtil.getMemberInfo(BaseApplication.getAppContext()).getMember_name());
                mPresenter.modifyPwd(oldPwd, newPwd);
                break;
            case R.id.rl_see_list1:
                // Each eye view's selected state records whether its field shows plain text; a tap
                // flips it and swaps the input type between hidden and visible password.
                if (tvSee1.isSelected()) {
                    tvSee1.setSelected(false);
                    oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tvSee1.setSelected(true);
                    oldPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.rl_see_list2:
                if (tvSee2.isSelected()) {
                    tvSee2.setSelected(false);
                    newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tvSee2.setSelected(true);
                    newPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.rl_see_list3:
                if (tvSee3.isSelected()) {
                    tvSee3.setSelected(false);
                    ensureNewPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    tvSee3.setSelected(true);
                    ensureNewPwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }

    }

    /**
     * 删除数据
     *
     * @param userName
     */
    private void deleteData(String userName) {
        mDatabase.delete("t_person", "username = ?", new String[]{userName});
    }

    /**
     * 更新数据
     *
     * @param number
     */
    private void updateData(int number, int numbers, String userName) {
        // 1.修改当前number
        ContentValues values = new ContentValues();
        // The first update sets number on rows matching userName; the second sets numbers on every
        // other row.
        values.put("number", number);
        mDatabase.update("t_person", values, "username = ?", new String[]{String.valueOf(userName)});

        // 2.修改除当前用户之外的number
        values = new ContentValues();
        values.put("number", numbers);
        mDatabase.update("t_person", values, "username != ?", new String[]{String.valueOf(userName)});
    }
}
