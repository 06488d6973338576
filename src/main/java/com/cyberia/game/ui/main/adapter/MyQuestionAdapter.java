/*
 * A list adapter that shows the user's questions, each with its game, a relative time, up to two
 * answer previews and an answer count. The adapter keeps its own list: addAllData replaces it
 * (pull to refresh) and addData appends to it (load more), and both refresh the list. getView
 * reuses row views through a Holder kept in the view tag and rebinds every field on each call.
 * Tapping a row opens the answer details screen for that question.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAdapter extends BaseAdapter {

    /**
     * This list alone drives getCount, getItem and getView, so items must be added through
     * addAllData or addData to be shown.
     */
    private List<MyQuestionInfo.listinfo> modelList = new ArrayList<>();

    public MyQuestionAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * 清空后重新加载数据(下拉刷新)
     */
    public void addAllData(List<MyQuestionInfo.listinfo> data) {
        // clearData already notifies, so the list is redrawn once empty and again after the new
        // items are added.
        clearData();
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 追加数据(加载更多)
     */
    public void addData(List<MyQuestionInfo.listinfo> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // The position must be within the list, or List.remove throws.
        modelList.remove(position);
        notifyDataSetChanged();
    }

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
        // The id is just the position, so it moves when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MyQuestionInfo.listinfo model = modelList.get(position);

        final Holder viewHolder;
        // A recycled view already carries its Holder in the tag, so views are looked up only when
        // a row is first inflated.
        if (convertView == null) {
            viewHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_question, null);
            viewHolder.bindViews(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }

        viewHolder.tv_wen.setText(StringUtil.isEmpty(model.getQuestion()) ? "" : model.getQuestion());
        viewHolder.tv_game_name.setText(StringUtil.isEmpty(model.getGame_name()) ? "" : model.getGame_name());
        // The time is a string of seconds: Long.decode also accepts hex forms, and multiplying by
        // 1000 gives milliseconds, so "1500" becomes 1500000. A value that cannot be decoded
        // throws here, outside the try blocks.
        viewHolder.tv_time.setText(TimeUtil.getDateCompareNow(Long.valueOf(Long.decode(model.getTime())*1000)));

        ImageLoaderUtils.displayRound(mContext,viewHolder.game_icon,model.getGame_image().getThumb(),R.mipmap.avatar_default);

        // Any exception while reading answers is ignored, so the row keeps whatever visibility and
        // text it had before.
        try {
            // Rows are recycled, so every branch sets all three answer views. A list with three or
            // more answers matches no branch and keeps the state last set on this view.
            if (model.getAnswers() == null || model.getAnswers().getList() == null || model.getAnswers().getList().size() == 0) {
                // 没有回答时隐藏回答区域
                viewHolder.ll_huida.setVisibility(View.GONE);
                // Each visibility change is also reported to the analytics agent, right after it
                // is applied.
                VdsAgent.onSetViewVisibility(viewHolder.ll_huida, View.GONE);
                viewHolder.tv_da1.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da1, View.GONE);
                viewHolder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da2, View.GONE);
            } else if (model.getAnswers().getList().size() == 1) {
                viewHolder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.ll_huida, View.VISIBLE);
                viewHolder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da1, View.VISIBLE);
                viewHolder.tv_da2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da2, View.GONE);
                viewHolder.tv_da1.setText(StringUtil.isEmpty(model.getAnswers().getList().get(0).getContent()) ? "" : model.getAnswers().getList().get(0).getContent());
            } else if (model.getAnswers().getList().size() == 2) {
                viewHolder.ll_huida.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.ll_huida, View.VISIBLE);
                viewHolder.tv_da1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da1, View.VISIBLE);
                viewHolder.tv_da2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tv_da2, View.VISIBLE);
                viewHolder.tv_da1.setText(StringUtil.isEmpty(model.getAnswers().getList().get(0).getContent()) ? "" : model.getAnswers().getList().get(0).getContent());
                viewHolder.tv_da2.setText(StringUtil.isEmpty(model.getAnswers().getList().get(1).getContent()) ? "" : model.getAnswers().getList().get(1).getContent());
            }
        } catch (Exception e) {

        }

        // A new listener is set on each bind, so a recycled row opens the question it now shows,
        // not the one it showed before.
        viewHolder.ll_zong.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A question with no answers object is opened with a count of "0".
                AnswerDetailsActivity.startAction(mContext,model.getUser_id(),model.getId(),model.getQuestion(),model.getUser_icon(),model.getUser_nickname(),model.getAnswers() == null ? "0" : model.getAnswers().getCount(),model.getTime(),model.isPlayed(),model.getUser_level());
            }
        });

        try {
            // A missing answers object counts as no count, so an empty count or "0" shows "0", and
            // any other string such as "5" is shown as it is.
            String answer_count = model.getAnswers() == null ? null : model.getAnswers().getCount();
            if (StringUtil.isEmpty(answer_count) || "0".equals(answer_count)) {
                viewHolder.tv_num.setText("0");
            } else {
                viewHolder.tv_num.setText(answer_count);
            }
        } catch (Exception e) {

        }

        return convertView;
    }

    /**
     * Caches the row's child views so getView does not look them up on each bind.
     */
    class Holder {
        private TextView tv_game_name, tv_wen, tv_da1, tv_da2, tv_num, tv_time;
        private ImageView game_icon;
        private LinearLayout ll_huida, ll_zong;

        /**
         * Called once per inflated row, and the view ids must exist in item_question.
         */
        void bindViews(View view) {
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            ll_huida = (LinearLayout) view.findViewById(R.id.ll_huida);
            ll_zong = (LinearLayout) view.findViewById(R.id.ll_zong);
            tv_wen = (TextView) view.findViewById(R.id.tv_wen);
            tv_da1 = (TextView) view.findViewById(R.id.tv_da1);
            tv_da2 = (TextView) view.findViewById(R.id.tv_da2);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
        }
    }

}
