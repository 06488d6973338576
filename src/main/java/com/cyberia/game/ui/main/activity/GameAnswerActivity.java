/*
 * Shows a game's questions with a header built from intent extras, and lets a logged-in user post
 * a new question. startAction packs the game id, image, name and three count strings into extras,
 * which initViewPage reads back. load asks the presenter for the page held in pagination, and the
 * list's pull-down and pull-up handlers set that page before each request. getQuestionsListSuccess
 * clears the rows and sets the empty view on page 1 and appends otherwise, while
 * getQuestionsListFail steps the page back. A submitted question goes through the presenter with a
 * callback that resets to page 1 and reloads.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GameAnswerAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class GameAnswerActivity extends BaseActivity<GameAnswerPresenter> implements GameAnswerContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.game_icon)
    ImageView game_icon;
    @BindView(R.id.game_name)
    TextView gamename;
    @BindView(R.id.game_wanguo)
    TextView game_wanguo;
    @BindView(R.id.game_huida)
    TextView game_huida;
    @BindView(R.id.lv_wendaListView)
    FullListView lvWendaListView;
    @BindView(R.id.tv_qingjiao)
    TextView tvQingjiao;
    @BindView(R.id.title_text)
    TitleTextView titleText;

    /**
     * Recreated on each showCommentDialog call; the submit listener dismisses it before sending.
     */
    private BottomSheetDialog dialog;
    Pagination pagination;
    GameAnswerAdapter answerAdapter;
    /**
     * The inner ListView of the pull-to-refresh widget; its click positions are offset by one from
     * adapter items.
     */
    ListView answerListView;
    /**
     * The counts are kept as strings and pasted into the header and dialog text unchanged.
     */
    String commentContent, gameId, finishedCount,questionCount,answerCount;

    /**
     * Must run before load, since it creates pagination and reads gameId from the intent.
     */
    private void initViewPage() {
        titleText.setText(getString(R.string.yyyywd));
        answerListView = lvWendaListView.getPullListView().getRefreshableView();
        answerAdapter = new GameAnswerAdapter(mContext);
        answerListView.setAdapter(answerAdapter);
        // BOTH enables pull-down and pull-up, which call onPullDownToRefresh and
        // onPullUpToRefresh.
        lvWendaListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        lvWendaListView.setDividerColor(getResources().getColor(R.color.white), 0);
        lvWendaListView.getPullListView().setOnRefreshListener(this);
        answerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Click positions are one ahead of adapter items, so position 1 reads item 0.
                GameAnswerInfo.listinfo listinfo = (GameAnswerInfo.listinfo) answerAdapter.getItem(position - 1);
                AnswerDetailsActivity.startAction(mContext, listinfo.getUser_id(), listinfo.getId(),
                        listinfo.getQuestion(), listinfo.getUser_icon(), listinfo.getUser_nickname(), listinfo.getAnswers() == null ? "0" : listinfo.getAnswers().getCount(), listinfo.getTime(),listinfo.isPlayed(),listinfo.getUser_level());
            }
        });
        pagination = new Pagination(1, 10);
        // Keys must match those written in startAction, including "wanguo", "wenti" and "huida".
        gameId = getIntent().getStringExtra("gameId");
        String game_image = getIntent().getStringExtra("game_image");
        String game_name = getIntent().getStringExtra("game_name");
        finishedCount = getIntent().getStringExtra("wanguo");
        questionCount = getIntent().getStringExtra("wenti");
        answerCount = getIntent().getStringExtra("huida");
        ImageLoaderUtils.displayCorners(mContext, game_icon, game_image, R.mipmap.game_icon);
        gamename.setText(game_name);
        game_wanguo.setText(getString(R.string.yyyou) + finishedCount + getString(R.string.yyplayedgame));
        game_huida.setText(getString(R.string.yygong)+ questionCount +  getString(R.string.yytwtsd) + answerCount + getString(R.string.yyghdqgb));
    }

    private void load(boolean refresh) {
        // initView passes true and the pull handlers pass false; the page comes from pagination.
        mPresenter.getQuestionsList(gameId, pagination, refresh);
    }

    /**
     * 提问输入框
     */
    private void showCommentDialog() {
        // Without login the login screen opens and no dialog is built.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.gameanswer_dialog_layout, null);
        EditText et = (EditText) view.findViewById(R.id.dialog_comment_et);
        Button bt = (Button) view.findViewById(R.id.dialog_comment_bt);
        TextView tv_wanguo = (TextView) view.findViewById(R.id.tv_wanguo);
        dialog.setContentView(view);
        // The behavior comes from the content view's parent, which exists only after
        // setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        // Measuring with 0 specs (UNSPECIFIED) gives the view's natural height, used as the peek
        // height so the whole sheet shows at once.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        tv_wanguo.setText(getString(R.string.yyxiang) + finishedCount + getString(R.string.yywgdrqj));
        bt.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                commentContent = et.getText().toString().trim();
                // The trimmed text must be longer than 5 characters: 6 is accepted, 5 shows the
                // toast and keeps the dialog open.
                if (commentContent.length() > 5) {
                    dialog.dismiss();
                    submitEvent(commentContent);
                } else {
                    showShortToast(getString(R.string.yyhfzswg));
                }
            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_gameanswer;
    }


    @Override
    public void getQuestionsListSuccess(GameAnswerInfo gameAnswerInfo) {
        // The pull animation is stopped in both the success and failure callbacks.
        lvWendaListView.getPullListView().onRefreshComplete();
        // The first page replaces the rows and decides whether the empty view is shown; later pages append.
        if (pagination.page == 1) {
            answerAdapter.clearData();
            lvWendaListView.showNoDataView(gameAnswerInfo.getList() == null || gameAnswerInfo.getList().size() == 0, getString(R.string.yyywtwrb));
        }
        answerAdapter.addData(this, gameAnswerInfo.getList());
    }

    @Override
    public void getQuestionsListFail() {
        lvWendaListView.getPullListView().onRefreshComplete();
        // Only pages above 1 step back; e.g. a failed pull-up to page 3 returns to 2 so the next
        // pull asks for 3 again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getAnswersSuccess(GameAnswerInfo gameAnswerInfo) {

    }

    @Override
    public void getAnswersFail() {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        initViewPage();
        load(true);
        // The share button is shown only when IS_SHOW_DOWNLOAD_BTN is "1".
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
            shareImg.setVisibility(View.VISIBLE);
        } else {
            shareImg.setVisibility(View.GONE);
        }
    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Rows are cleared at once, before the page 1 response arrives.
        answerAdapter.clearData();
        pagination.page = 1;
        load(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request and restored on failure, so a failed pull-up
        // asks for that page again next time.
        pagination.page++;
        load(false);
    }

    @OnClick({R.id.back_img, R.id.share_img, R.id.tv_qingjiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img://返回
                finish();
                break;
            case R.id.share_img:
                DialogUtil.showAnswerDialogView(mContext);
                break;
            case R.id.tv_qingjiao://提问
                showCommentDialog();
                break;
        }
    }

    public static void startAction(Context context, String gameId, String game_image, String game_name, String finishedCount, String questionCount, String answerCount) {
        Intent intent = new Intent(context, GameAnswerActivity.class);
        // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP brings an existing
        // instance forward instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("game_image", game_image);
        intent.putExtra("game_name", game_name);
        intent.putExtra("wanguo", finishedCount);
        intent.putExtra("wenti", questionCount);
        intent.putExtra("huida", answerCount);
        context.startActivity(intent);
    }

    private void submitEvent(String content) {
        mPresenter.submitQuestion(content, gameId, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.yywtfbcg));
                // -1 is Activity.RESULT_OK, which a caller that started this for a result
                // receives.
                setResult(-1);
                // This reload goes back to page 1, whose response replaces the rows already
                // shown.
                pagination.page = 1;
                load(true);
                // The empty view is hidden and the list redrawn at once, before the page 1
                // response comes back.
                lvWendaListView.showNoDataView(false);
                answerAdapter.notifyDataSetChanged();
            }
        });
    }
}
