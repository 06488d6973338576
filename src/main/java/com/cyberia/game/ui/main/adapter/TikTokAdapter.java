/*
 * Binds a list of GameListBean items to full-page video cards, each showing a cover image, game
 * icon, name, counts for likes, comments and shares, and a row of tags cut from the game
 * description. On bind, a page registers its video URL with PreloadManager under its position, and
 * onViewDetachedFromWindow removes that URL again using the position saved in the holder. A like
 * is sent through DataRequestUtil.likeVideo in one of two ways: a tap on the like button when
 * logged in, or setlike, which marks a position and rebinds it so that the bind sends the like. A
 * completed tap writes the shown liked state and count back into the item, and when fromTrack is
 * set it also posts "zujiLike" on the default EventBus.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.VideoTikTokView;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class TikTokAdapter extends RecyclerView.Adapter<TikTokAdapter.VideoHolder> {

    /**
     * The caller's list itself, not a copy: addAllData appends to it, so the caller sees the new
     * items too.
     */
    private List<GameInfo.GameListBean> videos;
    private static final String TAG = "TikTokAdapter";

    Context context;

    /**
     * Set through setOnItemClickLitener and called when the comment area is tapped; it starts
     * null, so it must be set before any page can be tapped there.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    //回调接口
    public interface setOnItemClickListener {
     public    void onItemClick();
    }

    public TikTokAdapter(Context context, List<GameInfo.GameListBean> videos, boolean fromTrack) {
        this.videos = videos;
        this.context = context;
        this.fromTrack = fromTrack;
    }


    /**
     * Formats a count for display: zero or below gives "0", under 10000 gives the plain number,
     * and larger values are divided by 10000, rounded half-up to one decimal and suffixed with
     * "w". For example 12345 gives 1.2345, rounded to 1.2 and shown as "1.2w"; 10000 gives "1.0w"
     * because doubleValue keeps the trailing zero.
     */
    private String toNumber(int now) {
        if (now <= 0)
            return "0";
        String numb = "";
        if (now < 10000) {
            numb = now + "";
            return numb;
        } else {
            BigDecimal t = new BigDecimal(now / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP);
            numb = t.doubleValue() + "w";
        }
        return numb;
    }


    /**
     * Appends without a diff, so every page is redrawn; existing positions keep their items
     * because new ones only go at the end.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        videos.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setOnItemClickLitener(setOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Position that setlike asked to like, or -1 when none is waiting; the bind of that position
     * resets it to -1 before sending, so a later rebind of the same page does not send a second
     * like.
     */
    int pendingLikePosition = -1;

    /**
     * Likes the video at position (the one on screen): its page is rebound and sends the like.
     */
    public void setlike(int position) {
        pendingLikePosition = position;
        notifyItemChanged(position);
    }

    /**
     * Passed to the constructor; when true, each completed like-button toggle posts "zujiLike" on
     * the default EventBus.
     */
    boolean fromTrack = false;


    @Override
    public void onBindViewHolder(final VideoHolder holder, int mPosition) {
        Log.d(TAG, "onBindViewHolder: " + mPosition);
        // Holders are recycled, so every view below is set from this item on each bind rather than
        // left over from a previous page.
        GameInfo.GameListBean game = videos.get(mPosition);
        // A pending like is sent once, by the bind of its own page, which then binds as usual.
        if (pendingLikePosition == mPosition) {
            pendingLikePosition = -1;
            // The callback shows the checked button and the item's count plus one, with an empty
            // count read as "0", e.g. "12" becomes "13"; on this path the item's own flag and
            // count are not changed.
            DataRequestUtil.getInstance(context).likeVideo(game.getMaiyou_gameid(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    String likenum = game.getVideoLikeNum();
                    if (StringUtil.isEmpty(likenum)) {
                        likenum = "0";
                    }
                    holder.likeButton.showAnim();
                    holder.likeButton.setChecked(true);
                        holder.likeCount.setText(Integer.parseInt(likenum) + 1 + "");

                }
            });
        }
        ImageLoaderUtils.displayCornersnos(context, holder.thumb, game.getVideo_img_url());
            // game_image is dereferenced here without a null check, so each item needs one.
            ImageLoaderUtils.displayCorners(context, holder.iv_game_img, game.getGame_image().getThumb(), R.color.black);
            holder.mPosition = mPosition;
            // Registers this page's video URL with its position for preloading; the matching
            // removal in onViewDetachedFromWindow looks the URL up by holder.mPosition, which is
            // set just above.
            PreloadManager.getInstance(holder.itemView.getContext())
                    .addPreloadTask(game.getVideo_url(), mPosition);
            // Counts arrive as strings; a value that is not an integer makes parseInt throw, which
            // ends the block silently and leaves any later count in it with its earlier text.
            // Empty and "0" show as "0" directly, other values go through toNumber, e.g. "25000"
            // shows as "2.5w".
            try {
                String game_comment_num = game.getGame_comment_num();
                String videoShareNum = game.getVideoShareNum();
                String videoLikeNum = game.getVideoLikeNum();
                if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                    holder.commentCount.setText("0");
                } else {
                    holder.commentCount.setText(toNumber(Integer.parseInt(game_comment_num)));
                }
                if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                    holder.shareCount.setText("0");
                } else {
                    holder.shareCount.setText(toNumber(Integer.parseInt(videoShareNum)));
                }
                if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                    holder.likeCount.setText("0");
                } else {
                    holder.likeCount.setText(toNumber(Integer.parseInt(videoLikeNum)));
                }
            } catch (Exception e) {
            }

            if (!StringUtil.isEmpty(game.getLabel())) {
                holder.label_text.setText(game.getLabel());
                holder.label_text.setVisibility(View.GONE);
            } else {
                holder.label_text.setVisibility(View.GONE);
            }

            holder.welfare_parent.setVisibility(View.VISIBLE);

            StringBuffer sb = new StringBuffer();
            // Builds the type, two spaces, a dot and the size, e.g. type "RPG" and size "500M"
            // give "RPG  · 500M"; a null gama_size leaves the size part empty.
            sb.append(game.getGame_classify_type() + " ").append(" · ").append(game.getGama_size() != null?game.getGama_size().getAndroid_size():"");
            holder.tv_game_js.setText(sb.toString());

            String t = game.getGame_desc();
            // Splits the description on a literal plus sign, escaped because split takes a regex;
            // a null description gives no array and no tags. Split drops trailing empty parts, so
            // "A+" yields one part and takes the single-tag branch, which shows the whole text
            // "A+".
            String [] str = t == null ? null : t.split("\\+");
            // Recycled holders still carry the previous item's tag views, which must go before new
            // tags are added, or an item with no description would show them.
            holder.welfare_parent.removeAllViews();
            if (str != null && str.length > 1) {
                // Old tags are already cleared above, before any new ones are added.
                holder.welfare_parent.removeAllViews();
                // One plain tag per part; the first three parts each get their own colour by index
                // and every later part shares color_10, e.g. in "A+B+C+D" only D uses color_10.
                for (int i = 0,len = str.length; i < len; i++) {
                    TextView dTextview = new TextView(context);
                    LinearLayout.LayoutParams dParLp = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dTextview.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    dParLp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    dTextview.setLayoutParams(dParLp);
                    dTextview.setSingleLine(true);
                    // The size is given in raw pixels, using the value from
                    // DisplayUtil.dip2px(12), so TextView does not convert it again.
                    dTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    dTextview.setText(str[i]);
                    if (i == 0) {
                        dTextview.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        dTextview.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        dTextview.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        dTextview.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(dTextview);
                }
            } else {
                // A description without a plus sign becomes one tag with the text_yuan_lv
                // background; an empty or null description adds nothing and leaves the row
                // cleared.
                if (!StringUtil.isEmpty(t)){
                    TextView dTextview = new TextView(context);
                    LinearLayout.LayoutParams dParLp = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dTextview.setPadding(DisplayUtil.dip2px(5),DisplayUtil.dip2px(3),DisplayUtil.dip2px(5),DisplayUtil.dip2px(3));
                    dTextview.setLayoutParams(dParLp);
                    dTextview.setSingleLine(true);
                    dTextview.setBackgroundResource(R.drawable.text_yuan_lv);
                    dTextview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    dTextview.setText(t);
                    dTextview.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Drawable alpha runs from 0 to 255, so 40 draws the background at roughly 16
                    // percent opacity while the text stays fully opaque.
                    dTextview.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(dTextview);
                }
            }




            // Like the line above, a missing size object yields empty text.
            holder.downloadCount.setText(game.getGama_size() != null ? game.getGama_size().getAndroid_size() : "");

            // The tap only notifies the listener; what opens next is decided by whoever registered
            // it.
            holder.commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    mOnItemClickListener.onItemClick();
                }
            });
            if (holder.likeButton != null){
                holder.likeButton.init(context);
            }
            // The checked state comes from the item so a recycled holder does not keep the
            // previous page's like.
            if (game.isVideoIsLiked()) {
                holder.likeButton.setChecked(true);
            } else {
                holder.likeButton.setChecked(false);
            }

            holder.gameName.setText(game.getGame_name());

            holder.likeCount.setText(game.getVideoLikeNum());
            holder.commentCount.setText(game.getGame_comment_num());
            holder.shareCount.setText(game.getVideoShareNum());

            // A tap when logged out opens the login screen and sends nothing. When logged in, the
            // callback decides the toggle by comparing the item's stored flag with the button's
            // current state. Example: item not liked, button unchecked, count "7": the button is
            // checked with the animation and shows "8", and the item then stores liked and "8"; a
            // second tap sees liked and checked, cancels and shows "7".
            holder.likeButton.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(context)) {
                        try {
                            // An exception thrown while starting the request is caught and
                            // dropped, leaving the button and count as they were.
                            DataRequestUtil.getInstance(context).likeVideo(game.getMaiyou_gameid(), new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    String likenum = game.getVideoLikeNum();
                                    if (StringUtil.isEmpty(likenum)) {
                                        likenum = "0";
                                    }
                                    // The count is computed from the item's flag and count,
                                    // which then take the shown state, so a rebind shows it too.
                                    if (game.isVideoIsLiked()) {
                                        if (holder.likeButton.isChecked()) {
                                            holder.likeButton.setCancel();
                                            holder.likeButton.setChecked(false);
                                                holder.likeCount.setText(Integer.parseInt(likenum) - 1 + "");
                                        } else {
                                                holder.likeButton.showAnim();
                                                holder.likeButton.setChecked(true);
                                                holder.likeCount.setText(likenum);
                                        }
                                    } else {
                                        if (holder.likeButton.isChecked()) {
                                            holder.likeButton.setCancel();
                                            holder.likeButton.setChecked(false);
                                                holder.likeCount.setText(likenum);
                                        } else {
                                            holder.likeButton.showAnim();
                                            holder.likeButton.setChecked(true);
                                                holder.likeCount.setText(Integer.parseInt(likenum) + 1 + "");
                                        }
                                    }
                                    game.setVideoIsLiked(holder.likeButton.isChecked());
                                    game.setVideoLikeNum(holder.likeCount.getText().toString());
                                    if (fromTrack)
                                        EventBus.getDefault().post("zujiLike");
                                }
                            });
                        } catch (Exception e) {

                        }


                    } else {
                        LoginActivity.startAction(context);
                    }
                }
            });

            // Opens the game's detail screen with this item's id and name.
            holder.gameLayout.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
                }
            });
            holder.ll_fenxaing.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // A logged-in tap opens WebViewActivity with argument 2 and adds one to the
                    // shown share count, e.g. "5" becomes "6" and empty becomes "1". The new count
                    // lives only in the view; a rebind shows the item's share count again.
                    if (DataUtil.isLogin(context)) {
                        WebViewActivity.startAction(context, 2);
                        String zfNum = holder.shareCount.getText().toString().trim();
                        int xiazai = (StringUtil.isEmpty(zfNum) ? 0 : Integer.parseInt(zfNum)) + 1;
                        holder.shareCount.setText("" + xiazai);
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d(TAG, "onCreateViewHolder: ");
        // attachToRoot is false because RecyclerView adds the item view to the list itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Uses the position saved at bind time; if the list shrank since, the index is skipped.
        if (holder.mPosition < videos.size()) {
            GameInfo.GameListBean indexInfo = videos.get(holder.mPosition);
            // Stops preloading the video of the page that has left the screen.
            PreloadManager.getInstance(holder.itemView.getContext())
                    .removePreloadTask(indexInfo.getVideo_url());
        }
    }

    /**
     * Caches the card's views once per inflated item_tik_tok layout so that binds do not search
     * the view tree again; mPosition is written by each bind and read on detach.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public VideoTikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public int mPosition;
        private ImageView thumb;



        LinearLayout commentLayout;
        LinearLayout gameLayout;
        ShineButton likeButton;

        TextView likeCount;
        TextView commentCount;
        TextView shareCount;
        /**
         * 游戏icon
         */
        private ImageView iv_game_img;
        /**
         * 游戏名称
         */
        TextView gameName;
        /**
         * 游戏介绍
         */
        public TextView tv_game_js;
        /**
         * 游戏内容
         */
        public TextView tv_game_nr;
        /**
         * 下载人数
         */
        TextView downloadCount;
        public LinearLayout welfare_parent;
        /**
         * 分享
         */

        public LinearLayout ll_fenxaing;


        /**
         * label_text
         */
        public TextView label_text;


        VideoHolder(View itemView) {
            super(itemView);

            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            // thumb is looked up inside the video view rather than the whole item, so it must be a
            // child of tiktok_View.
            thumb = mTikTokView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            gameLayout = itemView.findViewById(R.id.ll_game);

            likeButton = itemView.findViewById(R.id.po_image0);

            likeCount = itemView.findViewById(R.id.tv_dianzanshu);
            commentCount = itemView.findViewById(R.id.tv_pinlun);
            shareCount = itemView.findViewById(R.id.tv_fenxaingnum);
            iv_game_img = itemView.findViewById(R.id.iv_game_img);
            gameName = itemView.findViewById(R.id.tv_game_name);
            tv_game_js = itemView.findViewById(R.id.tv_game_js);
            tv_game_nr = itemView.findViewById(R.id.tv_game_nr);
            downloadCount = itemView.findViewById(R.id.tv_xiazainum);
            welfare_parent =  itemView.findViewById(R.id.welfare_parent);
            ll_fenxaing =  itemView.findViewById(R.id.ll_fenxaing);
            label_text = itemView.findViewById(R.id.label_text);
            // Stores the holder on its item view so code that only has the view can get the holder
            // back with getTag.
            itemView.setTag(this);
        }
    }



}
