package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of submitting or withdrawing a trade listing. Callers read nothing from it.
 */
public class TradeSubmitSuccessInfo implements Serializable {
}
