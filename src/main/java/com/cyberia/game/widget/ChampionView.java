/*
 * Renders a panel of up to three featured games, each slot showing an icon, name, classification
 * text and a discount label, and opening the game's detail screen when tapped. Every constructor
 * routes to initView, which inflates the champion_view layout, looks up the slot views, attaches
 * the layout as the only child and shows or hides the three download labels from a global flag.
 * setData must be called afterwards to fill the slots from a list. It first sets which slot
 * containers are visible from the list size, then fills slots one, two and three in nested
 * try/finally blocks, so each runs even if an earlier one threw. Every visibility change is also
 * passed to VdsAgent.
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

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;

import java.util.List;

public class ChampionView extends LinearLayout  {

    /**
     * These fields carry binding annotations, but initView assigns each one itself with
     * findViewById on the freshly inflated layout, so they are set whenever any constructor
     * finishes.
     */
    @BindView(R.id.champion_view)
    LinearLayout championView;
    @BindView(R.id.first_game_icon)
    ImageView firstGameIcon;
    @BindView(R.id.sencond_game_icon)
    ImageView sencondGameIcon;
    @BindView(R.id.third_game_icon)
    ImageView thirdGameIcon;
    @BindView(R.id.first_game_name)
    TextView firstGameName;
    @BindView(R.id.second_game_name)
    TextView secondGameName;
    @BindView(R.id.third_game_name)
    TextView thirdGameName;
    @BindView(R.id.first_game_info)
    TextView firstGameInfo;
    @BindView(R.id.second_game_info)
    TextView secondGameInfo;
    @BindView(R.id.third_game_info)
    TextView thirdGameInfo;
    @BindView(R.id.first_game_dis)
    TextView firstGameDis;
    @BindView(R.id.second_game_dis)
    TextView secondGameDis;
    @BindView(R.id.third_game_dis)
    TextView thirdGameDis;
    @BindView(R.id.first_parent)
    LinearLayout firstParent;
    @BindView(R.id.sencond_parent)
    LinearLayout sencondParent;
    @BindView(R.id.third_parent)
    LinearLayout thirdParent;
    @BindView(R.id.first_down)
    TextView firstDown;
    @BindView(R.id.second_down)
    TextView secondDown;
    @BindView(R.id.third_down)
    TextView thirdDown;
    /**
     * Kept from initView so setData can load images and start the detail screen from click
     * handlers long after construction.
     */
    Context context;

    public ChampionView(Context context) {
        super(context);
        initView(context);
    }

    public ChampionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChampionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with a null root drops the layout's own root layout parameters, which is why
        // the view is added below with explicit full-width, wrap-content parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.champion_view, null);
        firstGameIcon = (ImageView) view.findViewById(R.id.first_game_icon);
        sencondGameIcon = (ImageView) view.findViewById(R.id.sencond_game_icon);
        thirdGameIcon = (ImageView) view.findViewById(R.id.third_game_icon);
        firstGameName = (TextView) view.findViewById(R.id.first_game_name);
        secondGameName = (TextView) view.findViewById(R.id.second_game_name);
        thirdGameName = (TextView) view.findViewById(R.id.third_game_name);
        firstGameInfo = (TextView) view.findViewById(R.id.first_game_info);
        secondGameInfo = (TextView) view.findViewById(R.id.second_game_info);
        thirdGameInfo = (TextView) view.findViewById(R.id.third_game_info);
        firstGameDis = (TextView) view.findViewById(R.id.first_game_dis);
        secondGameDis = (TextView) view.findViewById(R.id.second_game_dis);
        thirdGameDis = (TextView) view.findViewById(R.id.third_game_dis);
        firstParent = (LinearLayout) view.findViewById(R.id.first_parent);
        sencondParent = (LinearLayout) view.findViewById(R.id.sencond_parent);
        thirdParent = (LinearLayout) view.findViewById(R.id.third_parent);
        firstDown = (TextView) view.findViewById(R.id.first_down);
        secondDown = (TextView)view.findViewById(R.id.second_down);
        thirdDown = (TextView)view.findViewById(R.id.third_down);
        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The flag is compared as the string "1" with the literal on the left, so a null flag or
        // any other value hides all three download labels; the choice is made once at construction
        // and setData does not revisit it.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            firstDown.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(firstDown, VISIBLE);
            secondDown.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(secondDown, VISIBLE);
            thirdDown.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(thirdDown, VISIBLE);
        }else {
            firstDown.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(firstDown, GONE);
            secondDown.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(secondDown, GONE);
            thirdDown.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(thirdDown, GONE);
        }
    }

    // Each slot is filled on its own; a missing or broken entry does not stop the following slots.
    public void setData(List<GameInfo.GameListBean> hotGameList) {
        try {
            // Visibility is picked from the size: 1 shows only the first slot, 2 the first two,
            // and anything else, including 0 and more than 3, shows all three. Hidden slots use
            // INVISIBLE rather than GONE, so they keep their space and the shown slots stay in
            // place. With an empty list all three slots become visible and the get(0) below throws
            // into the empty catch. A null list throws here before any visibility is set.
            int size = hotGameList.size();
            if (size == 1) {
                firstParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, VISIBLE);
                sencondParent.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, INVISIBLE);
                thirdParent.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, INVISIBLE);
            } else if (size == 2) {
                firstParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, VISIBLE);
                thirdParent.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, INVISIBLE);
            } else {
                firstParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(firstParent, VISIBLE);
                sencondParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(sencondParent, VISIBLE);
                thirdParent.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(thirdParent, VISIBLE);
            }
            // Declared final so the anonymous click listener can capture this entry; each tap
            // starts GameDetailActivity with the entry's id and name. A null game_image throws on
            // the next line before the name and text are set, leaving this slot with whatever it
            // held before.
            final GameInfo.GameListBean game = hotGameList.get(0);
            ImageLoaderUtils.displayRound(context,firstGameIcon,game.getGame_image().getThumb(),R.mipmap.game_icon);
            firstGameName.setText(game.getGame_name());
            firstGameInfo.setText(game.getGame_classify_type());
            firstParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    GameDetailActivity.startAction(context,game.getGame_id(),game.getGame_name());
                }
            });
            // Species type 2 derives a discount label by scaling the discount by ten and appending
            // 折, so a discount of 0.5 becomes "5.0折"; the label view is set to GONE in both
            // branches, so only whether its text is written differs.
            if (game.getGame_species_type() == 2) {
                firstGameDis.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(firstGameDis, GONE);
                firstGameDis.setText(game.getDiscount() * 10.0F + "折");
            } else {
                firstGameDis.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(firstGameDis, GONE);
            }
        } catch (Exception e) {

        } finally {
            // Runs after the first slot whatever happened there, including a swallowed exception;
            // with a one-element list get(1) throws and this slot keeps its earlier contents, its
            // container already made INVISIBLE above.
            try {
                final GameInfo.GameListBean game = hotGameList.get(1);
                // The second and third slots fall back to the avatar_default image while loading
                // or on failure, unlike the first slot's game_icon.
                ImageLoaderUtils.displayRound(context,sencondGameIcon,game.getGame_image().getThumb(),R.mipmap.avatar_default);
                secondGameName.setText(game.getGame_name());
                secondGameInfo.setText(game.getGame_classify_type());
                sencondParent.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        GameDetailActivity.startAction(context,game.getGame_id(),game.getGame_name());
                    }
                });
                if (game.getGame_species_type() == 2) {
                    secondGameDis.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(secondGameDis, GONE);
                    secondGameDis.setText(game.getDiscount() * 10.0F + "折");
                } else {
                    secondGameDis.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(secondGameDis, GONE);
                }
            }catch (Exception e1){

            } finally {
                // Fills the third slot; because it sits in the second slot's finally block it runs
                // even when the list is null or shorter than three, in which case get(2) or the
                // null list throws into the empty catch. Entries past index 2 are never read.
                try {
                    final GameInfo.GameListBean game = hotGameList.get(2);
                    ImageLoaderUtils.displayRound(context,thirdGameIcon,game.getGame_image().getThumb(),R.mipmap.avatar_default);
                    thirdGameName.setText(game.getGame_name());
                    thirdGameInfo.setText(game.getGame_classify_type());
                    thirdParent.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            GameDetailActivity.startAction(context,game.getGame_id(),game.getGame_name());
                        }
                    });
                    if (game.getGame_species_type() == 2) {
                        thirdGameDis.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(thirdGameDis, GONE);
                        thirdGameDis.setText(game.getDiscount() * 10.0F + "折");
                    } else {
                        thirdGameDis.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(thirdGameDis, GONE);
                    }
                }catch (Exception e2){

                }
            }
        }
    }
}
