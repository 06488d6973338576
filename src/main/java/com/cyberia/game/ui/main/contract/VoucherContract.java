/*
 * getvouchers sends both status flags and the tab number. The reply comes back through
 * getvouchersSuccess or getreceivedVouchersFail, and the tab is not echoed, so replies for several
 * tabs cannot be told apart from the callback alone.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;

/**
 * My vouchers contract: one tab (usable, used or expired) of the member's vouchers.
 */
public class VoucherContract {

    public interface View {

        void getvouchersSuccess(VouchersInfo vouchersInfo);

        void getreceivedVouchersFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * One page of the member's vouchers (receivedVouchers). isExpired and isUsed are "0" or
         * "1"; type is the tab (1 usable, 2 used, 3 expired).
         */
        public abstract void getvouchers(String isExpired, String isUsed, int type, Pagination pagination);
    }
}
