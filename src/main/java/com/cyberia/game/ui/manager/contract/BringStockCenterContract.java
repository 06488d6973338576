/*
 * The screen calls getVouchers or getLatePlayGames with a page, and the presenter answers through
 * the matching success or fail callback; getVouchers results arrive in getGameDetailSuccess.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;

/**
 * Coupon centre contract: the games with claimable vouchers and the recently played ones.
 */
public class BringStockCenterContract {

    public interface View {

        /**
         * A page of the voucher list (the name is the one the screens use).
         */
        void getGameDetailSuccess(NewVoucherList info);

        void getGameDetailFail();

        /**
         * Uses the same result type as the voucher list.
         */
        void getLatePlayGamesSuccess(NewVoucherList info);

        void getLatePlayGamesFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        public abstract void getVouchers(Pagination pagination);

        public abstract void getLatePlayGames(Pagination pagination);
    }
}
