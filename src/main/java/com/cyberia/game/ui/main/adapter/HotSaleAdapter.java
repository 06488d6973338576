/*
 * Groups a flat list of hot-sale game entries into ViewPager pages of three, so page p shows
 * entries 3p, 3p+1 and 3p+2. Each page is inflated fresh in instantiateItem, where a TypeHolder
 * binds the slot views, up to three slots are filled and any slot without an entry is hidden.
 * Tapping a slot logs a MobclickAgent event built from the user fields in Constants and the stored
 * title, then opens GameDetailActivity for that game. Every data method calls
 * notifyDataSetChanged, and getItemPosition returns POSITION_NONE, so all pages are rebuilt
 * against the current list.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//热销
public class HotSaleAdapter extends PagerAdapter {
    /**
     * Backing list for every page; entry i appears on page i / 3 in slot i % 3. The adapter only
     * appends to it or clears it, never removes single entries.
     */
    private List<HomeListBean.ListBeanX.HotGameslistBean> modelList = new ArrayList<>();
    private Context context;
    private int right;
    /**
     * Set only by addData and sent with each click event under the key "tetle"; it stays null if
     * only addAllData has been called.
     */
    String title ;

    public HotSaleAdapter(Context context){
        this.context = context;
        this.right = right;
    }

    /**
     * Appends to the current entries rather than replacing them, so passing the same list twice
     * shows each game twice; the stored title is left as it was.
     */
    public void addAllData(List<HomeListBean.ListBeanX.HotGameslistBean> mlist){
        modelList.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * Appends like addAllData but also replaces the title that later click events report.
     */
    public void addData(List<HomeListBean.ListBeanX.HotGameslistBean> mlist,String title){
        modelList.addAll(mlist);
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * After clearing, getCount returns 0 and the pager shows no pages.
     */
    public void clearData(){
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Rounds up the division by three so a final partial page still appears. For example, 7
     * entries give 7 / 3 = 2 with remainder 1, so 3 pages; 6 entries give exactly 2 pages; 0
     * entries give 0.
     */
    @Override
    public int getCount() {
        if (modelList.size() % 3 == 0) {
            return modelList.size() / 3;
        } else {
            return modelList.size() / 3 + 1;
        }
    }

    /**
     * The object is the page view returned by instantiateItem, so it can be cast and removed
     * directly.
     */
    @Override
    public void destroyItem( ViewGroup container, int position,  Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds a new page on every call with no view reuse; the holder, the tag views and the three
     * click listeners all belong to this one page view.
     */
    @Override
    public  Object instantiateItem( ViewGroup container, final int position) {
        TypeHolder holder = new TypeHolder();
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_hotsale, null);
        holder.bindViews(convertView);

        modelList.get(position);
        //每页最多填充3条数据
        if (modelList.get(position * 3).getGame_image() != null) {
            // The loader is called only when the image object exists; otherwise the ImageView
            // keeps whatever the layout gives it. The game_icon resource is passed as the
            // placeholder.
            ImageLoaderUtils.displayCorners(context, holder.iv_game_img1, modelList.get(position * 3).getGame_image().getThumb(),R.mipmap.game_icon);
        }
        holder.tv_game_name1.setText(modelList.get(position * 3).getGame_name());
        // Builds the subtitle as classify type, a space, " · ", then the Android size, or nothing
        // when the size object is null. For example, "RPG" and "120M" give "RPG  · 120M", with two
        // spaces before the dot. A null classify type is appended as the text "null".
        StringBuffer Xsb = new StringBuffer();
        Xsb.append(modelList.get(position * 3).getGame_classify_type() + " ");
        Xsb.append(" · ");
        Xsb.append(modelList.get(position * 3).getGama_size()!=null?modelList.get(position * 3).getGama_size().getAndroid_size():"");
        holder.tv_game_js1.setText(Xsb.toString());
        // A non-empty introduction shows the plain text line and hides the tag row; an empty or
        // null one falls through to tags built from game_desc.
        String introduction = modelList.get(position * 3).getIntroduction();
        if(!TextUtils.isEmpty(introduction)){
            holder.tv_game_nr1.setVisibility(View.VISIBLE);
            holder.welfare_parent1.setVisibility(View.GONE);
            holder.tv_game_nr1.setText(introduction);
        }else {
            // The plus sign is escaped because split takes a regex in which "+" is a quantifier.
            // "A+B+C+D" gives four tags, and trailing empty pieces are dropped, so "A+B+" gives
            // two.
            String[] desarr = modelList.get(position * 3).getGame_desc().split("\\+");
            holder.tv_game_nr1.setVisibility(View.GONE);
            holder.welfare_parent1.setVisibility(View.VISIBLE);
            // Empties the tag row before adding tags, so it holds only the tags built from this
            // entry.
            holder.welfare_parent1.removeAllViews();
            for (int i = 0,g= desarr.length; i < g; i++) {
                TextView goodsTypeTextView = new TextView(context);
                LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT );
                goodsTypeTextView.setPadding(DisplayUtil.dip2px(2),DisplayUtil.dip2px(1),DisplayUtil.dip2px(2),DisplayUtil.dip2px(1));
                tvParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                goodsTypeTextView.setLayoutParams(tvParams);
                goodsTypeTextView.setSingleLine(true);
                // The size is given in pixels after converting 12dp, so the tag text does not
                // follow the system font-scale setting the way an sp size would.
                goodsTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                goodsTypeTextView.setText(desarr[i]);
                // Colours go by tag index: the first three tags each get their own colour, and the
                // fourth and every later tag share color_10.
                if (i == 0) {
                    goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_00a));
                } else {
                    goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_10));
                }
                holder.welfare_parent1.addView(goodsTypeTextView);
            }

        }
        // The second slot is filled only when index 3p+1 exists; otherwise its whole block is set
        // to GONE. For example, with 7 entries page 2 has only index 6, so 7 < 7 fails and the
        // slot is hidden.
        if (position * 3 + 1 < modelList.size()) {
            if (modelList.get(position * 3 + 1).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, holder.iv_game_img2, modelList.get(position * 3 + 1).getGame_image().getThumb(),R.mipmap.game_icon);
            }
            holder.tv_game_name2.setText(modelList.get(position * 3 + 1).getGame_name());
            StringBuffer js1sb = new StringBuffer();
            js1sb.append(modelList.get(position * 3 + 1).getGame_classify_type() + " ");
            js1sb.append(" · ");
            js1sb.append(modelList.get(position * 3 + 1).getGama_size()!=null?modelList.get(position * 3 + 1).getGama_size().getAndroid_size():"");
            holder.tv_game_js2.setText(js1sb.toString());
            String introduction1 = modelList.get(position * 3 + 1).getIntroduction();
            if(!TextUtils.isEmpty(introduction1)){
                holder.tv_game_nr2.setVisibility(View.VISIBLE);
                holder.welfare_parent2.setVisibility(View.GONE);
                holder.tv_game_nr2.setText(introduction1);
            }else {
                String[] desarr1 = modelList.get(position * 3 + 1).getGame_desc().split("\\+");
                holder.tv_game_nr2.setVisibility(View.GONE);
                holder.welfare_parent2.setVisibility(View.VISIBLE);
                holder.welfare_parent2.removeAllViews();
                for (int i = 0,g= desarr1.length; i < g; i++) {
                    TextView goodsTypeTextView = new TextView(context);
                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT );
                    goodsTypeTextView.setPadding(DisplayUtil.dip2px(2),DisplayUtil.dip2px(1),DisplayUtil.dip2px(2),DisplayUtil.dip2px(1));
                    tvParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    goodsTypeTextView.setLayoutParams(tvParams);
                    goodsTypeTextView.setSingleLine(true);
                    goodsTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    goodsTypeTextView.setText(desarr1[i]);
                    if (i == 0) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent2.addView(goodsTypeTextView);
                }

            }
        } else {
            //无第二个时，将第二个隐藏
            holder.ll_game2.setVisibility(View.GONE);
        }
//显示第三个元素
        if (position * 3 + 2 < modelList.size()) {
            // Same rule for index 3p+2. With 8 entries page 2 holds indices 6 and 7, so the second
            // slot shows and the third is hidden.
            if (modelList.get(position * 3 + 2).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, holder.iv_game_img3,
                        modelList.get(position * 3 + 2).getGame_image().getThumb(),R.mipmap.game_icon);
            }
            holder.tv_game_name3.setText(modelList.get(position * 3 + 2).getGame_name());
            StringBuffer js2sb = new StringBuffer();
            js2sb.append(modelList.get(position * 3 + 2).getGame_classify_type() + " ");
            js2sb.append(" · ");
            js2sb.append(modelList.get(position * 3 + 2).getGama_size()!=null?modelList.get(position * 3 + 2).getGama_size().getAndroid_size():"");
            holder.tv_game_js3.setText(js2sb.toString());
            String introduction2 = modelList.get(position * 3 + 2).getIntroduction();
            if(!TextUtils.isEmpty(introduction2)){
                holder.tv_game_nr3.setVisibility(View.VISIBLE);
                holder.welfare_parent3.setVisibility(View.GONE);
                holder.tv_game_nr3.setText(introduction2);
            }else {
                String[] desarr2 = modelList.get(position * 3 + 2).getGame_desc().split("\\+");
                holder.tv_game_nr3.setVisibility(View.GONE);
                holder.welfare_parent3.setVisibility(View.VISIBLE);
                holder.welfare_parent3.removeAllViews();
                for (int i = 0,g= desarr2.length; i < g; i++) {
                    TextView goodsTypeTextView = new TextView(context);
                    LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT );
                    goodsTypeTextView.setPadding(DisplayUtil.dip2px(2),DisplayUtil.dip2px(1),DisplayUtil.dip2px(2),DisplayUtil.dip2px(1));
                    tvParams.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    goodsTypeTextView.setLayoutParams(tvParams);
                    goodsTypeTextView.setSingleLine(true);
                    goodsTypeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    goodsTypeTextView.setText(desarr2[i]);
                    if (i == 0) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        goodsTypeTextView.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent3.addView(goodsTypeTextView);
                }

            }
        } else {
            //无第三个时，将第三个隐藏
            holder.ll_game3.setVisibility(View.GONE);
        }

        //游戏1
        holder.ll_game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constants is read when the tap happens, not when the page is built, so the event
                // carries the user values current at click time. The event is logged before the
                // detail screen is opened, and the third argument passed to startAction is an
                // empty string.
                Map <String,Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3).getGame_name());
                // Holds whatever title the last addData call set, which may be null.
                map.put("tetle",title);
                map.put("NandY","Y");
                MobclickAgent.onEventObject(context,"ClickTheGameInTheTopic",map);
                GameDetailActivity.startAction(context, modelList.get(position * 3).getGame_id(), modelList.get(position * 3).getGame_name(), "");
            }
        });
        //游戏2
        holder.ll_game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached even when the slot is hidden. A GONE view receives no
                // touches, so index 3p+1 is only read when that entry exists.
                Map <String,Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);

                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 1).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 1).getGame_name());
                map.put("tetle",title);
                map.put("NandY","Y");
                MobclickAgent.onEventObject(context,"ClickTheGameInTheTopic",map);
                // The game id and name are read from the list at tap time. If the list has changed
                // since this page was built, the tap uses the entry now at that index.
                GameDetailActivity.startAction(context, modelList.get(position * 3 + 1).getGame_id(), modelList.get(position * 3 + 1).getGame_name(), "");
            }
        });
        //游戏3
        holder.ll_game3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same payload as the other slots, with the game fields read from index 3p+2; this
                // slot is likewise hidden and untappable when that entry does not exist.
                Map <String,Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);

                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 2).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 2).getGame_name());
                map.put("tetle",title);
                map.put("NandY","Y");
                MobclickAgent.onEventObject(context,"ClickTheGameInTheTopic",map);
                GameDetailActivity.startAction(context, modelList.get(position * 3 + 2).getGame_id(), modelList.get(position * 3 + 2).getGame_name(), "");
            }
        });

        // The page must be added to the container before it is returned. The returned view is the
        // key that isViewFromObject and destroyItem later receive.
        container.addView(convertView);
        return convertView;
    }

    /**
     * As a result, every notifyDataSetChanged makes the pager destroy and re-inflate every page it
     * holds, including its image loads and tag views.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after every data change so they always match the current list.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Compares by reference, because instantiateItem uses the page view itself as the key
        // object.
        return view == o;
    }

    /**
     * Holds the view references for one inflated page. A new holder is made on every
     * instantiateItem call and is not attached to the view, so it is never reused.
     */
    class TypeHolder {
        private TextView tv_game_name1;
        private TextView tv_game_name2;
        private TextView tv_game_name3;
        private TextView tv_game_js1;
        private TextView tv_game_js2;
        private TextView tv_game_js3;
        private TextView tv_game_nr1;
        private TextView tv_game_nr2;
        private TextView tv_game_nr3;
        private ImageView iv_game_img1;
        private ImageView iv_game_img2;
        private ImageView iv_game_img3;
        private LinearLayout ll_game1;
        private LinearLayout ll_game2;
        private LinearLayout ll_game3;
        private LinearLayout ll_quan;
        private LinearLayout welfare_parent1;
        private LinearLayout welfare_parent2;
        private LinearLayout welfare_parent3;

        /**
         * Must run before any field is used. findViewById returns null for an id that the inflated
         * item_hotsale layout does not contain.
         */
        void bindViews(View view) {
            tv_game_name1 = view.findViewById(R.id.tv_game_name1);
            tv_game_name2 = view.findViewById(R.id.tv_game_name2);
            tv_game_name3 = view.findViewById(R.id.tv_game_name3);
            tv_game_js1 = view.findViewById(R.id.tv_game_js1);
            tv_game_js2 = view.findViewById(R.id.tv_game_js2);
            tv_game_js3 = view.findViewById(R.id.tv_game_js3);
            tv_game_nr1 = view.findViewById(R.id.tv_game_nr1);
            tv_game_nr2 = view.findViewById(R.id.tv_game_nr2);
            tv_game_nr3 = view.findViewById(R.id.tv_game_nr3);
            ll_game1 = view.findViewById(R.id.ll_game1);
            ll_game2 = view.findViewById(R.id.ll_game2);
            ll_game3 = view.findViewById(R.id.ll_game3);
            iv_game_img1 = view.findViewById(R.id.iv_game_img1);
            iv_game_img2 = view.findViewById(R.id.iv_game_img2);
            iv_game_img3 = view.findViewById(R.id.iv_game_img3);
            welfare_parent1 = view.findViewById(R.id.welfare_parent1);
            welfare_parent2 = view.findViewById(R.id.welfare_parent2);
            welfare_parent3 = view.findViewById(R.id.welfare_parent3);
            ll_quan = view.findViewById(R.id.ll_quan);
        }
    }
}
