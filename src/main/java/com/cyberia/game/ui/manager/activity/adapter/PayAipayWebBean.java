/*
 * Plain holder filled from the order reply; it has getters only, so its values come solely from
 * deserialization, and either level may be null when the server leaves it out.
 */
package com.cyberia.game.ui.manager.activity.adapter;

/**
 * Reply of the top-up order request for Alipay (v3/user/pay/order): payData.zfbPayUrl is the pay
 * data handed to the Alipay SDK.
 */
public class PayAipayWebBean {

    private PayDataBean payData;

    public PayDataBean getPayData() {
        return payData;
    }

    public static class PayDataBean {

        private String zfbPayUrl;

        public String getZfbPayUrl() {
            return zfbPayUrl;
        }
    }
}
