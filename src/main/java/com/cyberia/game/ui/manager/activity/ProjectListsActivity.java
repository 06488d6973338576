/*
 * Shows a topic page from a HomeListBean.ListBeanX. startAction launches it with NEW_TASK and
 * CLEAR_TOP, and initView logs a MobclickAgent browse event with the topic title and user fields
 * from Constants. It then waits for DataRequestUtil.getContactInformation. Only in that callback
 * are the banner, description, title and filtered game list filled in and the LoadingLayout
 * switched to content; the returned ServiceInfo itself is never read. Each game tap logs a second
 * event and opens GameDetailActivity.
 */
package com.cyberia.game.ui.manager.activity;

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
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectListsActivity extends BaseActivity{
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.full_list_view)
    MyListView fullListView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private HomeListBean.ListBeanX currentProjectInfo;

    ZtGamesAdapter adapter;

    public static void startAction(Context mContext, HomeListBean.ListBeanX info) {
        Intent intent = new Intent(mContext, ProjectListsActivity.class);
        // NEW_TASK allows a Context that is not an activity to start this screen, and CLEAR_TOP
        // removes activities above an existing instance of it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("currentProjectInfo", info);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    @Override
    public void initView() {
        // A missing extra fails on the next use of currentProjectInfo, inside the event map.
        currentProjectInfo = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("currentProjectInfo");
        Map<String, Object> map = new HashMap<>();
        map.put("title", currentProjectInfo.getTitle());
        // Only age is converted to a string; the other Constants values are put in as they are.
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(ProjectListsActivity.this, "BrowseTheTopicDetailsPage", map);
        // The bottom bar is shown at once, before the request returns. The VdsAgent call repeats
        // each visibility change for the analytics SDK.
        ll_bottom.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
        // Until this callback runs, the LoadingLayout keeps its loading state and adapter stays
        // null, so onResume does nothing.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo serviceInfo) {
                if(!StringUtil.isEmpty(currentProjectInfo.getTop_image())){
                    bannerImg.setVisibility(View.VISIBLE);
                    // Uses displayCornersno, which, unlike the other project screen, is given no
                    // placeholder image.
                    ImageLoaderUtils.displayCornersno(mContext, bannerImg,currentProjectInfo.getTop_image());
                }else{
                    bannerImg.setVisibility(View.GONE);
                }
                // The title is kept in a local so that the click listener below can add it to its
                // event map.
                String title = currentProjectInfo.getTitle();
                if(!StringUtil.isEmpty(currentProjectInfo.getDesc())){
                    projectContent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(projectContent, View.VISIBLE);
                    projectContent.setText(currentProjectInfo.getDesc());
                }else{
                    projectContent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(projectContent, View.GONE);
                }
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });

                adapter = new ZtGamesAdapter(mContext);
                adapter.updateData(0);
                List<HomeListBean.ListBeanX.ProjectGameslistBean> list = currentProjectInfo.getProjectGameslist();
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        HomeListBean.ListBeanX.ProjectGameslistBean bean = list.get(i);
                        // Same in-place filter: when getIsOpenDis is false, types 2 and 3 are
                        // removed, and i is stepped back so the item that moves into slot i is
                        // still checked.
                        if (bean.getGame_species_type() == 2
                                && !DataUtil.getIsOpenDis(mContext)) {
                            list.remove(i);
                            i--;
                        } else if (bean.getGame_species_type() == 3
                                && !DataUtil.getIsOpenDis(mContext)) {
                            list.remove(i);
                            i--;
                        }
                    }
                }
                // The adapter is attached before its data arrives; addAllData also receives the
                // topic title along with the list.
                fullListView.setAdapter(adapter);
                adapter.addAllData(list, currentProjectInfo.getTitle());
                adapter.setOnItemClickLitener(new ZtGamesAdapter.setOnItemClickListener() {
                    @Override
                    public void onItemClick(String game_id, String game_name, String game_classify_names, int game_species_type) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        // The event joins the user fields, the tapped game's fields and the topic
                        // title; the species type is sent as a string, so 2 becomes "2".
                        map.put("game_species_type1", String.valueOf(game_species_type));
                        map.put("game_classify_names", game_classify_names);
                        map.put("gameName", game_name);
                        map.put("tetle", title);
                        map.put("NandY", "N");
                        MobclickAgent.onEventObject(ProjectListsActivity.this, "ClickTheGameInTheTopic", map);
                        GameDetailActivity.startAction(mContext, game_id, game_name);
                    }
                });
                // The content is revealed only after the banner, text, title and list are all
                // bound.
                loading.showContent();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // adapter is set only inside the contact-information callback, so a resume before that
        // callback skips the refresh.
        if (adapter!=null){
            adapter.updateData(0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
