/*
 * Shows a list of subcategory labels and keeps one flag per row in isClicks to mark which row is
 * selected. A selected row is drawn bold and marked selected, and its tv_htbg view is visible. The
 * selection comes from the id passed to addData, from setleixing, or from a tap, and a tap also
 * reports the row's id and name to the registered listener. After setydy(true), binding position 3
 * posts showGuideView, which lays a highlight overlay from the guideview library over that row
 * once.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.ui.main.guidance.GametypeComponent;

import java.util.ArrayList;
import java.util.List;

public class ClassifyListAdapter extends BaseAdapter {


    private List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> modelList = new ArrayList<>();
    /**
     * Aligned by index with modelList. getView checks position < size, so a row with no flag, for
     * example after addAllData, which does not rebuild the flags, is drawn unselected.
     */
    private List<Boolean> isClicks = new ArrayList<>();
    public ClassifyListAdapter(Context c) {
        super(c);
        modelList = new ArrayList<>();
    }

    public void addAllData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> items) {
        clearData();
        modelList.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the flags over the whole list, old and new items alike. With an id, every row with
     * that id is flagged, which may be none or several. With a null or empty id, only row 0 is
     * flagged. For example, ids [3, 8, 9] and id "8" give [false, true, false].
     */
    public void addData(List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> items,String id) {
        modelList.addAll(items);
        isClicks = new ArrayList<>();
        for (int i = 0; i < modelList.size(); i++) {
            if (!TextUtils.isEmpty(id)){
                if (id.equals(modelList.get(i).getGame_classify_id())){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }
            }else{
                if (i == 0){
                    isClicks.add(true);
                }else{
                    isClicks.add(false);
                }
            }

        }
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

    /**
     * showGuide is switched by setydy. showTimes counts shown guides, and once it is above zero
     * the check below stops any further guide.
     */
    boolean showGuide = false;
    private int showTimes = 0;
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_classify_list, null);
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final ClassifyInfo.GameClassifyListBean.SubClassifyListBean classifyInfo = modelList.get(position);
        holder.classify_name.setText(classifyInfo.getGame_classify_name());

        // Show the guide once, anchored on the fourth item
        if (showGuide){
            if (position == 3 && showTimes == 0) {
                final View finalConvertView = convertView;
                // The post runs after layout, so the target row has its final position and size
                // when the overlay measures it.
                convertView.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuideView(finalConvertView);
                    }
                });
            }
        }



        if (position < isClicks.size() && isClicks.get(position)) {
            holder.tv_htbg.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_htbg, View.VISIBLE);
            holder.classify_name.setSelected(true);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tv_htbg.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_htbg, View.GONE);
            holder.classify_name.setSelected(false);
            holder.classify_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        // The tap handler is attached only if a listener was registered before this bind. Rows
        // bound earlier ignore taps.
        if (mOnItemClickListener != null){
            holder.classify_name.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // isClicks.set(position, true) requires a flag at this position, so a list
                    // whose flags were not rebuilt throws IndexOutOfBoundsException here.
                    for (int i = 0; i < isClicks.size(); i++) {
                        isClicks.set(i, false);
                        holder.classify_name.setSelected(false);
                    }
                    holder.classify_name.setSelected(true);
                    isClicks.set(position, true);
                    notifyDataSetChanged();
                    // Called after the flags are updated and the rows are refreshed, so the
                    // listener already sees the new selection.
                    mOnItemClickListener.onItemClick(classifyInfo.getGame_classify_id(),classifyInfo.getGame_classify_name());

                }
            });
        }

        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    class  Holder {
        private TextView classify_name;
        private TextView tv_htbg;

        void initViews(View parent) {
            classify_name = parent.findViewById(R.id.classify_name);
            tv_htbg = parent.findViewById(R.id.tv_htbg);
        }
    }

    /**
     * Callback for row taps; it receives the tapped row's id and name.
     */
    public interface  setOnItemClickListener {
         void onItemClick(String classify_id,String classify_name);
    }

    private  setOnItemClickListener mOnItemClickListener = null;

    public  void setOnItemClickLitener(setOnItemClickListener l) {this.mOnItemClickListener = l;}


    /**
     * Same as the id branch of addData but without adding items. Any number of rows may end up
     * flagged, and a null typeid throws.
     */
    public  void setleixing(String typeid) {
        if (isClicks.size() > 0){
            isClicks.clear();
        }
        for (int i = 0; i < modelList.size(); i++) {
            if (typeid.equals(modelList.get(i).getGame_classify_id())){
                isClicks.add(true);
            }else{
                isClicks.add(false);
            }

        }
        notifyDataSetChanged();
    }


    public  void setydy(boolean state) {
        showGuide = state;
        notifyDataSetChanged();
    }


    /**
     * showTimes is raised before building the guide, so later binds of row 3 do not post another
     * one. The overlay uses alpha 150, a corner radius of 20 and padding of 10 around the target,
     * and touches outside do not dismiss it. mContext must be an Activity, or the cast at show
     * throws ClassCastException.
     */
    public void showGuideView(View view) {
        showTimes++;
        GuideBuilder builder = new GuideBuilder();
        builder
                .setTargetView(view)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOverlayTarget(false)
                .setOutsideTouchable(false)

                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
        builder.addComponent(new GametypeComponent());
        Guide guide = builder.createGuide();
        guide.setShouldCheckLocInWindow(true);
        guide.show((Activity) mContext);
    }
}
