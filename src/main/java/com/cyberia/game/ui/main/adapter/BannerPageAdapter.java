/*
 * Supplies the pages of a banner pager from GameBannerInfo.AdListBean items. instantiateItem
 * inflates a fresh page per position, fills name and image, adds it to the container and returns
 * the view itself as the page key; isViewFromObject matches by identity and destroyItem removes
 * that view. Tapping a page routes on its link route to a browser, an in-app web view, a game
 * detail or a news detail screen.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerPageAdapter extends PagerAdapter {
    Context context;
    /**
     * Holds the list passed to setList itself, not a copy; it must not be null since getCount
     * calls size on it.
     */
    private List<GameBannerInfo.AdListBean> list ;

    public BannerPageAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final GameBannerInfo.AdListBean ad =  list.get(position);
        // No view recycling here: every call inflates a new page, which destroyItem later drops
        // from the container.
        Holder holder =new Holder();
        View view  = LayoutInflater.from(context).inflate(R.layout.item_wall_view,null);
        holder.findViews(view);
        holder.game_intro.setText(ad.getAd_name());
        ImageLoaderUtils.displayCorners(context,holder.ad_icon,ad.getAd_image().getThumb(),R.mipmap.banner_photo);
        holder.wall_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A null route is treated as an unknown route. Unknown routes do nothing.
                switch (ad.getLink_info().getLink_route() == null ? "" : ad.getLink_info().getLink_route()){
                    // Hands link_value to the system as a URI with the VIEW action, so whichever
                    // app handles that URI opens it.
                    case "outer_web":
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(ad.getLink_info().getLink_value());
                        intent.setData(content_url);
                        context.startActivity(intent);
                        break;
                    case "inner_web":
                        // 跳转到对应的WebView
                        if (DataUtil.isLogin(context)) {
                            AdWebViewActivity.startAction(context, ad.getLink_info().getLink_value());
                        } else {
                            LoginActivity.startAction(context);
                        }
                        break;
                    case "game_info":
                        GameDetailActivity.startAction(context, ad.getLink_info().getLink_value(), ad.getAd_name());
                        break;
                    case "news_info":
                        // Prefixing "" turns link_value into a String whatever its type.
                        NewsDetailActivity.startAction(context,""+ad.getLink_info().getLink_value(),"","",true,false);
                        break;
                }
            }
        });
        container.addView(view);
        return view;
    }

    public void setList(List<GameBannerInfo.AdListBean> datas) {
        // Clears the old list only when a different list arrives; passing the current list again
        // keeps its contents, and the adapter then holds datas by reference.
        if (list != datas) {
            list.clear();
        }
        list = datas;
        notifyDataSetChanged();
    }

    class Holder {
        private RelativeLayout wall_parent;
        private TextView game_intro;
        private ImageView ad_icon;

        void findViews(View view) {
            wall_parent = view.findViewById(R.id.wall_parent);
            game_intro = view.findViewById(R.id.game_intro);
            ad_icon = view.findViewById(R.id.ad_icon);
        }


    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are the views returned by instantiateItem, so identity is the match.
        return view == object;
    }
}
