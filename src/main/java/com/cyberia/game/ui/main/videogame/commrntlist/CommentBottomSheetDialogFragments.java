/*
 * Shows a game's comment list in a bottom sheet fixed at two thirds of the screen height, with
 * paging and an input bar for posting new comments. setDjjType must run before the view is
 * created, because onViewCreated reads gameId, gameType, listPagination and gamePosition to fetch
 * the comment count and the first page of comments. loadData requests the current page and either
 * replaces the adapter's rows (page 1) or appends to them; pull-up and a successful post both call
 * it. Two keyboard watchers set the input bar's bottom margin: SoftKeyBoardUtils callbacks, and a
 * global layout listener on the activity's content view that uses the static adas and xss values.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SoftKeyBoardUtils;
import com.cyberia.game.widget.NestedExpandaleListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class CommentBottomSheetDialogFragments extends BottomSheetDialogFragment implements PullToRefreshBase.OnRefreshListener2 {
    PullToRefreshScrollView refreshScrollView;
    boolean hasMore;
    NestedExpandaleListView commentListView;
    Pagination pagination;
    View rootView;
    LinearLayout noCommentView;
    String gameId;
    String gameType;
    CommentExpandAdapter commentAdapter;
    LinearLayout inputLayout;

    TextView commentCountView;
    EditText commentEditText;
    TextView sendButton;

    Pagination listPagination;
    int gamePosition;


    /**
     * Returns the default display height divided by 1.5 and rounded: a 1920-pixel display gives
     * 1920 / 1.5 = 1280.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        //获取屏幕高度
        int height = wm.getDefaultDisplay().getHeight();
        double h = Math.round(height / 1.5);
        return (int) h;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_comment, container, false);
        // Fixing the root height keeps the sheet at two thirds of the screen however many comments
        // the list holds.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity()));
        rootView.setLayoutParams(params);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens; the
        // input bar is lifted by the margin logic in getCurrentSoftInputHeight and
        // setListenerToRootView instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);



        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Each new view starts from a fresh Pagination(1, 10); loadData treats page 1 as a reload
        // that clears the adapter.
        pagination = new Pagination(1, 10);
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.pullToRefreshScrollView);
        commentListView = (NestedExpandaleListView) view.findViewById(R.id.comment_list_content_parent);
        noCommentView = (LinearLayout) view.findViewById(R.id.no_comment_data_view);

        commentCountView = (TextView) view.findViewById(R.id.tv_dspl);
        sendButton = (TextView) view.findViewById(R.id.tv_fsong);
        inputLayout = (LinearLayout) view.findViewById(R.id.ll_dshurukuang);
        commentEditText = (EditText) view.findViewById(R.id.tv);

        refreshScrollView.setOnRefreshListener(this);
        // Mode.BOTH allows pulling in both directions, but onPullDownToRefresh is empty, so only
        // pull-up loads more.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // The count shown is the comment number of the game at gamePosition in the list fetched
        // with listPagination. Any exception, such as an index out of range or getActivity()
        // returning null, is swallowed and leaves the count text unchanged.
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", listPagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo info) {
                try {
                    commentCountView.setText(info.getGame_list().get(gamePosition).getGame_comment_num() + getActivity().getString(R.string.simon_tpl));

                } catch (Exception e) {

                }
            }
        });

        // This local shadows the field rootView and is the activity's content view. Its
        // visible-frame bottom is stored in the static adas before the keyboard opens, and
        // isKeyboardShown later subtracts the shrunken bottom from it.
        View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        adas = r.bottom;
        // The adapter must exist before loadData, because loadData's callback clears and fills it.
        initExpandableListView();
        loadData();
        commentEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                commentEditText.setCursorVisible(true);//显示光标
                // Returning false lets the EditText still handle the touch itself, so focus and
                // caret placement work as usual.
                return false;
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Users who are not logged in are sent to LoginActivity and nothing is posted.
                if (DataUtil.isLogin(getActivity())) {
                    String commentStr = commentEditText.getText().toString().trim();
                    if (StringUtil.isEmpty(commentStr)) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    // Trimmed text shorter than 10 characters is rejected: "nice game" (9) fails,
                    // "great game!" (11) passes.
                    if (commentStr.length() < 10) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnr), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;
                    }
                    // The comment is sent to the game's topic; once stored, the comments are
                    // reloaded from page 1 and the success toast is shown.
                    DataRequestUtil.getInstance(getActivity()).addComment(commentStr, gameId, null, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // If the fragment has been detached by the time the post completes,
                            // only the EventBus string event is posted and no views are touched.
                            if (getActivity() == null) {
                                EventBus.getDefault().post("CommentBottomSheetDialogFragment");
                                return;
                            }
                            pagination.page = 1;
                            loadData();
                            commentEditText.setText("");
                            commentEditText.setCursorVisible(true);//显示光标
                            Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.yyplfbcg), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);

                            // The same string event is posted on both branches of this callback,
                            // so subscribers hear of each successful post.
                            EventBus.getDefault().post("CommentBottomSheetDialogFragment");
                        }
                    });

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        getCurrentSoftInputHeight();
        setListenerToRootView();


    }

    /**
     * A group click, a child click and the adapter's own callback each open
     * GameCommentDetailActivity for a comment id with the current gameType.
     */
    private void initExpandableListView() {
        // Removing the group indicator hides the expand arrow; groups are expanded in code by
        // loadData.
        commentListView.setGroupIndicator(null);
        commentAdapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean param) {
                GameCommentDetailActivity.startAction(getActivity(), "" + param.getId(), gameType);

            }
        });
        commentListView.setAdapter(commentAdapter);

        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            @Instrumented
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                VdsAgent.onGroupClick(this, expandableListView, view, i, l);
                CommentDetailBean commentBean = (CommentDetailBean) commentAdapter.getGroup(i);
                GameCommentDetailActivity.startAction(getActivity(), "" + commentBean.getId(), gameType);
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true consumes the click, so the list does not collapse the group.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            @Instrumented
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, expandableListView, view, groupPosition, childPosition, id);
                // A child click looks up its parent group, so a child row opens the detail of the
                // comment it sits under.
                CommentDetailBean commentBean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(getActivity(), "" + commentBean.getId(), gameType);
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        commentListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {

            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, so loadData appends instead of clearing, since
        // page is no longer 1.
        pagination.page++;
        loadData();
    }

    private void loadData() {
        DataRequestUtil.getInstance(getActivity()).getCommentList(gameId, pagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // The refresh animation is ended first, so the pull indicator resets even when the
                // response has no rows.
                refreshScrollView.onRefreshComplete();
                // hasMore is true only when the paginated more flag equals 1.
                hasMore = commentInfo.getPaginated().getMore() == 1;
                // Page 1 replaces the rows and later pages append; after a post resets page to 1,
                // the old rows are cleared before the new ones are added.
                if (pagination.page == 1) {
                    commentAdapter.clearData();
                }
                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    commentAdapter.addData(commentInfo.getComment_list());
                    noCommentView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noCommentView, View.GONE);
                    // The loop expands every group, including the newly appended ones.
                    for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
                        commentListView.expandGroup(i);
                    }

                } else {
                    // The empty view is shown only when the first page has no comments. It is
                    // hidden again when comments arrive.
                    if (pagination.page == 1) {
                        noCommentView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(noCommentView, View.VISIBLE);

                    }
                }

            }
        });

    }

    /**
     * Must be called before the view is created, since onViewCreated and loadData read these
     * fields; comment_content is accepted but not stored.
     */
    public void setDjjType(String gameId, String gameType, String comment_content, Pagination listPagination, int gamePosition) {
        this.gameId = gameId;
        this.gameType = gameType;
        this.listPagination = listPagination;
        this.gamePosition = gamePosition;
    }

    /**
     * 监听软件键盘弹出
     */
    private boolean isKeyboardShown(View view) {
        // The threshold is 100 dp in pixels: at density 3.0 the keyboard counts as shown once the
        // view's bottom is more than 300 px below the visible frame's bottom.
        final int softKeyboardHeight = 100;
        //获取当前界面可视部分
        Rect r = new Rect();
        view.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        int heightDiff = view.getBottom() - r.bottom;
        // When shown, xss gets the keyboard height measured from adas: with adas 2200 and a
        // visible bottom of 1400, xss is 800.
        if (heightDiff > softKeyboardHeight * dm.density) {
            //说明键盘是弹出状态
            xss = adas - r.bottom;
        }
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * These are static, so every instance of this fragment shares them and they keep their values
     * after it is destroyed.
     */
    public static int adas;
    public static int xss;

    /**
     * Kept in a field so onDestroyView can remove this same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * 设置ContentView所在的Rootview的View树状监听
     */
    private void setListenerToRootView() {
        final View contentView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener is added to the activity's content view and removed in onDestroyView.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the shown case sets the margin here; keyBoardHide in
                // getCurrentSoftInputHeight sets it back to 0.
                if (isKeyboardShown(contentView)) {
                    //软件盘显示

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
                    params.setMargins(0, 0, 0, xss);
                    inputLayout.setLayoutParams(params);
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // The activity is checked because the content view is reached through it; clearing the
        // field makes a second call do nothing.
        if (globalLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().findViewById(android.R.id.content)
                    .getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            globalLayoutListener = null;
        }
        super.onDestroyView();
    }

    /**
     * 获取键盘高度
     */
    public void getCurrentSoftInputHeight() {
        // Both callbacks change the one LayoutParams object captured here and apply it again, so
        // the bottom margin equals the keyboard height while the keyboard is open and 0 once it
        // closes.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) inputLayout.getLayoutParams();
        SoftKeyBoardUtils.setListener(getActivity(), new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                params.setMargins(0, 0, 0, 0);
                inputLayout.setLayoutParams(params);
            }

            @Override
            public void keyBoardShow(int height) {
                params.setMargins(0, 0, 0, height);
                inputLayout.setLayoutParams(params);
            }
        });

    }
}
