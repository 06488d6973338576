/*
 * Binds a list of comments to an expandable list, where each comment is a group row and the
 * replies stored on that comment are its child rows. Each comment bean in commentBeanList carries
 * its own reply list, so group and child positions both index into commentBeanList, and every
 * method that changes the data calls notifyDataSetChanged afterwards. A group row shows either a
 * game header or an author header, depending on a flag. It also shows the content, with extra
 * styling when the comment is addressed to another user, plus an optional review status, a reward
 * badge, up to three picture thumbnails and a like button. Child rows render reply text with
 * coloured name spans. Most taps hand the comment bean to commentCallBack, while like taps require
 * login and call DataRequestUtil before updating the bean.
 */
package com.cyberia.game.ui.manager.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group and child lookups all go through commentBeanList. A comment's reply list alone decides how
 * many child rows it gets.
 */
public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private static final String TAG = CommentExpandAdapter.class.getSimpleName();
    private Context context;
    /**
     * When true, group rows show a status icon, and the reward badge appears only for status "1".
     * When false, no status icon is shown and the badge depends on the reward amount alone.
     */
    private boolean isShowCommentStatus = false;
    /**
     * When true, group rows show the game header (icon, name, tag line) and hide the author
     * header. When false, the reverse happens.
     */
    private boolean isShowGameInfo = false;
    /**
     * Receives a comment bean for most taps: the bottom bar, the author or game name, the comment
     * text, empty picture slots and reply rows.
     */
    CommentDetailCallBack commentCallBack;

    /**
     * Backing store for all rows. Each public mutator below changes it and then calls
     * notifyDataSetChanged, so the list redraws.
     */
    private List<CommentDetailBean> commentBeanList;
    private List<ReplyDetailBean> replyBeanList;

    public CommentExpandAdapter(Context context, boolean isShowCommentStatus, boolean isShowGameInfo, CommentDetailCallBack commentCallBack) {
        this.context = context;
        this.isShowCommentStatus = isShowCommentStatus;
        this.isShowGameInfo = isShowGameInfo;
        this.commentCallBack = commentCallBack;
        commentBeanList = new ArrayList<>();
    }

    /**
     * Leaves both display flags false, so rows show the author header and reward badges without
     * status icons.
     */
    public CommentExpandAdapter(Context context, CommentDetailCallBack commentCallBack) {
        this.context = context;
        this.commentCallBack = commentCallBack;
        commentBeanList = new ArrayList<>();
    }

    /**
     * Replaces the replies of one comment. An existing list is cleared and refilled in place;
     * otherwise the given list is set on the bean. A groupPosition outside commentBeanList throws
     * IndexOutOfBoundsException.
     */
    private void addReplyList(List<ReplyDetailBean> replyListTemp, int groupPosition) {
        if (commentBeanList.get(groupPosition).getReplyList() != null) {
            commentBeanList.get(groupPosition).getReplyList().clear();
            commentBeanList.get(groupPosition).getReplyList().addAll(replyListTemp);
        } else {
            commentBeanList.get(groupPosition).setReplyList(replyListTemp);
        }
        notifyDataSetChanged();

    }

    /**
     * 在数据最后添加数据
     */
    public void addData(List<CommentDetailBean> list) {
        // Appends after the existing comments, so rows already shown keep their positions.
        commentBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加一条点评消息
     */
    public void addTheCommentData(CommentDetailBean comment) {
        // A null comment is rejected with IllegalArgumentException, using a localized message,
        // instead of being added.
        if (comment != null) {
            commentBeanList.add(comment);
            notifyDataSetChanged();
        } else {
            throw new IllegalArgumentException(context.getString(R.string.yyplsjwk));
        }
    }

    /**
     * 添加一条回复消息
     */
    public void addTheReplyData(ReplyDetailBean reply, int groupPosition) {
        // Appends the reply as the last child of the given group. A group without a reply list
        // gets a new one-element list. A null reply throws IllegalArgumentException.
        if (reply != null) {
            if (commentBeanList.get(groupPosition).getReplyList() != null) {
                commentBeanList.get(groupPosition).getReplyList().add(reply);

            } else {
                List<ReplyDetailBean> list = new ArrayList<>();
                list.add(reply);
                commentBeanList.get(groupPosition).setReplyList(list);
            }
            notifyDataSetChanged();

        } else {
            throw new IllegalArgumentException(context.getString(R.string.yyhfsjwk));
        }
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        // Empties the list, so getGroupCount returns 0 and no rows remain.
        commentBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one group row so a recycled row skips the findViewById lookups. It is
     * stored as the row view's tag in getGroupView.
     */
    private class GroupHolder {
        private CircleImageView logo;
        private ExpandableTextView tv_content;
        private TextView tv_name, tv_time, tv_device_name, img_hint;
        private ImageView iv_like, iv_commentNums, game_icon;
        private TextView tv_like_num, tv_comment_num, rewardNum;
        private LinearLayout commentNumParent, commentLikeParent, bottomParent;
        private RelativeLayout img_three_parent, pic_parent;

        private LinearLayout game_top_info_parent, comment_top_info_parent;
        private LinearLayout game_name_parent;
        //用户
        private ImageView vip_icon, hg_icon;
        private ImageView img_one, img_two, img_three;
        private LinearLayout user_comment_parent;
        private TextView user_comment_num;
        private TextView game_name, game_intro;
        private LinearLayout rewardParent;

        //状态
        private ImageView status_img;

        /**
         * All views come from comment_item_layout. findViewById returns null for any id that the
         * inflated layout does not contain.
         */
        public GroupHolder(View item) {
            logo = (CircleImageView) item.findViewById(R.id.comment_item_logo);
            tv_content = (ExpandableTextView) item.findViewById(R.id.comment_item_content);
            tv_name = (TextView) item.findViewById(R.id.comment_item_userName);
            tv_time = (TextView) item.findViewById(R.id.comment_item_time);
            tv_device_name = (TextView) item.findViewById(R.id.comment_device_name);
            img_hint = (TextView) item.findViewById(R.id.img_hint);

            tv_like_num = (TextView) item.findViewById(R.id.comment_item_like_num);
            tv_comment_num = (TextView) item.findViewById(R.id.comment_num);
            rewardNum = (TextView) item.findViewById(R.id.reward_num_hint);
            game_name = (TextView) item.findViewById(R.id.game_name);
            game_intro = (TextView) item.findViewById(R.id.game_intro);
            user_comment_num = (TextView) item.findViewById(R.id.user_comment_num);

            iv_commentNums = (ImageView) item.findViewById(R.id.comment_item_num);
            game_icon = (ImageView) item.findViewById(R.id.game_icon);
            //用户信息，图片
            vip_icon = (ImageView) item.findViewById(R.id.vip_icon);
            hg_icon = (ImageView) item.findViewById(R.id.hg_icon);
            img_one = (ImageView) item.findViewById(R.id.img_one);
            img_two = (ImageView) item.findViewById(R.id.img_two);
            img_three = (ImageView) item.findViewById(R.id.img_three);

            iv_like = (ImageView) item.findViewById(R.id.comment_item_like);
            //状态
            status_img = (ImageView) item.findViewById(R.id.status_img);
            commentNumParent = (LinearLayout) item.findViewById(R.id.comment_num_parent);
            commentLikeParent = (LinearLayout) item.findViewById(R.id.comment_item_like_parent);
            bottomParent = (LinearLayout) item.findViewById(R.id.bottom_parent);
            rewardParent = (LinearLayout) item.findViewById(R.id.reward_parent);
            //游戏信息
            game_top_info_parent = (LinearLayout) item.findViewById(R.id.game_top_info_parent);
            game_name_parent = (LinearLayout) item.findViewById(R.id.game_name_parent);

            comment_top_info_parent = (LinearLayout) item.findViewById(R.id.comment_top_info_parent);
            //点评
            user_comment_parent = (LinearLayout) item.findViewById(R.id.user_comment_parent);

            img_three_parent = (RelativeLayout) item.findViewById(R.id.img_three_parent);
            pic_parent = (RelativeLayout) item.findViewById(R.id.pic_parent);
        }
    }


    /**
     * Same caching for reply rows inflated from comment_reply_item_layout.
     */
    private class ChildHolder {
        private TextView tv_name, tv_content, tv_device_name;
        private TextView tv_like_num, tv_comment_num, all_reply_num;
        private LinearLayout commentNumParent, commentLikeParent, bottomParent, session_parent;
        private ImageView iv_like, iv_commentNums;

        public ChildHolder(View item) {
            tv_name = (TextView) item.findViewById(R.id.reply_item_user);
            tv_content = (TextView) item.findViewById(R.id.reply_item_content);
            tv_device_name = (TextView) item.findViewById(R.id.comment_device_name);

            tv_like_num = (TextView) item.findViewById(R.id.comment_item_like_num);
            tv_comment_num = (TextView) item.findViewById(R.id.comment_num);
            all_reply_num = (TextView) item.findViewById(R.id.all_reply_num);
            iv_commentNums = (ImageView) item.findViewById(R.id.comment_item_num);
            iv_like = (ImageView) item.findViewById(R.id.comment_item_like);

            commentNumParent = (LinearLayout) item.findViewById(R.id.comment_num_parent);
            commentLikeParent = (LinearLayout) item.findViewById(R.id.comment_item_like_parent);
            bottomParent = (LinearLayout) item.findViewById(R.id.bottom_parent);
            session_parent = (LinearLayout) item.findViewById(R.id.session_parent);
        }
    }


    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(final int i) {

        // A comment with no reply list has no child rows, so expanding it shows nothing.
        if (commentBeanList.get(i).getReplyList() == null) {
            return 0;
        } else {
            return commentBeanList.get(i).getReplyList().size() > 0 ? commentBeanList.get(i).getReplyList().size() : 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return commentBeanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Reads the reply straight from the group's list. It relies on the position being below
        // the count that getChildrenCount reported.
        return commentBeanList.get(i).getReplyList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are plain positions, so after an insert or clear an id refers to whatever comment
        // now sits at that index.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return getCombinedChildId(i, i1);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        // Delegates to BaseExpandableListAdapter, which packs the group and child ids into one
        // long.
        return super.getCombinedChildId(groupId, childId);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup
            parent) {
        final View itemView;
        GroupHolder holder;
        // Inflates and tags a holder only for new rows. Recycled rows reuse the holder stored in
        // their tag.
        if (view == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (GroupHolder) itemView.getTag();
        }
        // Final copy so the anonymous listeners below can reach the holder bound in this call.
        final GroupHolder holderRef = holder;
        final CommentDetailBean comment = commentBeanList.get(groupPosition);
        // Listeners are set again on every bind. A recycled row would otherwise keep handlers that
        // capture a previous comment.
        holder.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCallBack.getCallBack(comment);
            }
        });

        // Game header path: fills the game icon, name and tag line, and hides the author header.
        if (isShowGameInfo) {
            final CommentDetailBean.GameInfoBean game_info = comment.getGame_info();
            holder.game_top_info_parent.setVisibility(View.VISIBLE);
            holder.comment_top_info_parent.setVisibility(View.GONE);


            ImageLoaderUtils.displayCorners(context, holder.game_icon, game_info.getGame_image().getThumb(), R.mipmap.game_icon);
            holder.game_name.setText(game_info.getGame_name());
            List<CommentDetailBean.GameInfoBean.GameClassifyNameBean> game_classify_name = game_info.getGame_classify_name();
            // Joins the tag names, each followed by a space; tags A and B give "A B ".
            StringBuffer sb = new StringBuffer();
            if (game_classify_name != null && game_classify_name.size() > 0) {
                for (int i = 0, j = game_classify_name.size(); i < j; i++) {
                    String tagname = game_classify_name.get(i).getTagname();
                    sb.append(tagname + " ");
                }
                holder.game_intro.setText(sb.toString());
            } else {
                // Cleared explicitly so a recycled row does not keep the tags of another game.
                holder.game_intro.setText("");
            }

            holder.game_name_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(comment);
                }
            });
            // The game icon opens the game detail screen, while the name area sends the comment to
            // the callback.
            holder.game_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailActivity.startAction(context, game_info.getGame_id(), game_info.getGame_name());
                }
            });
        } else {
            // Author header path: avatar, nickname, level icons and the author's comment count.
            holder.comment_top_info_parent.setVisibility(View.VISIBLE);
            holder.game_top_info_parent.setVisibility(View.GONE);

            holder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(comment);
                }
            });

            ImageLoaderUtils.displayRound(context, holder.logo, comment.getUser_icon(), R.mipmap.avatar_default);
            holder.tv_name.setText(comment.getUser_nickname());
            //按用户等级显示图标
            DataUtil.setVipImageView(comment.getUser_level(), holder.vip_icon, holder.hg_icon);
            // The author's comment count is shown only when it is non-empty and not the literal
            // "0". The text is built from two localized fragments around the number.
            if (!StringUtil.isEmpty(comment.getUser_comment_count()) && !"0".equals(comment.getUser_comment_count())) {
                holder.user_comment_parent.setVisibility(View.VISIBLE);
                holder.user_comment_num.setText(context.getString(R.string.yygfb) + comment.getUser_comment_count() + context.getString(R.string.yygyxdp));
            } else {
                holder.user_comment_parent.setVisibility(View.GONE);
            }
        }

        // A null or empty reply user id means the comment is not addressed to another user, so it
        // is shown as plain text.
        if (StringUtil.isEmpty(comment.getReply_user_id())) {
            holder.tv_content.setText(comment.getContent());
            // The first tap only sets the text view's click hint flag. Once the flag is set, taps
            // pass the comment to the callback.
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holderRef.tv_content.getIsClickHint()) {
                        commentCallBack.getCallBack(comment);
                    } else {
                        holderRef.tv_content.setClickHint(true);
                    }
                }
            });

        } else {
            SpannableString text = null;
            // A comment addressed to another user is built as a localized prefix, the target
            // nickname, a space and the content. Two spans then style it.
            text = new SpannableString(context.getString(R.string.yyreplyk) + comment.getReply_nickname() + " " + comment.getContent());
            // Colours the nickname with color_5 and does nothing on click. The span covers offsets
            // 3 to 3 plus the nickname length, so it matches the nickname when the prefix is three
            // characters; nickname "Bob" gives offsets 3 to 6.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

            }, 3, comment.getReply_nickname().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Runs from the end of the nickname to the end of the text. It uses the same
            // click-hint logic as plain content, and reads the comment by groupPosition when
            // tapped.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    if (holderRef.tv_content.getIsClickHint()) {
                        commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                    } else {
                        holderRef.tv_content.setClickHint(true);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //是否设置下划线

                    ds.setColor(Color.parseColor("#FFFFC000")); //颜色
                }
            }, 3 + comment.getReply_nickname().length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_content.setText(text);
            // LinkMovementMethod makes ClickableSpan taps reach their onClick. A highlight colour
            // of 0 removes the pressed-span background.
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_content.setHighlightColor(0);

        }


        //有回复时隐藏底部栏
        if (comment.getReplyList() != null && comment.getReplyList().size() != 0) {
            holder.bottomParent.setVisibility(View.GONE);
        } else {
            holder.bottomParent.setVisibility(View.VISIBLE);
        }

        // The stored time is in seconds and is multiplied by 1000 to get milliseconds, so "1000"
        // becomes 1000000 ms. Long.decode also accepts a 0x hex prefix and throws
        // NumberFormatException on non-numeric text.
        String dateCompareNow = TimeUtil.getDateCompareNow(Long.decode(comment.getTime()) * 1000);
        holder.tv_time.setText(dateCompareNow);
        if (comment.getDevice_name() != null) {
            holder.tv_device_name.setText(comment.getDevice_name());
        } else {
            holder.tv_device_name.setText("");
        }
        // Counts are stored as strings and shown exactly as stored.
        holder.tv_comment_num.setText(comment.getReply_count());
        holder.tv_like_num.setText(comment.getLike_count());
        //设置点赞按钮选中状态
        holder.iv_like.setImageResource(comment.getMe_like() == 1 ? R.mipmap.ic_new_game_comment_like_select : R.mipmap.ic_new_game_comment_like);

        if (isShowCommentStatus) {
            // Status "0" shows the pending icon and "-1" the rejected icon, and both hide the
            // reward badge. Status "1" hides the icon and may show the badge.
            switch (comment.getStatus()) {
                case "0"://审核中
                    holder.status_img.setVisibility(View.VISIBLE);
                    holder.status_img.setImageResource(R.mipmap.trade_checking_icon);
                    holder.rewardParent.setVisibility(View.GONE);
                    break;
                case "1"://审核通过
                    holder.status_img.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(comment.getReward_intergral_amount()) && !"0".equals(comment.getReward_intergral_amount())) {
                        holder.rewardParent.setVisibility(View.VISIBLE);
                        // The amount is parsed as a double and truncated, so "12.7" becomes 12 and
                        // gets the third tier. Double.parseDouble throws NumberFormatException on
                        // non-numeric text.
                        int rewardNum = (int) Double.parseDouble(comment.getReward_intergral_amount());
                        holder.rewardNum.setText(rewardNum + "");
                        // Tiers: 15 and above use icon_reward_4 with a red number. 10 to 14 use
                        // icon_reward_3, 5 to 9 icon_reward_2 and below 5 icon_reward_1, all three
                        // with a blue number.
                        if (rewardNum >= 15) {
                            holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                            holder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                        } else if (rewardNum >= 10 && rewardNum < 15) {
                            holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                            holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        } else if (rewardNum < 10 && rewardNum >= 5) {
                            holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                            holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        } else {
                            holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                            holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                        }
                    } else {
                        holder.rewardParent.setVisibility(View.GONE);
                    }
                    break;
                case "-1"://不通过
                    holder.status_img.setVisibility(View.VISIBLE);
                    holder.status_img.setImageResource(R.mipmap.trade_rejected_icon);
                    holder.rewardParent.setVisibility(View.GONE);
                    break;
            }

        } else {
            // Without status display, the icon is always hidden and the badge uses the same amount
            // check and tiers as an approved comment.
            holder.status_img.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(comment.getReward_intergral_amount()) && !"0".equals(comment.getReward_intergral_amount())) {
                holder.rewardParent.setVisibility(View.VISIBLE);
                int rewardNum = (int) Double.parseDouble(comment.getReward_intergral_amount());
                holder.rewardNum.setText(rewardNum + "");
                if (rewardNum >= 15) {
                    holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_4);
                    holder.rewardNum.setTextColor(Color.parseColor("#FA4D47"));
                } else if (rewardNum >= 10 && rewardNum < 15) {
                    holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_3);
                    holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                } else if (rewardNum < 10 && rewardNum >= 5) {
                    holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_2);
                    holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                } else {
                    holder.rewardParent.setBackgroundResource(R.mipmap.icon_reward_1);
                    holder.rewardNum.setTextColor(Color.parseColor("#5574FE"));
                }
            } else {
                holder.rewardParent.setVisibility(View.GONE);
            }
        }

        // Captured for the picture click listeners below, which read its size when tapped.
        final List<String> pic_list = comment.getPic_list();

        // Each slot opens the photo viewer at its own index when that picture exists. The second
        // and third slots fall back to the comment callback when they are empty.
        holder.img_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pic_list.size() >= 1) {
                    PhotosShowActivity.startAction(context, (ArrayList<String>) pic_list, 0, "");
                }
            }
        });
        holder.img_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pic_list.size() >= 2) {
                    PhotosShowActivity.startAction(context, (ArrayList<String>) pic_list, 1, "");
                } else {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            }
        });
        holder.img_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pic_list.size() >= 3) {
                    PhotosShowActivity.startAction(context, (ArrayList<String>) pic_list, 2, "");
                } else {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }
            }
        });
        // With no pictures, the whole picture area and the count hint are hidden.
        if (pic_list == null || pic_list.size() <= 0) {
            holder.pic_parent.setVisibility(View.GONE);
            holder.img_one.setVisibility(View.GONE);
            holder.img_two.setVisibility(View.GONE);
            holder.img_three_parent.setVisibility(View.GONE);
            holder.img_hint.setVisibility(View.GONE);
        } else {
            holder.pic_parent.setVisibility(View.VISIBLE);
            holder.img_hint.setVisibility(View.GONE);
            // With one to three pictures, all three slots stay visible and the unused ones have
            // their image cleared, so a recycled row does not show an old picture.
            switch (pic_list.size()) {//点评图片
                case 3:
                    holder.img_one.setVisibility(View.VISIBLE);
                    holder.img_two.setVisibility(View.VISIBLE);
                    holder.img_three_parent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(context, holder.img_one, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, holder.img_two, pic_list.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, holder.img_three, pic_list.get(2), R.drawable.game_icon_default);
                    break;
                case 2:
                    holder.img_one.setVisibility(View.VISIBLE);
                    holder.img_two.setVisibility(View.VISIBLE);
                    holder.img_three_parent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(context, holder.img_one, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, holder.img_two, pic_list.get(1), R.drawable.game_icon_default);
                    holder.img_three.setImageDrawable(null);
                    break;
                case 1:
                    holder.img_one.setVisibility(View.VISIBLE);
                    holder.img_two.setVisibility(View.VISIBLE);
                    holder.img_three_parent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(context, holder.img_one, pic_list.get(0), R.drawable.game_icon_default);
                    holder.img_two.setImageDrawable(null);
                    holder.img_three.setImageDrawable(null);
                    break;
                // With more than three pictures, the first three are shown and the hint gives the
                // remainder; five pictures show "+2".
                default:
                    holder.img_one.setVisibility(View.VISIBLE);
                    holder.img_two.setVisibility(View.VISIBLE);
                    holder.img_three_parent.setVisibility(View.VISIBLE);
                    holder.img_hint.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(context, holder.img_one, pic_list.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, holder.img_two, pic_list.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(context, holder.img_three, pic_list.get(2), R.drawable.game_icon_default);
                    holder.img_hint.setText("+" + (pic_list.size() - 3));
                    break;
            }
        }

        // Like handling for the comment shown in this group row.
        holder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen. A comment that is
                // already liked only shows a toast and sends no request.
                if (DataUtil.isLogin(context)) {
                    if (comment.getMe_like() == 1) {
                        ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                    } else {
                        // On a successful like request, the count is raised locally instead of
                        // reloading the comment.
                        DataRequestUtil.getInstance(context).likeComment(comment.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // An unparseable count falls back to 0, so the shown value becomes
                                // 1. A count of "7" becomes 8.
                                int likeNums = 0;
                                try {
                                    likeNums = Integer.parseInt(comment.getLike_count());
                                } catch (Exception e) {
                                }

                                holderRef.tv_like_num.setText("" + (++likeNums));
                                holderRef.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // Writing back to the bean keeps the new count and liked icon when
                                // notifyDataSetChanged rebinds the row.
                                comment.setMe_like(1);
                                comment.setLike_count("" + likeNums);
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        return itemView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View
            view, ViewGroup parent) {
        ChildHolder holder;
        View itemView;
        // Same inflate-or-reuse pattern as group rows, keyed by the ChildHolder tag.
        if (view == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(itemView);
            itemView.setTag(holder);
        } else {
            itemView = view;
            holder = (ChildHolder) itemView.getTag();
        }
        final ChildHolder childHolderRef = holder;
        // The reply for this row is read by position from the parent comment's reply list.
        final ReplyDetailBean replyBean = (ReplyDetailBean) commentBeanList.get(groupPosition).getReplyList().get(childPosition);
        //只在最后一条回复下显示底部栏和全部回复数
        if (childPosition == commentBeanList.get(groupPosition).getReplyList().size() - 1 || commentBeanList.get(groupPosition).getReplyList().size() == 0 || commentBeanList.get(groupPosition).getReplyList() == null) {
            holder.bottomParent.setVisibility(View.VISIBLE);
            // reply_count must be an integer string, because Integer.parseInt throws
            // NumberFormatException otherwise. "5" shows the view-all text with 5, while "3" hides
            // it.
            int all_reply = Integer.parseInt(commentBeanList.get(groupPosition).getReply_count());
            if (all_reply > 3) {
                holder.all_reply_num.setVisibility(View.VISIBLE);
                holder.all_reply_num.setText(context.getString(R.string.yyckqb) + all_reply + context.getString(R.string.yythf));
            } else {
                holder.all_reply_num.setVisibility(View.GONE);
            }
        } else {
            holder.bottomParent.setVisibility(View.GONE);
            holder.all_reply_num.setVisibility(View.GONE);
        }
        // Both the bottom bar and the whole reply row pass the parent comment, not the reply, to
        // the callback.
        holder.bottomParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCallBack.getCallBack(commentBeanList.get(groupPosition));
            }
        });

        holder.session_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentCallBack.getCallBack(commentBeanList.get(groupPosition));

            }
        });

        // Replies without a nickname fall back to a localized anonymous name.
        String authorName = "";
        if (!TextUtils.isEmpty(replyBean.getUser_nickname())) {
            authorName = replyBean.getUser_nickname();
        } else {
            authorName = context.getString(R.string.yywuming);
        }
        // Top-level reply: the text is "name: content", with the name and colon coloured and the
        // rest clickable.
        if (StringUtil.isEmpty(replyBean.getReply_user_id())) {//一级回复
            String tempAuthorName = authorName;
            SpannableString text = new SpannableString(tempAuthorName + ": " + replyBean.getContent());

            // Length of the text before the first ": ". For "Tom: hi" this is 3, so the first span
            // covers 0 to 4 ("Tom:") and the second covers 4 to 7 (" hi"). A name that contains ":
            // " ends the split inside the name.
            int authorNameLen = text.toString().split(": ")[0].length();

            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

            }, 0, authorNameLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the content part sends the parent comment to the callback.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //是否设置下划线
                    ds.setColor(Color.parseColor("#949494")); //颜色
                }
            }, authorNameLen + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (replyBean.getDevice_name() != null) {
                holder.tv_device_name.setText(replyBean.getDevice_name());
            } else {
                holder.tv_device_name.setText("");
            }
            holder.tv_content.setText(replyBean.getContent());
            holder.tv_content.setText(text);
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_content.setHighlightColor(0);
        } else {
            // Reply to another reply: the text is the author, a localized tag, the target
            // nickname, a space and the content. Three spans colour the two names and make the
            // rest clickable.
            String preTag = context.getString(R.string.yymhhf);
            SpannableString text = new SpannableString(authorName + preTag + replyBean.getReply_nickname() + " " + replyBean.getContent());

            // String.split treats preTag as a regular expression. tagLen is the length of the text
            // before its first match, which is normally the author name.
            int tagLen = text.toString().split(preTag)[0].length();
            // Example with author "Amy", a tag of L characters and target "Bob": tagLen 3, start
            // 4, end 4+L, reply_end 7+L. The author span 0..4 covers "Amy" and the first tag
            // character. The target span (3+L)..(7+L) covers "Bob" and the space after it.
            int start = tagLen + 1;
            int end = start + preTag.length();
            int reply_end = end + replyBean.getReply_nickname().length();

            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

            }, 0, tagLen + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.color_5));
                }

            }, end - 1, reply_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The content after the target nickname is clickable and sends the parent comment to
            // the callback.
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View v) {
                    commentCallBack.getCallBack(commentBeanList.get(groupPosition));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false); //是否设置下划线
                    ds.setColor(Color.parseColor("#949494")); //颜色
                }
            }, reply_end, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            holder.tv_content.setText(text);
            holder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            holder.tv_content.setHighlightColor(0);
        }
        // Uses the parent comment's time in seconds, converted to milliseconds as in the group
        // row. Long.decode throws on non-numeric text.
        String time = commentBeanList.get(groupPosition).getTime();


        time = TimeUtil.getDateCompareNow(Long.decode(time) * 1000);

        // The device label here comes from the parent comment and replaces any value set from the
        // reply above.
        if (!StringUtil.isEmpty(commentBeanList.get(groupPosition).getDevice_name())) {
            holder.tv_device_name.setText(commentBeanList.get(groupPosition).getDevice_name());
        } else {
            holder.tv_device_name.setText("");
        }

        // Reply counts, like counts and like state in child rows all come from the parent comment.
        holder.tv_comment_num.setText(commentBeanList.get(groupPosition).getReply_count());
        holder.tv_like_num.setText(commentBeanList.get(groupPosition).getLike_count());
        //设置点赞按钮选中状态
        holder.iv_like.setImageResource(commentBeanList.get(groupPosition).getMe_like() == 1 ? R.mipmap.ic_new_game_comment_like_select : R.mipmap.ic_new_game_comment_like);
        //点赞
        holder.commentLikeParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(context)) {
                    if (commentBeanList.get(groupPosition).getMe_like() == 1) {
                        ToastUitl.showShort(context.getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(context).likeComment(commentBeanList.get(groupPosition).getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Same fallback as the group row: an unparseable count is treated
                                // as 0 before incrementing.
                                int likeNums = 0;
                                try {
                                    likeNums = Integer.parseInt(commentBeanList.get(groupPosition).getLike_count());
                                } catch (Exception e) {
                                }
                                childHolderRef.tv_like_num.setText("" + (++likeNums));
                                childHolderRef.iv_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // Updating the parent bean lets the group row and all its reply
                                // rows show the liked state after the rebind.
                                commentBeanList.get(groupPosition).setMe_like(1);
                                commentBeanList.get(groupPosition).setLike_count("" + likeNums);
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });
        return itemView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every reply row is selectable, so the list can report child clicks.
        return true;
    }
}
