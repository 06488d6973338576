/*
 * Each getList call is answered by getListSuccess with a page of records, or by getListFail, which
 * carries no reason.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Gold-coin history contract: the presenter loads a page of the member's gold-coin records.
 */
public class GoldsContract {

    public interface View {

        /**
         * A page of gold-coin records arrived.
         */
        void getListSuccess(GoldsInfo goldsInfo);

        /**
         * The request failed.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads the page given by pagination; showDialog shows the loading dialog meanwhile.
         */
        public abstract void getList(boolean showDialog, Pagination pagination);
    }
}
