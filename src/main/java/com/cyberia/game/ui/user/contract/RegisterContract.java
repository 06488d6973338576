/*
 * Contract between the register screen and its presenter: the presenter's getVerifyCode and
 * register requests are answered through the View callbacks, with one success and one failure
 * callback for each request.
 */
package com.cyberia.game.ui.user.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.VerifyCodeInfo;

/**
 * Register screen: by user name, or by phone number with an SMS code.
 */
public class RegisterContract {

    public interface View {

        /**
         * Called with the server's answer once the SMS code request succeeded.
         */
        void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo);

        /**
         * The SMS code request failed.
         */
        void getVerifyCode();

        void registerSuccess();

        void registerFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Sends an SMS code to mobile (register type).
         */
        public abstract void getVerifyCode(String mobile);

        /**
         * Registers by phone (mobile + code, userName "") or by user name (mobile and code "").
         */
        public abstract void register(String mobile, String pwd, String userName, String code);
    }
}
