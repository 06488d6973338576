/*
 * Two callbacks through which a charge reports its outcome, each carrying the payment utility's
 * result object.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;

/**
 * Result of a charge started from ChargeActivity: success only when the payment channel said so.
 */
public interface OnPaymentListener {

    void paymentSuccess(PaymentCallbackInfo info);

    void paymentError(PaymentErrorMsg msg);
}
