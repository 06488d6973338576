/*
 * Shows one game comment with its author, text, time, pictures and like and reply counts, and
 * below it a paged list of replies, and lets a logged-in user like the comment, reply to it, or
 * reply to one of its replies. initView reads the topic id from the launching intent and asks the
 * presenter for the detail; getCommentSuccess stores and draws it and only then requests the first
 * reply page, so replies never load before the detail. The shared pagination object is the paging
 * cursor: pulls and successful posts reset or advance it, and getCommentListFail rolls it back.
 * Posting and liking go through DataRequestUtil callbacks that patch the visible counts locally
 * and, for posts, reload the reply list from page 1.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.adapter.CommentReplyAdapter;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.ui.manager.presenter.GameCommentDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class GameCommentDetailActivity extends BaseActivity<GameCommentDetailPresenter> implements GameCommentDetailContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Id of the comment being shown; empty until initView copies the intent extra, then used for
     * the detail and reply-list requests and as the target of top-level replies.
     */
    String topicId = "";
    /**
     * Page cursor shared by every reply-list request; created in initView with page 1 and page
     * size 10 and changed by the pull, post and failure handlers.
     */
    Pagination pagination;
    /**
     * Holds every reply page loaded so far: getCommentListSuccess appends, and each reload from
     * page 1 clears it first so pages are not duplicated.
     */
    CommentReplyAdapter adapter;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.comment_item_logo)
    CircleImageView commentItemLogo;
    @BindView(R.id.comment_item_userName)
    TextView commentItemUserName;
    @BindView(R.id.comment_item_content)
    TextView commentItemContent;
    @BindView(R.id.comment_item_time)
    TextView commentItemTime;
    @BindView(R.id.reply_list_view)
    FullListView replyListView;
    @BindView(R.id.detail_page_do_comment)
    TextView detailPageDoComment;
    @BindView(R.id.comment_like_img)
    ImageView commentLikeImg;
    @BindView(R.id.comment_like_text)
    TextView commentLikeText;
    @BindView(R.id.like_num_parent)
    LinearLayout likeNumParent;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.comment_num_parent)
    LinearLayout commentNumParent;
    @BindView(R.id.comment_device_name)
    TextView comment_device_name;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_hint)
    TextView imgHint;
    @BindView(R.id.img_three_parent)
    RelativeLayout imgThreeParent;
    @BindView(R.id.comment_item_like)
    ImageView comment_item_like;
    @BindView(R.id.comment_item_like_num)
    TextView comment_item_like_num;
    @BindView(R.id.comment_item_like_parent)
    LinearLayout comment_item_like_parent;

    /**
     * Last bottom sheet opened; each dialog method replaces it, and the send handlers dismiss
     * whichever sheet this field holds when they run.
     */
    private BottomSheetDialog dialog;

    @Override
    public void finish() {
        // Every way of leaving, including a failed detail load, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Starts this screen for a result with request code 1000; context must be an Activity because
     * of the cast, otherwise a ClassCastException is thrown.
     */
    public static void startAction(Context context, String topicId, String gameName) {
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("gameName", gameName);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    private void showCommentDialog() {
        // Not logged in: the login screen opens instead of the dialog and nothing is sent.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        // Each call builds a fresh sheet and view, so the watcher and click handler below belong
        // only to this dialog.
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentEdit = commentView.findViewById(R.id.dialog_comment_et);
        final Button button = commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        // After setContentView the view's parent is the bottom-sheet container, which is where
        // BottomSheetBehavior is attached.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measuring with 0, 0 (unspecified specs) yields the view's natural height; using it as
        // the peek height makes the sheet open showing the whole input row instead of part of it.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEdit.getText().toString().trim();
                // Only an empty trimmed text is rejected; the button colour set by the watcher
                // below does not block sending, so a one-character comment is still posted.
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The topic id with an empty second argument is used here; showReplyDialog
                    // passes a reply's comment_id and id instead.
                    DataRequestUtil.getInstance(mContext).commentForComment(topicId, "", content, new CommentCallBack() {
                        @Override
                        public void getCallBack(String commentId) {
                            int number = 0;
                            try {
                                // The new count is commentDetail's reply_count as loaded plus one:
                                // "12" displays 13, and an unparsable value counts as 0 so 1 is
                                // shown. The stored reply_count is not changed here.
                                number = Integer.parseInt(commentDetail.getReply_count());
                            } catch (Exception e) {
                            }
                            commentNumText.setText((number + 1) + "");
                            // Clearing the adapter and resetting to page 1 before the request
                            // makes the reloaded first page replace the old pages instead of being
                            // appended after them.
                            adapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(topicId, pagination);
                            showShortToast(getString(R.string.yyplcg));
                        }
                    });
                } else {
                    showShortToast(getString(R.string.yyplnrbnwk));
                }
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Colour only: two characters or fewer, e.g. "ab", gives grey; three or more, e.g.
                // "abc", gives orange.
                if (TextUtils.isEmpty(charSequence) || charSequence.length() <= 2) {
                    button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#FFB568"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.show();
    }

    private void showReplyDialog(int position) {
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentEdit = commentView.findViewById(R.id.dialog_comment_et);
        final Button button = commentView.findViewById(R.id.dialog_comment_bt);

        // position indexes the adapter's accumulated replies; the selected reply supplies the
        // nickname for the hint and the ids for the request.
        final ReplyDetailBean replyDetail = (ReplyDetailBean) adapter.getItem(position);
        commentEdit.setHint(getString(R.string.yyreplyk) + replyDetail.getUser_nickname() + getString(R.string.yykpl));

        // No peek height is set here, unlike showCommentDialog, so the sheet opens at the
        // behaviour's default peek height.
        dialog.setContentView(commentView);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = commentEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    dialog.dismiss();
                    // The reply is addressed by the reply's comment_id and id rather than topicId,
                    // but the list is still reloaded for topicId.
                    DataRequestUtil.getInstance(mContext).commentForComment(replyDetail.getComment_id(), replyDetail.getId(), content, new CommentCallBack() {
                        @Override
                        public void getCallBack(String commentId) {
                            // The reply counter in the header is not changed on this path; only
                            // the list is reloaded from page 1.
                            adapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(topicId, pagination);
                            showShortToast(getString(R.string.yyhfcg));
                        }
                    });
                } else {
                    showShortToast(getString(R.string.yyhfnrbnwk));
                }
            }
        });
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence) || charSequence.length() <= 2) {
                    button.setBackgroundColor(Color.parseColor("#D8D8D8"));
                } else {
                    button.setBackgroundColor(Color.parseColor("#FFB568"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_detail;
    }

    @Override
    public void initView() {

        // Page 1 with 10 items per page is the starting cursor; it must exist before any pull or
        // post handler runs.
        pagination = new Pagination(1, 10);

        topicId = getIntent().getStringExtra("topicId");
        String game_name = getIntent().getStringExtra("gameName");
        // Falls back to a generic title string when the game name extra is missing or empty; the
        // back action calls finish, which sets RESULT_OK.
        showTitle(StringUtil.isEmpty(game_name) ? getString(R.string.yyplxq) : game_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameCommentDetailActivity.this.finish();
            }
        });
        adapter = new CommentReplyAdapter(mContext);
        // The adapter reports the tapped reply's position through this callback, which opens the
        // reply sheet for that reply.
        adapter.setReplyCallBack(new ReplyCallBack() {
            @Override
            public void getCallBack(int position) {
                showReplyDialog(position);
            }
        });

        replyListView.setNoDataHint(getString(R.string.yyzwplqsfo));
        listView = replyListView.getPullListView().getRefreshableView();
        // Only pulling from the end of the list is enabled, so loading further pages is driven by
        // onPullUpToRefresh.
        replyListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setAdapter(adapter);
        replyListView.getPullListView().setOnItemClickListener(this);
        replyListView.getPullListView().setOnRefreshListener(this);

        // Only the detail is requested here; the first reply page is requested from
        // getCommentSuccess once the detail has arrived.
        mPresenter.getCommentDetail(topicId);

    }

    private ListView listView;
    /**
     * Null until getCommentSuccess; the like handler checks for null because a tap can come before
     * the detail loads.
     */
    CommentDetailBean commentDetail;

    @OnClick({R.id.comment_num_parent, R.id.detail_page_do_comment, R.id.like_num_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The reply counter and the comment prompt both open the same top-level comment sheet.
            case R.id.comment_num_parent:
            case R.id.detail_page_do_comment:
                showCommentDialog();
                break;
            case R.id.like_num_parent:
                if (commentDetail == null)
                    return;
                if (DataUtil.isLogin(mContext)) {
                    // me_like of 1 means already liked: only a toast is shown and no request is
                    // made.
                    if (commentDetail.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(mContext).likeComment(commentDetail.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Shows the loaded like_count plus one, e.g. "7" becomes 8, with 0
                                // used when parsing fails; commentDetail itself is not updated on
                                // this path, so its me_like stays as loaded.
                                int number = 0;
                                try {
                                    number = Integer.parseInt(commentDetail.getLike_count());
                                } catch (Exception e) {
                                }
                                commentLikeText.setText((number + 1) + "");
                                commentLikeImg.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            }
                        });
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void getCommentDetailFail() {
        // 获取评论详情失败
        finish();
    }

    @Override
    public void getCommentSuccess(CommentDetailBean detailBean) {
        // Stored before drawing because the click handlers read commentDetail and the bean's like
        // state.
        this.commentDetail = detailBean;
        showData(detailBean);
        //加载列表
        mPresenter.getCommentList(topicId, pagination);
    }

    @Override
    public void getCommentListSuccess(List<ReplyDetailBean> replyListBean) {
        // The refresh indicator is stopped first so it ends whether the page has data or not.
        replyListView.getPullListView().onRefreshComplete();//列表刷新结束
        // The empty placeholder is shown only when the first page is empty; an empty later page
        // adds nothing and leaves the loaded replies visible.
        if (pagination.page == 1 && (replyListBean == null || replyListBean.size() == 0)) {
            replyListView.showNoDataView();
        } else {
            replyListView.showDataView();
            adapter.addData(replyListBean);
        }
    }

    @Override
    public void getCommentListFail() {
        // 获取列表失败，结束刷新
        replyListView.getPullListView().onRefreshComplete();
        // Undoes the increment made in onPullUpToRefresh; page 1 is never lowered, so a failed
        // first load keeps page at 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    private void showData(final CommentDetailBean bean) {
        ImageLoaderUtils.displayRound(mContext, commentItemLogo, bean.getUser_icon(), R.mipmap.avatar_default);
        commentItemLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The device label is cleared when there is none, so no text from the layout remains.
        if (!StringUtil.isEmpty(bean.getDevice_name())) {
            comment_device_name.setText(bean.getDevice_name());
        } else {
            comment_device_name.setText("");
        }

        commentItemUserName.setText(bean.getUser_nickname());
        DataUtil.setVipImageView(bean.getUser_level(), vipIcon, hgIcon);

        commentItemContent.setText(bean.getContent());
        //设置评论时间
        String commentTime = TimeUtil.getDateCompareNow(Long.decode(bean.getTime()) * 1000);
        // time is a seconds value decoded with Long.decode and multiplied by 1000 for
        // milliseconds, e.g. "1500" becomes 1500000 ms, which TimeUtil turns into a text relative
        // to now.
        commentItemTime.setText(commentTime);
        //对回复数进行设置
        commentNumText.setText(bean.getReply_count());
        //对点赞数进行展示
        commentLikeText.setText(bean.getLike_count());
        //点赞状态的判断
        commentLikeImg.setImageResource(bean.getMe_like() == 1 ?
                R.mipmap.ic_comment_praise_select :
                R.mipmap.ic_comment_praise);

        // picList is captured by the three click handlers; each opens the photo viewer at index 0,
        // 1 or 2 only when the list has that many entries.
        final List<String> picList = bean.getPic_list();
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picList.size() >= 1) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 0, "");
                }
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picList.size() >= 2) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 1, "");
                }
            }
        });
        imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picList.size() >= 3) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 2, "");
                }
            }
        });

        // A null or empty list hides all image slots and the count hint.
        if (picList == null || picList.size() <= 0) {
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThreeParent.setVisibility(View.GONE);
            imgHint.setVisibility(View.GONE);
        } else {
            int size = picList.size();
            // For 1 to 3 pictures all three slots are made visible but only the first size of them
            // are loaded; imgHint is made visible only in the default branch and is not changed in
            // these cases.
            switch (size) {
                case 1:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0),
                            R.drawable.game_icon_default);
                    break;
                case 2:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0),
                            R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1),
                            R.drawable.game_icon_default);
                    break;
                case 3:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0),
                            R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1),
                            R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, picList.get(2),
                            R.drawable.game_icon_default);
                    break;
                // More than three pictures: the first three are shown and the hint gives the rest,
                // e.g. 5 pictures gives "+2".
                default:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    imgHint.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0),
                            R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1),
                            R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, picList.get(2),
                            R.drawable.game_icon_default);
                    imgHint.setText("+" + (picList.size() - 3));
                    break;
            }
        }

        // A second like control for the same comment; unlike the like_num_parent handler it also
        // updates bean, and since bean is the object stored in commentDetail, a later tap on
        // either control sees me_like 1 and only shows the toast.
        comment_item_like_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtil.isLogin(GameCommentDetailActivity.this)) {
                    if (bean.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(GameCommentDetailActivity.this).likeComment(bean.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Same parsing as the other like path: "7" displays 8, and a bad
                                // value counts as 0.
                                int number = 0;
                                try {
                                    number = Integer.parseInt(bean.getLike_count());
                                } catch (Exception e) {
                                }
                                comment_item_like_num.setText((number + 1) + "");
                                comment_item_like.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                // Recording the like on bean makes the next tap reach the
                                // already-liked toast instead of sending again.
                                bean.setMe_like(1);
                                bean.setLike_count((number + 1)+"");
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(GameCommentDetailActivity.this, LoginActivity.class));
                }
            }
        });

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resets to the first page and drops loaded replies before the request, so the result
        // replaces rather than extends the list.
        adapter.clearData();
        pagination.page = 1;
        mPresenter.getCommentList(topicId, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request and is lowered again in getCommentListFail, so a
        // failed page is requested again on the next pull.
        pagination.page++;
        mPresenter.getCommentList(topicId, pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
