/*
 * Shows game entries as RecyclerView rows, each with a name, a tag line, a reservation button
 * text, a picture strip, either an introduction or coloured welfare tags, an icon and a label.
 * Callers fill the adapter's own list through addAllData, addData or addDatas, which also set the
 * row-wide listType and a one-row reservation override that onBindViewHolder reads on every bind.
 * onCreateViewHolder inflates one layout, and TypeHolder looks up its views once. Tapping the row
 * opens the game detail screen, and tapping the right-hand button calls the registered
 * setOnItemClickListener. The listener must be set before rows are bound, because binding only
 * wires the button when a listener already exists.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.PicAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.widget.HorizontalView;

import java.util.ArrayList;
import java.util.List;

public class ForeshowAdapter extends RecyclerView.Adapter<com.cyberia.game.ui.manager.adapter.ForeshowAdapter.TypeHolder> {

    /**
     * Backing list owned by the adapter. It starts empty and is never null, so getItemCount
     * returns 0 until data is added.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * When false, the label stays hidden for species types 1 and 2, and for type 3 when its
     * discount is 1.
     */
    boolean isNewRecommend = false;
    /**
     * Applies to every row, not only the rows added with it. Only the value 44 changes binding.
     */
    int listType = 0;
    /**
     * Together with reservedState, this forces the reservation text of one row. The defaults, 0
     * and "0", change nothing, because only "1" and "2" take effect.
     */
    int reservedPosition=0;
    String reservedState="0";
    private Context mContext;
    private setOnItemClickListener mOnItemClickListener = null;

    public ForeshowAdapter(Context context) {
        mContext = context;
        modelList = new ArrayList<>();
    }

    /**
     * The isNewRecommend argument sets the flag; setNewRecommend can change it later.
     */
    public ForeshowAdapter(Context context, boolean isNewRecommend) {
        mContext = context;
        modelList = new ArrayList<>();
        this.isNewRecommend = isNewRecommend;
    }

    /**
     * Replaces the contents. clearData notifies once, then the full list is added and notified
     * again.
     */
    public void addAllData(List<GameInfo.GameListBean> gameList) {
        clearData();
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. notifyDataSetChanged rebinds every visible row, not just
     * the new ones.
     */
    public void addData(List<GameInfo.GameListBean> gameList) {
        modelList.addAll(gameList);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> gameList, int mlistType) {
        modelList.addAll(gameList);
        listType = mlistType;
        notifyDataSetChanged();
    }

    /**
     * Sets the reservation override. For example, addDatas(list, 44, "1", 3) makes row 3 show
     * yypreviewed even when that game's is_reserved is not "1", while "2" forces yypreview.
     */
    public void addDatas(List<GameInfo.GameListBean> gameList, int mlistType, String reserved_state, int reserved_position) {
        modelList.addAll(gameList);
        listType = mlistType;
        reservedState = reserved_state;
        reservedPosition = reserved_position;
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void setRank(boolean isRank) {
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside 0..size-1.
     * reservedPosition is not shifted, so the override stays on the same index, which now holds a
     * different game.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void setNewRecommend(boolean isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public com.cyberia.game.ui.manager.adapter.ForeshowAdapter.TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only one view type exists, so viewType is ignored.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_foreshow, parent, false);
            return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final com.cyberia.game.ui.manager.adapter.ForeshowAdapter.TypeHolder holder, final int position) {
        // Every branch below sets or resets the view state it touches, because holders are reused
        // across positions.
        final GameInfo.GameListBean gameInfo = modelList.get(position);
        holder.game_name.setText(gameInfo.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String labelTxt = gameInfo.getGame_classify_type();

        if (listType == 44) {
            holder.rl_down.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            if("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                holder.rl_xiazai.setVisibility(View.VISIBLE);
            }else{
                holder.rl_xiazai.setVisibility(View.GONE);
            }
        }
        // The base text comes from the game's own is_reserved flag. The reservedPosition check
        // that follows can override it for one row.
        if ("1".equals(gameInfo.getIs_reserved())) {
            holder.tv_down.setText(mContext.getString(R.string.yypreviewed));
        } else {
            holder.tv_down.setText(mContext.getString(R.string.yypreview));
        }
        if(position==reservedPosition){
            if("1".equals(reservedState)){
                holder.tv_down.setText(mContext.getString(R.string.yypreviewed));
            }else if("2".equals(reservedState)){
                holder.tv_down.setText(mContext.getString(R.string.yypreview));
            }
        }

//左下角显示内容
        holder.game_intro.setText(labelTxt);
        //添加入口最右边的按钮点击，
        if (mOnItemClickListener != null) {
            // gameInfo and position are captured at bind time. A later removeItem rebinds the
            // rows, so the captured values stay in step with the list.
            holder.rl_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(gameInfo, position);
                }
            });
        }
        //点击跳转
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is given the game id, the name and the fixed value "1".
                GameDetailActivity.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name(),"1");
                }
        });

        final List<String> game_ur_list = gameInfo.getGame_ur_list();
        if (game_ur_list != null && game_ur_list.size() > 0) {
            holder.ll_tupian.setVisibility(View.VISIBLE);
            // PicAdapter also receives the video URL, so the first tile can stand for the video.
            PicAdapter adapter = new PicAdapter(mContext, game_ur_list, gameInfo.getVideo_url());
            holder.picsListView.setAdapter(133, adapter);


            // The inner position is the tapped picture's index, not the row's. Index 0 opens the
            // video player when the game has a video URL. Any other index, or index 0 without a
            // URL, opens the photo viewer at that index. The casts require the list to be an
            // ArrayList at runtime.
            holder.picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                    if(position!=0){
                        PhotosShowActivity.startAction(mContext, (ArrayList<String>) game_ur_list, position, gameInfo.getGame_name());
                    }else {
                        if(TextUtils.isEmpty(gameInfo.getVideo_url())){
                            PhotosShowActivity.startAction(mContext, (ArrayList<String>) game_ur_list, position, gameInfo.getGame_name());
                        }else {
                            PTVideoActivity.startAction(mContext,gameInfo.getVideo_url());
                        }
                    }
                }
            });
        } else {
            holder.ll_tupian.setVisibility(View.GONE);
        }

        holder.dis_tag1.setText(gameInfo.getReserved_total());
        holder.dis_tag2.setText(mContext.getString(R.string.yyryy));
        String intro = gameInfo.getIntroduction();
        // A non-empty introduction hides the welfare tags. Otherwise the tags are rebuilt from
        // game_desc.
        if (!StringUtil.isEmpty(intro)) {
            holder.intro_text.setText(intro);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            // Clears tags that a reused holder kept from an earlier row before new ones are added.
            holder.welfare_parent.removeAllViews();
            holder.intro_text.setVisibility(View.GONE);
            // game_desc is split on '+', so "a+b+c" gives three tags. A null desc gives no tags.
            String welfare = gameInfo.getGame_desc();
            //说明有多个福利
            String[] welfares = welfare == null ? null : welfare.split("\\+");
            // Only descriptions with two or more parts take this branch. Java's split drops
            // trailing empty parts, so "a+" gives one part and is shown whole as "a+" by the
            // single-tag branch.
            if (welfares != null && welfares.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int i = 0, leg = welfares.length; i < leg; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Padding, margin and text size are converted from dp by DisplayUtil.dip2px.
                    // The size is passed as pixels, so it does not follow the user's font scale.
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(welfares[i]);
                    // The first four tags each get their own background and colour. From the fifth
                    // tag on, for example the "e" in "a+b+c+d+e", a tag has no background and the
                    // default text colour.
                    if (i == 0) {
                        textView.setBackgroundResource(R.drawable.text_yuan_huang);
                        textView.getBackground().setAlpha(40);
                        textView.setTextColor(Color.parseColor("#FFFFC000"));
                    } else if (i == 1) {
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.getBackground().setAlpha(40);
                        textView.setTextColor(Color.parseColor("#78C905"));
                    }
                    if (i == 2) {
                        textView.setBackgroundResource(R.drawable.text_yuan_lan);
                        textView.getBackground().setAlpha(40);
                        textView.setTextColor(Color.parseColor("#3EAFFF"));
                    } else if (i == 3) {

                        textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                        textView.getBackground().setAlpha(40);
                        textView.setTextColor(Color.parseColor("#fa7a76"));
                    }
                    holder.welfare_parent.addView(textView);
                }
            } else {
                //只有一个福利的
                if (!StringUtil.isEmpty(welfare)) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout
                            .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                    textView.setText(welfare);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView);
                }
            }
        }


        //显示图标
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        int game_species_type = gameInfo.getGame_species_type();
        // Types 1 and 2, and type 3 with discount 1, show the label only when it is non-empty and
        // isNewRecommend is set. Type 3 with any other discount always shows the label, even an
        // empty one. Any other type leaves label_text exactly as the holder's previous row left
        // it.
        switch (game_species_type) {
            case 1:
                if (!StringUtil.isEmpty(gameInfo.getLabel()) && isNewRecommend) {
                    //如果有标签：
                    holder.label_text.setText(gameInfo.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (!StringUtil.isEmpty(gameInfo.getLabel()) && isNewRecommend) {
                    //如果有标签：
                    holder.label_text.setText(gameInfo.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                } else {
                    holder.label_text.setText("");
                    holder.label_text.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (gameInfo.getDiscount() == 1) {
                    if (!StringUtil.isEmpty(gameInfo.getLabel()) && isNewRecommend) {
                        //如果有标签：
                        holder.label_text.setText(gameInfo.getLabel());
                        holder.label_text.setVisibility(View.VISIBLE);
                    } else {
                        holder.label_text.setText("");
                        holder.label_text.setVisibility(View.GONE);
                    }
                } else {
                    holder.label_text.setText(gameInfo.getLabel());
                    holder.label_text.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Must be called before rows are bound. Rows that are already bound keep no button listener
     * until they are rebound.
     */
    public void setOnItemClickLitener(setOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface setOnItemClickListener {
        /**
         * Id receives the row's adapter position at bind time.
         */
        void onItemClick(GameInfo.GameListBean appInfo, int Id);
    }

    /**
     * Holds the row's views, looked up once. The constructor sets rl_down's visibility from
     * IS_SHOW_DOWNLOAD_BTN only when the holder is created, so a later change to that constant
     * affects only new holders, unless listType 44 hides the button during binding.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        private ImageView game_icon;
        private TextView game_name;
        private TextView game_intro;
        private TextView label_text;
        private TextView dis_tag1;
        private TextView dis_tag2;
        private LinearLayout welfare_parent, ll_tupian, ll_item;
        private HorizontalView picsListView;

        private TextView tv_down;
        private TextView intro_text;
        private RelativeLayout rl_xiazai, rl_down;

        public TypeHolder(View itemView) {
            super(itemView);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_icon = itemView.findViewById(R.id.game_icon);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            ll_tupian = itemView.findViewById(R.id.ll_tupian);
            ll_item = itemView.findViewById(R.id.ll_item);
            dis_tag1 = itemView.findViewById(R.id.dis_tag1);
            dis_tag2 = itemView.findViewById(R.id.dis_tag2);
            tv_down = itemView.findViewById(R.id.tv_down);
            intro_text = itemView.findViewById(R.id.intro_text);
            rl_xiazai = itemView.findViewById(R.id.rl_xiazai);
            rl_down = itemView.findViewById(R.id.rl_down);
            picsListView = itemView.findViewById(R.id.picsListView);
            if("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)){
                rl_down.setVisibility(View.VISIBLE);
            }else{
                rl_down.setVisibility(View.GONE);
            }

        }
    }


}
