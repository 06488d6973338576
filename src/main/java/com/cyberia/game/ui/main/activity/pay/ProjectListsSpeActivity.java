/*
 * Shows one topic's detail page: a serialized topic record arrives as an Intent extra, a
 * contact-information request is made, and its callback fills the banner, description, title bar
 * and game list, then switches the loading layout to its content. Before the list is shown, games
 * of species type 2 or 3 are removed in place from the topic's own list whenever
 * DataUtil.getIsOpenDis reports false. Opening the page and tapping a game each send an analytics
 * event built from the Constants user fields, and a tap then opens GameDetailActivity. The adapter
 * field is shared by the callback, which creates it, and onResume, which refreshes it.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.main.adapter.ZtGamesAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectListsSpeActivity extends BaseActivity {
    ZtGamesAdapter adapter;
    /**
     * Read from the Intent in initView before the request is made; every step in the callback
     * reads the banner, description, title and games from it.
     */
    private HomeListBean.ListBeanX currentProjectInfo;
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.full_list_view)
    MyListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Passes the topic under the key "currentProjectInfo", the same key initView reads back.
     * NEW_TASK lets a non-activity Context start the page, and CLEAR_TOP finishes any activities
     * above an existing instance in the task.
     */
    public static void startAction(Context cxt, HomeListBean.ListBeanX item) {
        Intent intent = new Intent(cxt, ProjectListsSpeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("currentProjectInfo", item);
        cxt.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    @Override
    public void initView() {
        currentProjectInfo = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("currentProjectInfo");
        // Page-view event parameters: age is turned into a string, while sex, level and username
        // go in as they stand in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("title", currentProjectInfo.getTitle());
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseTheTopicDetailsPage", map);//浏览专题详情页
        ll_bottom.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
        // All view setup waits for this callback, so the page stays in its loading state until the
        // request answers; the ServiceInfo it delivers is not read here.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo item) {
                // The banner is shown only when the topic has a top image; otherwise GONE
                // collapses its space.
                if (!StringUtil.isEmpty(currentProjectInfo.getTop_image())) {
                    bannerImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCornersno(mContext, bannerImg, currentProjectInfo.getTop_image());
                } else {
                    bannerImg.setVisibility(View.GONE);
                }
                String title = currentProjectInfo.getTitle();
                if (!StringUtil.isEmpty(currentProjectInfo.getDesc())) {
                    projectContent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(projectContent, View.VISIBLE);
                    projectContent.setText(currentProjectInfo.getDesc());
                } else {
                    projectContent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(projectContent, View.GONE);
                }
                // The title bar's back action closes this page.
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
                adapter = new ZtGamesAdapter(mContext);
                // updateData(0) runs here once and again on every later onResume, after the
                // adapter exists.
                adapter.updateData(0);
                List<HomeListBean.ListBeanX.ProjectGameslistBean> data = currentProjectInfo.getProjectGameslist();
                // Filters in place: after a removal k is stepped back, so the element that shifted
                // into slot k is checked next. Example with species types [2, 1, 3] and
                // getIsOpenDis false: k=0 removes the 2, k goes to -1 then 0 and keeps the 1, then
                // k=1 removes the 3, leaving [1]. When getIsOpenDis is true nothing is removed.
                if (data != null && data.size() > 0) {
                    for (int k=0;k<data.size();k++){
                        HomeListBean.ListBeanX.ProjectGameslistBean gameslistBean = data.get(k);
                        if (gameslistBean.getGame_species_type()==2&&!DataUtil.getIsOpenDis(mContext)){
                            data.remove(k);
                            k--;
                        }else if (gameslistBean.getGame_species_type()==3&&!DataUtil.getIsOpenDis(mContext)) {
                            data.remove(k);
                            k--;
                        }
                    }
                }
                fullListView.setAdapter(adapter);
                // The adapter receives the topic's own list, now filtered, together with the topic
                // title.
                adapter.addAllData(data,currentProjectInfo.getTitle());
                // Each tap logs the game's species type, category, name and the topic title, with
                // NandY fixed to "N", then opens the game detail page with the game's attribute
                // and name.
                adapter.setOnItemClickLitener(new ZtGamesAdapter.setOnItemClickListener() {
                    @Override
                    public void onItemClick(String game_attribute, String gameName, String game_classify_names, int game_species_type) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1",String.valueOf(game_species_type));
                        map.put("game_classify_names", game_classify_names);//游戏类别
                        map.put("gameName", gameName);//游戏名称
                        map.put("tetle", title);//所围绕的专题主题
                        map.put("NandY", "N");
                        MobclickAgent.onEventObject(ProjectListsSpeActivity.this, "ClickTheGameInTheTopic", map);//专题页点击游戏
                        GameDetailActivity.startAction(mContext, game_attribute, gameName);
                    }
                });
                loading.showContent();
            }
        });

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
    protected void onResume() {
        super.onResume();
        // adapter stays null until the contact-information callback has run, so a resume before
        // then skips the refresh.
        if (adapter!=null){
            adapter.updateData(0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}
