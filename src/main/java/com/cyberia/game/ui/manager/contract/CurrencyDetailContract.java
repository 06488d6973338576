/*
 * Pairs the coin statement screen with its presenter. The two lists use different success
 * callbacks but share one fail callback, so a view that shows both cannot tell from getListFail
 * alone which request failed.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;

/**
 * Platform-coin statement contract: the presenter loads a page of consumption records or of
 * recharge records; either failure reaches the view as getListFail.
 */
public class CurrencyDetailContract {

    public interface View {

        /**
         * A page of consumption records arrived.
         */
        void getListSuccess(ChargeInfo chargeInfo);

        /**
         * A page of recharge records arrived.
         */
        void getRechargeListSuccess(RechargeInfo rechargeInfo);

        /**
         * A request failed.
         */
        void getListFail();
    }

    /**
     * Both loads take the caller's Pagination, so the view chooses which page to fetch.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads a page of consumption records.
         */
        public abstract void getList(Pagination pagination);

        /**
         * Loads a page of recharge records.
         */
        public abstract void getRechargeList(Pagination pagination);
    }
}
