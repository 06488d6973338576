/*
 * Form that receives a sub-account username and maiyou_gameid from its intent and asks for
 * cp_game_id and cp_channel_id. When both typed values are non-empty it starts GMPayWebActivity
 * with all four as string extras. The two intent values are read once in initView and reused on
 * every confirm.
 */
package com.cyberia.game.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;

public class TestsActivity extends BaseActivity {

    @BindView(R.id.cp_game_id)
            EditText cp_game_id;

    @BindView(R.id.cp_channel_id)
            EditText cp_channel_id;

    @BindView(R.id.ensure_btn)
            Button ensureBtn;

    @BindView(R.id.back_img)
            TextView backImg;

    /**
     * May be null if the starting intent had no such extra; it is forwarded as is.
     */
    private String Xh_username;
    private String maiyou_gameid;


    /**
     * Same flags as TestActivity: NEW_TASK for non-activity contexts, and CLEAR_TOP to drop
     * activities above an existing instance.
     */
    public static void startAction(Context context, String Xh_username,String maiyou_gameid) {
        Intent intent = new Intent(context, TestsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Xh_username", Xh_username);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.dialog_gmcanshu;
    }

    @Override
    public void initView() {
        // Read in initView, so the values come from the intent this screen was first created with.
        Xh_username = getIntent().getStringExtra("Xh_username");
        maiyou_gameid = getIntent().getStringExtra("maiyou_gameid");

    }
    @OnClick({R.id.back_img,R.id.ensure_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ensure_btn:
                String cp_game_id_text = cp_game_id.getText().toString().trim();
                String cp_channel_id_text = cp_channel_id.getText().toString().trim();
                // cp_game_id is checked before cp_channel_id, so a click with both empty shows
                // only the first toast.
                if(StringUtil.isEmpty(cp_game_id_text)){
                    showShortToast("cp_game_id不得为空");
                }else if(StringUtil.isEmpty(cp_channel_id_text)) {
                    showShortToast("cp_channel_id不得为空");
                }else {
                    // This screen is not finished, so back from the web page returns to the filled
                    // form.
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", Xh_username);
                    intent.putExtra("cp_game_id", cp_game_id_text);
                    intent.putExtra("cp_channel_id", cp_channel_id_text);
                    intent.putExtra("maiyou_gameid", maiyou_gameid);
                    intent.setClass(mContext, GMPayWebActivity.class);
                    startActivity(intent);
                }
            break;
            case R.id.back_img:
                finish();
            break;
        }
    }
}
