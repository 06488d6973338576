/*
 * Shows a calendar as RecyclerView rows of seven days: each entry of mList is one row of date
 * strings, and mSignDaylist holds dates to mark. onBindViewHolder splits each date on dashes and
 * shows the third part as the day number. It colours a day color_28 when its second part equals
 * TimeUtil.getCurrentDay4() and color_99 otherwise. It then picks a background: qdh_icon for
 * marked dates, wqdh_icon for unmarked dates not later than getCurrentDay3(), and none for the
 * rest. The constructor copies the given Calendar's time into two separate Calendar fields.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarParentAdapter extends RecyclerView.Adapter<CalendarParentAdapter.ViewHolder> {

    /**
     * Each inner list must hold at least seven strings, each with at least three dash-separated
     * parts, or binding throws.
     */
    public List<List<String>> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Matched against row entries by exact string equality, so these dates must use the same
     * format as mList.
     */
    public List<String> mSignDaylist = new ArrayList<>();
    public int num = -1;
    public Calendar calendar = Calendar.getInstance();
    public Calendar selectCalender = Calendar.getInstance();

    public CalendarParentAdapter(Context context, List<String> signDaylist, List<List<String>> list, int num, Calendar calendar) {
        new SimpleDateFormat("yyyy-MM");
        mContext = context;
        mSignDaylist = signDaylist;
        mList = list;
        this.num = num;
        // setTime copies the instant, so later changes to the caller's Calendar do not move either
        // field, and the two fields are independent of each other.
        this.calendar.setTime(calendar.getTime());
        this.selectCalender.setTime(calendar.getTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up on the next
     * bind.
     */
    public void update(List<List<String>> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list, int num, Calendar select) {
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list, Calendar select) {
        notifyDataSetChanged();
    }

    /**
     * Seven TextViews, one per column of the row, looked up once when the holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDay1;
        TextView tvDay2;
        TextView tvDay3;
        TextView tvDay4;
        TextView tvDay5;
        TextView tvDay6;
        TextView tvDay7;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDay1 = itemView.findViewById(R.id.tv_day1);
            tvDay2 = itemView.findViewById(R.id.tv_day2);
            tvDay3 = itemView.findViewById(R.id.tv_day3);
            tvDay4 = itemView.findViewById(R.id.tv_day4);
            tvDay5 = itemView.findViewById(R.id.tv_day5);
            tvDay6 = itemView.findViewById(R.id.tv_day6);
            tvDay7 = itemView.findViewById(R.id.tv_day7);
        }
    }

    //里面的每一个item的网格布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view; RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_parent, parent, false);
        CalendarParentAdapter.ViewHolder holder = new CalendarParentAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row of seven date strings for this position.
        List<String> strings = mList.get(position);
        if (mSignDaylist.get(position).equals(strings.get(position))){
            holder.tvDay1.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }
        // For a string of the form year-month-day, the day part is shown as written, so "07" keeps
        // its leading zero.
        holder.tvDay1.setText(strings.get(0).split("-")[2]);
        holder.tvDay2.setText(strings.get(1).split("-")[2]);
        holder.tvDay3.setText(strings.get(2).split("-")[2]);
        holder.tvDay4.setText(strings.get(3).split("-")[2]);
        holder.tvDay5.setText(strings.get(4).split("-")[2]);
        holder.tvDay6.setText(strings.get(5).split("-")[2]);
        holder.tvDay7.setText(strings.get(6).split("-")[2]);


        // Each column's second dash part is compared with this value. Both colours are set
        // explicitly because holders are recycled and may carry an earlier row's colour.
        String currentDay4 = TimeUtil.getCurrentDay4();
        if (strings.get(0).split("-")[1].equals(currentDay4)){
            holder.tvDay1.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay1.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(1).split("-")[1].equals(currentDay4)){
            holder.tvDay2.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay2.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(2).split("-")[1].equals(currentDay4)){
            holder.tvDay3.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay3.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(3).split("-")[1].equals(currentDay4)){
            holder.tvDay4.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay4.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(4).split("-")[1].equals(currentDay4)){
            holder.tvDay5.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay5.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(5).split("-")[1].equals(currentDay4)){
            holder.tvDay6.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay6.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        if (strings.get(6).split("-")[1].equals(currentDay4)){
            holder.tvDay7.setTextColor(mContext.getResources().getColor(R.color.color_28));
        }else {
            holder.tvDay7.setTextColor(mContext.getResources().getColor(R.color.color_99));
        }
        // For each column, a date found in mSignDaylist gets qdh_icon. Otherwise it gets wqdh_icon
        // when its timestamp is not later than that of getCurrentDay3(), and no background when it
        // is later. With an empty mSignDaylist the body never runs, so backgrounds from a recycled
        // holder stay.
        for(int i=0;i<mSignDaylist.size();i++){
            if (mSignDaylist.contains(strings.get(0))){

                holder.tvDay1.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                // Equal timestamps count as not later, so an unmarked date equal to
                // getCurrentDay3() gets wqdh_icon.
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(0))) {
             holder.tvDay1.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay1.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(1))){
                holder.tvDay2.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(1))) {
                    holder.tvDay2.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay2.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(2))){
                holder.tvDay3.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(2))) {
                    holder.tvDay3.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay3.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(3))){
                holder.tvDay4.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(3))) {
                    holder.tvDay4.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay4.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(4))){
                holder.tvDay5.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(4))) {
                    holder.tvDay5.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay5.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(5))){
                holder.tvDay6.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(5))) {
                    holder.tvDay6.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay6.setBackground(null);
                }
            }
            if (mSignDaylist.contains(strings.get(6))){
                holder.tvDay7.setBackground(mContext.getResources().getDrawable(R.mipmap.qdh_icon));
            }else {
                if (TimeUtil.dateToTimestamp(TimeUtil.getCurrentDay3()) >= TimeUtil.dateToTimestamp(strings.get(6))) {
                    holder.tvDay7.setBackground(mContext.getResources().getDrawable(R.mipmap.wqdh_icon));
                }else {
                    holder.tvDay7.setBackground(null);
                }
            }
        }
    }
}
