/*
 * Shows a user's profile page: a header with avatar, nickname, VIP badges and comment statistics
 * above a ViewPager of four fragments, all scoped to one user id. startAction supplies the user
 * id, whether the edit icon and member refresh apply, and a flag. initView reads these, builds the
 * pager and requests the comment summary that fills the header. With the edit option on, onStart
 * also reloads member info and overwrites the nickname, avatar and badges. showSelectView keeps
 * the four tab headers in step with the pager for both swipes and taps, and a posted EventBus
 * string can close the screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.fragment.MyDianpinFragment;
import com.cyberia.game.ui.fragment.MyHuiDaFragment;
import com.cyberia.game.ui.fragment.MyPlayGameFragment;
import com.cyberia.game.ui.fragment.MyTiwenFragment;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelfPageActivity extends BasefActivity implements ViewPager.OnPageChangeListener {

    /**
     * Set only by showData, from the member info held by DataUtil.
     */
    MemberInfo memberInfo;
    /**
     * Static, so it is shared by every instance and holds the flag of whichever page ran initView
     * most recently.
     */
    public static String flag;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TitleTextView titleText;
    @BindView(R.id.title_view_parent)
    RelativeLayout titleViewParent;
    @BindView(R.id.avatar_image)
    CircleImageView avatarImage;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.comment_num)
    TextView commentRewardNum;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.recharge_text)
    TextView rechargeText;
    @BindView(R.id.act_recommend_view)
    View actRecommendView;
    @BindView(R.id.act_sign_view)
    View actSignView;
    @BindView(R.id.consume_text)
    TextView consumeText;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.edit_img)
    ImageView editImg;
    @BindView(R.id.tv_mytiwen)
    TextView tv_mytiwen;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.v_huida)
    View v_huida;
    @BindView(R.id.v_tiwen)
    View v_tiwen;
    @BindView(R.id.rl_mytiwen)
    RelativeLayout rl_mytiwen;
    @BindView(R.id.rl_huida)
    RelativeLayout rl_huida;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    /**
     * Replaced in initView by the intent extra, which is null if the caller supplied none.
     */
    String userId = "";
    /**
     * Used by the avatar tap to open the full-size viewer; both the comment-summary callback and
     * showData set it, so whichever runs last wins.
     */
    String userIconLink = "";

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect each time the layout id is requested.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));

        return R.layout.act_self_page;
    }

    /**
     * The keys written here are the ones initView and onStart read back; a missing isShowEdit is
     * read as false.
     */
    public static void startAction(Context context, String userId, boolean isShowEdit, String flag1) {
        Intent intent = new Intent(context, SelfPageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isShowEdit", isShowEdit);
        intent.putExtra("flag", flag1);
        context.startActivity(intent);
    }

    private void initViewPage() {
        // List order fixes the page indexes: 0 MyDianpinFragment, 1 MyTiwenFragment, 2
        // MyHuiDaFragment, 3 MyPlayGameFragment; onPageSelected and onViewClicked both rely on
        // this mapping.
        List<Fragment> fragments = new ArrayList<>();
        MyDianpinFragment myDianpinFragment = new MyDianpinFragment();
        // Each fragment receives the user id before it is handed to the adapter, so userId must
        // already be read from the intent.
        myDianpinFragment.setuserId(userId);
        MyTiwenFragment myTiwenFragment = new MyTiwenFragment();
        myTiwenFragment.setuserId(userId);
        MyHuiDaFragment myHuiDaFragment = new MyHuiDaFragment();
        myHuiDaFragment.setuserId(userId);
        MyPlayGameFragment myPlayGameFragment = new MyPlayGameFragment();
        myPlayGameFragment.setuserId(userId);
        fragments.add(myDianpinFragment);
        fragments.add(myTiwenFragment);
        fragments.add(myHuiDaFragment);
        fragments.add(myPlayGameFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentAdapter);
        // Registering this activity is what lets swipes restyle the tabs through onPageSelected.
        viewPage.setOnPageChangeListener(this);
    }


    @Override
    public void initView() {
        // Must stay paired with the unregister in onDestroy, otherwise the default bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        flag = getIntent().getStringExtra("flag");
        // The same extra also gates the member-info refresh in onStart.
        if (getIntent().getBooleanExtra("isShowEdit", false)) {
            editImg.setVisibility(View.VISIBLE);
        } else {
            editImg.setVisibility(View.GONE);
        }
        // Runs after userId is read so every fragment receives the right id.
        initViewPage();
        // The callback fills the header from the comment summary of userId and records the avatar
        // link for the viewer.
        DataRequestUtil.getInstance(mContext).getMyCommentInfo(userId, new CommentSelfInfoCallBack() {
            @Override
            public void getCallBack(CommentSelfInfo commentSelfInfo) {
                userIconLink = commentSelfInfo.getUser_logo();
                likeNum.setText(commentSelfInfo.getLike_count() + getString(R.string.yyciwk));
                nickName.setText(commentSelfInfo.getNick_name());
                // The VIP icon is made visible before setVipImageView is given both badge views
                // for this level.
                vipIcon.setVisibility(View.VISIBLE);
                DataUtil.setVipImageView(commentSelfInfo.getUser_level(), vipIcon,hgIcon);
                ImageLoaderUtils.displayRound(mContext, avatarImage, commentSelfInfo.getUser_logo(), R.mipmap.avatar_default);
                // An empty reward amount becomes "0"; otherwise the string is parsed and truncated
                // toward zero, so "12.7" is shown as 12 followed by the yyjf string.
                String rewardScore = StringUtil.isEmpty(commentSelfInfo.getReward_intergral_amount()) ? "0" : commentSelfInfo.getReward_intergral_amount();
                commentRewardNum.setText((int) (Double.parseDouble(rewardScore)) + getString(R.string.yyjf));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        EventBus.getDefault().unregister(this);
    }

    //接收消息
    public void onEventMainThread(String event) {
        // Under the greenrobot EventBus naming convention, any String posted on the default bus
        // arrives here on the main thread; only "finishSelfView" closes the page and other strings
        // are ignored.
        if ("finishSelfView".equals(event)) {
            finish();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions follow the fragment order from initViewPage; a position outside 0 to 3 leaves
        // the styling unchanged.
        if (position == 0) {
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            showSelectView(false, false, true, false);
        } else if (position == 3) {
            showSelectView(false, false, false, true);
        }
    }

    //显示Viewpage选择的view
    private void showSelectView(boolean isRecharge, boolean isTiwen, boolean isHuida, boolean isConsume) {
        // Each flag's block restyles all four tabs. The chosen tab gets color_18 text at 16 with
        // bold type and a color_5 indicator; the others get gray2 text at 14, normal type and
        // transparent indicators. The blocks run in order, so if several flags are true the last
        // one wins; with none true nothing changes. This block is the first tab, page 0:
        // rechargeText with actRecommendView as its indicator.
        if (isRecharge) {
            rechargeText.setTextColor(getResources().getColor(R.color.color_18));
            rechargeText.setTextSize(16);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        // Second tab, page 1: tv_mytiwen with v_tiwen as its indicator.
        if (isTiwen) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.color_18));
            tv_mytiwen.setTextSize(16);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.color_5));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        // Third tab, page 2: tv_huida with v_huida as its indicator.
        if (isHuida) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.color_18));
            tv_huida.setTextSize(16);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            v_huida.setBackgroundColor(getResources().getColor(R.color.color_5));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        // Fourth tab, page 3: consumeText with actSignView as its indicator.
        if (isConsume) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));

            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));

            actSignView.setBackgroundColor(getResources().getColor(R.color.color_5));
            consumeText.setTextColor(getResources().getColor(R.color.color_18));
            consumeText.setTextSize(16);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        //判断是否显示编辑资料
        if (getIntent().getBooleanExtra("isShowEdit", false)) {
            // Runs on every start, including each return from the account screen opened by the
            // edit icon, so member info is reloaded; pages opened without isShowEdit skip it.
            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                @Override
                public void getCallBack(MemberInfo memberInfo) {
                    // The callback argument is not used; showData rereads member info from
                    // DataUtil instead.
                    showData();
                }
            });
        }
    }

    //显示用户头像 昵称等信息
    private void showData() {
        // Stored in the memberInfo field, and its icon link becomes the new userIconLink for the
        // avatar viewer.
        memberInfo = DataUtil.getMemberInfo(mContext);
        userIconLink = memberInfo.getIcon_link();
        // An empty nickname falls back to the yyzwnc placeholder string, and an empty icon link
        // falls back to the default avatar drawable.
        if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
            nickName.setText(DataUtil.getMemberInfo(mContext).getNick_name());
        } else {
            nickName.setText(getString(R.string.yyzwnc));
        }
        if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
        ///vip
        DataUtil.setVipImageView(memberInfo.getVip_level(), vipIcon,hgIcon);
    }

    @OnClick({R.id.back_img, R.id.rl_mytiwen, R.id.rl_huida, R.id.recharge_parent, R.id.consume_parent, R.id.edit_img, R.id.avatar_image})
    public void onViewClicked(View view) {
        // Tab taps both move the pager and call showSelectView directly, so the styling is applied
        // even when setCurrentItem raises no page-change event because that page is already shown.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_mytiwen:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.rl_huida:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false);
                break;
            case R.id.recharge_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;
            case R.id.consume_parent:
                viewPage.setCurrentItem(3);
                showSelectView(false, false, false, true);
                break;
            case R.id.edit_img:
                // The edit icon is visible only with isShowEdit, so returning from this screen
                // always triggers the member refresh in onStart.
                AccountSafeActivity.startAction(mContext);
                break;
            case R.id.avatar_image:
                // The viewer gets a one-item list opened at index 0; while no icon link is known
                // the tap does nothing.
                if (!StringUtil.isEmpty(userIconLink)) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(userIconLink);
                    PhotosShowActivity.startAction(mContext, imgs, 0, "");
                }
                break;
            default:
                break;
        }
    }
}
