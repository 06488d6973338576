package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;

/**
 * My gift codes contract.
 */
public class MyGiftContract {

    public interface View {

        /** page is the page that was asked for, which the pagination may have left since. */
        void getGiftListSuccess(MyGiftInfo giftInfo, int page);

        void getGiftListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * One page of the member's gift codes whose name matches keyword (getMyGiftList).
         */
        public abstract void getGiftList(String keyword, Pagination pagination);
    }
}
