package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Full-screen pages of the video feed, one game video per page: cover, game card, tags and the
 * like / comment / share column. The screen moves its single player into the page that is on
 * screen (VideoHolder.mPlayerContainer) and hands the page's cover layer (mTikTokView) to the
 * player's controller.
 *
 * A like is a toggle on the server (likeVideo); the page keeps the liked state and the count it
 * has seen since, so they survive rebinding.
 */
public class TikToksAdapter extends RecyclerView.Adapter<TikToksAdapter.VideoHolder> {

    /**
     * Tapped comment button of a page.
     */
    public interface setOnItemClickListener {
        void onItemClick();
    }

    private final Context context;
    private final List<GameInfo.GameListBean> videos;
    /**
     * Set for the feed opened from a list of videos: a like change is posted ("zujiLike") so that
     * the list reloads.
     */
    private final boolean fromTrack;
    private setOnItemClickListener mOnItemClickListener;
    /**
     * The page of a like asked for from outside it (a double tap on the video), taken when that
     * page is bound; -1 when none is pending.
     */
    private int pendingLikePosition = -1;
    /**
     * Liked state and count per video (maiyou_gameid) after a like or unlike on this screen.
     */
    private final Map<String, Boolean> likedStates = new HashMap<>();
    private final Map<String, Integer> likeCounts = new HashMap<>();

    /**
     * The adapter shows the list it is given (not a copy), so the screen and the adapter agree on
     * positions.
     */
    public TikToksAdapter(Context context, List<GameInfo.GameListBean> videos, boolean fromTrack) {
        this.context = context;
        this.videos = videos;
        this.fromTrack = fromTrack;
    }

    /**
     * Appends the videos. When the screen passes the list this adapter already shows (it has
     * appended to it itself), the pages are only refreshed.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        if (list != null && list != videos) {
            videos.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickLitener(setOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Likes the video at position (the one on screen), unless it is already liked.
     */
    public void setlike(int position) {
        pendingLikePosition = position;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tik_tok, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoHolder holder, int position) {
        final GameInfo.GameListBean game = videos.get(position);
        holder.mPosition = position;
        PreloadManager.getInstance(context).addPreloadTask(game.getVideo_url(), position);

        if (holder.thumb != null) {
            ImageLoaderUtils.displayCornersnos(context, holder.thumb, game.getVideo_img_url());
        }
        if (game.getGame_image() != null) {
            ImageLoaderUtils.displayCorners(context, holder.iv_game_img, game.getGame_image().getThumb(), R.mipmap.game_icon);
        }
        holder.gameName.setText(game.getGame_name());
        holder.label_text.setVisibility(View.GONE);
        String size = game.getGama_size() != null ? game.getGama_size().getAndroid_size() : "";
        holder.tv_game_js.setText(StringUtil.isEmpty(game.getGame_classify_type())
                ? size : game.getGame_classify_type() + " · " + size);
        holder.downloadCount.setText(size);
        bindTags(holder, game.getGame_desc());

        holder.commentCount.setText(toNumber(game.getGame_comment_num()));
        holder.shareCount.setText(toNumber(game.getVideoShareNum()));
        holder.likeButton.init(context);
        holder.likeButton.setChecked(isLiked(game));
        holder.likeCount.setText(toNumber(String.valueOf(likeCount(game))));

        holder.commentLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick();
                }
            }
        });
        holder.gameLayout.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                GameDetailActivity.startAction(context, game.getGame_id(), game.getGame_name());
            }
        });
        holder.ll_fenxaing.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(context)) {
                    WebViewActivity.startAction(context, 2);
                } else {
                    LoginActivity.startAction(context);
                }
            }
        });
        holder.likeButton.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(context)) {
                    toggleLike(holder, game);
                } else {
                    LoginActivity.startAction(context);
                }
            }
        });

        if (pendingLikePosition == position) {
            pendingLikePosition = -1;
            if (!isLiked(game) && !holder.likeButton.isChecked()) {
                toggleLike(holder, game);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.mPosition >= 0 && holder.mPosition < videos.size()) {
            PreloadManager.getInstance(context).removePreloadTask(videos.get(holder.mPosition).getVideo_url());
        }
    }

    /**
     * Sends the like toggle and, once the server has taken it, flips the page's state and count.
     */
    private void toggleLike(final VideoHolder holder, final GameInfo.GameListBean game) {
        DataRequestUtil.getInstance(context).likeVideo(game.getMaiyou_gameid(), new CommonCallBack() {
            @Override
            public void getCallBack() {
                boolean liked = !isLiked(game);
                int count = Math.max(likeCount(game) + (liked ? 1 : -1), 0);
                likedStates.put(game.getMaiyou_gameid(), liked);
                likeCounts.put(game.getMaiyou_gameid(), count);
                // The holder may show another video by now.
                if (holder.mPosition >= 0 && holder.mPosition < videos.size() && videos.get(holder.mPosition) == game) {
                    if (liked) {
                        holder.likeButton.showAnim();
                    } else {
                        holder.likeButton.setCancel();
                    }
                    holder.likeButton.setChecked(liked);
                    holder.likeCount.setText(toNumber(String.valueOf(count)));
                }
                if (fromTrack) {
                    EventBus.getDefault().post("zujiLike");
                }
            }
        });
    }

    private boolean isLiked(GameInfo.GameListBean game) {
        Boolean liked = likedStates.get(game.getMaiyou_gameid());
        return liked != null ? liked : game.isVideoIsLiked();
    }

    private int likeCount(GameInfo.GameListBean game) {
        Integer count = likeCounts.get(game.getMaiyou_gameid());
        return count != null ? count : parseCount(game.getVideoLikeNum());
    }

    private static int parseCount(String value) {
        try {
            return StringUtil.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A count for display: below 10000 as is, from there in tens of thousands with one decimal
     * and "w" (12345 gives "1.2w").
     */
    private static String toNumber(String value) {
        int count = parseCount(value);
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.US, "%.1fw", count / 10000.0);
    }

    /**
     * The game's tags: game_desc split on "+", each piece one coloured label.
     */
    private void bindTags(VideoHolder holder, String desc) {
        holder.welfare_parent.removeAllViews();
        if (StringUtil.isEmpty(desc)) {
            return;
        }
        int[] colors = {R.color.color_ff5, R.color.color_ffa, R.color.color_00a, R.color.color_10};
        String[] tags = desc.split("\\+");
        for (int i = 0; i < tags.length; i++) {
            if (StringUtil.isEmpty(tags[i])) {
                continue;
            }
            TextView tag = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
            tag.setLayoutParams(lp);
            tag.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
            tag.setSingleLine(true);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tag.setText(tags[i]);
            tag.setTextColor(ContextCompat.getColor(context, colors[Math.min(i, colors.length - 1)]));
            holder.welfare_parent.addView(tag);
        }
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        /**
         * The page's cover layer, a control component of the player.
         */
        public VideoTikTokView mTikTokView;
        /**
         * Where the player goes while this page is on screen.
         */
        public FrameLayout mPlayerContainer;
        public int mPosition = RecyclerView.NO_POSITION;
        ImageView thumb;
        ImageView iv_game_img;
        TextView gameName;
        TextView tv_game_js;
        TextView downloadCount;
        TextView label_text;
        LinearLayout welfare_parent;
        LinearLayout commentLayout;
        LinearLayout gameLayout;
        LinearLayout ll_fenxaing;
        ShineButton likeButton;
        TextView likeCount;
        TextView commentCount;
        TextView shareCount;

        VideoHolder(View itemView) {
            super(itemView);
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            thumb = mTikTokView.findViewById(R.id.thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            iv_game_img = itemView.findViewById(R.id.iv_game_img);
            gameName = itemView.findViewById(R.id.tv_game_name);
            tv_game_js = itemView.findViewById(R.id.tv_game_js);
            downloadCount = itemView.findViewById(R.id.tv_xiazainum);
            label_text = itemView.findViewById(R.id.label_text);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            commentLayout = itemView.findViewById(R.id.ll_pinglun);
            gameLayout = itemView.findViewById(R.id.ll_game);
            ll_fenxaing = itemView.findViewById(R.id.ll_fenxaing);
            likeButton = itemView.findViewById(R.id.po_image0);
            likeCount = itemView.findViewById(R.id.tv_dianzanshu);
            commentCount = itemView.findViewById(R.id.tv_pinlun);
            shareCount = itemView.findViewById(R.id.tv_fenxaingnum);
            // The screen finds the holder of the page on screen through the item view's tag.
            itemView.setTag(this);
        }
    }
}
