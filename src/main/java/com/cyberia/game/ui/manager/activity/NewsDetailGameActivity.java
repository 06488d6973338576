/*
 * Shows one news item with a game card and a download button that drives an OkDownload task for
 * that game. startAction packs the extras, and initView picks one of two modes: plain text built
 * from those extras, or a WebView that loads HTML directly or asks the presenter for the item.
 * getDetailSuccess fills the page and the game card from the fetched news and the GameDetailInfo
 * read in initWebView. It then wires the button for an H5 launch, for nothing, or for a download
 * toggle. The task field is shared by the click handler, refreshUi and onDestroy, and DesListener
 * feeds progress back into refreshUi.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameDetailInfo;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailGameActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View {

    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.down_btn)
    RelativeLayout down_btn;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.down_text)
    TextView downText;

    /**
     * Set only by getDetailSuccess.
     */
    NewsDetailInfo newsInfo;
    /**
     * Read from the intent in initWebView; getDetailSuccess dereferences it without a null check,
     * so every path that fetches the detail must also pass this extra.
     */
    GameDetailInfo gameDetailInfo;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.game_top_parent)
    LinearLayout gameParent;

    /**
     * isyijian chooses the plain-text mode; isSkipMainActivity makes onDestroy open MainActivity;
     * gameDetailInfo feeds the game card and the download button.
     */
    public static void startAction(Context context, String newsId, String newsName, String newsContent, boolean isSkipMainActivity, boolean isyijian
            , GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, NewsDetailGameActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP drops activities
        // stacked above an existing instance instead of piling up copies.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", isSkipMainActivity);
        intent.putExtra("isyijian", isyijian);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_game_detail;
    }

    @Override
    public void initView() {
        // Defaults to true, so a missing extra selects plain-text mode. In that mode the extras
        // are reused: newsId holds a timestamp in seconds, newsName the body text and newsContent
        // the title.
        if (getIntent().getBooleanExtra("isyijian", true)) {
            contentText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
            newsContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(newsContent, View.GONE);
            // Long.decode also reads a 0x prefix as hex and a leading 0 as octal; for example "90"
            // gives 90 seconds, times 1000 is 90000 ms passed to formatData.
            newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(getIntent().getStringExtra("newsId")) * 1000));
            contentText.setText(getIntent().getStringExtra("newsName"));
            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    finish();
                }
            });
        } else {
            contentText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentText, View.GONE);
            newsContent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(newsContent, View.VISIBLE);
            initWebView();
        }
        // Only the exact string "1" shows the button; any other value, null included, hides it.
        if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {

            down_btn.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(down_btn, View.VISIBLE);
        } else {
            down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(down_btn, View.GONE);
        }

    }

    /**
     * Runs only in web mode, and it is the only place gameDetailInfo is read, so the plain-text
     * mode never reaches getDetailSuccess.
     */
    private void initWebView() {
        WebSettings settings = newsContent.getSettings();
        settings.setDefaultTextEncodingName("UTF -8");
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);//是否可以缩放，默认true
        newsContent.setWebViewClient(new WebViewClient() {
            // Returning true after loading the URL into this same view keeps every link inside the
            // page instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("asdasdasdas", "getCallBack:url   " + url);
                view.loadUrl(url);
                VdsAgent.loadUrl(view, url);

                return true;
            }
        });
        // Provisional title taken from the intent; getDetailSuccess replaces it with the fetched
        // title.
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        String newsId = getIntent().getStringExtra("newsId");
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");

        // Without an id the caller passed the HTML itself, which loads at once with a null base
        // URL. With an id the body arrives later through getDetailSuccess.
        if (StringUtil.isEmpty(newsId)) {
            String newsContents = getIntent().getStringExtra("newsContent");

            newsContent.loadDataWithBaseURL(null, newsContents, "text/html", "UTF-8", null);
            VdsAgent.loadDataWithBaseURL(newsContent, null, newsContents, "text/html", "UTF-8", null);

        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }

    @Override
    public void getDetailSuccess(NewsDetailInfo newsInfo) {
        this.newsInfo = newsInfo;
        showTitle(this.newsInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // creat_date is in seconds and gets the same decode-and-times-1000 treatment as the
        // plain-text timestamp.
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(this.newsInfo.getNews_info().getCreat_date()) * 1000));

        newsContent.loadDataWithBaseURL(null, this.newsInfo.getNews_info().getContent(), "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(newsContent, null, this.newsInfo.getNews_info().getContent(), "text/html", "UTF-8", null);

        gameName.setText(gameDetailInfo.getGame_info().getGame_name());
        gameIntro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        gameDetailInfo.getGame_info().getGame_classify_type();

        gameParent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                GameDetailActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(),
                        gameDetailInfo.getGame_info().getGame_name());
            }
        });
        // Builds the meta line from the tag names and the download count. For example, tags RPG
        // and Card with a count of 500 give "RPG Card  · 500" followed by the yycxz string. Any
        // exception in this block is swallowed, so gameIntro keeps whatever the layout gave it.
        try {
            List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> game_classify_name = gameDetailInfo.getGame_info().getGame_classify_name();
            StringBuffer stringBuffer = new StringBuffer();
            if (game_classify_name != null && game_classify_name.size() > 0) {
                int i = game_classify_name.size();
                for (int j = 0; j < i; j++) {

                    stringBuffer.append(game_classify_name.get(j).getTagname() + " ");
                }
            }
            stringBuffer.append(" · ");
            stringBuffer.append(StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_download_num()) ? "" : gameDetailInfo.getGame_info().getGame_download_num() + getString(R.string.yycxz));

            if (StringUtil.isEmpty(stringBuffer.toString())) {
                gameIntro.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(gameIntro, View.GONE);
            } else {
                gameIntro.setText(stringBuffer.toString());
                gameIntro.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(gameIntro, View.VISIBLE);
            }
        } catch (Exception e) {

        }

        // A non-empty introduction wins over the welfare chips; after this block exactly one of
        // the two views is visible.
        String game_desc1 = gameDetailInfo.getGame_info().getIntroduction();
        if (!StringUtil.isEmpty(game_desc1)) {
            introText.setText(game_desc1);
            introText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(introText, View.VISIBLE);
            welfareParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(welfareParent, View.GONE);
        } else {
            welfareParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(welfareParent, View.VISIBLE);
            introText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(introText, View.GONE);
            //添加福利文字
            String game_desc = gameDetailInfo.getGame_info().getGame_desc();
            // The split takes a regex, so the '+' is escaped to mean a literal plus. For example
            // "A+B+C+D" gives four chips colored color_ff5, color_ffa and color_00a, then color_10
            // for the fourth and any later segment.
            String[] strings = game_desc == null ? new String[0] : game_desc.split("\\+");
            if (strings != null && strings.length > 1) {
                welfareParent.removeAllViews();
                for (int i = 0; i < strings.length; i++) {
                    TextView welfareView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    welfareView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));

                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    welfareView.setLayoutParams(layoutParams);
                    welfareView.setSingleLine(true);
                    welfareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    welfareView.setText(strings[i]);
                    if (i == 0) {
                        welfareView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        welfareView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        welfareView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        welfareView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    welfareParent.addView(welfareView);
                }
            } else if (!StringUtil.isEmpty(game_desc)) {
                TextView welfareView = new TextView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                welfareView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                welfareView.setLayoutParams(layoutParams);
                welfareView.setSingleLine(true);
                welfareView.setBackgroundResource(R.drawable.text_yuan_lv);
                welfareView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                welfareView.setText(game_desc);
                welfareView.setBackgroundResource(R.drawable.text_yuan_lv);
                welfareView.getBackground().setAlpha(40);
                welfareParent.removeAllViews();
                welfareParent.addView(welfareView);
            }
        }
        ImageLoaderUtils.displayCorners(mContext, gameIcon,
                gameDetailInfo.getGame_info().getGame_image().getThumb(),
                R.mipmap.game_icon);

        // Type 3 needs no download: a click opens the game's Android URL in H5GameWebActivity, or
        // opens the login screen for a guest.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 3) {//H5游戏
            downText.setText(getString(R.string.yybegin));
            down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    if (DataUtil.isLogin(mContext)) {

                        H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });


        } else if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())) {

            downText.setText(getString(R.string.yyyugao));
        } else {

            down_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(final View v) {
                    VdsAgent.onClick(this, v);
                    // The login check comes first, so guests neither count against the download
                    // limit nor fire the analytics event.
                    if (!DataUtil.isLogin(mContext)) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                        return;
                    }
                    List<Progress> downloading = DownloadManager.getInstance().getDownloading();

                    // Allows at most three concurrent downloads, but a game that already has a
                    // DownloadManager record may always continue. For example, three running plus
                    // a new game shows the toast; three running plus a paused record for this game
                    // goes on.
                    if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null && downloading.size() >= 3) {
                        Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        return;

                    }

                    // 友盟统计事件
                    Map<String, Object> map_event = new HashMap<>();
                    // Reports the click, with the user profile from Constants and the game's type,
                    // classify and name, before any download state changes.
                    map_event.put("age1", String.valueOf(Constants.age));
                    map_event.put("sex", Constants.sex);
                    map_event.put("level", Constants.level);
                    map_event.put("username", Constants.username);
                    map_event.put("game_species_type1",
                            String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    map_event.put("game_classify_names",
                            gameDetailInfo.getGame_info().getGame_classify_type());
                    map_event.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                    MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map_event);

                    // Built once per activity and keyed by game id, so it matches the
                    // DownloadManager lookup above. save() persists the record, and the
                    // DesListener tag is what onDestroy unregisters.
                    if (task == null) {
                        PostRequest baseRequest = OkGo.post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url()).
                                headers("1", "1").
                                params("1", "1");
                        task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), baseRequest)//
                                .extra1(gameDetailInfo.getGame_info().getGame_name())
                                .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                .save()
                                .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                .register(new DesListener("DesListener"))
                                .register(new LogDownloadListener());
                    }

                    // One button toggles through the states. Paused, new or failed tasks start, a
                    // running one pauses, and a finished one is opened, installed or fetched
                    // again. WAITING has no case, so a click then does nothing.
                    switch (task.progress.status) {
                        case Progress.PAUSE:
                        case Progress.NONE:
                        case Progress.ERROR:
                            task.start();
                            break;
                        case Progress.LOADING:
                            task.pause();
                            break;
                        case Progress.FINISH:


                            // Opens the game by the package name read from the APK when
                            // ApkUtils.isAvailable accepts the file.
                            if (ApkUtils.isAvailable(
                                    NewsDetailGameActivity.this, new File(task.progress.filePath))) {

                                FileUtil.doStartApplicationWithPackageName(
                                        mContext, ApkUtils.getPackageName(mContext,
                                                task.progress.filePath), task.progress.filePath);

                            } else {
                                // Existence is checked by file name under the install directory,
                                // but installation uses the recorded filePath.
                                if (FileUtil.fileIsExists(Configuration.getInstallGamePath()+task.progress.fileName)) {
                                    File file = new File(task.progress.filePath);
                                    ApkUtils.installApk(NewsDetailGameActivity.this, file);

                                } else {
                                    task.start();
                                }
                            }
                            break;
                    }
                }
            });


        }
    }

    /**
     * Called for every progress callback. It maps the status to the button label and, for a
     * finished task whose file is gone, resets the task so the next click downloads again.
     */
    private void refreshUi(Progress progress) {
        switch (progress.status) {
            case Progress.NONE:
                downText.setText("下载");
                break;

            case Progress.WAITING:
                downText.setText("等待");
                break;


            case Progress.PAUSE:
                downText.setText("继续");
                break;
            case Progress.LOADING:
                downText.setText("暂停");
                break;

            case Progress.FINISH:


                if (ApkUtils.isAvailable(NewsDetailGameActivity.this, new File(progress.filePath))) {
                    downText.setText("打开");
                } else {
                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath()+progress.fileName)) {
                        downText.setText("安装");

                    } else {
                        // The finished file no longer exists: the task's record is removed and, if
                        // a DownloadManager entry for the game id remains, it is rebuilt from this
                        // progress under the DesListeners tag. Otherwise the field is cleared so
                        // the click handler creates a fresh task.
                        downText.setText("下载");
                        //移除任务
                        if (task != null) {
                            task.remove(true);
                        }
                        if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) != null) {
                            if (task != null) {
                                task = OkDownload.restore(progress)
                                        .register(new DesListener("DesListeners"))
                                        .register(new LogDownloadListener());
                            }

                        } else {
                            task = null;
                        }
                    }
                }


                break;
            case Progress.ERROR:
                downText.setText("继续");
                break;
        }
        // fraction runs from 0 to 1 and is scaled to a fixed max of 10000 for finer steps; for
        // example 0.4567 gives 4567 of 10000.
        int value = (int) (progress.fraction * 10000);
        downProgress.setMax(10000);
        downProgress.setProgress(value);
    }

    @Override
    public void getDetailFail() {

    }

    //这里自己写了一个下载的监听
    private class DesListener extends DownloadListener {

        /**
         * The tag is the key that task.unRegister uses in onDestroy.
         */
        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {

            // All label and bar updates flow through here; onStart and onRemove leave the UI
            // unchanged.
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {

            // Installation begins as soon as the file finishes, without waiting for another click.
            ApkUtils.installApk(NewsDetailGameActivity.this, file);
        }


        @Override
        public void onRemove(Progress progress) {
        }
    }

    @Override
    protected void onDestroy() {
        // Both tags are removed because the task may have been built under DesListener or restored
        // under DesListeners; this stops callbacks from reaching the destroyed activity's views.
        if (task != null) {
            task.unRegister("DesListener");
            task.unRegister("DesListeners");
        }
        super.onDestroy();
        // The flag from startAction returns the user to MainActivity when this screen was opened
        // without one beneath it.
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            startActivity(MainActivity.class);
        }
        finish();
    }

    /**
     * Null until the first download click; refreshUi may replace it or set it back to null.
     */
    private DownloadTask task;
    private OkDownload okDownload;
}
