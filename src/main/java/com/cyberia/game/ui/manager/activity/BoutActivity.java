/*
 * Shows one topic passed in through the launching Intent as a banner image, a description and a
 * list of its categories, each of which opens a game detail screen. startAction puts the topic
 * into the "currentProjectInfo" extra, and initView reads it back and logs a browse event.
 * initView then waits for the contact-information request to return before it fills the views and
 * builds the list in updateData. The adapter only exists after that callback, so onResume
 * refreshes it only once it is set.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.main.adapter.BoutAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoutActivity extends BaseActivity {
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    BoutAdapter adapter;
    @BindView(R.id.full_list_view)
    MyListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Topic read from the Intent in initView and read by every later step; if the extra is absent,
     * getSerializableExtra gives null and the first getTitle call throws.
     */
    private HomeListBean.ListBeanX currentProjectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    @Override
    public void initView() {
        currentProjectInfo = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("currentProjectInfo");
        //umeng统计代码
        Map<String, Object> map = new HashMap<>();
        map.put("title", currentProjectInfo.getTitle());
        // age goes in as a String through String.valueOf, while the other Constants values are put
        // as they are.
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseTheTopicDetailsPage", map);


        ll_bottom.setVisibility(View.VISIBLE);
        // The views are filled only inside this callback, and the ServiceInfo argument is not
        // read, so the request works as a gate before any content is shown.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo info) {
                // When StringUtil.isEmpty reports the image value empty, the banner is set to GONE
                // so it takes no space in the layout.
                if (!StringUtil.isEmpty(currentProjectInfo.getTop_image())) {
                    bannerImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCornersno(mContext, bannerImg, currentProjectInfo.getTop_image());
                } else {
                    bannerImg.setVisibility(View.GONE);
                }
                String title = currentProjectInfo.getTitle();
                // Without a description the content view keeps whatever text its layout gives it.
                if (!StringUtil.isEmpty(currentProjectInfo.getDesc())) {
                    projectContent.setText(currentProjectInfo.getDesc());
                }
                showTitle(title, new OnNoDoubleClickListener() {

                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
                // The list is built before showContent, so it is already populated when the
                // loading layout switches to content.
                updateData();
                loading.showContent();
            }
        });
    }

    /**
     * Builds a fresh adapter on each call, resets it with updateData(0), attaches it, then adds
     * the topic's category list along with the topic title; an item click passes its title and
     * game id to GameDetailActivity.
     */
    private void updateData() {
        adapter = new BoutAdapter(mContext);
        adapter.updateData(0);
        List<HomeListBean.ListBeanX.DiycategorylistBean> additionalProjectInfoList = currentProjectInfo.getDiycategorylist();
        fullListView.setAdapter(adapter);
        adapter.addAllData(additionalProjectInfoList, currentProjectInfo.getTitle());
        adapter.setOnItemClickLitener(new BoutAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String title, String gameid) {
                GameDetailActivity.startAction(mContext, title, gameid);
            }
        });

    }


    /**
     * The topic goes in as a Serializable under the same key initView reads back, so both keys
     * must match.
     */
    public static void startAction(Context context, HomeListBean.ListBeanX projectInfo) {
        Intent intent = new Intent(context, BoutActivity.class);
        intent.putExtra("currentProjectInfo", projectInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // adapter stays null until the contact-information callback runs, so a resume before that
        // skips this refresh.
        if (adapter != null) {
            adapter.updateData(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
