/*
 * Fills grid cells with game entries. Each cell shows a name, a classify type, a download count, a
 * start time and an image, plus either an introduction line or a row of tags. getView reuses a
 * ViewHolder kept on the recycled view's tag and rebuilds the tag row from game_desc on every
 * bind. addData appends to the single backing list and clearData empties it. Both call
 * notifyDataSetChanged so the grid re-reads getCount and getView.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the platform BaseAdapter directly, so all data state lives in this class.
 */
public class VideoGridViewAdapter extends BaseAdapter {
    private Context context;

    private List<GameInfo.GameListBean> mDatas;

    public VideoGridViewAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }


    public void addData(final List<GameInfo.GameListBean> dataList) {
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }


    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }


    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates item_zj only when there is no view to recycle. The ViewHolder is stored as the
        // tag so later binds skip the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_zj, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GameInfo.GameListBean mData = mDatas.get(position);
        holder.gameName.setText(mData.getGame_name());
        String typeName = mData.getGame_classify_type();
        if (!StringUtil.isEmpty(typeName)) {
            holder.gameIntro.setText(typeName);
        }

        // Shows the download count followed by the gyrwg string, or empty text when the count is
        // empty, so a recycled cell never keeps the previous count.
        holder.disTag.setText(StringUtil.isEmpty(mData.getGame_download_num()) ? "" : mData.getGame_download_num() + context.getString(R.string.gyrwg));
        String intro = mData.getIntroduction();
        // The introduction and the tag row exclude each other. A non-empty intro shows introText
        // and hides welfareParent; otherwise the reverse. Each visibility change is paired with a
        // VdsAgent call passing the same value.
        if (!StringUtil.isEmpty(intro)) {
            holder.introText.setText(intro);
            holder.introText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.introText, View.VISIBLE);
            holder.welfareParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfareParent, View.GONE);
        } else {
            holder.welfareParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfareParent, View.VISIBLE);
            holder.introText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.introText, View.GONE);
            String descs = mData.getGame_desc();
            // A null descs gives no tags instead of throwing.
            String descc[] = descs == null ? null : descs.split("\\+");
            // game_desc is split on a literal plus sign, and two or more parts become one small
            // tag each. For example, "A+B+C" gives three tags colored color_ff5, color_ffa and
            // color_00a, and any fourth part onward uses color_10.
            if (descc != null && descc.length > 1) {
                // Cleared first because a recycled cell still holds the tags added for its
                // previous entry.
                holder.welfareParent.removeAllViews();
                for (int i = 0, j = descc.length; i < j; i++) {
                    TextView textView = new TextView(this.context);
                    // Wrap-content tags with a 2dp right margin sit side by side. dip2px turns dp
                    // into pixels, which is why the text size is set with COMPLEX_UNIT_PX.
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                    mLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(mLayoutParams);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(7));
                    textView.setText(descc[i]);
                    if (i == 0) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfareParent.addView(textView);
                }
            } else if (!StringUtil.isEmpty(descs)) {
                TextView textView = new TextView(this.context);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                textView.setLayoutParams(mLayoutParams);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(descs);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                // An alpha of 40 out of 255 makes the tag's background faint behind its text.
                textView.getBackground().setAlpha(40);
                holder.welfareParent.removeAllViews();
                holder.welfareParent.addView(textView);
            } else {
                // With no desc the tag row is emptied but stays visible, since the branch above
                // set it VISIBLE.
                holder.welfareParent.removeAllViews();
            }
        }
        // starting_time is a seconds string. Long.decode parses it and multiplying by 1000 gives
        // milliseconds for dateFormatMDHM; "1700000000" becomes 1700000000000.
        holder.timeText.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(mData.getStarting_time()) * 1000));
        // Loads video_img_url into the icon, passing game_icon_default as the default drawable.
        ImageLoaderUtils.displayFITXY(context, holder.icon, mData.getVideo_img_url(), R.drawable.game_icon_default);
        return convertView;
    }


    /**
     * Holds the child views of one item_zj cell for as long as that view is recycled.
     */
    class ViewHolder {
        protected TextView gameName;

        protected TextView gameIntro;
        protected TextView introText;
        protected LinearLayout welfareParent;

        protected TextView disTag;
        protected TextView timeText;
        protected ImageView icon;

        /**
         * Uses generic findViewById, so no casts are needed. Each id must exist in item_zj.
         */
        public ViewHolder(View convertView) {
            icon = convertView.findViewById(R.id.game_icon);
            gameName = convertView.findViewById(R.id.game_name);
            gameIntro = convertView.findViewById(R.id.game_intro);
            introText = convertView.findViewById(R.id.intro_text);

            disTag = convertView.findViewById(R.id.dis_tag);
            timeText = convertView.findViewById(R.id.tv_time);
            welfareParent = convertView.findViewById(R.id.welfare_parent);
        }

    }
}
