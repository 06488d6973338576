/*
 * Lists top-level game categories. Each row has its name, a "more" link that opens
 * ClassifyGameMoreActivity for that category, and a grid of its subcategories backed by a new
 * SupClassifyAdapter. currentClassifyId is shared by all rows: on each bind, the sub-adapter is
 * told to highlight that id if its grid holds it, and "0" otherwise. Tapping a grid cell toggles
 * the selection through setCurrentClassifyId, which rebinds every row, and then passes the tapped
 * id to the ClassifyIdCallBack, if one was given.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.manager.activity.ClassifyGameMoreActivity;
import com.cyberia.game.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGameAdapter extends BaseAdapter {

    private String currentClassifyId = "";
    private List<ClassifyInfo.GameClassifyListBean> modelList = new ArrayList<>();
    /**
     * Set only by the two-argument constructor. When it is null, grid taps change only the
     * highlight.
     */
    ClassifyIdCallBack callBack;

    public ClassifyGameAdapter(Context c) {
        super(c);
    }

    public void addAllData(List<ClassifyInfo.GameClassifyListBean> items) {
        clearData();
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<ClassifyInfo.GameClassifyListBean> items) {
        modelList.addAll(items);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify_game, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ClassifyInfo.GameClassifyListBean classifyInfo = modelList.get(position);
        holder.game_classify_name.setText(classifyInfo.getGame_classify_name());
        holder.more_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassifyGameMoreActivity.startAction(mContext, classifyInfo.getGame_classify_id(), 0);
            }
        });
        // Only the first inner list of sub_classify_list is shown. An empty outer list throws at
        // get(0), so each category must carry at least one inner list.
        List<List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean>> sub_classify_list = classifyInfo.getSub_classify_list();
        // A new sub-adapter is built on every bind, so a grid's highlight comes only from
        // currentClassifyId and not from earlier binds.
        final SupClassifyAdapter subAdapter = new SupClassifyAdapter(mContext);
        subAdapter.addAllData(sub_classify_list.get(0));

        // A row whose grid does not hold the selected id gets "0", so each grid is only ever given
        // an id it contains or "0".
        if (!StringUtil.isEmpty(currentClassifyId)) {
            if (subAdapter.isContainsClassifyId(currentClassifyId)) {
                subAdapter.setCurrentClassifyId(currentClassifyId);
            }else {
                subAdapter.setCurrentClassifyId("0");
            }
        }else {
            subAdapter.setCurrentClassifyId("0");
        }


        holder.classifyGridView.setAdapter(subAdapter);
        holder.classifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean object =
                        (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) subAdapter.getItem(position);
                // The callback receives the tapped id, not the stored value. For example, with
                // current "12", tapping id 12 resets current to "0", yet the callback still gets
                // "12".
                setCurrentClassifyId(object.getGame_classify_id());
                if (callBack != null) {
                    callBack.getCallBack(object.getGame_classify_id());
                }

            }
        });


        return convertView;
    }

    /**
     * Selects the given classify id; selecting the current id again resets the selection to "0".
     */
    public void setCurrentClassifyId(String classifyId) {
        // With current "5", passing "7" selects "7". A null argument throws a NullPointerException
        // here.
        if (classifyId.equals(currentClassifyId)) {
            currentClassifyId = "0";
        } else {
            currentClassifyId = classifyId;
        }
        notifyDataSetChanged();
    }


    /**
     * Sets the id without toggling, so calling it twice with the same id keeps that id selected.
     */
    public void setCurrentClassifyId1(String classifyId) {
        currentClassifyId = classifyId;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Besides storing the callback, this constructor replaces the field-initialized empty list
     * with another empty list.
     */
    public ClassifyGameAdapter(Context c, ClassifyIdCallBack callBackItem) {
        super(c);
        callBack = callBackItem;
        modelList = new ArrayList<>();
    }

    class Holder {
        private TextView game_classify_name;
        private TextView more_text;
        private LinearLayout game_parent;

        private MyGridView classifyGridView;

        void initViews(View parent) {
            game_classify_name = (TextView) parent.findViewById(R.id.game_classify_name);
            more_text = (TextView) parent.findViewById(R.id.more_text);
            game_parent = (LinearLayout) parent.findViewById(R.id.game_parent);
            classifyGridView = (MyGridView) parent.findViewById(R.id.classify_grid);

        }
    }
}
