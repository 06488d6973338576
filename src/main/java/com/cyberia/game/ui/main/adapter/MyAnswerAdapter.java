/*
 * Lists MyQuestionInfo.listinfo records in an AdapterView, each row showing a game name, a time
 * relative to now, a round thumbnail and the record's content. addAllData replaces the list and
 * addData appends to it, and both notify the view. getView reuses convertView through a Holder
 * stored as its tag. Tapping a row opens AnswerDetailsActivity with the record's question and user
 * fields, while tapping the logo only reports the click to GrowingIO's VdsAgent.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyAnswerAdapter extends BaseAdapter {
    /**
     * Backing list for count, item lookup and binding. clearData and removeItem keep it aligned
     * with the superclass state.
     */
    private List<MyQuestionInfo.listinfo> modelList = new ArrayList<>();

    public MyAnswerAdapter(Context context) {
        super(context);
    }

    public void setNewRecommend(boolean newRecommend) {

    }

    public void addAllData(List<MyQuestionInfo.listinfo> list) {
        // clearData already notifies, so a replace notifies twice, once while the list is empty.
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<MyQuestionInfo.listinfo> list) {
        // Appends after the current rows, e.g. a next page; a null list makes addAll throw
        // NullPointerException.
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Superclass state is cleared first, then this adapter's own list.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void removeItem(int position) {
        // Removing from both the superclass and this list keeps them aligned. A position outside
        // this list throws IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final MyQuestionInfo.listinfo model = modelList.get(i);
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Inflated with no parent, using the layoutInflater inherited from BaseAdapter; the
            // Holder is then cached as the view's tag.
            convertView = layoutInflater.inflate(R.layout.item_myanswer, null);
            holder.findViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // The explicit empty text overwrites whatever a recycled row showed before.
        if (!StringUtil.isEmpty(model.getGame_name())) {
            holder.tv_gameName.setText(model.getGame_name());
        } else {
            holder.tv_gameName.setText("");
        }

        // The stored time is seconds, scaled to milliseconds before formatting, e.g. "1600000000"
        // becomes 1600000000000. A non-numeric value throws NumberFormatException.
        holder.tv_time.setText(TimeUtil.getDateCompareNow(Long.decode(model.getTime()) * 1000));
        ImageLoaderUtils.displayRound(mContext, holder.comment_item_logo, model.getGame_image().getThumb(), R.mipmap.avatar_default);
        holder.comment_item_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // 仅记录点击统计
                VdsAgent.onClick(this, v);
            }
        });

        String content = model.getContent();
        // Cleared text on empty content keeps a recycled row from showing a previous answer.
        if (!StringUtil.isEmpty(content)) {
            holder.tv_huida.setText(content);
        } else {
            holder.tv_huida.setText("");
        }

        holder.ll_zong.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The raw time string is passed on, not the relative text shown in the row.
                AnswerDetailsActivity.startAction(mContext, model.getUser_id(), model.getQuestion_id(), model.getQuestion(),
                        model.getUser_icon(), model.getUser_nickname(), "", model.getTime(), model.isPlayed(),model.getUser_level());
            }
        });
        return convertView;
    }

    class Holder {
        private LinearLayout ll_zong;
        private TextView tv_gameName;
        private TextView tv_huida;
        private CircleImageView comment_item_logo;
        private TextView tv_time;


        void findViews(View view) {
            tv_gameName = view.findViewById(R.id.tv_gameName);
            ll_zong = view.findViewById(R.id.ll_zong);
            tv_huida = view.findViewById(R.id.tv_huida);
            tv_time = view.findViewById(R.id.tv_time);
            comment_item_logo = view.findViewById(R.id.comment_item_logo);
        }
    }
}
