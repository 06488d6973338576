/*
 * Shows one project's banner and its games. startAction passes a ProjectInfo.ProjectListBean as a
 * serializable extra, and initView reads it back and sets the banner and title. It then drops game
 * types 2 and 3 when DataUtil.getIsOpenDis is false and fills a GameAdapter inside the
 * FullListView's refreshable list. Tapping a row opens GameDetailActivity for that game. onResume
 * calls updateData(0) again each time the screen returns.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.FullListView;

import java.util.List;

public class ProjectListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.full_list_view)
    FullListView fullListView;

    private ProjectInfo.ProjectListBean currentProjectInfo;

    GameAdapter adapter;

    public static void startAction(Context mContext, ProjectInfo.ProjectListBean info) {
        Intent intent = new Intent(mContext, ProjectListActivity.class);
        intent.putExtra("currentProjectInfo", info);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list_full;
    }

    @Override
    public void initView() {
        // The extra must be present, because the next line dereferences it without a null check.
        currentProjectInfo = (ProjectInfo.ProjectListBean) getIntent().getSerializableExtra("currentProjectInfo");
        // An empty banner address hides the image; otherwise the image is loaded with banner_photo
        // as its placeholder.
        if(!StringUtil.isEmpty(currentProjectInfo.getProject_banner())){
            bannerImg.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayFITXY(mContext, bannerImg,currentProjectInfo.getProject_banner(), R.mipmap.banner_photo);
        }else{
            bannerImg.setVisibility(View.GONE);
        }

        showTitle(currentProjectInfo.getProject_title(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        adapter = new GameAdapter(mContext);
        adapter.updateData(0);
        List<GameInfo.GameListBean> list = currentProjectInfo.getGame_list();
        // Removing at i and stepping i back keeps the next item from being skipped. For example,
        // with [A(type 2), B(type 1)] and the flag off, A is removed at index 0, i goes back to -1
        // and then 0, and B is checked at index 0. With the flag on, nothing is removed.
        if (list != null && list.size()>0){
            for(int i=0;i<list.size();i++){
                GameInfo.GameListBean bean=list.get(i);
                if(bean.getGame_species_type()==2 && !DataUtil.getIsOpenDis(mContext)){
                    list.remove(i);
                    i--;
                }
                else if(bean.getGame_species_type()==3 && !DataUtil.getIsOpenDis(mContext)) {
                    list.remove(i);
                    i--;
                }
            }
        }
        // The list goes to the adapter as it is, even when it was null or empty.
        adapter.addAllData(list);
        fullListView.getPullListView().getRefreshableView().setAdapter(adapter);
        fullListView.getPullListView().getRefreshableView().setOnItemClickListener(this);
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
        // Reapplies the updateData(0) call that initView made when the adapter was built; the null
        // check skips any resume before the adapter exists.
        if (adapter!=null){
            adapter.updateData(0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The tapped position is shifted down by one before the lookup, so position 1 reads
        // adapter item 0.
        GameInfo.GameListBean info=(GameInfo.GameListBean)adapter.getItem(position-1);
        GameDetailActivity.startAction(mContext,info.getGame_id(),info.getGame_name());
    }


}
