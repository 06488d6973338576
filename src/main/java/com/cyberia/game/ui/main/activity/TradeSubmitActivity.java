/*
 * Builds and submits an account-sale listing through TradeSubmitPresenter. For a new listing, the
 * member's games load first. Picking a game loads its alts, and the presenter's replies fill
 * gameList and xhList through the contract callbacks. For a resubmission, startAction copies the
 * rejected listing into intent extras and initView restores them, fixing the game, the alt and the
 * screenshots. Both paths end in submit, which checks the form and sends it once the seller notice
 * is accepted.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.contract.TradeSubmitContract;
import com.cyberia.game.ui.manager.presenter.TradeSubmitPresenter;
import com.cyberia.game.util.DialogUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Sell an account: pick one of the member's games and an alt account in it, describe it, accept
 * the seller notice and submit the listing for review. Opened with a rejected listing, the form
 * starts filled in with it (game and alt fixed) so it can be corrected and submitted again.
 */
public class TradeSubmitActivity extends BaseActivity<TradeSubmitPresenter> implements TradeSubmitContract.View {
    @BindView(R.id.trade_game_text)
    TextView gameText;
    @BindView(R.id.trade_xh_text)
    TextView xhText;
    @BindView(R.id.trade_server_edit)
    EditText serverEdit;
    @BindView(R.id.trade_price_edit)
    EditText priceEdit;
    @BindView(R.id.trade_title_edit)
    EditText titleEdit;
    @BindView(R.id.trade_pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.trade_content_edit)
    EditText contentEdit;
    @BindView(R.id.trade_shots_text)
    TextView shotsText;

    /**
     * Extra keys shared by startAction and initView; both sides must use the same names or the
     * form opens blank.
     */
    private static final String EXTRA_GAME_ID = "game_id";
    private static final String EXTRA_GAME_NAME = "game_name";
    private static final String EXTRA_XH_USERNAME = "xh_username";
    private static final String EXTRA_XH_ALIAS = "xh_alias";
    private static final String EXTRA_SERVER_NAME = "server_name";
    private static final String EXTRA_SELL_PRICE = "sell_price";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";
    private static final String EXTRA_SECOND_PWD = "second_level_pwd";
    private static final String EXTRA_SCREENSHOTS = "screenshots";

    private List<GameInfo.GameListBean> gameList = new ArrayList<>();
    private List<XHUserNameInfo.XhListBean> xhList = new ArrayList<>();
    /**
     * An empty string means nothing chosen yet; submit checks both before sending.
     */
    private String gameId = "";
    private String xhUserName = "";
    /**
     * True when editing a rejected listing: its game and alt cannot be changed.
     */
    private boolean isResubmit;
    /**
     * Filled only when resubmitting, from the listing's screenshot URLs, and passed as-is to
     * submitTrade; a new listing sends it empty.
     */
    private final JSONArray screenshots = new JSONArray();

    /**
     * Opens the form filled in with a rejected listing. The fields are copied into the intent one
     * by one: the detail object itself cannot travel in it (its related trades do not serialize).
     */
    public static void startAction(Context context, TradeDetailInfo detail) {
        Intent intent = new Intent(context, TradeSubmitActivity.class);
        // Needed when context is not an activity, as startActivity from such a context requires a
        // new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_GAME_ID, detail.getGame_id());
        // Missing game info gives an empty name rather than null.
        intent.putExtra(EXTRA_GAME_NAME, detail.getGame_info() != null ? detail.getGame_info().getGame_name() : "");
        intent.putExtra(EXTRA_XH_USERNAME, detail.getXh_username());
        intent.putExtra(EXTRA_XH_ALIAS, detail.getXh_alias());
        intent.putExtra(EXTRA_SERVER_NAME, detail.getServer_name());
        intent.putExtra(EXTRA_SELL_PRICE, detail.getSell_price());
        intent.putExtra(EXTRA_TITLE, detail.getTitle());
        intent.putExtra(EXTRA_CONTENT, detail.getContent());
        intent.putExtra(EXTRA_SECOND_PWD, detail.getSecond_level_pwd());
        ArrayList<String> shots = new ArrayList<>();
        if (detail.getGame_screenshots() != null) {
            for (TradeDetailInfo.GameScreenshotsBean shot : detail.getGame_screenshots()) {
                // Takes the full source URL and falls back to the thumbnail; a shot with neither
                // is skipped, e.g. source "" and thumb "t" yields "t".
                String url = TextUtils.isEmpty(shot.getSource()) ? shot.getThumb() : shot.getSource();
                if (!TextUtils.isEmpty(url)) {
                    shots.add(url);
                }
            }
        }
        intent.putStringArrayListExtra(EXTRA_SCREENSHOTS, shots);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_submit;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Resubmit mode depends only on a non-empty game id extra; a detail whose game id is null
        // or empty opens as a new listing.
        isResubmit = !TextUtils.isEmpty(intent.getStringExtra(EXTRA_GAME_ID));
        showTitle(isResubmit ? "修改商品" : "我要卖号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isResubmit) {
            gameId = intent.getStringExtra(EXTRA_GAME_ID);
            // Kept non-null like the field's initial value.
            xhUserName = nonNull(intent.getStringExtra(EXTRA_XH_USERNAME));
            gameText.setText(intent.getStringExtra(EXTRA_GAME_NAME));
            String alias = intent.getStringExtra(EXTRA_XH_ALIAS);
            // The alias is only a label; submit always sends the raw username.
            xhText.setText(TextUtils.isEmpty(alias) ? xhUserName : alias);
            serverEdit.setText(intent.getStringExtra(EXTRA_SERVER_NAME));
            priceEdit.setText(intent.getStringExtra(EXTRA_SELL_PRICE));
            titleEdit.setText(intent.getStringExtra(EXTRA_TITLE));
            contentEdit.setText(intent.getStringExtra(EXTRA_CONTENT));
            pwdEdit.setText(intent.getStringExtra(EXTRA_SECOND_PWD));
            ArrayList<String> shots = intent.getStringArrayListExtra(EXTRA_SCREENSHOTS);
            if (shots != null && shots.size() > 0) {
                // The listing keeps the screenshots it was submitted with.
                for (String shot : shots) {
                    screenshots.put(shot);
                }
                shotsText.setText("已有截图" + shots.size() + "张，将随商品一起提交");
                shotsText.setVisibility(View.VISIBLE);
            }
        } else {
            // Only a new listing fetches games, up to 100 in one page; the reply arrives in
            // getGameListSuccess.
            mPresenter.getSelfGameList(false, new Pagination(1, 100));
        }
    }

    @OnClick({R.id.trade_game_text, R.id.trade_xh_text, R.id.trade_submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.trade_game_text:
                selectGame();
                break;
            case R.id.trade_xh_text:
                selectXh();
                break;
            case R.id.trade_submit_btn:
                submit();
                break;
        }
    }

    private void selectGame() {
        if (isResubmit) {
            showShortToast("修改商品时不能更换游戏");
            return;
        }
        // Until the fetch returns, gameList is still the empty initial list, so the picker reports
        // no games.
        if (gameList == null || gameList.size() == 0) {
            showShortToast("暂无可出售小号的游戏");
            return;
        }
        DialogUtil.showSelectGameListDialogView(mContext, gameList, new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean game) {
                // Re-picking the current game keeps the chosen alt and skips the fetch.
                if (game.getGame_id() != null && game.getGame_id().equals(gameId)) {
                    return;
                }
                // A new game drops the alt picked in the previous one.
                gameId = game.getGame_id();
                gameText.setText(game.getGame_name());
                xhUserName = "";
                xhText.setText("");
                // Emptied so selectXh refuses until getXHListSuccess fills it for the new game.
                xhList = new ArrayList<>();
                mPresenter.getSelfXhUserNameList(true, gameId, new Pagination(1, 100));
            }
        });
    }

    private void selectXh() {
        if (isResubmit) {
            showShortToast("修改商品时不能更换小号");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            showShortToast("请先选择游戏");
            return;
        }
        if (xhList == null || xhList.size() == 0) {
            showShortToast("该游戏下暂无可出售的小号");
            return;
        }
        DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
            @Override
            public void getCallBack(XHUserNameInfo.XhListBean xh) {
                xhUserName = xh.getXh_username();
                xhText.setText(TextUtils.isEmpty(xh.getXh_alias()) ? xh.getXh_username() : xh.getXh_alias());
            }
        });
    }

    /**
     * Checks the form in screen order and reports the first gap; the second-level password and
     * the description may stay empty. The listing goes out once the seller notice is accepted.
     */
    private void submit() {
        final String server = serverEdit.getText().toString().trim();
        final String price = priceEdit.getText().toString().trim();
        final String title = titleEdit.getText().toString().trim();
        final String content = contentEdit.getText().toString().trim();
        final String pwd = pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(gameId)) {
            showShortToast("请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(xhUserName)) {
            showShortToast("请选择小号");
            return;
        }
        if (TextUtils.isEmpty(server)) {
            showShortToast("请输入区服");
            return;
        }
        // Example: "12.5" passes, "0", "-3" and "abc" fail.
        if (!isPositiveAmount(price)) {
            showShortToast("请输入正确的售价");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showShortToast("请输入商品标题");
            return;
        }
        // The callback sends the values read when submit was tapped; edits made after the notice
        // opens are not included.
        DialogUtil.showJYXZView(mContext, new CommonCallBack() {
            @Override
            public void getCallBack() {
                mPresenter.submitTrade(gameId, xhUserName, server, price, title, content, pwd, screenshots);
            }
        });
    }

    private static boolean isPositiveAmount(String text) {
        try {
            // Text that Double.parseDouble cannot read, including the empty string, throws
            // NumberFormatException and counts as invalid.
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void getGameListSuccess(GameInfo gameInfo) {
        // A null reply or list becomes an empty list, so later size checks never meet null.
        gameList = gameInfo != null && gameInfo.getGame_list() != null
                ? gameInfo.getGame_list() : new ArrayList<GameInfo.GameListBean>();
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {
        xhList = xhUserNameInfo != null && xhUserNameInfo.getXh_list() != null
                ? xhUserNameInfo.getXh_list() : new ArrayList<XHUserNameInfo.XhListBean>();
        // An empty result is reported at once, with the same message selectXh gives later.
        if (xhList.size() == 0) {
            showShortToast("该游戏下暂无可出售的小号");
        }
    }

    @Override
    public void submitTradeSuccess(TradeSubmitSuccessInfo info) {
        // The listing now waits for review; the form closes.
        showShortToast("提交成功，请等待审核");
        finish();
    }

    @Override
    public void submitTradeFail(String msg) {
        // Falls back to a generic message when the server sends none.
        showShortToast(TextUtils.isEmpty(msg) ? "提交失败，请稍后重试" : msg);
    }
}
