/*
 * Shows one news item in one of two modes chosen by the isyijian extra, which defaults to the
 * first mode. In that mode all text comes from the extras: newsId is parsed as seconds for the
 * date, newsName fills a text view, and newsContent becomes the title. Otherwise a WebView shows
 * either the newsContent extra as HTML, when newsId is empty, or the detail the presenter fetches
 * for newsId. That detail also fills a game card that opens GameDetailActivity. startAction packs
 * the extras, and onDestroy may open MainActivity afterwards.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.NewsDetailContract;
import com.cyberia.game.ui.manager.presenter.NewsDetailPresenter;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter> implements NewsDetailContract.View {

    @BindView(R.id.news_date)
    TextView newsDate;
    @BindView(R.id.news_content)
    WebView newsContent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.game_parent)
    LinearLayout gameParent;


    /**
     * Null until getDetailSuccess runs, which is why a tap on the game card does nothing before
     * then.
     */
    NewsDetailInfo newsInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_news_detail;
    }

    @Override
    public void initView() {
        if (getIntent().getBooleanExtra("isyijian", true)) {
            contentText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentText, View.VISIBLE);
            newsContent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(newsContent, View.GONE);
            // Long.decode accepts decimal, hex with a 0x or # prefix, and octal with a leading 0,
            // so in this mode newsId must be a numeric string. The value is multiplied by 1000 to
            // turn seconds into milliseconds; for example, "86400" becomes 86400000.
            newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(getIntent().getStringExtra("newsId")) * 1000));
            contentText.setText(getIntent().getStringExtra("newsName"));
            showTitle(getIntent().getStringExtra("newsContent"), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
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


        // The card is hidden only when newsId is exactly empty, so a missing (null) extra leaves
        // it visible; getDetailSuccess may hide it again once data arrives.
        if ("".equals(getIntent().getStringExtra("newsId"))) {
            gameParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameParent, View.GONE);
        } else {

            gameParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameParent, View.VISIBLE);
        }
    }

    private void initWebView() {
        WebSettings webSettings = newsContent.getSettings();
        // Saved passwords and form data are off, and JavaScript is on for the loaded HTML.
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        // Each link clicked in the page loads in this same WebView, and returning true tells the
        // WebView the navigation was handled here.
        newsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Passes the same arguments to the GrowingIO agent after the real call; the other
                // VdsAgent calls beside visibility changes and loads do the same.
                VdsAgent.loadUrl(view, url);
                return true;
            }
        });
        showTitle(getIntent().getStringExtra("newsName"), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Without an id the HTML comes straight from the extra; with an id the page stays blank
        // until getDetailSuccess loads it.
        if (StringUtil.isEmpty(getIntent().getStringExtra("newsId"))) {
            String htmlContent = getIntent().getStringExtra("newsContent");
            // A null base URL gives the page no site origin, so relative links and images in the
            // HTML do not resolve against any host.
            newsContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
            VdsAgent.loadDataWithBaseURL(newsContent, null, htmlContent, "text/html", "UTF-8", null);
        } else {
            mPresenter.getDetail(getIntent().getStringExtra("newsId"));
        }
    }

    @Override
    public void getDetailSuccess(NewsDetailInfo newsInfo) {
        this.newsInfo = newsInfo;
        showTitle(newsInfo.getNews_info().getTitle(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // The creation date is read as a seconds string and converted the same way as in initView.
        newsDate.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(newsInfo.getNews_info().getCreat_date()) * 1000));
        String htmlContent = newsInfo.getNews_info().getContent();
        newsContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        VdsAgent.loadDataWithBaseURL(newsContent, null, htmlContent, "text/html", "UTF-8", null);
        NewsDetailInfo.GameInfoBean gameInfoBean = newsInfo.getGame_info();
        // The card is shown only when the response carries a game with a non-empty name.
        if (gameInfoBean == null || StringUtil.isEmpty(gameInfoBean.getName())) {
            gameParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gameParent, View.GONE);
        } else {
            gameParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gameParent, View.VISIBLE);
            ImageLoaderUtils.displayCorners(mContext, gameIcon, newsInfo.getGame_info().getImage().getThumb(), R.mipmap.game_icon);
            gameName.setText(newsInfo.getGame_info().getName());
            // Joins the download count, a string resource, and the size with an "M" suffix; for
            // example, 500 and 12 give "500", then the resource text, then "12M".
            gameIntro.setText(newsInfo.getGame_info().getDownloadcount() + getString(R.string.yycexz) + newsInfo.getGame_info().getSize() + "M");
            // A missing Android download URL selects one label. Otherwise
            // AppConstant.IS_SHOW_DOWNLOAD_BTN equal to "1" picks the download label, and any
            // other value picks a fixed text.
            if (StringUtil.isEmpty(newsInfo.getGame_info().getDownload_url().getAndroid_url())) {
                downText.setText(getString(R.string.yyyugao));
            } else {

                if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                    downText.setText(getString(R.string.yydownload));
                } else {
                    downText.setText("详情");
                }
            }
        }
    }

    @Override
    public void getDetailFail() {

    }

    @OnClick(R.id.game_parent)
    public void onViewClicked() {
        if (newsInfo == null) return;
        GameDetailActivity.startAction(mContext, newsInfo.getGame_info().getGame_id(), newsInfo.getGame_info().getName());
    }

    /**
     * @param context
     * @param newsId          新闻id
     * @param newsName        新闻名称
     * @param skipMainActivity 是否跳转到mainActivity
     * @param isyijian        是否一键资讯
     */
    public static void startAction(Context context, String newsId, String newsName,String newsContent, boolean skipMainActivity, boolean isyijian) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // NEW_TASK allows starting from a context that is not an activity, and CLEAR_TOP removes
        // any activities above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newsName", newsName);
        intent.putExtra("newsContent", newsContent);
        intent.putExtra("isSkipMainActivity", skipMainActivity);
        intent.putExtra("isyijian", isyijian);
        context.startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // When launched with skipMainActivity set, closing this screen sets a shared-preferences
        // flag and opens MainActivity.
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            SPUtils.setSharedBooleanData(this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
            
        }
        finish();
    }
}
