package com.cyberia.game.bean;

import java.io.Serializable;

/**
 * Reply of submitting or resubmitting a rebate application. Callers read nothing from it: the
 * reply's msg is what the success screen shows.
 */
public class RebateSubmitResultInfo implements Serializable {
}
