/*
 * The screen requests a page and gets a RebatedInfo page back, or a failure signal that carries
 * nothing.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;

/**
 * The member's submitted rebate applications.
 */
public class FlsqAlreadyViewContract {

    public interface View {

        void getFlsqListSuccess(RebatedInfo rebatedInfo);

        void getFlsqListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Requests one page of the submitted applications (getFlsqedList).
         */
        public abstract void getFlsqList(Pagination pagination);
    }
}
