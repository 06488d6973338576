/*
 * Shows one question with its paged list of answers, and lets a logged-in user post a new answer.
 * startAction packs the question's fields into Intent extras. initView reads them through
 * initViewPage, connects the pull-to-refresh list to the adapter and triggers the first load.
 * Every load goes through the presenter with the shared pagination object, whose page the pull
 * handlers, onResume and the post callback set before calling load. The presenter answers through
 * getAnswersSuccess or getAnswersFail, which replace, append or roll back. Clicks arrive in
 * onViewClicked and lead to finishing, the share dialog, the answer sheet or a toast.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.AnswerDetailsAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AnswerDetailsActivity extends BaseActivity<GameAnswerPresenter> implements PullToRefreshBase.OnRefreshListener2, GameAnswerContract.View {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TitleTextView titleText;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.vip_icon)
    ImageView vip_icon;
    @BindView(R.id.hg_icon)
    ImageView hg_icon;
    @BindView(R.id.game_icon)
    CircleImageView game_icon;
    @BindView(R.id.lvWendaListView)
    FullListView lvWendaListView;
    @BindView(R.id.detail_page_do_comment)
    TextView detail_page_do_comment;
    @BindView(R.id.detail_gone)
    TextView detail_gone;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.game_wenti)
    TextView game_wenti;
    @BindView(R.id.tv_jiren)
    TextView tv_jiren;
    @BindView(R.id.ll_huifu)
    LinearLayout ll_huifu;
    /**
     * Page cursor shared by every load; handlers set page before calling load, and the result
     * callbacks read it to choose between replacing and appending rows.
     */
    Pagination pagination;
    AnswerDetailsAdapter adapter;
    /**
     * commentText keeps the last non-empty trimmed text taken from the answer sheet.
     */
    String questionId, userId, userLevel, commentText;
    private ListView listView;
    String publishTime;
    /**
     * Replaced by the latest result whose first page is not empty, in getAnswersSuccess.
     */
    GameAnswerInfo answerInfo = new GameAnswerInfo();

    /**
     * Rebuilt on each showCommentDialog call; the send button's listener uses it to dismiss the
     * sheet.
     */
    private BottomSheetDialog dialog;

    /**
     * Copies the extras set by startAction into the header views and prepares the list; it runs
     * before the first load, so adapter and pagination exist when a result arrives.
     */
    private void initViewPage() {
        titleText.setText(getString(R.string.yywdxq));
        tv_jiren.setText(getIntent().getStringExtra("wanguo"));
        userId = getIntent().getStringExtra("user_id");
        // When the stored user id equals the asker's user_id, ll_huifu is hidden; equals is called
        // on the stored id, so it must not be null.
        if (DataUtil.getUserId(mContext).equals(userId)) {
            ll_huifu.setVisibility(View.GONE);
            // Each VdsAgent call after a visibility change, click or show reports the same event
            // to VdsAgent alongside the real UI call.
            VdsAgent.onSetViewVisibility(ll_huifu, View.GONE);
        }

        userLevel = getIntent().getStringExtra("User_level");
        // Badge icons are set only when a level was passed; otherwise vip_icon and hg_icon keep
        // their layout state.
        if (!StringUtil.isEmpty(userLevel)) {
            DataUtil.setVipImageView(userLevel, vip_icon, hg_icon);
        }

        adapter = new AnswerDetailsAdapter(mContext);
        adapter.setNewRecommend(true);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which fetches the next page,
        // through onPullDownToRefresh and onPullUpToRefresh.
        lvWendaListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        listView = lvWendaListView.getPullListView().getRefreshableView();
        listView.setAdapter(adapter);
        lvWendaListView.getPullListView().setOnRefreshListener(this);
        pagination = new Pagination(1, 10);

        ImageLoaderUtils.displayRound(mContext, game_icon, getIntent().getStringExtra("User_avatar"), R.mipmap.avatar_default);
        // The avatar click only reports to VdsAgent; it opens nothing.
        game_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        questionId = getIntent().getStringExtra("question_id");

        game_name.setText(getIntent().getStringExtra("User_nickname"));
        game_wenti.setText(getIntent().getStringExtra("Question"));
        publishTime = getIntent().getStringExtra("time");
        // The time extra holds seconds and is scaled to milliseconds, e.g. 1500 becomes 1500000;
        // Long.decode throws if the extra is null or not a number.
        tv_time.setText(TimeUtil.getDateCompareNow(Long.decode(publishTime) * 1000));

        // A missing played extra counts as true and shows the answer button; false shows
        // detail_gone instead.
        if (getIntent().getBooleanExtra("played", true)) {
            detail_page_do_comment.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(detail_page_do_comment, View.VISIBLE);
            detail_gone.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(detail_gone, View.GONE);
        } else {
            detail_page_do_comment.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(detail_page_do_comment, View.GONE);
            detail_gone.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(detail_gone, View.VISIBLE);
        }
    }

    /**
     * Asks for the current pagination page; showDialog is true only for the first load in initView
     * and the reload after posting an answer.
     */
    private void load(boolean showDialog) {
        mPresenter.getAnswersList(questionId, pagination, showDialog, "");
    }

    private void showCommentDialog() {
        // Logged-out users are sent to login, and no sheet is built.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.answerdetails_dialog_layout, null);
        final EditText commentEditText = (EditText) dialogView.findViewById(R.id.dialog_comment_et);
        Button commentButton = (Button) dialogView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(dialogView);
        // The parent exists only after setContentView and is the sheet container that
        // BottomSheetBehavior.from needs, so this order is required.
        View parent = (View) dialogView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's natural
        // height; as peek height it opens the sheet tall enough to show the input and button.
        dialogView.measure(0, 0);
        behavior.setPeekHeight(dialogView.getMeasuredHeight());

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                commentText = commentEditText.getText().toString().trim();
                // An empty or whitespace-only answer keeps the sheet open and shows a toast
                // instead of submitting.
                if (!TextUtils.isEmpty(commentText)) {
                    dialog.dismiss();
                    submitEvent(commentText);
                } else {
                    showShortToast(getString(R.string.yyhdbnwk));
                }
            }
        });

        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Stores the question's fields under the keys initViewPage reads; desc goes under time and
     * must be a numeric seconds string. NEW_TASK lets a non-Activity context start this screen.
     */
    public static void startAction(Context context, String userId, String questionId, String question, String userAvatar, String userNickname, String wanguo, String desc, boolean played, String userLevel) {
        Intent intent = new Intent(context, AnswerDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("question_id", questionId);
        intent.putExtra("user_id", userId);
        intent.putExtra("Question", question);
        intent.putExtra("User_avatar", userAvatar);
        intent.putExtra("User_nickname", userNickname);
        intent.putExtra("wanguo", wanguo);
        intent.putExtra("time", desc);
        intent.putExtra("played", played);
        intent.putExtra("User_level", userLevel);
        context.startActivity(intent);
    }

    /**
     * Everything after the post runs inside the callback, so the list is untouched until the
     * presenter invokes it.
     */
    private void submitEvent(String commentText) {
        mPresenter.submitAnswer(commentText, questionId, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.yydaytj));
                // RESULT_OK tells the caller the answer count changed. The list is then reloaded
                // from page 1.
                setResult(RESULT_OK);
                pagination.page = 1;
                load(true);
                // Hides any no-data view left from an earlier empty load before the new rows
                // arrive.
                lvWendaListView.showNoDataView(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getAnswersSuccess(GameAnswerInfo answerInfo) {
        // Ends the pull spinner first, whatever the result.
        lvWendaListView.getPullListView().onRefreshComplete();
        // Page 1 replaces the rows; later pages append.
        if (pagination.page == 1) {
            adapter.clearData();
        }
        // An empty first page shows the no-data message; an empty later page appends nothing but
        // still updates the total and answerInfo.
        if (pagination.page == 1 && answerInfo.getList().size() == 0) {
            lvWendaListView.showNoDataView(true, getString(R.string.yydddhhfz));
        } else {
            tv_jiren.setText(answerInfo.getPaginated().getTotal());
            this.answerInfo = answerInfo;
            adapter.addData(this, answerInfo.getList());
        }
    }

    @Override
    public void getAnswersFail() {
        // Rolls back a failed page so the next pull-up asks for it again, never going below 1.
        // Example: page 3 fails, page becomes 2, and the next pull-up requests 3 again.
        lvWendaListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    /**
     * Question-list results belong to another use of the shared contract and are ignored here.
     */
    @Override
    public void getQuestionsListSuccess(GameAnswerInfo answerInfo) {

    }

    @Override
    public void getQuestionsListFail() {

    }

    @Override
    public int getLayoutId() {
        // Sets the status bar white before returning the layout id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_answerdetail;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        initViewPage();
        load(true);
        // Comparing from the literal side means a null flag just hides the share icon.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            shareImg.setVisibility(View.VISIBLE);
        } else {
            shareImg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this); //结束计时页面
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Rows are cleared at once, so the list is empty until page 1 returns; getAnswersSuccess
        // clears again for page 1.
        adapter.clearData();
        pagination.page = 1;
        load(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request. A failed load steps it back in
        // getAnswersFail.
        pagination.page++;
        load(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Each resume refetches from page 1, which replaces the rows.
        pagination.page = 1;
        load(false);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_img, R.id.share_img, R.id.detail_page_do_comment, R.id.detail_gone})
    public void onViewClicked(View view) {
        // Each case id must match one wired to this method in the binding class.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_img:
                DialogUtil.showAnswerDialogView(mContext);
                break;
            case R.id.detail_page_do_comment:
                showCommentDialog();
                break;
            case R.id.detail_gone:
                // detail_gone is visible only when played is false, and its click shows only this
                // toast.
                Toast toast = Toast.makeText(mContext, getString(R.string.yymwgyx), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                break;
        }
    }
}
