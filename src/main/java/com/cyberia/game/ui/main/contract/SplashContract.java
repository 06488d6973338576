/*
 * getSplashAD takes no parameters. Both callbacks end the wait for the ad, so a null bean in
 * getSplashADSuccess has to be handled the same way as a missing ad.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.IndexBannerInfo;

/**
 * Splash screen contract: the presenter asks for the splash ad, the view gets the ad or a failure
 * and then moves on to the next screen.
 */
public class SplashContract {

    public interface View {

        /**
         * The splash ad arrived (may be null when the server sent no data).
         */
        void getSplashADSuccess(IndexBannerInfo splashAdInfo);

        /**
         * The request failed; the splash goes on without an ad.
         */
        void getSplashADFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests the splash ad (getIndexBanner) for the current member.
         */
        public abstract void getSplashAD();
    }
}
