/*
 * Shows vouchers in three swipeable pages, each a VoucherFragment given type 1, 2 or 3, under a
 * header of three labels with underline views. Taps on a label and swipes of the pager both end in
 * showSelectView, which marks exactly one label as selected. The activity registers with EventBus
 * while it builds the pager and unregisters in onDestroy; a "代金券" string event closes it and posts
 * the integer 13 to other subscribers.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.VoucherFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VoucherActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;


    /**
     * Each flag styles one header as selected (16 sp bold, color_28, color_5 underline) or
     * unselected (14 sp normal, gray2, transparent underline). Every caller passes exactly one
     * true flag.
     */
    private void showSelectView(boolean isType, boolean isRank, boolean isNew) {

        if (isType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }

        if (isRank) {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameRankText.setTextColor(getResources().getColor(R.color.color_28));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }

        if (isNew) {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameNewText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameNewText.setTextColor(getResources().getColor(R.color.color_28));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameNewText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameNewText.setTextColor(getResources().getColor(R.color.gray2));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. FLAG_ACTIVITY_CLEAR_TOP
     * reuses an instance already in the task and closes the activities above it.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, VoucherActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_voucher;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    public void initViewPage() {
        // EventBus throws if a subscriber registers twice, so this method must run once per
        // instance; the unregister in onDestroy is its pair.
        EventBus.getDefault().register(this);
        // List order fixes the page indices that onPageSelected and onViewClicked rely on: page 0
        // is type 1, page 1 is type 2, page 2 is type 3.
        List<Fragment> fragmentList = new ArrayList<>();
        VoucherFragment voucherFragmentType = new VoucherFragment();
        voucherFragmentType.setDjjType(1);
        VoucherFragment voucherFragmentRank = new VoucherFragment();
        voucherFragmentRank.setDjjType(2);
        VoucherFragment voucherFragmentNew = new VoucherFragment();
        voucherFragmentNew.setDjjType(3);
        fragmentList.add(voucherFragmentType);
        fragmentList.add(voucherFragmentRank);
        fragmentList.add(voucherFragmentNew);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(adapter);
        // Swipes report through onPageSelected below, which keeps the header in step with the
        // page.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for posted String events, and any other string is
     * ignored. The posted Integer 13 goes to Integer subscribers, not back to this String handler.
     */
    public void onEventMainThread(String event) {
        switch (event) {
            case "代金券":
                finish();
                EventBus.getDefault().post(13);
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 select their own headers; every other position, including 2, selects
        // the third one.
        if (position == 0) {
            showSelectView(true, false, false);

        } else if (position == 1) {
            showSelectView(false, true, false);

        } else {
            showSelectView(false, false, true);

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * A label tap moves the pager with setCurrentItem and styles the header at once, so it is
     * styled even when that page is already showing; back_img closes the screen.
     */
    @OnClick({R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);

                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true);
                break;
            case R.id.back_img:
                finish();
                break;
        }
    }
}
