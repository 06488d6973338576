package com.cyberia.game.app;

import com.cyberia.common.baseapp.BaseApplication;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.util.Configuration;
import com.lzy.okserver.OkDownload;

/**
 * The application. Also holds the home lists' shared trade and topic data.
 */
public class GameApplication extends BaseApplication {
    public static TradeInfo homeTradeInfo;
    public static ProjectInfo projectInfo;
    private static GameApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkDownload.getInstance().setFolder(Configuration.getInstallGamePath());
    }

    public static GameApplication getInstance() {
        return instance;
    }
}
