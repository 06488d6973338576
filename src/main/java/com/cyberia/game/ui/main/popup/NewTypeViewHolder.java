/*
 * Fills one banner page with a game's details from a GameInfo.BannerListBean. bindData splits the
 * game description into tag views inside welfare_parent, loads the banner and icon images, and
 * writes the name and intro text. It then shows or hides a discount label according to the game
 * species type. Each tag branch clears welfare_parent first, so a rebound page does not keep the
 * previous game's tags.
 */
package com.cyberia.game.ui.main.popup;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * Keeps no fields of its own; every view reference is fetched again inside bindData on each bind.
 */
public class NewTypeViewHolder extends BaseViewHolder<GameInfo.BannerListBean> {
    public NewTypeViewHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bindData(GameInfo.BannerListBean data, int position, int pageSize) {
        ImageView gameIcon = findView(R.id.game_icon);
        ImageView gamesIcon = findView(R.id.games_icon);
        TextView disTag = findView(R.id.dis_tag);
        TextView gameName = findView(R.id.game_name);
        TextView gameIntro = findView(R.id.game_intro);
        TextView game_comment_num = findView(R.id.game_comment_num);
        LinearLayout game_comment_num_parent = findView(R.id.game_comment_num_parent);
        LinearLayout welfareParent = findView(R.id.welfare_parent);
        String game_desc = data.getGame_desc();
        // game_desc is split on a literal plus sign, so "A+B+C" yields three tags. A null
        // game_desc gives no parts and falls to the empty branch below.
        String[] split = game_desc == null ? null : game_desc.split("\\+");
        // Two or more parts build one tag per part. A single part, such as a description without a
        // plus sign, goes to the single-tag branch. An empty description reaches the
        // StringUtil.isEmpty check instead.
        if (split!=null && split.length>1){
            // Clearing first stops tags from an earlier bind piling up when the same page view is
            // bound again.
            welfareParent.removeAllViews();
            int len = split.length;
            for (int i = 0; i < len; i++) {
                TextView textView = new TextView(BaseApplication.getAppContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                textView.setLayoutParams(layoutParams);
                textView.setSingleLine(true);
                // The size is given in pixels from dip2px(12), so it scales with screen density
                // like 12dp and not with the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(split[i]);
                // Only the first three tags get fixed colors. A fourth tag and beyond keep the
                // TextView's default text color, so "A+B+C+D" leaves D uncolored.
                if(i==0){
                    textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_ff5));
                }else if(i==1){
                    textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_ffa));
                }else if(i==2){
                    textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.color_00a));
                }
                welfareParent.addView(textView);
            }
        }else if (!StringUtil.isEmpty(game_desc)){
            TextView textView = new TextView(BaseApplication.getAppContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
            textView.setLayoutParams(layoutParams);
            textView.setSingleLine(true);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
            textView.setText(game_desc);
            textView.setBackgroundResource(R.drawable.text_yuan_lv);
            // An alpha of 40 out of 255 draws the background at about 16% opacity behind the text.
            textView.getBackground().setAlpha(40);
            welfareParent.removeAllViews();
            welfareParent.addView(textView);
        }else {
            welfareParent.removeAllViews();
        }

        // Image loading sits inside a try, so an exception here is swallowed, for example when
        // getGame_image() returns null. The name, intro and discount label below are then still
        // bound.
        try {
            ImageLoaderUtils.displayNoYFITXY(BaseApplication.getAppContext(), gameIcon, data.getImage(),R.mipmap.zhan_big_banner);
            ImageLoaderUtils.displayCorners(BaseApplication.getAppContext(), gamesIcon, data.getGame_image().getThumb(),R.mipmap.game_icon);
        } catch (Exception e) {
            e.getStackTrace();
        }
        String game_classify_type = data.getGame_classify_type();
        gameName.setText(data.getGame_name());
        // Species type 3 shows only the classify type. Any other type appends a middle dot and the
        // Android size from getGama_size(), which must then be non-null.
        if (data.getGame_species_type()==3){
            gameIntro.setText(game_classify_type);
        }else {
            gameIntro.setText(game_classify_type + " · " + data.getGama_size().getAndroid_size());
        }
        //折扣折标
        switch (data.getGame_species_type()) {
            case 1:
                disTag.setText("");
                disTag.setVisibility(View.GONE);
                // Each visibility change is also reported to the GrowingIO VdsAgent right after
                // setVisibility.
                VdsAgent.onSetViewVisibility(disTag, View.GONE);
                break;
            case 2:
                if (data.getDiscount() != 1) {
                    disTag.setText(StringUtil.getSingleDouble2(data.getDiscount() * 10+"") + "折");
                    disTag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(disTag, View.VISIBLE);
                } else {
                    disTag.setText("");
                    disTag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(disTag, View.GONE);
                }
                break;
            case 3:
                if (data.getDiscount() != 1) {
                    disTag.setText(StringUtil.getSingleDouble2(data.getDiscount() * 10+"") + "折");
                    disTag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(disTag, View.VISIBLE);
                } else {
                    disTag.setText("");
                    disTag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(disTag, View.GONE);
                }
                break;
            default:
                disTag.setText("");
                disTag.setVisibility(View.GONE);
                break;
        }
    }
}
