/*
 * One presenter serves two lists, and each has its own success and fail callback, so the view can
 * tell which request failed.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Rebates: the recharges a rebate can be applied for, and the rebate guide.
 */
public class FlsqViewContract {

    public interface View {

        void getFlsqListSuccess(CanRebateInfo canRebateInfo);

        void getFlsqListFail();

        void getFlznListSuccess(GuideInfo guideInfo);

        void getFlznListFail();
    }

    /**
     * The guide is also requested with a Pagination, so it loads page by page like the recharge
     * list.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests one page of the recharges eligible for a rebate (getFlsqList).
         */
        public abstract void getFlsqList(Pagination pagination);

        /**
         * Requests the rebate guide (getGuideList).
         */
        public abstract void getFlznList(Pagination pagination);
    }
}
