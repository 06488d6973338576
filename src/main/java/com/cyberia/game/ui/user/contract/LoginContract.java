/*
 * Contract between the login screen and its presenter: the screen calls login on the presenter,
 * which answers through loginSuccess or loginFail.
 */
package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.LoginInfo;

/**
 * Login screen (account or phone + password).
 */
public class LoginContract {

    public interface View {

        void loginSuccess(LoginInfo loginInfo);

        void loginFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Logs in with a phone number (mobile) or a user name (username) and the password; the
         * one not used is "".
         */
        public abstract void login(String mobile, String password, String username);
    }
}
