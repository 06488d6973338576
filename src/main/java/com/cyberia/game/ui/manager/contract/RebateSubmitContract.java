/*
 * Links the rebate form to a presenter that sends all form fields in one call. The view hears back
 * through submitSuccess or submitFail. Its other callbacks serve loading an earlier application
 * and the alt-account list, which the single abstract method here does not request.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.XHUserNameInfo;

/**
 * Rebate application form: submitting a new application or resubmitting a rejected one.
 */
public class RebateSubmitContract {

    public interface View {

        /**
         * The application was accepted; msg is the text to show on the success screen.
         */
        void submitSuccess(String msg);

        /**
         * The application was refused or could not be sent (the reason has been toasted).
         */
        void submitFail();

        /**
         * Detail of a submitted application. RebateSubmitPresenter only submits, so it never
         * calls this or the two callbacks below; the form implements them all.
         */
        void getSubmitResultSuccess(RebateDetailInfo result);

        /**
         * Failure counterpart of getSubmitResultSuccess; no reason is passed.
         */
        void getSubmitResultFail();

        /**
         * The member's alt accounts in the game of the form.
         */
        void getXHListSuccess(XHUserNameInfo xhUserNameInfo);
    }

    /**
     * Declares only submitRebate; the result and alt-account callbacks have no matching request in
     * this contract.
     */
    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Sends the application: submitRebate for a new one, modifyRebate when isResubmit is true
         * (a rejected application, identified by rebateId, sent again).
         */
        public abstract void submitRebate(String gameId, String serverId, String serverName, String memberName,
                                          String rechargeTime, String rechargeAmount, String roleName, String roleId,
                                          String remark, boolean isResubmit, String rebateId);
    }
}
