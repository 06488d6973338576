/*
 * Hosts two feedback fragments in a swipeable pager, with two tab labels above it, each paired
 * with an indicator view. Tabs and pager are kept in step from both sides: tapping a label moves
 * the pager and restyles the tabs, and swiping reaches onPageSelected, which restyles them too.
 * initView builds the fragment list with GameFeedbackFragment at index 0 and GameFeedbacksFragment
 * at index 1, and both the label handlers and onPageSelected rely on that order. StatService is
 * paused and resumed along with the activity.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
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
import com.cyberia.game.ui.fragment.GameFeedbackFragment;
import com.cyberia.game.ui.fragment.GameFeedbacksFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the page change callbacks, only onPageSelected does any work; scrolling and scroll state
 * changes are ignored.
 */
public class ComplaintFeedbackActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;

    /**
     * Both fragments are created in initView and placed in the adapter at pages 0 and 1, in that
     * order.
     */
    GameFeedbackFragment feedbackFragment; //游戏反馈
    GameFeedbacksFragment feedbacksFragment;

    /**
     * Sets every style of both tabs from the flags alone, so repeated calls with the same flags
     * give the same look. Example: showSelectView(false, true, false) makes the type label 13sp,
     * normal and gray2 over a transparent indicator, and the rank label 15sp, bold and color_18
     * over an orange4 indicator.
     */
    private void showSelectView(boolean typeIsChecked, boolean rankIsChecked, boolean welfareIsChecked){
        if (typeIsChecked) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(15);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));

        }else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(13);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }
        if (rankIsChecked) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(15);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));

        }else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(13);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an activity;
     * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context,ComplaintFeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
    @Override
    public void initView() {

        // The list order sets the page indices: 0 is the type tab and 1 is the rank tab, matching
        // onPageSelected and onViewClicked.
        List<Fragment> fragments=new ArrayList<Fragment>();
        feedbackFragment = new GameFeedbackFragment();
        feedbacksFragment = new GameFeedbacksFragment();
        fragments.add(feedbackFragment);
        fragments.add(feedbacksFragment);
        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager(),fragments);
        viewPage.setAdapter(adapter);
        // No tab is styled here, so both tabs keep their layout look until the first page
        // selection or label tap.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comfeedback;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 selects the rank tab; with two pages, that can only be
        // position 1.
        if (position == 0) {
            showSelectView(true, false, false);
        }else {
            showSelectView(false, true, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the call in onResume, so StatService sees each interval in which this
        // activity is in the foreground.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @OnClick({R.id.back_img, R.id.game_rank_text, R.id.game_type_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Moving the pager and styling the tabs here keeps a label tap consistent with a swipe
            // handled in onPageSelected.
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            default:
                break;

        }
    }
}
