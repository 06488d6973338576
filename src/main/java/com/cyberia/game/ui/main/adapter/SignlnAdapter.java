/*
 * Copies the signed dates and the grid dates, and fixes today's date and month as strings at
 * construction. Each cell's look is then chosen by string tests on its yyyy-MM-dd date: a month
 * prefix decides the color, membership in the signed list decides the signed mark, and comparison
 * with today decides the missed mark. The num argument is never stored.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Sign-in calendar grid: one cell per date of the month grid (dates as yyyy-MM-dd). A cell shows
 * its day of month; days of the calendar's month are dark, spill-over days of the neighbouring
 * months grey. A signed day gets the signed mark; a day of the month up to today that was not
 * signed gets the missed mark; later days stay plain.
 */
public class SignlnAdapter extends BaseAdapter {

    private final List<String> signDaylist = new ArrayList<>();
    private final List<String> dates = new ArrayList<>();
    /**
     * Formatted once in the constructor, so an adapter kept past midnight still treats the earlier
     * day as today.
     */
    private final String today;
    private final String month;

    /**
     * @param signDaylist the dates already signed (may be null)
     * @param dates       the dates of the grid cells, in order
     * @param num         a selected cell; the sign-in grid has no selection and callers pass -1
     * @param calendar    today; its month is the month shown
     */
    public SignlnAdapter(Context context, List<String> signDaylist, List<String> dates, int num, Calendar calendar) {
        super(context);
        if (signDaylist != null) {
            this.signDaylist.addAll(signDaylist);
        }
        if (dates != null) {
            this.dates.addAll(dates);
        }
        // A fixed locale keeps the formatted strings the same on every device.
        this.today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
        this.month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_sign_in_day, parent, false);
            holder = new Holder();
            holder.tvDay = convertView.findViewById(R.id.tv_day);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        String date = dates.get(position);
        String[] parts = date.split("-");
        // A value ending in "-05" shows "05" with the leading zero kept; a value without two
        // dashes is shown whole.
        holder.tvDay.setText(parts.length > 2 ? parts[2] : date);

        // The yyyy-MM prefix test picks out the days of the calendar's month; spill-over days from
        // other months fail it.
        boolean inMonth = date.startsWith(month);
        holder.tvDay.setTextColor(mContext.getResources().getColor(inMonth ? R.color.color_28 : R.color.color_99));
        // contains uses exact string equality, so a signed date in any other format never matches.
        if (signDaylist.contains(date)) {
            holder.tvDay.setBackgroundResource(R.mipmap.qdh_icon);
        } else if (inMonth && date.compareTo(today) <= 0) {
            holder.tvDay.setBackgroundResource(R.mipmap.wqdh_icon);
        } else {
            // The background is cleared because a recycled cell may still carry a mark from
            // another date.
            holder.tvDay.setBackground(null);
        }
        return convertView;
    }

    static class Holder {
        TextView tvDay;
    }
}
