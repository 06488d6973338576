/*
 * Application subclass that sets the default refresh header and footer once per process in its
 * static block. On create it records itself as the instance and points OkDownload at the game
 * install folder.
 */
package com.cyberia.game.app;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.popup.MyRefreshFoot;
import com.cyberia.game.util.Configuration;
import com.lzy.okserver.OkDownload;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The application. Also holds the home lists' shared trade and topic data.
 */
public class GameApplication extends BaseApplication {
    /**
     * Static, so one screen can set it and others read it for as long as the process lives. Null
     * until assigned.
     */
    public static TradeInfo homeTradeInfo;
    public static ProjectInfo projectInfo;
    private static GameApplication instance;

    static {
        // Every refresh layout pulls down with the classic header and loads more with the app's own
        // footer, unless its layout names others.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new MyRefreshFoot(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Set at start, so every download queued later saves into the install path.
        OkDownload.getInstance().setFolder(Configuration.getInstallGamePath());
    }

    public static GameApplication getInstance() {
        return instance;
    }
}
