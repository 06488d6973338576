/*
 * The screen passes the old and new password to the presenter; success returns a LoginInfo, and
 * failure returns nothing.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.LoginInfo;

/**
 * Change-password screen.
 */
public class ModifyPwdContract {

    public interface View {

        void modifySuccess(LoginInfo info);

        void modifyFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Changes the logged-in member's password (modifyPwd).
         */
        public abstract void modifyPwd(String oldPwd, String newPwd);
    }
}
