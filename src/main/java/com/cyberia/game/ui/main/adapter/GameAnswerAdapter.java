/*
 * Lists game questions, and each row shows the question, how long ago it was asked, up to two
 * answers and the answer count. addAllData replaces the rows, while addData appends them and also
 * swaps the context used for answer text colours. getView picks one of three layouts by answer
 * count. With none it shows the ll_zanwu block, with one it shows tv_da1, and with two or more it
 * fills tv_da1 and tv_da2 from the first two answers. Official answers are coloured red and all
 * others heizi.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;

import java.util.ArrayList;
import java.util.List;

public class GameAnswerAdapter extends BaseAdapter {
    /**
     * Rows read by getView. removeItem and clearData keep this list in step with BaseAdapter.
     */
    private List<GameAnswerInfo.listinfo> modelList = new ArrayList<>();
    /**
     * Read only for answer colours. The constructor sets it, and each addData call replaces it.
     */
    private Context contexts;

    public GameAnswerAdapter(Context context) {
        super(context);
        this.contexts = context;
    }

    public void addAllData(List<GameAnswerInfo.listinfo> list) {
        // clearData notifies on its own; the later notify covers the new rows.
        clearData();
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The context given here replaces the constructor's context for answer colours.
     */
    public void addData(Context context,List<GameAnswerInfo.listinfo> list) {
        this.contexts=context;
        this.modelList.addAll(list);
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
    public void removeItem(int position) {
        super.removeItem(position);
        // List.remove(int) removes by index, so position must be below getCount().
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void setNewRecommend(boolean isNew) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view = convertView;
        // Read before the view is prepared, so an out-of-range position throws here.
        final GameAnswerInfo.listinfo valueinfo = modelList.get(position);
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_answer, null);
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        // Questions that StringUtil.isEmpty reports as empty get an explicit empty text, so a
        // recycled row does not keep an old question.
        if(StringUtil.isEmpty(valueinfo.getQuestion())){
          holder.tv_wen.setText("");
        }else{
            holder.tv_wen.setText(valueinfo.getQuestion());
        }
        // getTime holds seconds as a decimal string and is scaled to milliseconds before TimeUtil
        // compares it with now, so "120" becomes 120000. This line sits outside both try blocks,
        // so a null or non-numeric time is not caught here.
        String time = TimeUtil.getDateCompareNow(Long.decode(valueinfo.getTime())*1000);

        holder.tv_time.setText(time);

        // Any failure here, such as a missing context, is swallowed, leaving the answer views as
        // the recycled row had them; null answers count as no answers.
        try {
           // Each branch sets the visibility of all four views, because a recycled row may come
           // from any other branch. Each change is also passed to VdsAgent.
           if(valueinfo.getAnswers() == null || valueinfo.getAnswers().getList() == null || valueinfo.getAnswers().getList().size()==0){
               holder.ll_huida.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.ll_huida, View.GONE);
               holder.tv_da1.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.tv_da1, View.GONE);
               holder.tv_da2.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.tv_da2, View.GONE);
               holder.ll_zanwu.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.VISIBLE);
           }else if(valueinfo.getAnswers().getList().size()==1){
               holder.ll_huida.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.ll_huida, View.VISIBLE);
               holder.tv_da1.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.tv_da1, View.VISIBLE);
               holder.tv_da2.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.tv_da2, View.GONE);
               holder.ll_zanwu.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.GONE);
               // "1".equals(...) is null-safe, so a missing flag falls through to the heizi
               // colour.
               if("1".equals(valueinfo.getAnswers().getList().get(0).getIs_official())){//1是官方 0是玩家
                   holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
               }else {
                   holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
               }
               if(StringUtil.isEmpty(valueinfo.getAnswers().getList().get(0).getContent())){
                   holder.tv_da1.setText("");
               }else{
                   holder.tv_da1.setText(valueinfo.getAnswers().getList().get(0).getContent());
               }


           }else if(valueinfo.getAnswers().getList().size()>=2){
               holder.ll_huida.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.ll_huida, View.VISIBLE);
               holder.tv_da1.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.tv_da1, View.VISIBLE);
               holder.tv_da2.setVisibility(View.VISIBLE);
               VdsAgent.onSetViewVisibility(holder.tv_da2, View.VISIBLE);
               holder.ll_zanwu.setVisibility(View.GONE);
               VdsAgent.onSetViewVisibility(holder.ll_zanwu, View.GONE);

               if("1".equals(valueinfo.getAnswers().getList().get(0).getIs_official())){//1是官方 0是玩家
                   holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.red));
               }else {
                   holder.tv_da1.setTextColor(contexts.getResources().getColor(R.color.heizi));
               }
               if("1".equals(valueinfo.getAnswers().getList().get(1).getIs_official())){//1是官方 0是玩家
               holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.red));
               }else {
                   holder.tv_da2.setTextColor(contexts.getResources().getColor(R.color.heizi));
               }

               if(StringUtil.isEmpty(valueinfo.getAnswers().getList().get(0).getContent())){
                   holder.tv_da1.setText("");
               }else{
                   holder.tv_da1.setText(valueinfo.getAnswers().getList().get(0).getContent());
               }
               if(StringUtil.isEmpty(valueinfo.getAnswers().getList().get(1).getContent())){
                   holder.tv_da2.setText("");
               }else{
                   holder.tv_da2.setText(valueinfo.getAnswers().getList().get(1).getContent());
               }
           }
        } catch (Exception e) {
        }
         try {
             // tv_num stays blank for a null, empty or "0" count. Any other string, such as "3",
             // is shown as it is.
             String count = valueinfo.getAnswers() == null ? null : valueinfo.getAnswers().getCount();//回答数
             if (StringUtil.isEmpty(count) || "0".equals(count)) {
                 holder.tv_num.setText("");
             } else {
                 holder.tv_num.setText(count);
             }
         } catch (Exception e) {
         }

        return view;
    }

    class Holder {
        private LinearLayout ll_zong;
        private  LinearLayout ll_huida;
        private LinearLayout ll_zanwu;
        private TextView tv_wen;
        private TextView tv_da1;
        private TextView tv_da2;
        private TextView tv_num;
        private TextView tv_time;

        void initViews(View view) {
            ll_zong = (LinearLayout) view.findViewById(R.id.ll_zong);
            ll_huida = (LinearLayout) view.findViewById(R.id.ll_huida);
            ll_zanwu = (LinearLayout) view.findViewById(R.id.ll_zanwu);
            tv_wen = (TextView) view.findViewById(R.id.tv_wen);
            tv_da1 = (TextView) view.findViewById(R.id.tv_da1);
            tv_da2 = (TextView) view.findViewById(R.id.tv_da2);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_time = (TextView) view.findViewById(R.id.tv_time);

        }
    }

}
