/*
 * Declares the callbacks and presenter for creating a top-up order. The presenter sends either an
 * Alipay or a WeChat order request, and one of the three View methods reports the outcome.
 * Presenter and View are linked through BasePresenter's generic type, so the presenter reaches the
 * screen only through these methods.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.base.BasePresenter;

/**
 * Platform-coin top-up (PayWebActivity02): the presenter creates the order on the server for the
 * chosen channel, the view hands the pay data to Alipay or WeChat.
 */
public class PayWebContract {

    public interface View {

        /**
         * An Alipay order was created; {@code status} is the channel asked for ("alipay").
         */
        void getListSuccess(PayAipayWebBean bean, String status);

        /**
         * A WeChat order was created; {@code status} is the channel asked for ("wxpay").
         */
        void getWeixinSuccess(PayWeiXinpayWebBean bean, String status);

        /**
         * No order was created.
         */
        void getListFail();
    }

    public abstract static class Presenter extends BasePresenter<View> {

        /**
         * Creates an Alipay top-up order of {@code amount} yuan.
         */
        public abstract void getPay(String payType, int amount);

        /**
         * Creates a WeChat top-up order of {@code amount} yuan.
         */
        public abstract void getWeixinPay(String payType, int amount);
    }
}
