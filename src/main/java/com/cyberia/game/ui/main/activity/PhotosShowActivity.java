/*
 * Shows a swipeable gallery of images whose URLs arrive in the "urList" extra, opening at the
 * index given by "position". initView() builds one PhotoView per URL and loads its image. It hands
 * those views to a ViewPageAdapter and keeps a "current/total" label in step with page changes.
 * When the URL list is missing, the activity just finishes. Pause and resume are also reported to
 * StatService.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotosShowActivity extends BaseActivity {
    ArrayList<String> photoUrls;
    int position = 0;

    private void initViewPage() {
        List<View> viewList = new ArrayList<>();
        // photoUrls is null when the extra is missing, which sends control to the finish() branch
        // below.
        photoUrls = getIntent().getStringArrayListExtra("urList");
        position = getIntent().getIntExtra("position", 0);
        if (photoUrls != null) {
            // Views are added in URL order, so page i shows photoUrls.get(i). z holds the size,
            // read once before the loop.
            for (int i = 0, z = photoUrls.size(); i < z; i++) {
                PhotoView view = new PhotoView(mContext);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                viewList.add(view);
                ImageLoaderUtils.display(mContext, view, photoUrls.get(i), R.drawable.image_default_bg);
            }

            ViewPageAdapter mViewPageAdapter = new ViewPageAdapter(viewList);
            viewPage.setAdapter(mViewPageAdapter);
            viewPage.setCurrentItem(position);
            // With a single image the counter is hidden, and the GrowingIO agent is told of the
            // visibility change. The text is still set below.
            if (photoUrls.size()==1){
                tagText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tagText, View.GONE);
            }
            // The label is 1-based: opening at position 2 of five URLs shows "3/5".
            tagText.setText(String.valueOf(position + 1) + "/" + photoUrls.size());
            viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int page, float offset, int offsetPixels) {

                }

                @Override
                public void onPageSelected(int page) {
                    // Rebuilt on every selection from the page index; for example, page 0 of 4
                    // URLs gives "1/4".
                    tagText.setText(String.valueOf(page + 1) + "/" + photoUrls.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            finish();
        }


    }

    public static void startAction(Context context, ArrayList<String> photoUrlList, int position, String title) {
        Intent hrList = new Intent(context, PhotosShowActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes
        // any activities above an existing instance in the task.
        hrList.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        hrList.putStringArrayListExtra("urList", photoUrlList);
        hrList.putExtra("title", title);
        hrList.putExtra("position", position);
        context.startActivity(hrList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    public void initView() {
        initViewPage();
        // mutate() gives the label its own drawable state, so setting alpha to 80 (out of 255)
        // does not change other views that share the same background.
        tagText.getBackground().mutate().setAlpha(80);
    }

    @OnClick(R.id.back_text)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // StatService.onPause and onResume are called in pairs from the matching lifecycle methods
        // so the page's visible time can be measured.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
    @BindView(R.id.viewpager)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.title_parent_view)
    LinearLayout titleParent;
}
