/*
 * Shows a list of NewVoucherList.ListBean entries held in modelList, in an adapter view built on
 * BaseAdapter. DateAll appends entries, while clearData and removeItem shrink the list; each of
 * them calls notifyDataSetChanged so that getView runs again. getView reuses row views through the
 * Holder stored in the view tag. It fills the icon, rounded amount, name, classify/size line and
 * count, then shows either the introduction text or a row of tag labels built from the game
 * description. Two click targets on each row send the same analytics event and open
 * GameDetailActivity for that row's entry.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BsCenterAdapter extends BaseAdapter {

    /**
     * The only data source for getCount, getItem and getView, which use positions as direct
     * indexes into it.
     */
    private List<NewVoucherList.ListBean> modelList;

    /**
     * Kept apart from the base class's mContext; this is the context that the analytics call
     * receives.
     */
    Context context;

    public BsCenterAdapter(Context context) {
        super(context);
        this.context = context;
        modelList = new ArrayList<>();
    }


    /**
     * Appends to the existing entries and does not replace them, so a fresh load needs clearData
     * first or the earlier entries stay in the list.
     */
    public void DateAll( List<NewVoucherList.ListBean> goodCommentTagBeans) {
        modelList.addAll(goodCommentTagBeans);
        notifyDataSetChanged();
    }


    private int types;
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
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
        // The id is the position itself, so an entry's id changes when an earlier entry is
        // removed.
        return position;
    }


    /**
     * Caches each row's child views so that a recycled row skips the findViewById lookups.
     */
    class Holder {


        private ImageView game_icon;
        private TextView tv_game_name;

        private RelativeLayout down_btn;
        private RelativeLayout rl_tizhaun;

        private TextView game_intro;

        private TextView tv_hamay;

        private TextView tv_jine;

        private TextView intro_text;

        private LinearLayout welfare_parent;
        /**
         * Runs only when a row is inflated, so the download button's visibility is set once per
         * view. A later change to AppConstant.IS_SHOW_DOWNLOAD_BTN affects only newly inflated
         * rows.
         */
        void bindViews(View view) {

            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            tv_jine = (TextView) view.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            game_intro= (TextView) view.findViewById(R.id.game_intro);
            tv_hamay= (TextView) view.findViewById(R.id.tv_hamay);

            intro_text= (TextView) view.findViewById(R.id.intro_text);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_tizhaun = (RelativeLayout) view.findViewById(R.id.rl_tizhaun);

            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);


            // Only the exact string "1" shows the button. Null or any other value hides it with
            // GONE, which also frees its layout space.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                down_btn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(down_btn, View.VISIBLE);
            }else{
                down_btn.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(down_btn, View.GONE);
            }

        }
    }




    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        Holder holder ;

        // A null convertView means a new row: inflate it, bind the views and keep the Holder in
        // the tag. Otherwise the Holder is read back from the tag.
        if (convertView == null) {
            holder = new Holder();
            // Inflated without a parent, so the layout_ attributes on the root of item_bsc do not
            // become layout params.
            convertView = layoutInflater.inflate(R.layout.item_bsc, null);
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final    NewVoucherList.ListBean bean = modelList.get(position);


        // When the game info or its image is null, no load is issued and the ImageView keeps
        // whatever it showed before.
        if (bean.getGame_info()!=null  && bean.getGame_info().getGame_image()!=null )
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon,bean.getGame_info().getGame_image().getThumb(),
                R.mipmap.game_icon);


        // The total arrives as a string, is parsed as a float and rounded to the nearest whole
        // number: "9.5" shows 10 and "12.4" shows 12. A null or non-numeric string throws here.
        holder.tv_jine.setText(Math.round(Float.parseFloat(bean.getTotal_amount()))+"");
        holder.tv_game_name.setText(bean.getGame_info() != null ? bean.getGame_info().getGame_name() : "");
        // Joins the classify type and the Android size with a middle dot, so a type T with size
        // 1.2G shows "T · 1.2G".
        holder.game_intro.setText(bean.getGame_info() != null ? bean.getGame_info().getGame_classify_type() + " · " + bean.getGame_info().getGama_size().getAndroid_size() : "");
        // The count is wrapped in fixed text before and after it.
        holder.tv_hamay.setText("共"+bean.getCount_amount()+"张券");

        // Null when there is no game info, which sends the row into the tag branch below.
        String game_desc = bean.getGame_info() != null ? bean.getGame_info().getIntroduction() : null;

        // A non-empty introduction wins: it is shown and the tag row is hidden; otherwise the tags
        // replace it. Both views are set in each branch because a recycled row may carry the other
        // state.
        if (!StringUtil.isEmpty(game_desc)) {
            holder.intro_text.setText(game_desc);
            holder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);

            String game_desc2 = bean.getGame_info() != null ? bean.getGame_info().getGame_desc() : "";
            // Clears the tags left by whichever entry this recycled row showed before.
            holder.welfare_parent.removeAllViews();


            // Splits on a literal plus sign, escaped because split takes a regex. "A+B+C" gives
            // three tags, while text without a plus gives one element and goes to the else branch.
            String[] split = game_desc2 == null ? null : game_desc2.split("\\+");

            if (split != null && split.length > 1) {

                holder.welfare_parent.removeAllViews();
                for (int i = 0, length = split.length; i < length; i++) {
                    TextView mTextView = new TextView(mContext);
                    //控制父容器属性
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    //设置字体内边距
                    mTextView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1));
                    // A small right margin separates neighbouring tags.
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    //TextView设置父容器宽高
                    mTextView.setLayoutParams(params);
                    mTextView.setSingleLine(true);
                    // The size is given in pixels converted from 12 dip, so it follows screen
                    // density but not the user's font scale as sp would.
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    mTextView.setText(split[i]);

                    // Colour follows position: the first three tags each get their own colour, and
                    // the fourth and later tags share color_10.
                    if (i == 0) {
                        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i==2){
                        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    }else {
                        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }

                    holder.welfare_parent.addView(mTextView);
                }
            } else {
                // A one-part description is shown as a single padded tag on the text_yuan_lv
                // background. An empty or null description leaves the tag row visible but empty.
                if (!StringUtil.isEmpty(game_desc2)) {
                    TextView mTextView = new TextView(mContext);
                    //控制父容器属性
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    //设置字体内边距
                    mTextView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5),
                            DisplayUtil.dip2px(3));

                    //TextView设置父容器宽高
                    mTextView.setLayoutParams(params);
                    mTextView.setSingleLine(true);
                    mTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    mTextView.setText(game_desc2);
                    mTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Alpha 40 out of 255 fades the background to about 16% opacity. getBackground
                    // returns the drawable set on the line above.
                    mTextView.getBackground().setAlpha(40);

                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(mTextView);
                }

            }

        }




        // Sends an analytics event with the user fields from Constants and the game's type,
        // classification and name. It then opens GameDetailActivity with the game id passed twice
        // and the game name. bean is final, so each listener uses its own row's entry; every bind
        // replaces the previous listener.
        holder.rl_tizhaun.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));//用户群体
                map.put("sex", Constants.sex);//用户群体
                map.put("level", Constants.level);//用户群体
                map.put("username", Constants.username);//用户群体
                map.put("game_species_type1", String.valueOf(bean.getGame_info().getGame_species_type()));//游戏类型
                map.put("game_classify_names", bean.getGame_info().getGame_classify_type());//游戏分类标签
                map.put("gameName", bean.getGame_info().getGame_name());//游戏名
                MobclickAgent.onEventObject(context, "ClickToGetTheVoucherOfCouponCenter", map);

                GameDetailActivity.startAction(mContext,bean.getGame_id(),bean.getGame_id(),bean.getGame_name(),"12");

            }
        });




        // Sends the same event with the same payload and opens the same screen as the rl_tizhaun
        // tap.
        holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));//用户群体
                map.put("sex", Constants.sex);//用户群体
                map.put("level", Constants.level);//用户群体
                map.put("username", Constants.username);//用户群体
                map.put("game_species_type1", String.valueOf(bean.getGame_info().getGame_species_type()));//游戏类型
                map.put("game_classify_names", bean.getGame_info().getGame_classify_type());//游戏分类标签
                map.put("gameName", bean.getGame_info().getGame_name());//游戏名
                MobclickAgent.onEventObject(context, "ClickToGetTheVoucherOfCouponCenter", map);

                GameDetailActivity.startAction(mContext,bean.getGame_id(),bean.getGame_id(),bean.getGame_name(),"12");

            }
        });


        return convertView;
    }


    @Override
    public void removeItem(int position) {
        // Removes from the base class first, then from modelList. A position outside modelList
        // makes remove throw IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }






}
