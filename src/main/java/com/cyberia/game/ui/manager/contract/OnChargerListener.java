package com.cyberia.game.ui.manager.contract;

/**
 * Listener a game hands to the charge screen (ChargeActivity.Chargerlistener) and that the screen
 * passes on to its ChargeView. The charge screen reports its results through OnPaymentListener.
 */
public interface OnChargerListener {
}
