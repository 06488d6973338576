/*
 * Binds downloadable and browser-played game rows for a list, keeping each row's download button
 * in step with OkDownload tasks. getView picks a layout by species type, fills text, welfare tags,
 * rank, discount and server grid, then links the row to any restored DownloadTask whose tag equals
 * the game id. Rows and tasks meet through Holder, whose tag names the game whose progress it
 * shows; ListDownloadListener refreshes only a holder still carrying that tag. updateData must
 * fill taskList before rows bind, and unRegister should run when the page goes away so tasks stop
 * calling into old holders.
 */
package com.cyberia.game.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.AppConstant;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.GameDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come from modelList, while download state comes from taskList and the static banner lists
 * held by the two home-page fragments.
 */
public class NewGamesAdapter extends BaseAdapter {

    /**
     * Backing rows for getCount, getItem and getView; every mutator below calls
     * notifyDataSetChanged after changing it.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Set by the two-argument constructor; banners are drawn only when this is true and a matching
     * ad exists for the row's position.
     */
    boolean showBanner = false;
    boolean newRecommend = false;
    boolean showRank = false;
    /**
     * Overwritten with the species type of whichever row getView bound last, so it reflects no
     * particular row.
     */
    int gameSpeciesType = 0;

    public NewGamesAdapter(Context cxt, boolean showBanner) {
        super(cxt);
        this.showBanner = showBanner;
        modelList = new ArrayList<GameInfo.GameListBean>();
    }
    public NewGamesAdapter(Context cxt) {
        super(cxt);
        modelList = new ArrayList<GameInfo.GameListBean>();
    }

    /**
     * Replaces all rows: clearData empties the list and notifies once, then the new items are
     * appended and the list notifies again.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the base adapter's data as well as modelList, so the two stay in step.
     */
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id changes when rows are inserted or removed before it.
        return position;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // One-element arrays let the anonymous click listeners below read and replace the task
        // after getView returns, which a plain local could not do.
        final DownloadTask[] task = {null};
        final Holder holder;
        final GameInfo.GameListBean gameInfo = modelList.get(position);
        int gameSpecies = gameInfo.getGame_species_type();
        // A recycled view is reused only if its layout kind matches; for example, a species-2 row
        // handed an item_game view inflates item_dis_game afresh, because the two layouts bind to
        // different views.
        if (convertView == null || ((Holder) convertView.getTag()).disLayout != (gameSpecies == 2)) {
            holder = new Holder();
            if (gameSpecies == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            // Recorded so the recycling check above can tell which layout this view was inflated
            // from.
            holder.disLayout = gameSpecies == 2;
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        gameSpeciesType = gameInfo.getGame_species_type();
        holder.game_name.setText(gameInfo.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String classify = gameInfo.getGame_classify_type();
        if (!StringUtil.isEmpty(gameInfo.getLabel()) && newRecommend) {
            holder.label_text.setText(gameInfo.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }
        if ("direct".equals(gameInfo.getUse_type())) {//直充
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(gameInfo.getUse_type())) {//代金券
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // Species 44 swaps the normal download controls for rl_xiazai, and even that is shown only
        // when IS_SHOW_DOWNLOAD_BTN is "1".
        if (gameSpecies == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_down.setVisibility(View.GONE);
            holder.tv_down.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
            } else {
                holder.rl_xiazai.setVisibility(View.GONE);
            }
        } else {
            // Download controls are never hidden here; when the flag is not "1" they stay hidden
            // because bindViews set them GONE when the view was inflated.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                holder.down_btn.setVisibility(View.VISIBLE);
                holder.rl_down.setVisibility(View.VISIBLE);
            }
            holder.tv_down.setVisibility(View.VISIBLE);
            holder.rl_xiazai.setVisibility(View.GONE);
        }
        // Only attached when a listener is already set, so setOnItemClickLitener must be called
        // before rows bind; rows bound earlier gain the click on their next bind.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(gameInfo.getGame_id(), gameInfo.getGame_name());
                }
            });
        }
        // Type 3 rows show only the classify text; other rows append the Android size, so classify
        // "RPG" with size "120MB" gives "RPG · 120MB".
        if (gameInfo.getGame_species_type() == 3) {
            holder.game_intro.setText(classify);
        } else {
            holder.game_intro.setText(classify + " · " + gameInfo.getGama_size().getAndroid_size());
        }
        String brief_introduction = gameInfo.getIntroduction();
        // A non-empty introduction replaces the welfare tags entirely; the tags are built only
        // when it is empty.
        if (!StringUtil.isEmpty(brief_introduction)) {
            holder.intro_text.setText(brief_introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            // Concatenating with "" turns a null description into "null", which replace then
            // strips, so null ends in the empty-string branch and clears the tags.
            String labngh = "" + gameInfo.getGame_desc();
            labngh = labngh.replace("null", "");
            // Parts split on '+': "A+B+C" yields three tags coloured by index, while a description
            // with no '+' goes to the single-tag branch below.
            String[] desc = labngh.split("\\+");
            if (desc != null && desc.length > 1) {
                // Views are removed before adding because a recycled holder still holds the
                // previous row's tags.
                holder.welfare_parent.removeAllViews();
                int len = desc.length;
                for (int i = 0; i < len; i++) {
                    TextView text = new TextView(mContext);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    text.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    linearLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    text.setLayoutParams(linearLayoutParams);
                    text.setSingleLine(true);
                    // dip2px(12) is passed as a pixel size with COMPLEX_UNIT_PX, so the text
                    // scales with display density like the padding does.
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    text.setText(desc[i]);
                    //设置颜色
                    if (i == 0) {//0黄色
                        text.setBackgroundResource(R.drawable.text_yuan_huang);
                        // Alpha 40 of 255 makes the tag background a faint tint behind text of the
                        // same colour.
                        text.getBackground().setAlpha(40);
                        text.setTextColor(Color.parseColor("#FAA520"));
                    } else if (i == 1) {//1绿色
                        text.setBackgroundResource(R.drawable.text_yuan_lv);
                        text.getBackground().setAlpha(40);
                        text.setTextColor(Color.parseColor("#00D280"));
                    } else if (i == 2) {//2蓝色
                        text.setBackgroundResource(R.drawable.text_yuan_lan);
                        text.getBackground().setAlpha(40);
                        text.setTextColor(Color.parseColor("#5E87FC"));
                    } else {//其余红色
                        text.setBackgroundResource(R.drawable.text_yuan_fhong);
                        text.getBackground().setAlpha(40);
                        text.setTextColor(Color.parseColor("#fa7a76"));
                    }
                    holder.welfare_parent.addView(text);

                }
            } else if (!StringUtil.isEmpty(labngh)) {
                TextView text = new TextView(mContext);
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                text.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                text.setLayoutParams(linearLayoutParams);
                text.setSingleLine(true);
                text.setBackgroundResource(R.drawable.text_yuan_lv);
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                text.setText(labngh);
                text.setBackgroundResource(R.drawable.text_yuan_lv);
                text.getBackground().setAlpha(40);
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(text);
            } else {
                holder.welfare_parent.removeAllViews();
            }
        }


        // The thumb loads with rounded corners; R.mipmap.game_icon is the placeholder shown until
        // then.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        final GameBannerInfo.AdListBean[] bannerInfo = {null};
        // Only non-H5 rows get the download machinery; H5 rows get a launch button in the else
        // branch instead.
        if (gameInfo.getGame_species_type() != 3) {//3是H5游戏的类型
            try {
                // Finds the restored task for this game by comparing each task's progress tag with
                // the game id; taskList is filled only by updateData, so it must have run before
                // rows bind.
                if (taskList.size() > 0) {
                    for (DownloadTask task1 : taskList) {
                        String tag = createTag(task1);
                        if (tag.equals(gameInfo.getGame_id())) {
                            task[0] = task1;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                } else {
                    task[0] = null;
                }

                // An empty tag never equals a real game id, so rows with no task fall through to
                // the reset branch.
                String tag = task[0] != null ? createTag(task[0]) : "";
                if (tag.equals(gameInfo.getGame_id())) {
                    // OkDownload keys listeners by their tag, so rebinding this game replaces its
                    // earlier ListDownloadListener and progress now goes to the holder bound most
                    // recently.
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // If the holder last tracked another game, its tag and task are cleared so
                    // that game's listener stops refreshing this recycled row; the label and bar
                    // then reset to the idle state.
                    if (!gameInfo.getGame_id().equals(holder.getTag())) {
                        holder.setTag(null);
                        holder.setTask(null);
                    }
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        List<Progress> downloadings = DownloadManager.getInstance().getDownloading();
                        // A game with no saved download record is refused while three or more
                        // downloads are running; a game that already has a record, such as one of
                        // those three, can still be paused or resumed.
                        if (DownloadManager.getInstance().get(gameInfo.getGame_id()) == null && downloadings.size() >= 3) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", gameInfo.getGame_name());
                            map.put("game_species_type1", String.valueOf(gameInfo.getGame_species_type()));
                            map.put("game_classify_names", gameInfo.getGame_classify_type());
                            // Logs an analytics event with the game's name, species type and
                            // classify before any download action.
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                            // No task exists yet, so one is created for this game and the holder
                            // is tagged first, so the listener's tag check passes from the first
                            // progress callback.
                            if (task[0] == null) {
                                PostRequest request = OkGo.<File>post(gameInfo.getGama_url().getAndroid_url())//
                                        .headers("1", "1")//
                                        .params("1", "1");
                                holder.setTag(gameInfo.getGame_id());
                                // The task is keyed by game id, which createTag later reads back
                                // as progress.tag; save() stores it in the download database so
                                // updateData can restore it.
                                task[0] = OkDownload.request(gameInfo.getGame_id(), request)//
                                        .extra1(gameInfo.getGame_name())
                                        .extra2(gameInfo.getGame_image().getThumb())
                                        .save()
                                        .fileName(apkFileName(gameInfo.getGame_name()))
                                        .register(new ListDownloadListener(gameInfo.getGame_id(), holder))
                                        .register(new LogDownloadListener());
                                holder.setTask(task[0]);
                            }
                            // PAUSE and NONE fall through to ERROR and all three start the task;
                            // LOADING pauses it; WAITING matches no case and only refreshes the
                            // label.
                            switch (task[0].progress.status) {
                                case Progress.PAUSE:

                                case Progress.NONE:

                                case Progress.ERROR:
                                    task[0].start();
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                case Progress.FINISH:
                                    // A finished download opens the app if the APK passes
                                    // isAvailable, installs it if the file is still in the install
                                    // folder, and otherwise downloads again.
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File file = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                            }
                            // 刷新状态
                            holder.refresh(task[0].progress);
                        }
                    }
                });
            } catch (Exception e) {

            }
        } else {
            // H5 rows have no download; their button opens the game page for logged-in users and
            // the login screen for everyone else.
            holder.down_btn.setVisibility(View.GONE);
            holder.tv_down.setText(mContext.getString(R.string.yybegin));
            holder.tv_down.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, gameInfo.getGama_url().getAndroid_url(), gameInfo.getGame_id(), gameInfo.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }

        try {
            // The divider follows the newRecommend flag set through setNewRecommend.
            if (newRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }
            //获取banner广告数据
            if (gameSpecies == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {//位置
                    GameBannerInfo.AdListBean bannerInfo1 = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    // A project_location that is not a number makes parseInt throw; the catch
                    // below logs it and the rest of this block, banner visibility included, is
                    // skipped for this row.
                    if (!StringUtil.isEmpty(bannerInfo1.getProject_location()))
                        if (position == Integer.parseInt(bannerInfo1.getProject_location()) && !StringUtil.isEmpty(bannerInfo1.getShow_type())) {//广告类型
                            if ("2".equals(bannerInfo1.getShow_type()))
                                bannerInfo[0] = bannerInfo1;
                        }
                }
            } else if (gameSpecies == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {//位置
                    GameBannerInfo.AdListBean bannerInfo1 = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerInfo1.getProject_location()))
                        if (position == Integer.parseInt(bannerInfo1.getProject_location()) && !StringUtil.isEmpty(bannerInfo1.getShow_type())) {//广告类型
                            if ("2".equals(bannerInfo1.getShow_type()))
                                bannerInfo[0] = bannerInfo1;
                        }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {//位置
                    GameBannerInfo.AdListBean bannerInfo1 = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerInfo1.getProject_location()))
                        if (position == Integer.parseInt(bannerInfo1.getProject_location()) && !StringUtil.isEmpty(bannerInfo1.getShow_type())) {//广告类型
                            if ("2".equals(bannerInfo1.getShow_type()))
                                bannerInfo[0] = bannerInfo1;
                        }
                }
            }
            //处理广告栏
            if (showBanner && bannerInfo[0] != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(bannerInfo[0].getAd_name());
                // The banner image is loaded to fit its bounds, at a size set by dip2px(115), with
                // R.mipmap.banner_photo as placeholder.
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, bannerInfo[0].getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        int link_route = -1;//-1未知  0: 跳转浏览器 1:进入内页浏览器处理 2:游戏详情页 3: 新闻资讯
                        // Switching on a null String throws, so a missing route becomes "", which
                        // matches no case, leaves link_route at -1 and makes the click do nothing.
                        switch (bannerInfo[0].getLink_info().getLink_route() == null ? "" : bannerInfo[0].getLink_info().getLink_route()) {
                            case "outer_web":
                                link_route = 0;
                                break;
                            case "inner_web":
                                link_route = 1;
                                break;
                            case "game_info":
                                link_route = 2;
                                break;
                            case "news_info":
                                link_route = 3;
                                break;
                        }
                        switch (link_route) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                // Opens the link in any app that handles a VIEW intent for that
                                // URI.
                                Uri content_url = Uri.parse(bannerInfo[0].getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, bannerInfo[0].getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }

                                break;
                            case 2:
                                GameDetailActivity.startAction(mContext, bannerInfo[0].getLink_info().getLink_value(), bannerInfo[0].getAd_name());
                                break;
                            case 3:
                                NewsDetailActivity.startAction(mContext, "" + bannerInfo[0].getLink_info().getLink_value(), "", "", true, false);
                                break;
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }


        // Rank badges show only for the first 50 positions and number from 4, so position 0 reads
        // "NO.4"; the grey span starts at index 2, covering the dot and the digits.
        if (showRank && position < 50) {
            String numString = "NO." + (position + 4);
            SpannableString spannableString = new SpannableString(numString);

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#676767"));
            spannableString.setSpan(foregroundColorSpan, 2, spannableString.length(), Spanned
                    .SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spannableString);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }
        // Types 2 and 3 show a discount badge unless the discount is exactly 1.0f; 0.8 times 10
        // becomes the string "8.0" before getSingleDouble2 formats it and the yyzhe text is
        // appended.
        switch (gameInfo.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (gameInfo.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(gameInfo.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (gameInfo.getDiscount() != 1.0f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(gameInfo.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            default:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
        }
        //处理游戏直接展示的开服列表
        List<GameInfo.KaifuListBean> kaifuList = gameInfo.getKaifu_list();
        // A new GameKfAdapter is built on every bind, so the server grid never shows a recycled
        // row's entries.
        if (kaifuList != null && kaifuList.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter adapter = new GameKfAdapter(mContext);
            adapter.addAllData(kaifuList);
            holder.kfGridView.setAdapter(adapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Caches a row's views, plus the game id and task whose download state the row currently
     * shows.
     */
    class Holder {
        private TextView game_name;
        private LinearLayout game_top_parent;
        private TextView intro_text;
        private TextView game_intro;
        private TextView rank_tag_text;
        private TextView label_text;
        private ImageView game_icon;
        private TextView dis_tag;
        private TextView game_comment_num;
        private TextView down_text;
        private TextView tv_down;
        private TextView tv_ssc;
        private TextView tv_djj;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_down;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private View divider_view;
        /**
         * True when inflated from item_dis_game; getView compares it with the row's species to
         * decide whether a recycled view fits.
         */
        private boolean disLayout;

        /**
         * Id of the game this holder tracks; ListDownloadListener refreshes the holder only while
         * this still matches its own tag.
         */
        private String tag;
        private DownloadTask task;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        /**
         * Maps the task status to the button label and scales progress onto a 0–10000 bar.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.FINISH:
                    // A finished download with no usable APK and no file in the install folder
                    // removes its task, deleting its file, and reloads taskList through
                    // updateData, so getTask must be non-null here.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }
                    }
                    break;
            }

            // A fraction of 0.4567 becomes 4567 of 10000, giving finer steps than a 0–100 bar.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

        //绑定
        void bindViews(View view) {
            tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) view.findViewById(R.id.tv_djj);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            rank_tag_text = (TextView) view.findViewById(R.id.rank_tag_text);
            divider_view = (View) view.findViewById(R.id.divider_view);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_comment_num = (TextView) view.findViewById(R.id.game_comment_num);
            down_text = (TextView) view.findViewById(R.id.down_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = (LinearLayout) view.findViewById(R.id.game_comment_num_parent);
            banner_view = (LinearLayout) view.findViewById(R.id.banner_view);
            banner_game_content = (TextView) view.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) view.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            tv_down = (TextView) view.findViewById(R.id.tv_down);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);//游戏item上部分
            kfGridView = (MyGridView) view.findViewById(R.id.kaifu_grid);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) view.findViewById(R.id.rl_xiazai);
            rl_down = (RelativeLayout) view.findViewById(R.id.rl_down);
            down_progress = (ProgressBar) view.findViewById(R.id.down_progress);
            // Hides the download controls once at inflate time when the flag is not "1"; getView
            // relies on this because it only ever shows them.
            if ("1".equals(AppConstant.IS_SHOW_DOWNLOAD_BTN)) {
                rl_down.setVisibility(View.VISIBLE);
            } else {
                rl_down.setVisibility(View.GONE);
                down_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 注销整个页面的所有监听
     */
    public void unRegister() {
        // Covers every task OkDownload holds, not just this adapter's rows, removing the listener
        // each one has under its own tag, which is the game id given to ListDownloadListener.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * 下载任务的唯一标识
     */
    private String createTag(DownloadTask task) {
        // For tasks created here this is the game id passed to OkDownload.request, which is how
        // rows find their task.
        return task.progress.tag;
    }

    /**
     * 下载文件名（游戏名中的路径分隔符替换为下划线）
     */
    private static String apkFileName(String gameName) {
        // Path separators become underscores so the name stays a single file: "A/B" gives
        // "A_B.apk", and a null name gives "null.apk".
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }

    /**
     * Select which saved downloads updateData restores: all, finished only or in progress only.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    private List<DownloadTask> taskList;
    private int type;

    /**
     * Restores tasks from the download database for the chosen type, replacing taskList, then
     * rebinds the rows; the type is kept so the listener and refresh can reload the same view
     * later.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }


    /**
     * Forwards download events to one row's holder; its tag is the game id and also its key among
     * the task's listeners.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // This is a reference comparison, so a holder retagged for another game, or cleared to
            // null, no longer receives this task's progress.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList so the finished task is in the list, then hands the file to the
            // installer straight away.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    /**
     * Null until setOnItemClickLitener is called, in which case getView adds no row click.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setNewRecommend(boolean newRecommend) {
        this.newRecommend = newRecommend;
    }

    public void setRank(boolean showRank) {
        this.showRank = showRank;
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the game id and name of the tapped row.
     */
    public interface setOnItemClickListener {
        void onItemClick(String id, String name);
    }


}
