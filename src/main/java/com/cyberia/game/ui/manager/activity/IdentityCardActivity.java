/*
 * Collects a real name and an ID card number, checks both on the device, and only then sends them
 * through DataRequestUtil.editMemberInfo. The name field is prefilled from the stored member info.
 * On submit the checks run in order (empty name, invalid name, empty ID, invalid ID); the first
 * one that fails shows its toast and stops. When the request's callback fires, an Integer 1000 is
 * posted on the default EventBus, a toast is shown and the screen closes.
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
 * 实名认证: the member submits real name and ID card number (editMemberInfo real_name and
 * identity_card).
 */
public class IdentityCardActivity extends BaseActivity {

    /**
     * One weight for each of the first 17 digits, by position; isValidIdCard multiplies each digit
     * by its weight and adds them up.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by that sum modulo 11, so the 11 entries cover every remainder from 0 to 10; the
     * chosen entry must equal the 18th character.
     */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private EditText realNameEdit;
    private EditText idCardEdit;

    @Override
    public int getLayoutId() {
        return R.layout.act_identity_card;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.a5_identity_card), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        realNameEdit = findViewById(R.id.et_real_name);
        idCardEdit = findViewById(R.id.et_id_card);
        Button submitBtn = findViewById(R.id.btn_submit);
        // Only a non-empty stored name is filled in; the field stays editable, and whatever it
        // holds at submit time is what gets sent.
        String realName = DataUtil.getMemberInfo(mContext).getReal_name();
        if (!StringUtil.isEmpty(realName)) {
            realNameEdit.setText(realName);
        }
        submitBtn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String name = realNameEdit.getText().toString().trim();
                // Upper-casing here lets a lower-case x as the last character match the 'X' check
                // code.
                String idCard = idCardEdit.getText().toString().trim().toUpperCase();
                if (StringUtil.isEmpty(name)) {
                    showShortToast(getString(R.string.a5_real_name_empty));
                    return;
                }
                if (!isValidName(name)) {
                    showShortToast(getString(R.string.a5_real_name_invalid));
                    return;
                }
                if (StringUtil.isEmpty(idCard)) {
                    showShortToast(getString(R.string.a5_identity_card_empty));
                    return;
                }
                if (!isValidIdCard(idCard)) {
                    showShortToast(getString(R.string.a5_identity_card_invalid));
                    return;
                }
                // The name and ID go with empty strings for editMemberInfo's last two text
                // arguments.
                DataRequestUtil.getInstance(mContext).editMemberInfo(name, idCard, "", "", new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // Subscribers on the default bus receive the Integer 1000 before the toast
                        // appears and the screen finishes.
                        EventBus.getDefault().post(1000);
                        showShortToast(getString(R.string.a5_verify_done));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * A real name: 2 to 20 characters, no digits, no emoji.
     */
    static boolean isValidName(String name) {
        // Length counts UTF-16 units, so a character outside the Basic Multilingual Plane counts
        // as 2; \d without flags matches only ASCII 0 to 9, so "Li2" is rejected for its digit.
        return name.length() >= 2 && name.length() <= 20 && !name.matches(".*\\d.*") && !StringUtil.isEmoji(name);
    }

    /**
     * An ID card number: 15 digits, or 17 digits and a check character that matches them.
     */
    static boolean isValidIdCard(String idCard) {
        // A 15-digit number is accepted on its format alone; it has no check character.
        if (idCard.matches("\\d{15}")) {
            return true;
        }
        // Otherwise the input must be exactly 17 digits followed by a digit or an upper-case X;
        // any other length or character fails here.
        if (!idCard.matches("\\d{17}[\\dX]")) {
            return false;
        }
        // The regex above guarantees the first 17 characters are digits, so charAt(i) - '0' is
        // always 0 to 9. For example, seventeen 1s sum to the total of the weights, 100; 100 % 11
        // is 1 and ID_CHECK_CODES[1] is '0', so "11111111111111111" followed by "0" passes and any
        // other last character fails.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == idCard.charAt(17);
    }
}
