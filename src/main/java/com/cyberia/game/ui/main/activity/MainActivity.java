/*
 * Hosts five root screens in one TabHost and keeps their lifecycles, the bottom menu and Back in
 * step with the shown tab. onCreate builds the LocalActivityManager from any saved tab states,
 * adds the tabs and buttons, registers with the EventBus and then calls selectTab. Every tab
 * change goes through selectTab, which switches the TabHost, records currentTab, caps or resumes
 * the video fragment, resumes or pauses the tab activities and recolours the menu. currentTab and
 * resumed are the state those steps and the Back handling share. The lifecycle callbacks forward
 * pause, stop, save and destroy to the LocalActivityManager.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyberia.common.baseapp.AppManager;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.popup.CustomFullScreenPopup;
import com.cyberia.game.ui.main.videogame.VerticalVideoFragment;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.TaskWebActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.lxj.xpopup.XPopup;

import de.greenrobot.event.EventBus;

/**
 * Main shell: a TabHost whose content area shows one root screen per bottom button.
 * <p>
 * Tabs (bottom buttons first..five): 0 home (HomeActivity), 1 video feed (VerticalVideoFragment),
 * 2 task centre (TaskWebActivity, with the raised centre icon im_zhan), 3 me (MenuFourActivity),
 * 4 trade (HomeTradeActivity). The activity tabs run in a LocalActivityManager; the video feed is a
 * fragment in a container inside the tab content.
 * <p>
 * Integer events on the EventBus: 4 me tab, 5 trade tab, 6 discount zone, 7 H5 zone, 12 new games,
 * 14 game library on the category in Constants.ClassId, 8 home popup (activity or first charge),
 * 11 floating-window target, 16 interest-tag picker (once).
 */
public class MainActivity extends FragmentActivity {

    /**
     * Tab indices follow the order in which initTabs adds the tabs and the order of the button,
     * image and text arrays; changing one means changing all of them.
     */
    static final int TAB_HOME = 0;
    static final int TAB_VIDEO = 1;
    static final int TAB_TASK = 2;
    static final int TAB_ME = 3;
    static final int TAB_TRADE = 4;
    /**
     * Bounds selectTab and the menu loop, so it must equal the number of tabs and the length of
     * tabImages and tabTexts.
     */
    private static final int TAB_COUNT = 5;

    /**
     * Codes received as Integer events in onEventMainThread; any code not handled there is
     * ignored.
     */
    static final int EVENT_TAB_ME = 4;
    static final int EVENT_TAB_TRADE = 5;
    static final int EVENT_DISCOUNT_ZONE = 6;
    static final int EVENT_H5_ZONE = 7;
    static final int EVENT_HOME_POPUP = 8;
    static final int EVENT_FLOATING_WINDOW = 11;
    static final int EVENT_NEW_GAMES = 12;
    /** Posted when my vouchers close on a voucher of no game: the user goes where games are chosen. */
    static final int EVENT_CHOOSE_GAME = 13;
    static final int EVENT_CLASSIFY = 14;
    static final int EVENT_INTEREST_TAGS = 16;

    /** Same key as the platform's ActivityGroup, for the tab activities' saved states. */
    private static final String KEY_TAB_STATES = "android:states";
    /**
     * Saved so that a recreated screen reopens on the same tab.
     */
    private static final String KEY_CURRENT_TAB = "main_current_tab";
    /**
     * Lets initTabs find a feed the fragment manager restored, instead of adding a second one.
     */
    private static final String TAG_VIDEO_FEED = "main_video_feed";
    /** true until the interest-tag picker has been shown once on this install. */
    private static final String SP_KEY_INTEREST_TAGS = "sp_xingqu_xuanze";

    TabWidget tabs;
    FrameLayout tabcontent;
    ImageView firstRadioImg;
    TextView firstRadioText;
    LinearLayout firstRadioBtn;
    ImageView secondRadioImg;
    TextView secondRadioText;
    LinearLayout secondRadioBtn;
    ImageView threeRadioImg;
    TextView threeRadioText;
    LinearLayout threeRadioBtn;
    ImageView fourRadioImg;
    TextView fourRadioText;
    LinearLayout fourRadioBtn;
    ImageView five_radio_img;
    TextView five_radio_text;
    LinearLayout five_radio_btn;
    LinearLayout menuParent;
    ImageView im_zhan;

    private TabHost tabHost;
    private LocalActivityManager localActivityManager;
    private Unbinder unbinder;
    /**
     * Indexed by tab number and filled in onCreate right after the view binding.
     */
    private ImageView[] tabImages;
    private TextView[] tabTexts;
    private Fragment videoFeed;
    /**
     * -1 means no tab is shown yet; selectTab sets it before updateVideoFragment,
     * syncTabActivities, Back handling and onSaveInstanceState read it.
     */
    private int currentTab = -1;
    /**
     * True between onResume and onPause. syncTabActivities does nothing while it is false, and
     * onResume calls it again.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_main);
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTranslucentStatus(this);

        tabImages = new ImageView[]{firstRadioImg, secondRadioImg, threeRadioImg, fourRadioImg, five_radio_img};
        tabTexts = new TextView[]{firstRadioText, secondRadioText, threeRadioText, fourRadioText, five_radio_text};

        // Single mode true keeps only the current tab activity resumed, so switching between
        // activity tabs pauses the previous one.
        localActivityManager = new LocalActivityManager(this, true);
        // Restores the tab activities' states saved in onSaveInstanceState, or takes null on a
        // fresh start. It must run before initTabs, because the manager refuses to start tab
        // activities until it has been created.
        localActivityManager.dispatchCreate(savedInstanceState != null ? savedInstanceState.getBundle(KEY_TAB_STATES) : null);
        initTabs();
        initMenu();

        // Registration lasts until onDestroy; the Integer codes arrive in onEventMainThread on the
        // main thread.
        EventBus.getDefault().register(this);

        // Example: a saved tab of 3 reopens the me tab, while an absent key or an out-of-range
        // value such as 7 falls back to home.
        int tab = savedInstanceState != null ? savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME) : TAB_HOME;
        selectTab(tab >= 0 && tab < TAB_COUNT ? tab : TAB_HOME);
    }

    private void initTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // The video feed's container sits in the tab content from the start, so a feed restored by
        // the fragment manager always finds it.
        FrameLayout videoContainer = new FrameLayout(this);
        // This id ties the video tab's content and the fragment transactions to this container.
        videoContainer.setId(R.id.main_video_content);
        tabcontent.addView(videoContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Non-null only when the fragment manager restored the feed after the screen was
        // recreated.
        videoFeed = getSupportFragmentManager().findFragmentByTag(TAG_VIDEO_FEED);
        // Passing the manager lets tabs whose content is an Intent start their activities inside
        // it.
        tabHost.setup(localActivityManager);
        // Tabs are added in index order; the first one added becomes current at once.
        addActivityTab("home", HomeActivity.class);
        // The video tab's content is the container view rather than an activity, so the
        // LocalActivityManager never holds it.
        tabHost.addTab(tabHost.newTabSpec("video").setIndicator("video").setContent(R.id.main_video_content));
        addActivityTab("task", TaskWebActivity.class);
        addActivityTab("me", MenuFourActivity.class);
        addActivityTab("trade", HomeTradeActivity.class);
    }

    private void addActivityTab(String tag, Class<?> screen) {
        // The TabHost starts each Intent through the LocalActivityManager when that tab is made
        // current.
        tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(new Intent(this, screen)));
    }

    private void initMenu() {
        // Button i selects tab i, so this order must match the TAB_ constants.
        LinearLayout[] buttons = {firstRadioBtn, secondRadioBtn, threeRadioBtn, fourRadioBtn, five_radio_btn};
        for (int i = 0; i < buttons.length; i++) {
            final int index = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClicked(index);
                }
            });
        }
        // The raised centre icon is a second way into the task tab.
        im_zhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClicked(TAB_TASK);
            }
        });
    }

    private void onMenuClicked(int index) {
        // Tapping the button of the tab already shown never calls selectTab again.
        if (index == currentTab) {
            // A second tap on "me" scrolls the personal centre to the top and reloads it.
            if (index == TAB_ME) {
                EventBus.getDefault().post("我的置顶");
                EventBus.getDefault().post("我的刷新");
            }
            return;
        }
        selectTab(index);
    }

    /**
     * Shows the tab at index and marks its bottom button as selected.
     */
    void selectTab(int index) {
        // Out-of-range indices are ignored, and the current tab stays as it is.
        if (index < 0 || index >= TAB_COUNT) {
            return;
        }
        tabHost.setCurrentTab(index);
        // Set before the next two calls, because both of them branch on currentTab.
        currentTab = index;
        updateVideoFragment();
        syncTabActivities();
        updateMenu(index);
    }

    private void updateMenu(int index) {
        // Example: selecting 2 tints image and text 2 with the selected colour and the other four
        // with the normal colour, and also marks im_zhan as selected.
        int selectedColor = ContextCompat.getColor(this, R.color.main_tab_text_selected);
        int normalColor = ContextCompat.getColor(this, R.color.main_tab_text_normal);
        for (int i = 0; i < TAB_COUNT; i++) {
            boolean selected = i == index;
            int color = selected ? selectedColor : normalColor;
            tabImages[i].setSelected(selected);
            // SRC_IN replaces the icon's colours with the given one and keeps only its shape.
            tabImages[i].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tabTexts[i].setSelected(selected);
            tabTexts[i].setTextColor(color);
        }
        im_zhan.setSelected(index == TAB_TASK);
    }

    /**
     * Adds the video feed the first time its tab is shown. While another tab is shown the feed is
     * held at STARTED, so it pauses its player; it is resumed again with its tab.
     */
    private void updateVideoFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentTab == TAB_VIDEO) {
            // A feed the fragment manager restored skips this add.
            if (videoFeed == null) {
                videoFeed = new VerticalVideoFragment();
                // commitAllowingStateLoss lets a tab switch that an event triggers after
                // onSaveInstanceState go through instead of throwing; the change can then be lost
                // if the screen is recreated.
                fragmentManager.beginTransaction()
                        .add(R.id.main_video_content, videoFeed, TAG_VIDEO_FEED)
                        .commitAllowingStateLoss();
            } else {
                // Lifts the cap that was set when the feed's tab was left.
                fragmentManager.beginTransaction()
                        .setMaxLifecycle(videoFeed, Lifecycle.State.RESUMED)
                        .commitAllowingStateLoss();
            }
        } else if (videoFeed != null) {
            // This runs on every non-video selection, including the first one in onCreate, so a
            // restored feed starts out capped.
            fragmentManager.beginTransaction()
                    .setMaxLifecycle(videoFeed, Lifecycle.State.STARTED)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * The tab activities are resumed only while this screen is resumed and one of them is shown.
     * Switching between activity tabs pauses the old one inside the LocalActivityManager.
     */
    private void syncTabActivities() {
        // Before onResume, the tab activities stay as the manager left them.
        if (!resumed) {
            return;
        }
        if (currentTab == TAB_VIDEO) {
            // false marks the tab activity as paused, not finishing; dispatchResume resumes it
            // when an activity tab is shown again.
            localActivityManager.dispatchPause(false);
        } else {
            // Resumes the manager's current activity, which setCurrentTab has just switched to.
            localActivityManager.dispatchResume();
        }
    }

    public void onEventMainThread(Integer code) {
        // A null Integer would throw when the switch unboxes it.
        if (code == null) {
            return;
        }
        switch (code) {
            case EVENT_TAB_ME:
                selectTab(TAB_ME);
                break;
            case EVENT_TAB_TRADE:
                selectTab(TAB_TRADE);
                break;
            case EVENT_DISCOUNT_ZONE:
                startActivity(new Intent(this, HomePageBtDisActivity.class));
                break;
            case EVENT_H5_ZONE:
                startActivity(new Intent(this, HomePageNewH5Activity.class));
                break;
            case EVENT_NEW_GAMES:
                HomeRankActivity.startAction(this, false, 0);
                break;
            case EVENT_CHOOSE_GAME:
                selectTab(TAB_HOME);
                break;
            case EVENT_CLASSIFY:
                openClassify();
                break;
            case EVENT_HOME_POPUP:
                showHomePopup();
                break;
            case EVENT_FLOATING_WINDOW:
                // Skips the popup and opens the target page directly.
                if (DataUtil.getIsActivity(this)) {
                    openActivityPage();
                } else {
                    openFirstChargePage();
                }
                break;
            case EVENT_INTEREST_TAGS:
                showInterestTags();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the game library on the category the poster left in Constants.ClassId, which is
     * consumed here.
     */
    private void openClassify() {
        String classId = Constants.ClassId;
        // Cleared so that a later event 14 without a new category does not reuse this one.
        // Example: a ClassId of "5" opens the library with "5" and leaves "" behind.
        Constants.ClassId = "";
        GameCenterActivity.startAction(this, classId);
    }

    /**
     * The home feed asks for its popup: the activity popup while an activity runs, the
     * first-charge popup otherwise. Both dialogs store the day they were shown.
     */
    private void showHomePopup() {
        if (DataUtil.getIsActivity(this)) {
            DialogUtil.showWuYiActivityView(this, new CommonCallBack() {
                @Override
                public void getCallBack() {
                    openActivityPage();
                }
            });
        } else {
            DialogUtil.showShouChongView(this, new CommonCallBack() {
                @Override
                public void getCallBack() {
                    openFirstChargePage();
                }
            });
        }
    }

    /**
     * The running activity's H5 page ("nulls" makes AdWebViewActivity load the stored activity
     * url with the member's name and token).
     */
    private void openActivityPage() {
        // A user who is not logged in gets the login screen instead, and this code does not open
        // the page afterwards.
        if (!DataUtil.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        AdWebViewActivity.startAction(this, "nulls");
    }

    /**
     * First charge: the platform-coin recharge page.
     */
    private void openFirstChargePage() {
        if (!DataUtil.isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        PayWebActivity.startAction(this, 1);
    }

    /**
     * Shows the interest-tag picker the first time it is asked for on this install.
     */
    private void showInterestTags() {
        // The default of true means an install that has never stored the key shows the picker.
        if (!SPUtils.getSharedBooleanData(this, SP_KEY_INTEREST_TAGS, true)) {
            return;
        }
        // Stored as false before showing, so a repeated event 16 returns early even while the
        // popup is still open.
        SPUtils.setSharedBooleanData(this, SP_KEY_INTEREST_TAGS, false);
        // Back closes the popup; taps outside it do not.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(new CustomFullScreenPopup(this))
                .show();
    }

    /**
     * Back goes to the shown tab activity first (the task centre, for one, steps back in its page
     * and asks for a second press before it exits); what it leaves unhandled closes this screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The video tab has no tab activity, so its Back goes straight to super. Both the down and
        // the up events of Back are forwarded.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && currentTab != TAB_VIDEO) {
            Activity tabActivity = localActivityManager.getCurrentActivity();
            // true means the tab activity consumed the key; false falls through to super, which
            // ends in onBackPressed.
            if (tabActivity != null && tabActivity.dispatchKeyEvent(event)) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Example: a Back on the trade tab that its activity does not consume returns to home, and
        // a further Back on home closes the shell.
        if (currentTab != TAB_HOME) {
            selectTab(TAB_HOME);
            return;
        }
        super.onBackPressed();
    }

    /**
     * A tab activity that finishes itself (its back button or Back) leads back to the home tab;
     * only the home tab's finishing closes the shell.
     */
    @Override
    public void finishFromChild(Activity child) {
        // When the shell itself is finishing or destroyed, or the child is not the shown tab's
        // activity, the default applies, and it finishes this screen.
        if (!isFinishing() && !isDestroyed() && currentTab != TAB_HOME
                && child == localActivityManager.getCurrentActivity()) {
            selectTab(TAB_HOME);
            return;
        }
        super.finishFromChild(child);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before syncTabActivities, which returns early while it is false.
        resumed = true;
        syncTabActivities();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that tab switches made while the screen is paused do not resume tab
        // activities.
        resumed = false;
        // Passing isFinishing tells the tab activities whether they are being finished along with
        // the shell.
        localActivityManager.dispatchPause(isFinishing());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the tab activities together with the shell.
        localActivityManager.dispatchStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Can be null when there is nothing to save; then only the tab index goes into outState.
        Bundle states = localActivityManager.saveInstanceState();
        if (states != null) {
            outState.putBundle(KEY_TAB_STATES, states);
        }
        // onCreate reads this back and applies the range check.
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event reaches the screen while it is being torn down.
        EventBus.getDefault().unregister(this);
        // Destroys the tab activities and finishes them if the shell is finishing.
        localActivityManager.dispatchDestroy(isFinishing());
        if (unbinder != null) {
            // unbind clears the bound view fields; nulling unbinder keeps it from running twice.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
