/*
 * Shows a game's comments in a bottom sheet two thirds of the screen high, and lets a logged-in
 * user post a new one. setDjjType stores the topic, name and count before the view exists.
 * onViewCreated then wires the pull-to-refresh scroll view, the expandable list and the send
 * button, and loads page 1. Every load goes through loadData with the one shared pagination
 * object: pulling down resets page to 1, pulling up advances it only while the last reply reported
 * more pages, and a successful post resets to page 1 and reloads. Page 1 replaces the adapter's
 * rows and later pages append to them.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.NestedExpandaleListView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

/**
 * The comment sheet of a video in the feed: the comments of the video's game (with their
 * replies), paged by pulling, and an input row that posts a new comment on the game. Call
 * setDjjType before showing it.
 *
 * After a comment has been posted the sheet posts "CommentBottomSheetDialogFragment" on the
 * EventBus, so that the feed refreshes the counts of the page on screen.
 */
public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements PullToRefreshBase.OnRefreshListener2 {

    private String topicId;
    private String gameName;
    private int commentCount;

    /**
     * One object reused by every request. Only its page field changes: it is set back to 1 on
     * pull-down or after a post, and raised by one on each pull-up.
     */
    private final Pagination pagination = new Pagination(1, 10);
    /**
     * Set from the last reply, where paginated.more == 1 means there is more. It is false until
     * the first reply, so a pull-up before any data arrives only ends the refresh animation.
     */
    private boolean hasMore;

    private PullToRefreshScrollView refreshScrollView;
    private NestedExpandaleListView commentListView;
    private View noCommentView;
    private TextView commentCountView;
    private EditText commentEditText;
    private CommentExpandAdapter commentAdapter;

    /**
     * The video's game: topicId is its comment topic (comment_topic_id), gameName its name and
     * commentNum its comment count as the feed shows it. listPagination and gamePosition locate the
     * video in the feed; the sheet itself needs only the first three.
     */
    public void setDjjType(String topicId, String gameName, String commentNum, Pagination listPagination, int gamePosition) {
        this.topicId = topicId;
        this.gameName = gameName;
        // A missing or non-numeric count becomes 0 instead of throwing, so "12" gives 12 and
        // "1.2k" gives 0.
        this.commentCount = parseCount(commentNum);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the dialog
        // takes the custom theme.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window above the soft keyboard, so the input row stays in
            // view while typing.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setWindowAnimations(R.style.DialogBottomAnim);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_comment, container, false);
        // Two thirds of the screen high.
        int height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // On a 1920-pixel screen the height is 1920 * 2 / 3 = 1280. The multiplication runs first,
        // so integer division loses at most one pixel.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshScrollView = view.findViewById(R.id.pullToRefreshScrollView);
        commentListView = view.findViewById(R.id.comment_list_content_parent);
        noCommentView = view.findViewById(R.id.no_comment_data_view);
        commentCountView = view.findViewById(R.id.tv_dspl);
        commentEditText = view.findViewById(R.id.tv);
        TextView sendButton = view.findViewById(R.id.tv_fsong);

        refreshScrollView.setOnRefreshListener(this);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page;
        // the two listener methods below handle them.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // showCount reads commentCount, so setDjjType must run before the view is created, or the
        // sheet shows 0.
        showCount();
        initListView();
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
        // The first load runs after initListView, because the reply handler drops any result that
        // arrives while commentAdapter is still null.
        loadData();
    }

    private void initListView() {
        // Null removes the default expand arrow. Every group is expanded after each load anyway.
        commentListView.setGroupIndicator(null);
        commentAdapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                openComment(bean);
            }
        });
        commentListView.setAdapter(commentAdapter);
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                openComment((CommentDetailBean) commentAdapter.getGroup(groupPosition));
                // Returning true consumes the click, so tapping a comment opens its detail instead
                // of collapsing its replies.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A reply opens the comment it answers.
                openComment((CommentDetailBean) commentAdapter.getGroup(groupPosition));
                return true;
            }
        });
    }

    private void openComment(CommentDetailBean bean) {
        if (bean != null && getActivity() != null) {
            // The id becomes a string by concatenation with an empty string. Nothing opens once
            // the fragment has lost its activity.
            GameCommentDetailActivity.startAction(getActivity(), "" + bean.getId(), gameName);
        }
    }

    private void showCount() {
        // Shows the count followed by the text of R.string.simon_tpl.
        commentCountView.setText(commentCount + getString(R.string.simon_tpl));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // With no more pages, a pull-up only stops the refresh indicator, so the page number never
        // runs past the last page.
        if (hasMore) {
            pagination.page++;
            loadData();
        } else {
            refreshScrollView.onRefreshComplete();
        }
    }

    private void loadData() {
        if (getActivity() == null) {
            return;
        }
        // The page is captured at request time. The reply then decides between replace and append
        // by the page it asked for, even if pagination.page has changed before it arrives.
        final int page = pagination.page;
        DataRequestUtil.getInstance(getActivity()).getCommentList(topicId, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // A reply can arrive after the sheet was dismissed. Its views then belong to a
                // fragment that is no longer added, so the reply is dropped.
                if (!isAdded() || commentAdapter == null) {
                    return;
                }
                refreshScrollView.onRefreshComplete();
                // A reply with no paginated block counts as having no more pages.
                hasMore = commentInfo.getPaginated() != null && commentInfo.getPaginated().getMore() == 1;
                // Page 1 replaces the list, so a pull-down or a post does not duplicate rows
                // already shown.
                if (page == 1) {
                    commentAdapter.clearData();
                }
                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    commentAdapter.addData(commentInfo.getComment_list());
                    // Every group is expanded, not only the new ones, so all replies stay open
                    // under their comments after each load.
                    for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
                        commentListView.expandGroup(i);
                    }
                }
                // The empty view depends on the whole adapter. An empty later page therefore keeps
                // the rows already shown and does not show the empty view.
                noCommentView.setVisibility(commentAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Posts the typed comment on the game's topic (a loading dialog covers the sheet meanwhile);
     * on success the list is reloaded from the first page and the count goes up by one.
     */
    private void sendComment() {
        if (getActivity() == null) {
            return;
        }
        if (!DataUtil.isLogin(getActivity())) {
            // When not logged in, the login screen opens and the typed text stays in the box.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        String content = commentEditText.getText().toString().trim();
        // The content is trimmed first, so input of only spaces counts as empty and shows the
        // R.string.yyplnrbnwk toast.
        if (StringUtil.isEmpty(content)) {
            Toast.makeText(getActivity(), getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT).show();
            return;
        }
        DataRequestUtil.getInstance(getActivity()).addComment(content, topicId, null, new CommonCallBack() {
            @Override
            public void getCallBack() {
                // The event is posted before the isAdded check, so the feed refreshes its counts
                // even if the sheet closed before the reply came.
                EventBus.getDefault().post("CommentBottomSheetDialogFragment");
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.yyplfbcg), Toast.LENGTH_SHORT).show();
                commentEditText.setText("");
                // The count rises by one locally and is shown at once, without a new request for
                // it.
                commentCount++;
                showCount();
                // Resetting to page 1 makes the reload replace the whole list, so the new comment
                // appears among freshly fetched rows.
                pagination.page = 1;
                loadData();
            }
        });
    }

    /**
     * Spaces around the digits are trimmed, so " 7 " gives 7. Any value Integer.parseInt rejects,
     * such as "abc" or a number beyond int range, gives 0.
     */
    private static int parseCount(String value) {
        try {
            return StringUtil.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
