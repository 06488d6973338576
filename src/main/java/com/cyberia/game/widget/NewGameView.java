/*
 * A LinearLayout that shows recommended games: three fixed slots (icon, name, type text, clickable
 * container) plus a horizontal RecyclerView and a text view, all found in the inflated
 * newgame_view layout. Every constructor calls initView, which assigns the fields and attaches the
 * booking adapter, so setData and setNewData rely on it having run. setData fills the slots from a
 * list and opens GameDetailActivity when a slot is tapped. setNewData feeds the RecyclerView's
 * adapter.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.adapter.NewGameBookingAdapter;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.List;

public class NewGameView extends LinearLayout {


    /**
     * Kept for image loading in setData and as the launch context in the slot click handlers.
     */
    Context context;


    public NewGameView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Created once in initView; setNewData feeds it for the horizontal list.
     */
    NewGameBookingAdapter bookingAdapter;


    /**
     * Inflates with a null root, so the layout's own root size attributes are dropped. The addView
     * call below supplies MATCH_PARENT width and WRAP_CONTENT height instead.
     */
    private void initView(Context context) {
        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.newgame_view, null);
        firstGameIcon = view.findViewById(R.id.first_game_icon);
        sencondGameIcon = view.findViewById(R.id.sencond_game_icon);
        thirdGameIcon = view.findViewById(R.id.third_game_icon);
        firstGameName = view.findViewById(R.id.first_game_name);
        secondGameName = view.findViewById(R.id.second_game_name);
        thirdGameName = view.findViewById(R.id.third_game_name);
        firstGameInfo = view.findViewById(R.id.first_game_info);
        secondGameInfo = view.findViewById(R.id.second_game_info);
        thirdGameInfo = view.findViewById(R.id.third_game_info);
        firstParent=view.findViewById(R.id.first_parent);
        sencondParent=view.findViewById(R.id.sencond_parent);
        thirdParent=view.findViewById(R.id.third_parent);
        rv_off=view.findViewById(R.id.rv_off);
        tv_gengd=view.findViewById(R.id.tv_gengd);

        //添加此视图到当前视图中
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Horizontal orientation makes rv_off scroll sideways.
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_off.setLayoutManager(manager);
        bookingAdapter=new NewGameBookingAdapter(context);
        rv_off.setAdapter(bookingAdapter);

        tv_gengd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Visible slots: a list of size 1 shows only the first slot, and size 2 shows the first two.
     * Size 0 or 3 and up falls to default and shows all three. Each slot then reads list.get(0),
     * get(1) and get(2) in nested try/finally blocks; an index past the end throws, and the catch
     * leaves that slot's old content. With two items, the third slot is hidden and keeps whatever
     * it showed before. A null list fails at size() and at each get, so nothing changes. Items
     * past the third are ignored here.
     */
    public void setData(final List<RecommendGameInfo.GameListBean> list){
        // each slot is filled independently; a failure in one does not skip the others
        try {
            // INVISIBLE rather than GONE keeps the empty slots' space, so the filled slots keep
            // their positions.
            switch (list.size()){
                case 1:
                    firstParent.setVisibility(VISIBLE);
                    sencondParent.setVisibility(INVISIBLE);
                    thirdParent.setVisibility(INVISIBLE);
                    break;
                case 2:
                    firstParent.setVisibility(VISIBLE);
                    sencondParent.setVisibility(VISIBLE);
                    thirdParent.setVisibility(INVISIBLE);
                    break;
                // Also reached by an empty list, which makes all three slots visible while every
                // get then throws.
                default:
                    firstParent.setVisibility(VISIBLE);
                    sencondParent.setVisibility(VISIBLE);
                    thirdParent.setVisibility(VISIBLE);
                    break;
            }

            // The first slot falls back to R.mipmap.game_icon; the other two use
            // R.mipmap.avatar_default.
            final RecommendGameInfo.GameListBean game_info=list.get(0);
            ImageLoaderUtils.displayRound(context,firstGameIcon,game_info.getGame_icon(),R.mipmap.game_icon);
            firstGameName.setText(game_info.getGame_name());
            firstGameInfo.setText(game_info.getGame_classify_type());
            // game_info is final so the listener can capture it. Each setData call replaces the
            // slot's listener, so a tap opens the game last placed there.
            firstParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivity.startAction(context, game_info.getGame_id(), game_info.getGame_name());

                }
            });
        } catch (Exception e){

        } finally {
            // Runs from the finally block, so the second slot is tried even when the first slot's
            // code threw.
            try {
                final RecommendGameInfo.GameListBean game_info=list.get(1);
                ImageLoaderUtils.displayRound(context,sencondGameIcon,game_info.getGame_icon(),R.mipmap.avatar_default);
                secondGameName.setText(game_info.getGame_name());
                secondGameInfo.setText(game_info.getGame_classify_type());
                sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GameDetailActivity.startAction(context, game_info.getGame_id(), game_info.getGame_name());

                    }
                });

            }catch (Exception e1){

            } finally {
                try {
                    final RecommendGameInfo.GameListBean game_info=list.get(2);
                    ImageLoaderUtils.displayRound(context,thirdGameIcon,game_info.getGame_icon(),R.mipmap.avatar_default);
                    thirdGameName.setText(game_info.getGame_name());
                    thirdGameInfo.setText(game_info.getGame_classify_type());
                    thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(context, game_info.getGame_id(), game_info.getGame_name());

                        }
                    });

                }catch (Exception e2){


                }
            }
        }
    }
    /**
     * Hands the game's list to the adapter's addData. A null gameInfo is not caught and throws
     * here.
     */
    public void setNewData(GameInfo gameInfo){
        bookingAdapter.addData(gameInfo.getGame_list());
    }
    /**
     * These fields are package-private, which lets NewGameView_ViewBinding in the same package
     * assign them. initView also assigns them through findViewById.
     */
    @BindView(R.id.sencond_game_icon)
    ImageView sencondGameIcon;
    @BindView(R.id.second_game_name)
    TextView secondGameName;
    @BindView(R.id.second_game_info)
    TextView secondGameInfo;
    @BindView(R.id.first_game_icon)
    ImageView firstGameIcon;
    @BindView(R.id.first_game_name)
    TextView firstGameName;
    @BindView(R.id.first_game_info)
    TextView firstGameInfo;
    @BindView(R.id.third_game_icon)
    ImageView thirdGameIcon;
    @BindView(R.id.third_game_name)
    TextView thirdGameName;

    @BindView(R.id.tv_gengd)
    TextView tv_gengd;
    @BindView(R.id.third_game_info)
    TextView thirdGameInfo;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;


    @BindView(R.id.sencond_parent)
    LinearLayout sencondParent;
    @BindView(R.id.first_parent)
    LinearLayout firstParent;
    @BindView(R.id.third_parent)
    LinearLayout thirdParent;

    /**
     * Used when the view is inflated from XML.
     */
    public NewGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewGameView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }




}
