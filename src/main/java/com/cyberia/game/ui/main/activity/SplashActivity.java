/*
 * Shows the splash screen with a cached ad image and counts down on the skip button, then moves on
 * through startView to VerticalVideoActivity or MainActivity, chosen by
 * DataUtil.android_store_code. While the countdown runs, the presenter fetches the current ad;
 * getSplashADSuccess logs a show event and either shows and downloads the image or stores the ad's
 * route and link in preferences. Tapping the ad reads those preference values back, logs a click
 * event and opens a browser, an in-app web page, a game detail or a news detail. The countdown
 * field, splashAdInfo and the sp_key_splash_* preference keys are the state shared across these
 * paths.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.IndexBannerInfo;
import com.cyberia.game.ui.main.contract.SplashContract;
import com.cyberia.game.ui.main.presenter.SplashPresenter;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BasefActivity<SplashPresenter> implements SplashContract.View{
    @BindView(R.id.bottom_img)
    ImageView bottomImg;
    @BindView(R.id.ad_img)
    ImageView adImg;
    @BindView(R.id.skip_text)
    TextView skipText;
    @BindView(R.id.splash_parent)
    LinearLayout splashParent;
    /**
     * Last ad delivered by getSplashADSuccess; it stays null until then, and while it is null a
     * tap on adImg does nothing.
     */
    IndexBannerInfo splashAdInfo;

    /**
     * Seconds left on the skip button. Each tick decrements before setting the text, so starting
     * from 4 the button reads 3s, 2s, 1s, 0s, and the tick after 0s, about four seconds in, calls
     * startView.
     */
    int countdown = 4;

    /**
     * Runs the countdown ticks on the thread that creates the activity. onDestroy removes the
     * pending tick, so none fires after the screen has closed.
     */
    Handler handler = new Handler() {

    };




    private void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initView() {
        // Sets the first-launch flag to true each time this screen is set up.
        SPUtils.setSharedBooleanData(mContext,"sp_key_first_new_gamemec",true);
        String splashBitmap = SPUtils.getSharedStringData(mContext,"sp_key_splash_new_value");
        // Prefers the image path saved under sp_key_splash_new_value and falls back to
        // sp_key_splash_value; when both are empty, adImg is not touched here.
        if (!TextUtils.isEmpty(splashBitmap)){
            adImg.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(splashBitmap));
        }else {
            String splashBitmap1 = SPUtils.getSharedStringData(mContext,"sp_key_splash_value");
            if (!TextUtils.isEmpty(splashBitmap1)){
                adImg.setImageBitmap(ImageLoaderUtils.getLoacalBitmap(splashBitmap1));
            }
        }
        bottomImg.setImageResource(R.mipmap.super9917_bottom_bg);

        skipText.setBackgroundResource(R.drawable.black_shape_bg);
        // mutate() gives this view its own drawable state, so the alpha of 150 out of 255 (about
        // 59% opaque) does not carry over to other views using black_shape_bg.
        skipText.getBackground().mutate().setAlpha(150);
        // Sets up the directories before the ad request, whose success callback builds cache file
        // names from getHomeImagPath.
        Configuration.initDirectoryPath();
        mPresenter.getSplashAD();
        // The first tick runs at once rather than after a delay, so the button shows 3s
        // immediately and the later ticks follow one second apart through handler.
        countdownRunnable.run();
    }

    // Counts down once per second on the skip button, then leaves the splash screen
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // An exception inside a tick ends the chain, because no further tick is posted and
            // startView is not reached.
            try {
                if (countdown > 0) {
                    countdown--;
                    skipText.setText(getString(R.string.yytg) + countdown +"s");
                    handler.postDelayed(this, 1000);
                }else {
                    startView();
                }
            } catch (Exception e) {}
        }
    };

    /**
     * Picks the next screen from DataUtil.android_store_code: VerticalVideoActivity when it
     * returns true, MainActivity otherwise. finish() keeps the splash off the back stack. Called
     * by the countdown, the skip button and ad taps that have no target.
     */
    private void startView() {
        if (DataUtil.android_store_code(mContext)){
            startActivity(new Intent(this, VerticalVideoActivity.class));
            finish();
        }else {
            startActivity(new Intent(this, MainActivity .class));
            finish();
        }

    }

    /**
     * The countdown keeps running after a failed request and still leads to startView.
     */
    @Override
    public void getSplashADFail() {

    }

    @OnClick({R.id.ad_img, R.id.skip_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ad_img:
                if(splashAdInfo != null){
                    // Route and value are read from preferences, where they are always written
                    // together, so every branch follows the same ad.
                    String route = SPUtils.getSharedStringData(mContext, "sp_key_splash_route");
                    String linkValue = SPUtils.getSharedStringData(mContext,"sp_key_splash_value");
                    String gameName = SPUtils.getSharedStringData(mContext,"sp_key_splash_gamename");
                    // Analytics payload for the tap; it reports the route, value and game name
                    // stored in preferences, not the fields of splashAdInfo.
                    Map<String,Object> map1=new HashMap<>();
                    map1.put("age1", String.valueOf(Constants.age));
                    map1.put("sex", Constants.sex);
                    map1.put("level", Constants.level);
                    map1.put("username", Constants.username);
                    map1.put("id", linkValue);
                    map1.put("gameName", gameName);
                    map1.put("type", route);
                    MobclickAgent.onEventObject(mContext, "ClickOpenTheScreenAd", map1);

                    // An empty or "0" route or value means the ad has no target, so the tap just
                    // skips ahead.
                    if (StringUtil.isEmpty(route) || "0".equals(route)){
                        startView();
                        return;
                    }
                    if (StringUtil.isEmpty(linkValue) || "0".equals(linkValue)) {
                        startView();
                        return;
                    }
                    // The value is the ad's link, or the path of its cached image, which carries
                    // the link between "#" and "%".
                    String link = linkValue.startsWith(Configuration.getHomeImagPath()) ? FileUtil.InterceptMiddle(linkValue) : linkValue;
                    switch (route) {
                        case "outer_web":
                            // The web and news routes do nothing when android_store_code is true,
                            // leaving the splash in place. Opening a web page does not finish this
                            // screen, so the countdown still calls startView when it runs out.
                            if (!DataUtil.android_store_code(mContext)) {
                                String linkValueUrl = link;
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(linkValueUrl+"");
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                            }
                            break;
                        case "inner_web":
                            if (!DataUtil.android_store_code(mContext)) {
                                String linkValueUrl = link;
                                AdWebViewActivity.startAction(mContext, linkValueUrl+"");
                            }
                            break;
                        case "game_info":
                            if (!DataUtil.android_store_code(mContext)) {
                                // Unlike the other routes, the id comes from the cached image
                                // path, new value first, and InterceptMiddle is applied without
                                // checking the prefix. MainActivity starts first so that leaving
                                // the game detail lands on it; if both keys are empty, nothing
                                // opens.
                                String linkValueIntro = SPUtils.getSharedStringData(mContext, "sp_key_splash_new_value");
                                if (TextUtils.isEmpty(linkValueIntro)) {
                                    String linkValueIntro2 = SPUtils.getSharedStringData(mContext,"sp_key_splash_value");
                                    if (!TextUtils.isEmpty(linkValueIntro2)){
                                        startActivity(MainActivity.class);
                                        GameDetailActivity.startAction(mContext, FileUtil.InterceptMiddle(linkValueIntro2) + "",  "",true);
                                        finish();
                                    }
                                } else {
                                    startActivity(MainActivity.class);
                                    GameDetailActivity.startAction(mContext, FileUtil.InterceptMiddle(linkValueIntro)+"",  "",true);
                                    finish();
                                }
                            }
                            break;
                        case "news_info":
                            if (!DataUtil.android_store_code(mContext)) {
                                String linkValueNews = link;
                                // MainActivity is placed under the news detail so that Back from
                                // the detail reaches the main screen.
                                startActivity(MainActivity.class);
                                NewsDetailActivity.startAction(mContext, linkValueNews+"", "", "",true,false);
                                finish();
                            }
                            break;
                        default:
                            startView();
                            break;
                    }
                }

                break;
            case R.id.skip_text:
                startView();
                break;
        }
    }

    /**
     * Receives the presenter's ad. A null ad changes nothing and the countdown carries on;
     * otherwise the ad is kept for the click handler and a show event is logged before caching.
     */
    @Override
    public void getSplashADSuccess(IndexBannerInfo splashAdInfo) {
        if (splashAdInfo != null){
            this.splashAdInfo = splashAdInfo;
            // An ad without an image skips the rest of the countdown and goes straight to
            // startView.
            if(splashAdInfo != null && splashAdInfo.getImage() != null){
                Map<String,Object> map1=new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                map1.put("id", splashAdInfo.getGame_name());
                map1.put("type", splashAdInfo.getLink_route());
                MobclickAgent.onEventObject(mContext, "ShowOpenScreenAd", map1);
                // An empty sp_key_splash_value means nothing is cached yet: the thumb is shown now
                // and downloaded to a file named after the link value, e.g. link value 123 gives
                // P#123%.jpg for home path P, the form the click handler takes apart.
                if (TextUtils.isEmpty(SPUtils.getSharedStringData(mContext,"sp_key_splash_value"))){
                    ImageLoaderUtils.display(mContext,adImg,splashAdInfo.getImage().getThumb(),R.drawable.splash_default_bg);
                    String filename = Configuration.getHomeImagPath()+"#"+splashAdInfo.getLink_value()+"%"+".jpg";
                    DataUtil.downLoads(mContext,splashAdInfo.getImage().getThumb(),splashAdInfo.getLink_route(),filename,splashAdInfo.getGame_name(),true);
                    // Copies whatever sp_key_splash_value holds after the downLoads call into
                    // sp_key_splash_new_value, which initView reads first.
                    SPUtils.setSharedStringData(mContext,"sp_key_splash_new_value",SPUtils.getSharedStringData(mContext,"sp_key_splash_value"));
                }else {
                    // With something already cached, a game_info ad is downloaded again with the
                    // last argument false, while other routes store their raw route and link
                    // value; a raw link does not start with the home path, so the click handler
                    // uses it unchanged.
                    if ("game_info".equals(splashAdInfo.getLink_route())){
                        String filename = Configuration.getHomeImagPath()+"#"+splashAdInfo.getLink_value()+"%"+".jpg";
                        Log.e("asdasds", "fileToPath: "+splashAdInfo.getImage().getThumb() );
                        Log.e("asdasds", "filename: "+filename );
                        Log.e("asdasds","不存在");
                        DataUtil.downLoads(mContext,splashAdInfo.getImage().getThumb(),splashAdInfo.getLink_route(),filename,splashAdInfo.getGame_name(),false);
                    }else {
                        SPUtils.setSharedStringData(mContext,"sp_key_splash_route",splashAdInfo.getLink_route());
                        SPUtils.setSharedStringData(mContext,"sp_key_splash_value",splashAdInfo.getLink_value());
                    }
                }
            }else {
                startView();
            }
        }
    }
}
