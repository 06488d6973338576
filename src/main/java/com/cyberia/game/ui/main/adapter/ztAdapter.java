/*
 * Fills a ListView-style list with at most five games for a home-page topic, showing each game's
 * rounded icon and opening its detail screen on click. addAllData trims the incoming list and
 * filters it, while addData appends without trimming or filtering. getView reuses rows through a
 * holder kept in the view's tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class ztAdapter extends BaseAdapter {

    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList = new ArrayList<HomeListBean.ListBeanX.ProjectGameslistBean>();
    public ztAdapter(Context context){
        super(context);
    }


    /**
     * First clears the list, then keeps the first five entries and drops species types 2 and 3
     * while DataUtil.getIsOpenDis is false. Trimming happens before filtering, so fewer than five
     * games may remain. Because subList is a view, and a short list is used directly, the removals
     * also change the caller's list.
     */
    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> itemModels) {
        clearData();
        if (itemModels!=null&&itemModels.size()>0){
            if (itemModels.size()>5){
            itemModels=itemModels.subList(0,5);}
            for (int i = 0; i < itemModels.size(); i++) {
                HomeListBean.ListBeanX.ProjectGameslistBean bean = itemModels.get(i);
                if (bean.getGame_species_type() == 2 &&
                        !DataUtil.getIsOpenDis(mContext)) {
                    // Decrementing i makes the loop check the element that moved into this index.
                    // For example, with [A(type 2), B(type 1)] and the flag off, A is removed, i
                    // goes back to 0, and B is checked next.
                    itemModels.remove(i);
                    i--;
                } else if (bean.getGame_species_type() == 3 &&
                        !DataUtil.getIsOpenDis(mContext)) {
                    itemModels.remove(i);
                    i--;
                }
            }
            modelList.addAll(itemModels);
        }

        notifyDataSetChanged();
    }

    /**
     * Unlike addAllData there is no cap of five and no species filter here.
     */
    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> itemModels){

        modelList.addAll(itemModels);
        notifyDataSetChanged();
    }

    @Override
    public void clearData(){
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position){
        // The position must be valid for modelList, or remove throws after the base adapter has
        // already handled the call.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }




    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((long) position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (null == convertView) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_home_project_three, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        HomeListBean.ListBeanX.ProjectGameslistBean game = modelList.get(position);
         // The thumbnail comes from game_image, with R.mipmap.game_icon as the placeholder while
         // it loads.
         ImageLoaderUtils.displayCorners(mContext,holder.game_icon, game.getGame_image().getThumb(),R.mipmap.game_icon);
        // The listener is set again on each reuse so a recycled row opens the game it shows now,
        // not the one it showed before.
        holder.ll_quanbu.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(mContext,game.getGame_id(),game.getGame_name());
            }
        });
        return convertView;
    }
       class Holder{
           private  ImageView game_icon;
           private  TextView game_name;
           private LinearLayout ll_quanbu;
           void initViews(View convertView){
               game_name=convertView.findViewById(R.id.game_name);
               game_icon=convertView.findViewById(R.id.game_icon);
               ll_quanbu=convertView.findViewById(R.id.ll_quanbu);
           }
       }

}
