/*
 * Plain data holder with getters only: payData and wxPayUrl stay null unless filled from outside,
 * so callers must check payData before reading the URL.
 */
package com.cyberia.game.ui.manager.activity.adapter;

/**
 * Reply of the top-up order request for WeChat Pay (v3/user/pay/order): payData.wxPayUrl is the
 * link that opens WeChat to pay.
 */
public class PayWeiXinpayWebBean {

    private PayDataBean payData;

    public PayDataBean getPayData() {
        return payData;
    }

    public static class PayDataBean {

        private String wxPayUrl;

        public String getWxPayUrl() {
            return wxPayUrl;
        }
    }
}
