/*
 * The presenter, typed to this View through BasePresenter, takes a request for one page of a
 * game's articles of a given type. It answers through getarticlesSuccess with the whole
 * ActivityInfo, or through the failure callback with no argument.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Contract of a game's articles and activities.
 */
public class ArticlesContract {

    public interface View {

        void getarticlesSuccess(ActivityInfo info);

        /**
         * The failure callback (the name is the one the screen uses).
         */
        void gearticlesFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * A page of the game's articles; an empty type means all types (articles).
         */
        public abstract void getarticles(String gameId, String type, Pagination pagination);
    }
}
