/*
 * One request, getKefu, has one success and one fail callback. The whole KefuInfo bean goes to the
 * view, which reads everything it shows from it.
 */
package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.KefuInfo;

/**
 * Customer-service screen: the presenter loads the service contacts and FAQ.
 */
public class ServiceContract {

    public interface View {

        void getKefuSuccess(KefuInfo info);

        void getKefuFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Loads the customer-service info (getKefu); isShowDialog shows the loading dialog.
         */
        public abstract void getKefu(boolean isShowDialog);
    }
}
