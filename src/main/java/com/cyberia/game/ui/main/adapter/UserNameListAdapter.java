/*
 * Turns a list of saved user name and password pairs into list rows. getView reuses a Holder kept
 * on each recycled view and colors the first row's name differently from the others. Each row has
 * two tap targets. Tapping tv_quxiao sends the name, password and position to the
 * setOnItemClickListener callback. Tapping anywhere else on the row (rl_xhitem) sends only the
 * name and password to the setOnItemClickListeners callback. Both setters should be called before
 * rows can be tapped, because the handlers call the stored listeners directly.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.UserNameListInfo;

import java.util.ArrayList;
import java.util.List;

public class UserNameListAdapter extends BaseAdapter {
    private Context context;
    // list列表
    private List<UserNameListInfo> mDatas = new ArrayList<UserNameListInfo>();

    public UserNameListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends rather than replaces, so callers wanting a fresh list call clearData first.
     */
    public void addData(final List<UserNameListInfo> dataList) {
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Clears the base class's state as well as the local list, so the two stay in step.
        super.clearData();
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
        // The id is just the position, so ids shift when an item above is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // With no view to recycle, inflate one and cache its child views in a Holder on the tag.
        // Otherwise reuse the stored Holder and skip the lookups.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_usname_list_adapter, null);
            holder.bindViews(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        UserNameListInfo info = mDatas.get(position);
        // Both branches set a color because a recycled row keeps its old one. Only position 0 gets
        // orange3, so after removeItem(0) the next entry takes that color.
        if (position == 0) {
            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.orange3));
        } else {
            holder.tv_userName.setTextColor(context.getResources().getColor(R.color.black2));
        }
        holder.tv_userName.setText(info.getUserName());
        holder.tv_passWord.setText(info.getPassWord());

        // A new listener is attached on every bind so it captures this row's info and position,
        // not those of the row the view came from.
        holder.tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListener.onItemClick(info.getUserName(), info.getPassWord(), position);
            }
        });

        holder.rl_xhitem.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mOnItemClickListeners.onItemClick(info.getUserName(), info.getPassWord());
            }
        });
        return view;
    }

    @Override
    public void removeItem(int position) {
        // Removes from the base class first, then from the local list. position must be within
        // 0..getCount()-1 or List.remove throws.
        super.removeItem(position);
        mDatas.remove(position);
        notifyDataSetChanged();
    }


    private int pos;

    private setOnItemClickListener mOnItemClickListener = null;
    private setOnItemClickListeners mOnItemClickListeners = null;

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemClickLiteners(setOnItemClickListeners listeners) {
        this.mOnItemClickListeners = listeners;
    }

    public interface setOnItemClickListener {
        void onItemClick(String userName, String passWord, int position);
    }

    public interface setOnItemClickListeners {
        void onItemClick(String userName, String passWord);
    }

    class Holder {
        private TextView tv_passWord;
        private TextView tv_userName;
        private TextView tv_quxiao;
        private RelativeLayout rl_xhitem;

        /**
         * Each child is looked up once per inflated row. The ids must exist in
         * item_usname_list_adapter or the fields stay null.
         */
        void bindViews(View v) {
            tv_userName = (TextView) v.findViewById(R.id.tv_userName);

            tv_quxiao = (TextView) v.findViewById(R.id.tv_quxiao);

            tv_passWord = (TextView) v.findViewById(R.id.tv_passWord);

            rl_xhitem = (RelativeLayout) v.findViewById(R.id.rl_xhitem);
        }


    }

}
